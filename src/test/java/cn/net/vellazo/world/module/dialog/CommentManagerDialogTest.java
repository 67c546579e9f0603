/*
 * Runs the comment dialog through two signed-in users who share one backend session: the first
 * posts a thread and replies to it through the presenter, the second opens the dialog on that
 * reply and reports it, and the first opens it again and deletes it. Who is signed in is global
 * backend state, so each sign-in decides which user every later presenter call and dialog acts as.
 * The comment list is read at each step through the comments helper, and waits on view callbacks
 * or polled conditions keep the steps in order.
 */
package cn.net.vellazo.world.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.module.dialog.mvp.CommentDialogPresenter;
import cn.net.vellazo.world.module.dialog.mvp.ICommentDialog;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The comment manager dialog against the backend stand-in: another's comment can be reported, the
 * author's own deleted, and the comment list read again no longer holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CommentManagerDialogTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        SettingScreensTest.clickable();
    }

    /**
     * Reads page 1 (up to 15) of the thread's comments as whoever is signed in now, through a
     * fresh presenter attached to a recording view, and returns the result handed to
     * onSuccessGetComment.
     */
    private static List<ReplyCircleDetailBean> comments(Context ctx, int tid) {
        Backend.View<ICommentDialog.IView> view = new Backend.View<>(ICommentDialog.IView.class);
        CommentDialogPresenter presenter = new CommentDialogPresenter(ctx);
        presenter.attachView(view.view);
        presenter.getComment(Backend.map("tid", String.valueOf(tid), "page_no", "1", "page_size", "15"));
        BaseResponse<List<ReplyCircleDetailBean>> got = view.await("onSuccessGetComment");
        return got.getResult();
    }

    @Test
    public void reportsAnothersCommentAndDeletesOwn() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A bare Activity is enough to host the dialogs, which only need a window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This user writes both the thread and the reply, so the reply later counts as this user's
        // own.
        Backend.signIn(ctx, "13700003004");
        int tid = Backend.post(ctx, "有评论的帖", 0);
        Backend.View<ICommentDialog.IView> view = new Backend.View<>(ICommentDialog.IView.class);
        CommentDialogPresenter presenter = new CommentDialogPresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> reply = new HashMap<>();
        reply.put("tid", String.valueOf(tid));
        reply.put("content", "说得好");
        presenter.replyThread(reply);
        // Waiting for the reply to land before switching users keeps it written as the first user,
        // not the second.
        view.await("onSuccessComment");

        Backend.signIn(ctx, "13700003005");
        ReplyCircleDetailBean others = comments(ctx, tid).get(0);
        // With no listener, this dialog is checked only on the report path, whose end is seen as
        // the dialog closing.
        CommentManagerDialog dialog = new CommentManagerDialog(activity, null, others, tid);
        dialog.show();
        assertTrue("its words on its own background", ((View) dialog.findViewById(R.id.tv_dialog_comment_manager_report).getParent()).getBackground() != null);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dialog_comment_manager_report).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_comment_manager_delete).getVisibility());
        dialog.findViewById(R.id.tv_dialog_comment_manager_report).performClick();
        Backend.until("reported", () -> !dialog.isShowing());

        // Back as the author, get(0) is the same, and only, reply.
        Backend.signIn(ctx, "13700003004");
        ReplyCircleDetailBean own = comments(ctx, tid).get(0);
        assertEquals("说得好", own.getContent());
        // A one-element array lets the anonymous listener store the deleted pid where the polled
        // condition below can read it.
        final int[] deleted = {0};
        CommentManagerDialog mine = new CommentManagerDialog(activity, new OnCommentManagerListener() {
            @Override
            public void onDialogReplyClickListener(String name, String content, int pid) {
            }

            @Override
            public void onDialogDeleteSuccessListener(int pid) {
                deleted[0] = pid;
            }

            @Override
            public void onShowLoadingDialog() {
            }

            @Override
            public void onDismissLoadingDialog() {
            }
        }, own, tid);
        mine.show();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_dialog_comment_manager_delete).getVisibility());
        mine.findViewById(R.id.tv_dialog_comment_manager_delete).performClick();
        // Passes once the delete callback reports this reply's pid; only then is the re-read list
        // expected to be empty.
        Backend.until("deleted", () -> deleted[0] == own.getPid());
        assertTrue(comments(ctx, tid).isEmpty());
    }
}
