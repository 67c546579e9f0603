package cn.net.vellazo.world.module.circle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.UserInfoBean;
import cn.net.vellazo.world.module.circle.listener.OnSelectUserLogoAndNameSuccessListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Joining a circle: the nickname and avatar picked in the dialog go to the circle screen, which
 * then sends the join request; without a nickname nothing goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UserInfoDialogTest {

    @Test
    public void handsThePickedNicknameAndAvatarToTheCircleScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] picked = new String[2];
        UserInfoDialog dialog = new UserInfoDialog(activity, 7, new OnSelectUserLogoAndNameSuccessListener() {
            @Override
            public void onSelectUserLogoAndNameSuccess(String name, String avatar) {
                picked[0] = name;
                picked[1] = avatar;
            }
        });
        dialog.show();
        List<UserInfoBean> choices = new Gson().fromJson("[{\"nickname\":\"机友小明\",\"avatar\":\"https://img.example/1.png\"}]",
                new TypeToken<List<UserInfoBean>>() {}.getType());
        dialog.onSuccessGetUserInfo(choices);
        RecyclerView avatars = dialog.findViewById(R.id.rv_user_info_avatars);
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1000, 200);
        shadowOf(Looper.getMainLooper()).idle();

        EditText nickname = dialog.findViewById(R.id.et_user_info_nickname);
        nickname.setText("");
        dialog.findViewById(R.id.tv_user_info_confirm).performClick();
        assertNull(picked[0]);

        avatars.getChildAt(0).performClick();
        assertEquals("机友小明", nickname.getText().toString());
        dialog.findViewById(R.id.tv_user_info_confirm).performClick();
        assertEquals("机友小明", picked[0]);
        assertEquals("https://img.example/1.png", picked[1]);
    }
}
