/*
 * Drives the rich-text editor against Backend. open() first asks the backend for the publishing
 * rules through a presenter with a recording view, then starts the editor with those rules and
 * waits for its title row. The main test follows a friend, fills a block, adds a face, larger
 * text, an article chosen in AboutActivity and the friend chosen in AttentionListActivity, feeding
 * each page's result back with receiveResult. It then sends the post through PostUploadSerVice and
 * reads it in the detail page. The other tests cover the toolbar layout and draft prompt, a draft
 * made without rules, and a video whose length cannot be read.
 */
package cn.net.vellazo.world.module.post.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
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
import cn.net.vellazo.world.module.search.mvp.SearchResultContacts;
import cn.net.vellazo.world.module.search.mvp.SearchResultPresenter;
import cn.net.vellazo.world.module.topic.activity.TopicSearchActivity;
import cn.net.vellazo.world.service.PostUploadSerVice;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import sj.keyboard.widget.EmoticonPageView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rich-text editor, opened with the backend's publishing rules: a text block, touched, takes a face from
 * 表情's faces, larger text from 大字 and, chosen through 相关文章 and @好友, an article and a followed friend; the
 * title and blocks are saved as a draft, sent by the upload service, and the post is read back; a tap on it in the
 * user's posts opens the rich-text detail, which shows its block with them, larger. Under the blocks (the title row whole above the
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
        // The recording view captures the presenter's callbacks; await returns the argument passed
        // to onSucceedInit.
        Backend.View<PostEditContacts.IView> rules = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter presenter = new PostEditPresenter(app);
        presenter.attachView(rules.view);
        presenter.getPostInitData(new HashMap<>(), "rich_text");
        PostEditBean bean = rules.<BaseResponse<PostEditBean>>await("onSucceedInit").getResult();

        // The rules go in the "postEditBean" extra with code "rich_text", the same extras the
        // editor reads at start.
        Intent intent = new Intent(app, PostEditRichTextActivity.class).putExtra("postEditBean", bean).putExtra("code", "rich_text");
        PostEditRichTextActivity activity = Robolectric.buildActivity(PostEditRichTextActivity.class, intent).setup().get();
        // The first child of the list is the title row, so a child count above zero means the
        // editor is ready.
        Backend.until("title shown", () -> activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    @Test
    public void postsABlockWithAFaceLargeTextAnArticleAndAFriend() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Another account publishes the article beforehand, so the search below can find it.
        UserBean friend = Backend.publish(app, "13700004701", "晚霞攻略"); // the article, by the friend
        Backend.signIn(app, "13700003018");
        Backend.View<SearchResultContacts.IView> search = new Backend.View<>(SearchResultContacts.IView.class);
        SearchResultPresenter follow = new SearchResultPresenter(app);
        follow.attachView(search.view);
        // Following the friend is what puts exactly one row in AttentionListActivity later.
        follow.setAttention(Backend.map("uid", String.valueOf(friend.getId())), 0);
        search.await("onSuccessAttention");

        PostEditRichTextActivity activity = open(app);
        ((EditText) activity.mRecyclerView.getChildAt(0).findViewById(R.id.postEditTitleEt)).setText("长文标题");
        // Scrolling makes position 1 bound and laid out; findViewHolderForAdapterPosition returns
        // null until that happens.
        activity.mRecyclerView.scrollToPosition(1);
        Backend.until("text block shown", () -> activity.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        EditText block = activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content);
        block.setText("第一段");
        Finger.tap(block); // the block takes the focus, the toolbar acts on it

        Thread.sleep(600); // the editor drops a tap within 500 ms of its last
        Finger.tap(activity.findViewById(R.id.mRichEmojiTV));
        Finger.frames(activity.getWindow().getDecorView(), 500); // the faces' page laid out
        // The first child of view_epv is the current page of faces; the first cell of its grid is
        // the face tapped below.
        EmoticonPageView faces = (EmoticonPageView) ((ViewGroup) activity.postEmoticonsKeyBoard.findViewById(R.id.view_epv)).getChildAt(0);
        View face = faces.getEmoticonsGridView().getChildAt(0);
        assertTrue("the faces shown", Finger.shownWhole(face));
        Finger.tap(face);
        // The face is appended to the block's text as bracketed text.
        assertEquals("第一段[微笑]", block.getText().toString());

        // The size is saved before 大字, so both the block and the detail page are compared with the
        // same value.
        float size = block.getTextSize();
        Thread.sleep(600);
        // The format panel has to be opened before its 大字 entry can be tapped.
        Finger.tap(activity.findViewById(R.id.mRichTextFormatTV));
        Finger.frames(activity.getWindow().getDecorView(), 500); // the formats slide in
        Thread.sleep(600);
        Finger.tap(activity.findViewById(R.id.mRichTextLargeTV)); // 大字
        assertTrue("larger", block.getTextSize() > size);

        // opened() returns the started intent; AboutActivity is built from it, and its result is
        // fed back with that same intent.
        Intent about = opened(activity, R.id.mRichCorrelationTV);
        AboutActivity articles = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        Backend.until("its tabs' lists, unsearched", () -> true); // their coming replaces the searched list
        articles.searchEt.setText("晚霞攻略");
        articles.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = articles.findViewById(R.id.recyclerView);
        View[] article = new View[1];
        // Finger.row returns the row showing the title, or null until the search results arrive.
        Backend.until("the article found", () -> (article[0] = Finger.row(found, "晚霞攻略")) != null);
        Finger.tap(article[0]);
        shadowOf(activity).receiveResult(about, Activity.RESULT_OK, shadowOf(articles).getResultIntent());

        Intent attention = opened(activity, R.id.mRichContactTV);
        AttentionListActivity friends = Robolectric.buildActivity(AttentionListActivity.class, attention).setup().get();
        RecyclerView followed = friends.findViewById(R.id.recyclerView);
        // Exactly one row is expected, because the account follows only the friend.
        Backend.until("the friend listed", () -> followed.getChildCount() == 1);
        Finger.tap(followed.getChildAt(0));
        shadowOf(activity).receiveResult(attention, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        String text = block.getText().toString();
        // The order is checked: the face text first, the article title in the middle and the
        // friend's @name last.
        assertTrue(text, text.startsWith("第一段[微笑]") && text.contains("晚霞攻略") && text.endsWith("@" + friend.getUsername()));

        Thread.sleep(600);
        Finger.tap(activity.mNavview.getRightTv());
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);

        Backend.until("post sent", () -> !Backend.myPosts(app).isEmpty());
        PostBean post = Backend.myPosts(app).get(0);
        assertEquals("长文标题", post.getTitle());
        // tapInUsersPosts returns the intent started by a tap on the post in the user's posts.
        Intent opened = PublishActivityTest.tapInUsersPosts(post);
        assertEquals(RichTextDetailActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView blocks = Robolectric.buildActivity(RichTextDetailActivity.class, opened).setup().get().findViewById(R.id.mRichTextRecyclerView);
        Backend.until("its blocks", () -> blocks.getAdapter().getItemCount() > 0);
        // The list is laid out by hand so that findViewByPosition returns a view.
        PublishActivityTest.layOut(blocks);
        TextView shown = blocks.getLayoutManager().findViewByPosition(0).findViewById(R.id.contentTV);
        String read = shown.getText().toString();
        assertTrue(read, read.startsWith("第一段[微笑]") && read.contains("晚霞攻略") && read.endsWith("@" + friend.getUsername()));
        // The detail text must be larger than the block's size before 大字, which shows the style
        // survived sending.
        assertTrue("larger", shown.getTextSize() > size);
    }

    /** Opened without the publishing rules (as a draft saved without them reopens it): back, then 确定, keeps the draft. */
    @Test
    public void aDraftSavedWithoutTheRulesIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003063");
        // The intent carries no postEditBean, so the editor runs without rules.
        Intent intent = new Intent(app, PostEditRichTextActivity.class).putExtra("code", "rich_text");
        PostEditRichTextActivity activity = Robolectric.buildActivity(PostEditRichTextActivity.class, intent).setup().get();
        Backend.until("title shown", () -> activity.mRecyclerView.getChildCount() > 0);
        ((EditText) activity.mRecyclerView.getChildAt(0).findViewById(R.id.postEditTitleEt)).setText("留作草稿");
        // Back goes through onKeyDown, which shows the draft prompt; idling the looper lets the
        // popup appear.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // draftPop is private, so it is read by reflection; linkSureTv is the 确定 button.
        Finger.tap(ReflectionHelpers.<DraftPop>getField(activity, "draftPop").getContentView().findViewById(R.id.linkSureTv));
        // All saved drafts are searched for a title match, because other drafts may also exist.
        Backend.until("the draft kept", () -> ManagerFactory.getInstance().getPostEditManager().select().stream().anyMatch(d -> "留作草稿".equals(d.title)));
    }

    /** What the tap on this entry started for its result (the editor drops a tap within 500 ms of its last). */
    private static Intent opened(PostEditRichTextActivity activity, int entry) throws InterruptedException {
        Thread.sleep(600);
        Finger.tap(activity.findViewById(entry));
        Intent[] started = new Intent[1];
        // Unlike the chooser checks, this polls getNextStartedActivity, and returns the first
        // intent found.
        Backend.until("a page opened", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String opens(PostEditRichTextActivity activity, int entry) throws InterruptedException {
        // Only the class name of the started page is returned, for the equality checks below.
        return opened(activity, entry).getComponent().getClassName();
    }

    @Test
    public void theToolbarsEntriesTakeATouchUnderTheBlocks() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003029");
        PostEditRichTextActivity activity = open(app);
        // Child 0 is the title row, which must be shown whole above the toolbar.
        View title = activity.mRecyclerView.getChildAt(0);
        assertTrue("the title row whole", Finger.shownWhole(title));
        int[] entries = {R.id.mRichTextFormatTV, R.id.mRichImageTV, R.id.mRichVidoeTV, R.id.mRichEmojiTV, R.id.mRichFileTV,
                R.id.mRichContactTV, R.id.mRichCorrelationTV, R.id.mRichLinkTV, R.id.mRichTopicTV};
        // One extra slot holds the title row, so it is also checked for overlap with every toolbar
        // entry.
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
        // The circle entry sits in the title row, not in the toolbar.
        assertEquals(SelectGameActivity.class.getName(), opens(activity, R.id.postEditCircleCl)); // 选择圈子 in the title row

        Thread.sleep(600);
        Finger.tap(activity.findViewById(R.id.mRichTextFormatTV));
        // Once the format panel is open, its options and the image entry must all be shown without
        // overlapping.
        Finger.assertShownApart(activity.findViewById(R.id.mRichTextLargeTV), activity.findViewById(R.id.mRichTextSmallTV),
                activity.findViewById(R.id.mRichTextCenterTV), activity.findViewById(R.id.mRichTextBoldTV),
                activity.findViewById(R.id.mRichTextCiteTV), activity.findViewById(R.id.mRichTextListTV), activity.findViewById(R.id.mRichImageTV));
        assertTrue("the formats' close, turned", activity.findViewById(R.id.mRichTextFormatCloseTV).isShown());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the draft prompt
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt's content view is read from the private draftPop field.
        View prompt = ReflectionHelpers.<DraftPop>getField(activity, "draftPop").getContentView();
        TextView leave = prompt.findViewById(R.id.linkCancelTv);
        Finger.assertShownApart(prompt.findViewById(R.id.linkTitleTv), leave, prompt.findViewById(R.id.linkSureTv));
        assertEquals("取消", leave.getText().toString());
        Finger.tap(leave);
        // 取消 closes the editor, and the test does not check for a saved draft.
        assertTrue("left without a draft, the editor closes", activity.isFinishing());
    }

    @Test
    public void postsAVideoWhoseLengthCannotBeRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003031");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PostEditRichTextActivity activity = open(app);
        ((EditText) activity.mRecyclerView.getChildAt(0).findViewById(R.id.postEditTitleEt)).setText("短片");
        Thread.sleep(600);
        Finger.tap(activity.findViewById(R.id.mRichVidoeTV));
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        Backend.until("chooser", () -> (chooser[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        // The clip is written into the app's cache directory so the path exists when the editor
        // reads it.
        File clip = new File(app.getCacheDir(), "short.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]); // no duration can be read from it
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(clip.getPath());
        // The clip's path is returned as the chooser's only selection.
        shadowOf(activity).receiveResult(chooser[0].intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        Thread.sleep(600);
        Finger.tap(activity.mNavview.getRightTv());
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Backend.until("post sent", () -> !Backend.myPosts(app).isEmpty());
        // The post is sent even though its video length could not be read.
        assertEquals("短片", Backend.myPosts(app).get(0).getTitle());
    }
}
