/*
 * Robolectric tests of the reply page for one comment on a post. Each test signs in with its own
 * number against a backend started once for the class, creates a post through
 * PhotoTextDetailActivityTest.post, and adds a comment through the backend or a
 * CommentDialogPresenter. The test then builds CircleDetailReplyActivity from an intent and drives
 * it with Finger taps. Waits go through Backend.until, which checks view state, and Backend.opened
 * returns the intent a tap fires, so the page it would open is built by hand or only its extras
 * are checked.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.module.dialog.mvp.CommentDialogPresenter;
import cn.net.vellazo.world.module.dialog.mvp.ICommentDialog;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A comment's replies against the backend stand-in: a reply typed on a post's detail, and the page of the comment and its
 * replies that a tap on them opens, which reads top to bottom on a phone, its back taking its touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CircleDetailReplyActivityTest {

    // Started once before the first test and stopped after the last, so every test in the class
    // shares one backend.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheCommentAndItsRepliesOnAPhone() throws Exception {
        // Called at the start of every test, before any view is built or tapped.
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003036");
        // The returned thread id feeds both the backend comment and the intent's "thread_id"
        // extra.
        int tid = PhotoTextDetailActivityTest.post(ctx, "long_text", "有回复的帖", "<p>正文</p>");
        Backend.comment(ctx, tid, "楼主好");
        Intent intent = new Intent(ctx, PhotoTextDetailActivity.class).putExtra("thread_id", tid);
        ActivityController<PhotoTextDetailActivity> c = Robolectric.buildActivity(PhotoTextDetailActivity.class, intent).setup();
        PhotoTextDetailActivity detail = c.get();
        // Both parts must hold: the title is filled and exactly one row is shown, which is the
        // comment added above; the child-0 lookups below rely on that single row.
        Backend.until("the comment", () -> detail.tvNameTitle.length() > 0 && detail.recyclerView.getChildCount() == 1);
        View comment = detail.recyclerView.getChildAt(0).findViewById(R.id.item_circle_reply_content);
        Finger.scrollTo(comment);
        Finger.tap(comment);
        detail.editPanelReplyEt.setText("同意");
        Finger.tap(detail.findViewById(R.id.tv_publish));
        // A one-element array, because the lambda can only capture effectively final locals; it
        // stores the row's reply view so the code after the wait can use it.
        View[] replies = new View[1];
        Backend.until("the reply under the comment", () -> (replies[0] = detail.recyclerView.getChildAt(0).findViewById(R.id.item_circle_detail_rl))
                .getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's change animation ends
        Finger.scrollTo(replies[0]);

        // The tap's intent is captured, and the detail controller is destroyed before the reply
        // page is built from that intent.
        Intent opened = Backend.opened(() -> Finger.tap(replies[0]));
        c.destroy();
        CircleDetailReplyActivity a = Robolectric.buildActivity(CircleDetailReplyActivity.class, opened).setup().get();
        // One row: the single reply sent from the detail page.
        Backend.until("its replies", () -> a.mRecyclerView.getChildCount() == 1);
        PhotoTextDetailActivityTest.readsTopToBottom(a, a.mLlInputPlace, a.tvDesc, a.mRecyclerView);
        // The back image's tap must finish the page, which isFinishing then confirms.
        Finger.tap(a.findViewById(R.id.comment_back_iv));
        assertTrue(a.isFinishing());
    }

    /** The input closed by a tap beside it and opened again on the page's comment: the reply sent goes under that comment. */
    @Test
    public void aReplyAfterTheInputClosedAndReopenedGoesUnderTheComment() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003037");
        UserInfoControl.setUserAuthStatus(1); // identity verified
        int tid = PhotoTextDetailActivityTest.post(ctx, "long_text", "再回复的帖", "<p>正文</p>");
        // The dialog view's callbacks are recorded; await names a callback and returns what it
        // received, here the new comment as a ReplyCircleDetailBean.
        Backend.View<ICommentDialog.IView> dialog = new Backend.View<>(ICommentDialog.IView.class);
        CommentDialogPresenter presenter = new CommentDialogPresenter(ctx);
        presenter.attachView(dialog.view);
        Map<String, Object> params = new HashMap<>();
        // The presenter takes the thread id as a string, while the intent below carries it as an
        // int.
        params.put("tid", String.valueOf(tid));
        params.put("content", "楼主好");
        presenter.replyThread(params);
        ReplyCircleDetailBean comment = dialog.await("onSuccessComment");
        // The reply page is opened directly with the comment bean and thread id as extras, without
        // passing through the detail page.
        Intent intent = new Intent(ctx, CircleDetailReplyActivity.class).putExtra("reply", comment).putExtra("tid", tid);
        CircleDetailReplyActivity a = Robolectric.buildActivity(CircleDetailReplyActivity.class, intent).setup().get();
        Backend.until("its replies, none yet", () -> true); // their coming closes the input
        // The order is the scenario: open the input, tap the view beside it to close it, then open
        // it again before typing.
        Finger.tap(a.findViewById(R.id.tv_input_place));
        Finger.tap(a.mViewInput);
        Finger.tap(a.findViewById(R.id.tv_input_place));
        a.editPanelReplyEt.setText("再说一句");
        Finger.tap(a.findViewById(R.id.tv_publish));
        // One row shows the sent reply listed on this page.
        Backend.until("sent", () -> a.mRecyclerView.getChildCount() == 1);
        // A second page built from the same intent loads its replies afresh, so one row there
        // shows the reply was stored under the comment and not only added to the first page's
        // list.
        CircleDetailReplyActivity again = Robolectric.buildActivity(CircleDetailReplyActivity.class, intent).setup().get();
        Backend.until("the reply under the comment", () -> again.mRecyclerView.getChildCount() == 1);
    }

    /** A comment with a video before its two pictures: a tap on the second picture opens the viewer at that picture. */
    @Test
    public void aPictureTappedAfterAVideoOpensTheViewerAtThatPicture() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003038");
        int tid = PhotoTextDetailActivityTest.post(ctx, "long_text", "有视频和图的评论", "<p>正文</p>");
        List<UploadFileBean> files = new ArrayList<>();
        // Only the first file gets type 2 (the video); the later two get type 1, so the list reads
        // video, a, b.
        for (String url : new String[]{"https://img.example/v.jpg", "https://img.example/a.jpg", "https://img.example/b.jpg"}) {
            UploadFileBean file = new UploadFileBean();
            file.setImage_url(url);
            file.setFile_type(files.isEmpty() ? 2 : 1);
            files.add(file);
        }
        Backend.View<ICommentDialog.IView> dialog = new Backend.View<>(ICommentDialog.IView.class);
        CommentDialogPresenter presenter = new CommentDialogPresenter(ctx);
        presenter.attachView(dialog.view);
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("content", "看图");
        // The attachments travel with the comment, so the reply page shows them in the same order.
        params.put("attachmentList", files);
        presenter.replyThread(params);
        ReplyCircleDetailBean comment = dialog.await("onSuccessComment");
        Intent intent = new Intent(ctx, CircleDetailReplyActivity.class).putExtra("reply", comment).putExtra("tid", tid);
        CircleDetailReplyActivity a = Robolectric.buildActivity(CircleDetailReplyActivity.class, intent).setup().get();
        // Three cells: one for each attachment, the video included.
        Backend.until("its three cells", () -> a.mCommentRecyclerView.getChildCount() == 3);
        // Child 2 is picture b. The viewer receives only the two pictures, so b sits at index 1
        // rather than its cell position 2, as the two assertions check.
        Intent opened = Backend.opened(() -> Finger.tap(a.mCommentRecyclerView.getChildAt(2).findViewById(R.id.imageIV)));
        ImagesBean images = opened.getParcelableExtra("imagesBean");
        assertEquals(Arrays.asList("https://img.example/a.jpg", "https://img.example/b.jpg"), images.getPhotos());
        assertEquals(1, images.getIndex());
    }
}
