package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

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
 * A photo-text post's detail against the backend stand-in: it shows the post, takes a comment and a
 * reply to it and a like, and shows them all when opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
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
}
