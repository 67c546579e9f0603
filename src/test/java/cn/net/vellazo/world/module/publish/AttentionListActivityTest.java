package cn.net.vellazo.world.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.AttentionBean;
import cn.net.vellazo.world.common.Contacts;
import cn.net.vellazo.world.module.publish.mvp.AttentionListPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Mentioning someone: the followed users are listed, a search sends its keyword, and the chosen
 * user goes back to the editor as an @-user mention (type, link, nickname).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class AttentionListActivityTest {

    @Test
    public void picksAFollowedUserAsMention() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttentionListActivity.class).putExtra("jumpUserCenter", false);
        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class, intent).setup().get();
        final String[] keyword = new String[1];
        activity.mPresenter = new AttentionListPresenter(activity) {
            @Override
            public void getFollowList(String search, int page_no, int page_size, long follow_id, boolean isFirst) {
                keyword[0] = search;
            }
        };
        activity.mSearchEt.setText("阿");
        activity.mSearchEt.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("阿", keyword[0]);

        List<AttentionBean> users = new Gson().fromJson("[{\"portrait\":\"https://img.example/1.png\",\"nickName\":\"阿峰\","
                + "\"related_link\":\"https://app.example/go?p=u1\"},{\"nickName\":\"阿明\",\"related_link\":\"https://app.example/go?p=u2\"}]",
                new TypeToken<List<AttentionBean>>() {}.getType());
        activity.showAttentionList(users, 2, true);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("阿明", ((TextView) list.getChildAt(1).findViewById(R.id.mNickNameTV)).getText().toString());
        list.getChildAt(1).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(Contacts.MEATION_USER, result.getIntExtra("type", 0));
        assertEquals("https://app.example/go?p=u2", result.getStringExtra("linkUrl"));
        assertEquals("阿明", result.getStringExtra("nickName"));
        assertTrue(activity.isFinishing());
    }
}
