/*
 * Checks RichTextDetailActivity: it shows a post's title, its circle, the circle's other posts as
 * related and a comment sent on it, it sends a comment after a reply is left, and, opened from the
 * user's posts, every part can be scrolled to on a phone-sized screen. Helpers from
 * GroupActivityTest, PhotoTextDetailActivityTest and PublishActivityTest read lists, make posts
 * and check layout. Each case destroys its activity through its controller at the end.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.publish.PublishActivityTest;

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
 * A rich-text post's detail against the backend stand-in: it shows the post and its circle, the other
 * posts of its circle as related, and a comment sent on it; opened from a list, it reads top to bottom on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class RichTextDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsThePostItsRelatedPostsAndAComment() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003016");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "富文本圈");
        // The other post is made first, so the post opened is the later one, and its circle holds
        // one more post to be listed as related.
        Backend.post(ctx, "同圈另一帖", circleId);
        int tid = Backend.post(ctx, "富文本帖", circleId);
        Intent intent = new Intent(ctx, RichTextDetailActivity.class).putExtra("thread_id", tid);
        ActivityController<RichTextDetailActivity> c = Robolectric.buildActivity(RichTextDetailActivity.class, intent).setup();
        RichTextDetailActivity a = c.get();
        Backend.until("detail", () -> a.tvNameTitle.getText().length() > 0);
        assertEquals("富文本帖", a.tvNameTitle.getText().toString());
        assertEquals("富文本圈", a.tvCircleName.getText().toString());
        Backend.until("related", () -> a.llRelated.getVisibility() == View.VISIBLE);
        // The related list, read through GroupActivityTest.shown, must include the other post's
        // title.
        assertTrue(GroupActivityTest.shown(a.mRvRelated).contains("同圈另一帖|"));

        a.editPanelReplyEt.setText("写得好");
        // clickSend is called directly with the text already set, without a tap.
        a.clickSend();
        Backend.until("commented", () -> GroupActivityTest.shown(a.recyclerView).contains("写得好|"));
        c.destroy();
    }

    /** A reply begun on a comment and left by a tap beside the input: the comment written next goes on the post. */
    @Test
    public void aReplyLeftByATapBesideIsNotSentAsOne() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003861");
        int tid = Backend.post(ctx, "富文本帖", 0);
        Backend.comment(ctx, tid, "第一条");
        Intent intent = new Intent(ctx, RichTextDetailActivity.class).putExtra("thread_id", tid);
        ActivityController<RichTextDetailActivity> c = Robolectric.buildActivity(RichTextDetailActivity.class, intent).setup();
        RichTextDetailActivity a = c.get();
        // One child in the comment list is the comment seeded above.
        Backend.until("comment", () -> a.recyclerView.getChildCount() == 1);
        // Tapping that comment begins a reply to it; the tap on mViewInput beside the input leaves
        // it, and the tap on the input place opens the input again.
        Finger.tap(a.recyclerView.getChildAt(0));
        Finger.tap(a.mViewInput);
        Finger.tap(a.findViewById(R.id.tv_input_place));
        a.editPanelReplyEt.setText("第二条");
        Finger.tap(a.findViewById(R.id.tv_publish));
        // Two items mean the new comment is listed as a second comment on the post, not placed
        // under the first one.
        Backend.until("a second comment on the post", () -> a.recyclerView.getAdapter().getItemCount() == 2);
        c.destroy();
    }

    @Test
    public void readsTopToBottomOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003032");
        // The post has two parts: a text paragraph of type 0, then a picture of type 1 bound to
        // file index 0.
        int tid = PhotoTextDetailActivityTest.post(ctx, "rich_text", "富文本长帖",
                "[{\"type\":0,\"content\":\"第一段\",\"file_index\":-1},{\"type\":1,\"content\":\"\",\"file_index\":0}]");
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        // The Intent comes from tapping the post in the user's own posts, so the page opens as it
        // would from that list.
        Intent opened = PublishActivityTest.tapInUsersPosts(Backend.myPosts(ctx).get(0));
        ActivityController<RichTextDetailActivity> c = Robolectric.buildActivity(RichTextDetailActivity.class, opened).setup();
        RichTextDetailActivity a = c.get();
        // Waits for the title, both rich-text parts (text and picture) and both comments.
        Backend.until("post and comments", () -> a.tvNameTitle.length() > 0 && a.mRichTextRecyclerView.getChildCount() == 2
                && a.recyclerView.getChildCount() == 2);
        View text = a.mRichTextRecyclerView.getChildAt(0), picture = a.mRichTextRecyclerView.getChildAt(1).findViewById(R.id.image);
        View page = (View) a.appBarLayout.getParent(); // the post in the app bar, then the comments under it
        for (View part : new View[] {a.tvNameTitle, text, picture}) {
            // Each drag scrolls up a third of the page's height; at most 20 are made, so a part
            // that is never shown whole fails the assertion instead of looping forever.
            for (int i = 0; i < 20 && !Finger.shownWhole(part); i++) Finger.drag(page, -page.getHeight() / 3);
            // At every stop the input bar must also stay whole.
            assertTrue("reached " + part, Finger.shownWhole(part) && Finger.shownWhole(a.mLlInputPlace));
            Finger.assertNothingOnAnother(a.getWindow().getDecorView());
        }
        // The app bar is collapsed before the comments are read top to bottom under it.
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        PhotoTextDetailActivityTest.readsTopToBottom(a, a.mLlInputPlace, a.recyclerView);
        PhotoTextDetailActivityTest.backAndShareWork(a);
        c.destroy();
    }
}
