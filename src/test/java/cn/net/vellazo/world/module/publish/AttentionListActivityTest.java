/*
 * Checks the follow list used to pick a mention. Three users sign in one after another, and the
 * last one stays signed in. That user follows the first two through
 * SearchResultPresenter.setAttention, waiting for each success. AttentionListActivity is then
 * opened with jumpUserCenter false and must list exactly those two. A search by the second user's
 * name narrows the list to one row. A tap on that row must set RESULT_OK with a mention-type
 * result carrying that user's link and nickname, and must finish the screen.
 */
package cn.net.vellazo.world.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.common.Contacts;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.search.mvp.SearchResultContacts;
import cn.net.vellazo.world.module.search.mvp.SearchResultPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Mentioning someone: the users the signed-in user follows are listed, a search narrows them by
 * nickname, and the chosen user goes back to the editor as an @-user mention.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class AttentionListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void picksAFollowedUserAsMention() {
        Context ctx = RuntimeEnvironment.getApplication();
        // signIn returns the signed-in user; each later signIn replaces the session, so the third
        // number is the follower.
        UserBean first = Backend.signIn(ctx, "13700003011");
        UserBean second = Backend.signIn(ctx, "13700003012");
        Backend.signIn(ctx, "13700003013");
        Backend.View<SearchResultContacts.IView> search = new Backend.View<>(SearchResultContacts.IView.class);
        SearchResultPresenter follow = new SearchResultPresenter(ctx);
        follow.attachView(search.view);
        for (UserBean u : new UserBean[]{first, second}) {
            // Backend.map builds the request parameters, here just the followed user's uid.
            follow.setAttention(Backend.map("uid", String.valueOf(u.getId())), 0);
            // Waits for each follow to be acknowledged before the next, so both are stored before
            // the list loads.
            search.await("onSuccessAttention");
        }

        // With jumpUserCenter false, a row tap is expected to return the user to the caller rather
        // than open a profile.
        Intent intent = new Intent(ctx, AttentionListActivity.class).putExtra("jumpUserCenter", false);
        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exactly two rows: the two users the follower added.
        Backend.until("followed users listed", () -> list.getChildCount() == 2);

        activity.mSearchEt.setText(second.getUsername());
        // Fires the editor action as the keyboard's search key would, which starts the search.
        activity.mSearchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both counts must be one, so the adapter holds just the match and the one laid-out row is
        // it.
        Backend.until("search shown", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(second.getUsername(), ((TextView) list.getChildAt(0).findViewById(R.id.mNickNameTV)).getText().toString());
        list.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Contacts.MEATION_USER, result.getIntExtra("type", 0));
        assertEquals("https://h5.app.example/user?uid=" + second.getId(), result.getStringExtra("linkUrl"));
        assertEquals(second.getUsername(), result.getStringExtra("nickName"));
        assertTrue(activity.isFinishing());
    }
}
