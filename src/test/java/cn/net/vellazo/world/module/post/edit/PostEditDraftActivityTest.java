/*
 * Covers a post that the backend refuses when it is sent. PublishActivity queues the post, and the
 * test signs out before running the upload service, so the send fails. It then waits for the
 * sign-in toast, checks that the publish screen is still open, and reads the draft list. Drafts
 * already in the local database are deleted first, so the single expected row can only be this
 * post.
 */
package cn.net.vellazo.world.module.post.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.PublishActivity;
import cn.net.vellazo.world.service.PostUploadSerVice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A post the backend refuses (the sign-in has lapsed) is not lost: the publish screen stays open
 * and the draft list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PostEditDraftActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void refusedPostStaysAsDraft() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003019");
        // Drafts are deleted by their createTime, one at a time.
        for (PostEditInfo draft : ManagerFactory.getInstance().getPostEditManager().select()) // none left by earlier tests
            ManagerFactory.getInstance().getPostEditManager().delete(draft.createTime);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ((TextView) publish.findViewById(R.id.mPublishTitleET)).setText("没发出去的帖子");
        ((TextView) publish.findViewById(R.id.mPublishContentET)).setText("正文");
        // The publish button starts the upload service; the intent is captured before the service
        // runs.
        publish.findViewById(R.id.rightTv).performClick();
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        // Signing out between starting and running the service makes the backend refuse the
        // upload.
        UserInfoControl.logout();
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        // The sign-in toast is the signal that the service has finished with a refusal.
        Backend.until("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());

        PostEditDraftActivity drafts = Robolectric.buildActivity(PostEditDraftActivity.class).setup().get();
        // Exactly one row is expected, because the draft table was emptied at the start.
        Backend.until("draft listed", () -> drafts.mRecyclerView.getChildCount() == 1);
        assertEquals("没发出去的帖子", ((TextView) drafts.mRecyclerView.getChildAt(0).findViewById(R.id.draftTitleTv)).getText().toString());
    }
}
