package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertNothingOnAnother;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.module.home.recommend.HomeFeedTest;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;
import cn.net.vellazo.world.module.publish.PublishActivityTest;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.share.ShareDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A photo-text post's detail against the backend stand-in: it shows the post, takes a comment and a
 * reply to it and a like, and shows them all when opened again; opened from a list, it reads top to
 * bottom on a phone (the helpers for that serve the other detail pages' tests too); a long-text post's row in 精选 reads
 * its text without its tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PhotoTextDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** Opens the detail; the test destroys it at the end (a detail left open reports reading after 10 s). */
    private static ActivityController<PhotoTextDetailActivity> open(int tid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoTextDetailActivity.class).putExtra("thread_id", tid);
        ActivityController<PhotoTextDetailActivity> c = Robolectric.buildActivity(PhotoTextDetailActivity.class, intent).setup();
        Backend.until("detail", () -> c.get().tvNameTitle.getText().length() > 0);
        return c;
    }

    @SuppressWarnings("unchecked")
    private static List<ReplyCircleDetailBean> comments(PhotoTextDetailActivity a) {
        return ((BaseQuickAdapter<ReplyCircleDetailBean, ?>) a.recyclerView.getAdapter()).getData();
    }

    @Test
    public void commentsRepliesAndLikesAreKept() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003003");
        int tid = Backend.post(ctx, "图文帖", 0);
        ActivityController<PhotoTextDetailActivity> first = open(tid);
        PhotoTextDetailActivity a = first.get();
        assertEquals("图文帖", a.tvNameTitle.getText().toString());
        assertTrue(comments(a).isEmpty());

        a.editPanelReplyEt.setText("沙发");
        a.clickSend();
        Backend.until("commented", () -> !comments(a).isEmpty() && comments(a).get(0).getPid() > 0);
        int pid = comments(a).get(0).getPid();
        a.onDialogReplyClickListener(comments(a).get(0).getNickname(), "沙发", pid);
        a.editPanelReplyEt.setText("同意");
        a.clickSend();
        Backend.until("replied", () -> comments(a).get(0).getReply_list().size() == 1);
        a.like.onClick(a.like);

        first.destroy();
        ActivityController<PhotoTextDetailActivity> second = open(tid);
        PhotoTextDetailActivity again = second.get();
        Backend.until("comments", () -> comments(again).size() == 1);
        ReplyCircleDetailBean comment = comments(again).get(0);
        assertEquals("沙发", comment.getContent());
        assertEquals("同意", comment.getReply_list().get(0).getContent());
        assertEquals("24", comment.getOp());
        assertTrue(again.like.isLiked());
        assertEquals("1", again.tvLikeCount.getText().toString());
        assertEquals("2", again.tvMessage.getText().toString());
        second.destroy();
    }

    @Test
    public void readsTopToBottomOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003031");
        int tid = post(ctx, "long_text", "长文帖", "<p>正文</p><img src=\"https://img.app.example/a.jpg\">");
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        Intent opened = PublishActivityTest.tapInUsersPosts(Backend.myPosts(ctx).get(0));
        assertEquals(PhotoTextDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PhotoTextDetailActivity> c = Robolectric.buildActivity(PhotoTextDetailActivity.class, opened).setup();
        PhotoTextDetailActivity a = c.get();
        Backend.until("post and comments", () -> a.tvNameTitle.length() > 0 && comments(a).size() == 2 && a.recyclerView.getChildCount() == 2);
        assertTrue(a.flWebView.getChildAt(0) instanceof WebView);
        assertTrue(shadowOf((WebView) a.flWebView.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("<p>正文</p>"));
        readsTopToBottom(a, a.mLlInputPlace, a.tvNameTitle, a.flWebView, a.recyclerView);
        backAndShareWork(a);
        c.destroy();
    }

    /** A long-text post (its text as html, with a picture): its row in 精选 reads the text without the tags. */
    @Test
    public void aLongTextPostsRowReadsItsTextWithoutTags() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003039");
        post(ctx, "long_text", "长文", "<p>长文第一段正文</p><img src=\"https://img.app.example/a.jpg\">");
        View chosen = HomeFeedTest.channel(HomeFeedTest.channels(Robolectric.buildActivity(MainActivity.class).setup().get()), 1);
        RecyclerView feed = chosen.findViewById(R.id.home_recommend_content_rv);
        Finger.until("精选's rows", () -> feed.getChildCount() > 0);
        TextView text = HomeFeedTest.row(feed, R.id.tv_title, "长文").findViewById(R.id.tv_detail);
        scrollTo(text);
        assertEquals("长文第一段正文", text.getText().toString());
    }

    /** Posts as the signed-in user as the editor with this function code sends it, with these form fields besides; answers its tid. */
    public static int post(Context ctx, String functionCode, String title, String content, String... fields) {
        Backend.View<PostEditContacts.IView> edit = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter presenter = new PostEditPresenter(ctx);
        presenter.attachView(edit.view);
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("function_code", functionCode).addFormDataPart("title", title).addFormDataPart("content", content);
        for (int i = 0; i < fields.length; i += 2) parts.addFormDataPart(fields[i], fields[i + 1]);
        presenter.submitEdit(parts.build().parts());
        BaseResponse<?> posted = edit.await("onRefreshSuccess");
        return ((Number) ((Map<?, ?>) posted.getResult()).get("tid")).intValue();
    }

    /**
     * On the phone screen the comment bar shows, and a finger's drags bring each view of the post (title, text,
     * pictures: in this order) and then the list's first and last rows, each whole into the page between the bars, nothing on another.
     * A web page (in its frame) has no height under Robolectric: it is only checked to lie across the page, in its place.
     * The post loaded, the content-deleted layer (shown only for a post that is gone) stays hidden and back lies on the screen.
     */
    public static void readsTopToBottom(Activity a, View bar, View... post) {
        View deleted = a.findViewById(R.id.rl_content_delete), back = a.findViewById(R.id.iv_circle_detail_back);
        if (deleted != null) assertEquals(View.GONE, deleted.getVisibility());
        if (back == null) back = a.findViewById(R.id.comment_back_iv);
        if (back != null) assertTrue("back on screen", shownWhole(back));
        assertTrue("comment bar on screen", shownWhole(bar));
        RecyclerView list = (RecyclerView) post[post.length - 1];
        List<View> parts = new ArrayList<>();
        for (int i = 0; i < post.length - 1; i++) parts.add(post[i]);
        parts.add(list.getChildAt(0));
        if (list.getChildCount() > 1) parts.add(list.getChildAt(list.getChildCount() - 1));
        int lastBottom = Integer.MIN_VALUE;
        for (View part : parts) {
            if (part instanceof ViewGroup && ((ViewGroup) part).getChildAt(0) instanceof WebView) {
                assertEquals(scroller(part).getWidth(), part.getWidth());
            } else {
                scrollTo(part);
                assertTrue("comment bar on screen", shownWhole(bar));
                assertNothingOnAnother(a.getWindow().getDecorView());
            }
            int top = 0;
            for (View v = part; v != scroller(part); v = (View) v.getParent()) top += v.getTop();
            assertTrue("in reading order: " + part, top >= lastBottom);
            lastBottom = top + part.getHeight();
        }
    }

    /** The top bar's back and share each show a picture; a touch on share opens the share dialog, one on back closes the page. */
    public static void backAndShareWork(Activity a) {
        View back = a.findViewById(R.id.iv_circle_detail_back), share = a.findViewById(R.id.iv_top_share);
        Finger.assertPictured(back, share);
        UserInfoControl.setUserAuthStatus(1); // identity verified: share opens the dialog
        Finger.tap(share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the share dialog", dialog instanceof ShareDialog && dialog.isShowing());
        Finger.tap(dialog.findViewById(R.id.tv_share_cancel));
        Finger.tap(back);
        assertTrue("the page closed", a.isFinishing());
    }

    /** The scroll view the view lies in. */
    static ViewGroup scroller(View v) {
        ViewParent p = v.getParent();
        while (p instanceof View && !(p instanceof NestedScrollView)) p = p.getParent();
        assertTrue(v + " in a scroll view", p instanceof NestedScrollView);
        return (ViewGroup) p;
    }

    /** Fingers drag the page under the app bar up until the bar has scrolled away; a pull past the comments springs back. */
    static void collapse(AppBarLayout bar) {
        View page = (View) bar.getParent();
        for (int i = 0; i < 20 && bar.getBottom() > 0; i++) Finger.drag(page, -page.getHeight() / 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
