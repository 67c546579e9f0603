/*
 * Exercises the join-circle dialog. One user makes a circle, then a second user signs in and opens
 * UserInfoDialog on it with a callback that records the nickname and avatar it receives. Picking
 * the first avatar choice must fill the cleared nickname field with the signed-in user's name.
 * Confirming then passes that name and the circle's picture to the callback.
 */
package cn.net.vellazo.world.module.circle.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Joining a circle against the backend stand-in: the dialog offers the circle's picture with the
 * user's nickname, and hands the picked nickname and avatar to the circle screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UserInfoDialogTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void handsThePickedNicknameAndAvatarToTheCircleScreen() {
        Context ctx = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Backend.signIn(ctx, "13700003014");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "头像圈");
        // The second sign-in makes this user the current one, so the dialog's nickname must be
        // this user's and not the circle owner's.
        UserBean me = Backend.signIn(ctx, "13700003015");
        // An array, so that the lambda can write into it.
        final String[] picked = new String[2];
        UserInfoDialog dialog = new UserInfoDialog(activity, circleId, (name, avatar) -> {
            picked[0] = name;
            picked[1] = avatar;
        });
        dialog.show();
        RecyclerView avatars = dialog.findViewById(R.id.rv_user_info_avatars);
        // The adapter is set only once the choices arrive from Backend.
        Backend.until("choices", () -> avatars.getAdapter() != null);
        // Measured and laid out by hand, so that getChildAt(0) below has a view to click.
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1000, 200);
        EditText nickname = dialog.findViewById(R.id.et_user_info_nickname);
        // Cleared first, so the name read afterwards can only come from the avatar pick.
        nickname.setText("");
        avatars.getChildAt(0).performClick();
        assertEquals(me.getName(), nickname.getText().toString());
        dialog.findViewById(R.id.tv_user_info_confirm).performClick();
        assertEquals(me.getName(), picked[0]);
        assertEquals("https://img.example/logo.png", picked[1]);
    }
}
