package cn.net.vellazo.world.module.post.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.activity.AboutActivity;
import cn.net.vellazo.world.module.post.activity.ClipboardActivity;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;
import cn.net.vellazo.world.module.post.pop.DraftPop;
import cn.net.vellazo.world.module.publish.AttentionListActivity;
import cn.net.vellazo.world.module.publish.PublishActivityTest;
import cn.net.vellazo.world.module.publish.SelectGameActivity;
import cn.net.vellazo.world.module.topic.activity.TopicSearchActivity;
import cn.net.vellazo.world.service.PostUploadSerVice;

import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rich-text editor, opened with the backend's publishing rules: its title and text blocks
 * are saved as a draft, sent by the upload service, and the post is read back; a tap on it in the
 * user's posts opens the rich-text detail, which shows its blocks. Under the blocks (the title row whole above the
 * toolbar) each toolbar entry shows its word and takes a touch at its place; back brings the draft prompt, its title,
 * 取消 and 确定 apart, 取消 closing the editor without a draft.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PostEditRichTextActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    /** The editor as the publish page opens it for a rich-text post, with the backend's publishing rules, its title row shown. */
    private static PostEditRichTextActivity open(Application app) {
        Backend.View<PostEditContacts.IView> rules = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter presenter = new PostEditPresenter(app);
        presenter.attachView(rules.view);
        presenter.getPostInitData(new HashMap<>(), "rich_text");
        PostEditBean bean = rules.<BaseResponse<PostEditBean>>await("onSucceedInit").getResult();

        Intent intent = new Intent(app, PostEditRichTextActivity.class).putExtra("postEditBean", bean).putExtra("code", "rich_text");
        PostEditRichTextActivity activity = Robolectric.buildActivity(PostEditRichTextActivity.class, intent).setup().get();
        Backend.until("title shown", () -> activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    @Test
    public void postsTitleAndText() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003018");
        PostEditRichTextActivity activity = open(app);
        ((EditText) activity.mRecyclerView.getChildAt(0).findViewById(R.id.postEditTitleEt)).setText("长文标题");
        activity.mRecyclerView.scrollToPosition(1);
        Backend.until("text block shown", () -> activity.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        ((EditText) activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content)).setText("第一段");
        activity.mNavview.getRightTv().performClick();
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);

        Backend.until("post sent", () -> !Backend.myPosts(app).isEmpty());
        PostBean post = Backend.myPosts(app).get(0);
        assertEquals("长文标题", post.getTitle());
        assertEquals("第一段", post.getContent()); // the list shows the text blocks

        Intent opened = PublishActivityTest.tapInUsersPosts(post);
        assertEquals(RichTextDetailActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView blocks = Robolectric.buildActivity(RichTextDetailActivity.class, opened).setup().get().findViewById(R.id.mRichTextRecyclerView);
        Backend.until("its blocks", () -> blocks.getAdapter().getItemCount() > 0);
        PublishActivityTest.layOut(blocks);
        assertEquals("第一段", ((TextView) blocks.getLayoutManager().findViewByPosition(0).findViewById(R.id.contentTV)).getText().toString());
    }

    /** What the tap on this entry started for its result (the editor drops a tap within 500 ms of its last). */
    private static String opens(PostEditRichTextActivity activity, int entry) throws InterruptedException {
        Thread.sleep(600);
        Finger.tap(activity.findViewById(entry));
        Intent[] started = new Intent[1];
        Backend.until("a page opened", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    @Test
    public void theToolbarsEntriesTakeATouchUnderTheBlocks() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003029");
        PostEditRichTextActivity activity = open(app);
        View title = activity.mRecyclerView.getChildAt(0);
        assertTrue("the title row whole", Finger.shownWhole(title));
        int[] entries = {R.id.mRichTextFormatTV, R.id.mRichImageTV, R.id.mRichVidoeTV, R.id.mRichEmojiTV, R.id.mRichFileTV,
                R.id.mRichContactTV, R.id.mRichCorrelationTV, R.id.mRichLinkTV, R.id.mRichTopicTV};
        View[] shown = new View[entries.length + 1];
        for (int i = 0; i < entries.length; i++) {
            shown[i] = activity.findViewById(entries[i]);
            assertTrue("a word on " + i, ((TextView) shown[i]).getText().length() > 0);
        }
        shown[entries.length] = title;
        Finger.assertShownApart(shown);

        assertEquals(AttentionListActivity.class.getName(), opens(activity, R.id.mRichContactTV));
        assertEquals(AboutActivity.class.getName(), opens(activity, R.id.mRichCorrelationTV));
        assertEquals(ClipboardActivity.class.getName(), opens(activity, R.id.mRichLinkTV));
        assertEquals(TopicSearchActivity.class.getName(), opens(activity, R.id.mRichTopicTV));
        assertEquals(SelectGameActivity.class.getName(), opens(activity, R.id.postEditCircleCl)); // 选择圈子 in the title row

        Thread.sleep(600);
        Finger.tap(activity.findViewById(R.id.mRichTextFormatTV));
        Finger.assertShownApart(activity.findViewById(R.id.mRichTextLargeTV), activity.findViewById(R.id.mRichTextSmallTV),
                activity.findViewById(R.id.mRichTextCenterTV), activity.findViewById(R.id.mRichTextBoldTV),
                activity.findViewById(R.id.mRichTextCiteTV), activity.findViewById(R.id.mRichTextListTV), activity.findViewById(R.id.mRichImageTV));
        assertTrue("the formats' close, turned", activity.findViewById(R.id.mRichTextFormatCloseTV).isShown());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the draft prompt
        shadowOf(Looper.getMainLooper()).idle();
        View prompt = ReflectionHelpers.<DraftPop>getField(activity, "draftPop").getContentView();
        TextView leave = prompt.findViewById(R.id.linkCancelTv);
        Finger.assertShownApart(prompt.findViewById(R.id.linkTitleTv), leave, prompt.findViewById(R.id.linkSureTv));
        assertEquals("取消", leave.getText().toString());
        Finger.tap(leave);
        assertTrue("left without a draft, the editor closes", activity.isFinishing());
    }
}
