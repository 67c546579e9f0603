package cn.net.vellazo.world.module.topic.activity;

import static cn.net.vellazo.world.Finger.row;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchMainActivity;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultAllTopicAdapter;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultTopicFragment;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.VotePercentView;
import cn.net.vellazo.world.widget.header.NavView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import okhttp3.MultipartBody;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A topic's page shows the backend's modules in order (unknown ones left out); a vote and a follow
 * are sent, shown, and read back when the page opens again. Search finds topics by a word, and a
 * hot topic listed on the search screen opens its page (search and pages read one set of topics).
 * The page scrolls as one: the topic's posts show whole rows, and a discussion is written and sent by
 * touch at the field and 发送 under the discussion, which shows both readers' discussions whole. A topic's four pages,
 * opened by their links from the signed-in MainActivity, list its posts, their circles, the games they name and its
 * outside links (in the order asked), and another topic's differ; the posts and games modules' 更多 open the first and third.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NewTopicActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    /** ARouter pointed at this test's application, ButterKnife's clicks on, the last route 500 ms ago. */
    @Before
    public void readyToRoute() throws Exception {
        SettingScreensTest.readyToRoute();
    }

    @Test
    public void votesAndFollowsOnTheTopicPage() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003002");
        NewTopicActivity activity = open();
        assertEquals("关注", activity.mFollowTv.getText().toString());
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals(6, activity.mAdapter.getData().get(0).getItemType());
        assertEquals(3, activity.mAdapter.getData().get(1).getItemType());
        assertEquals("75%", rightPercent(activity));

        activity.mRecyclerView.getChildAt(0).findViewById(R.id.iv_new_topic_vote_right).performClick();
        Backend.until("vote counted", () -> "80%".equals(rightPercent(activity)));
        activity.mFollowTv.performClick();
        Backend.until("followed", () -> "已关注".equals(activity.mFollowTv.getText().toString()));

        NewTopicActivity again = open();
        assertEquals("80%", rightPercent(again));
        assertEquals("已关注", again.mFollowTv.getText().toString());
    }

    /**
     * On a small phone, a vote of several choices: each option tapped at its place shows chosen at once; 投票 sends both, counted
     * and shown as voted when the page opens again. Another user chooses another option: each reopened page shows every option's
     * share as a bar behind it, its own options marked (in white) and not the other's. Each option's words read on what lies under them
     * before the taps, once tapped, just after the vote and reopened.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aMultipleChoiceVoteSelectsEachOptionByOneTap() {
        Context ctx = RuntimeEnvironment.getApplication();
        vote(ctx, "13700003040", "续航", "拍照");
        NewTopicActivity again = open(42);
        assertEquals("已选择5人", ((TextView) again.findViewById(R.id.tv_item_new_topic_select_one_person)).getText().toString());
        assertFalse("voted: no 投票 again", again.findViewById(R.id.tv_new_topic_select_well).isShown());
        vote(ctx, "13700003041", "屏幕");
        bars(open(42), "屏幕");
        Backend.signIn(ctx, "13700003040");
        bars(open(42), "续航", "拍照");
    }

    /** Signed in as this user, topic 42's options tapped at their places, each shown chosen at once, and 投票 tapped. */
    private static void vote(Context ctx, String phone, String... chosen) {
        Backend.signIn(ctx, phone);
        NewTopicActivity page = open(42);
        RecyclerView options = page.findViewById(R.id.rv_item_new_topic_select);
        readable(options, "untapped");
        for (String option : chosen) {
            View row = row(options, option);
            scrollTo(row);
            tap(row);
            assertTrue(option, row.findViewById(R.id.iv_item_new_topic_select_well).isShown());
            readable(options, "tapped " + option);
        }
        View vote = page.findViewById(R.id.tv_new_topic_select_well);
        scrollTo(vote);
        tap(vote);
        Backend.until("voted", () -> !vote.isShown() && options.getChildAt(0).findViewById(R.id.tv_item_new_topic_select_person).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        readable(options, "just voted");
    }

    /** Each option's answer and count has a WCAG contrast of 2 or more against its bar (over the row's ground) where the bar lies under it, and the ground where not. */
    private static void readable(RecyclerView options, String when) {
        for (String title : new String[]{"续航", "拍照", "屏幕"}) {
            View row = row(options, title);
            scrollTo(row);
            VotePercentView bar = row.findViewById(R.id.vote_item_new_topic_one_one);
            int[] drawn = drawn(bar), barAt = new int[2], at = new int[2];
            bar.getLocationInWindow(barAt);
            int ground = Color.WHITE; // the window's, unless a view under the row has its own
            for (View v = row; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                    ground = ((ColorDrawable) v.getBackground()).getColor();
                    break;
                }
            }
            for (int id : new int[]{R.id.tv_item_new_topic_select_one_answer, R.id.tv_item_new_topic_select_person}) {
                TextView words = row.findViewById(id);
                if (!words.isShown() || words.length() == 0) continue;
                words.getLocationInWindow(at);
                float left = at[0] - barAt[0] + words.getTotalPaddingLeft() + words.getLayout().getLineLeft(0);
                float right = left + words.getLayout().getLineWidth(0);
                int under = over(drawn[2], ground), color = words.getCurrentTextColor();
                String what = when + ": " + title + " " + words.getText();
                if (drawn[0] > left) assertTrue(what + " on its bar", contrast(over(color, under), under) >= 2);
                if (drawn[0] < right) assertTrue(what + " on the ground", contrast(over(color, ground), ground) >= 2);
            }
        }
    }

    /** The colour seen where this (maybe translucent) colour is drawn over an opaque one. */
    private static int over(int top, int under) {
        float a = Color.alpha(top) / 255f;
        return Color.rgb(Math.round(Color.red(top) * a + Color.red(under) * (1 - a)), Math.round(Color.green(top) * a + Color.green(under) * (1 - a)),
                Math.round(Color.blue(top) * a + Color.blue(under) * (1 - a)));
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    /** The bar as it draws itself: its right edge, bottom and colour. */
    private static int[] drawn(VotePercentView bar) {
        int[] drawn = new int[3];
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                drawn[0] = (int) right;
                drawn[1] = (int) bottom;
                drawn[2] = paint.getColor();
            }
        });
        return drawn;
    }

    /** Topic 42's vote of six votes (3, 2, 1): each option's bar, grown, as tall as its row and as wide as its share; the user's own words in white; all readable. */
    private static void bars(NewTopicActivity page, String... mine) {
        RecyclerView options = page.findViewById(R.id.rv_item_new_topic_select);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String[] titles = {"续航", "拍照", "屏幕"};
        int[] percents = {50, 33, 16};
        for (int i = 0; i < 3; i++) {
            View row = row(options, titles[i]);
            scrollTo(row);
            VotePercentView bar = row.findViewById(R.id.vote_item_new_topic_one_one);
            TextView answer = row.findViewById(R.id.tv_item_new_topic_select_one_answer);
            int[] drawn = drawn(bar); // right, bottom, colour
            assertEquals(titles[i] + " bar as tall as its row", row.getHeight(), bar.getHeight(), 0);
            assertEquals(titles[i] + " bar drawn", bar.getHeight(), drawn[1]);
            assertEquals(titles[i] + " share", percents[i] * bar.getWidth() / 100, drawn[0]);
            assertEquals(titles[i] + " marked", Arrays.asList(mine).contains(titles[i]), answer.getCurrentTextColor() == Color.WHITE);
        }
        readable(options, "reopened");
    }

    @Test
    public void searchFindsATopicAndAHotTopicOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class).putExtra("keyword", "折叠");
        NewSearchResultActivity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        ((ViewPager) result.findViewById(R.id.view_pager_new_search_result)).setCurrentItem(2);
        Fragment[] topics = new Fragment[1];
        Backend.until("topic tab", () -> (topics[0] = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultTopicFragment && f.getView() != null).findFirst().orElse(null)) != null);
        RecyclerView found = topics[0].getView().findViewById(R.id.rv_search_result);
        Backend.until("topic found", () -> found.getAdapter().getItemCount() > 0);
        assertEquals("折叠屏", ((SearchResultAllTopicAdapter) found.getAdapter()).getData().get(0).getTopicName());

        SearchRecordUtils.clearSearchRecord();
        NewSearchMainActivity search = Robolectric.buildActivity(NewSearchMainActivity.class).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_new_search_main);
        Backend.until("hot topics", () -> rows.getAdapter().getItemCount() > 0);
        RecyclerView hot = layout(rows).getChildAt(0).findViewById(R.id.rv_item_new_search);
        layout(hot);
        for (int i = 0; i < hot.getChildCount(); i++) { // 星河攻略, a hot topic of the catalogue
            TextView name = hot.getChildAt(i).findViewById(R.id.tv_item_new_search_main_topic_name);
            if ("星河攻略".equals(name.getText().toString())) hot.getChildAt(i).performClick();
        }
        Intent[] opened = new Intent[1];
        Backend.until("topic page opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        NewTopicActivity page = Robolectric.buildActivity(NewTopicActivity.class, opened[0]).setup().get();
        Backend.until("hot topic shown", () -> "星河攻略".equals(page.mNameTv.getText().toString()));
    }

    @Test
    public void readsThePostsAndWritesADiscussionByTouch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003005");
        postOnTopic(ctx, "折叠屏一周体验", 7, 0);
        postOnTopic(ctx, "铰链还好吗", 7, 0);
        discuss(open(), "屏幕折痕明显吗");
        Backend.signIn(ctx, "13700003006");
        NewTopicActivity page = open();
        discuss(page, "续航怎么样呢");

        RecyclerView discussion = page.findViewById(R.id.hot_dis_recyclerView);
        Backend.until("both discussions", () -> discussion.getAdapter().getItemCount() == 2 && discussion.getChildCount() == 2);
        for (String said : new String[]{"屏幕折痕明显吗", "续航怎么样呢"}) {
            View row = row(discussion, said);
            scrollTo(row);
            assertTrue(said, shownWhole(row));
        }
        RecyclerView posts = page.findViewById(R.id.newTopicPostFl).findViewById(R.id.recyclerView);
        Backend.until("the topic's posts", () -> posts.getChildCount() == 3); // the sort row and two posts
        for (String title : new String[]{"折叠屏一周体验", "铰链还好吗"}) {
            View row = row(posts, title);
            scrollTo(row);
            assertTrue(title, shownWhole(row));
        }
    }

    /** Writes in the discussion's field (reached and touched at its place) and touches 发送 at its place. */
    private static void discuss(NewTopicActivity page, String text) throws Exception {
        Backend.until("the discussion", () -> page.findViewById(R.id.tv_publish) != null);
        RecyclerView list = page.findViewById(R.id.hot_dis_recyclerView);
        int before = list.getAdapter().getItemCount();
        EditText field = page.findViewById(R.id.editPanelReplyEt);
        scrollTo(field);
        tap(field);
        assertTrue(field.hasFocus());
        field.setText(text);
        View send = page.findViewById(R.id.tv_publish);
        scrollTo(send);
        SettingScreensTest.clickable();
        tap(send);
        Backend.until("sent " + text, () -> list.getAdapter().getItemCount() == before + 1 && row(list, text) != null);
    }

    @Test
    public void aTopicsFourPagesListItsPostsCirclesGamesAndLinks() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003007");
        postOnTopic(ctx, "星河新手攻略", 41, 31);
        postOnTopic(ctx, "远航出海记", 41, 32);
        unboxingOn42(ctx);
        Robolectric.buildActivity(MainActivity.class).setup();
        String[][][] lists = { // by topic: its posts (newest first), their circles, the games they name, its links (newest first)
                {{"远航出海记", "星河新手攻略"}, {"数码控", "星河玩家"}, {"星河", "远航"}, {"星河开发者专访", "星河新版本上线"}},
                {{"星河定制机开箱"}, {"数码"}, {"星河"}, {"新机开箱合集"}}};
        for (int i = 0, topic = 41; i < 2; i++, topic++) {
            lists("gfan://app?page=topic_hot_recommend&dataId=" + topic, R.id.hotRecommendTitleTv, lists[i][0]);
            lists("gfan://app?page=topic_related_circle&dataId=" + topic, R.id.circleName, lists[i][1]);
            lists("gfan://app?page=topic_handpicked_app&dataId=" + topic, R.id.appName, lists[i][2]);
        }
        int topic = 41;
        TopicMediaActivity media = (TopicMediaActivity) lists(() -> RouterUtils.getInstance().gotoTopicMediaPage(topic, "星河攻略"),
                R.id.item_topic_item_media_tv_desc, lists[0][3]);
        tap(media.tvAsc);
        lists(media, R.id.item_topic_item_media_tv_desc, "星河新版本上线", "星河开发者专访");
    }

    /**
     * On a small phone, a topic made from a post by 转为话题 with a related topic, and topic 42 with its vote: all modules are laid
     * out, the posts and games modules' rows show whole below the others, each 更多 opens that topic's list.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aTopicsPostsAndGamesModulesOpenTheirLists() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003009");
        int tid = Backend.post(ctx, "远航问答", CategoryListOnSetActivityTest.newCircle(ctx, "远航圈")); // its owner manages it
        CircleDetailActivity post = Robolectric.buildActivity(CircleDetailActivity.class, new Intent(ctx, CircleDetailActivity.class).putExtra("circle_detail_id", tid)).setup().get();
        View manage = post.findViewById(R.id.tv_top_manager);
        Backend.until("管理", manage::isShown);
        tap(manage);
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_post_manager_dialog);
        Finger.frames(actions.getRootView(), 100);
        Intent opened = Backend.opened(() -> tap(row(actions, "转为话题")));
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, opened).setup().get();
        View add = create.findViewById(R.id.tv_add_related_topic);
        scrollTo(add);
        Intent asked = Backend.opened(() -> tap(add));
        TopicSearchActivity choose = Robolectric.buildActivity(TopicSearchActivity.class, asked).setup().get();
        Backend.until("hot topics", () -> row(choose.recyclerView, "折叠屏") != null);
        tap(row(choose.recyclerView, "折叠屏"));
        shadowOf(create).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        tap(((NavView) create.findViewById(R.id.nav_title)).getRightTv());
        Backend.until("made", create::isFinishing);
        TopicSquareActivity square = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        Backend.until("listed", () -> square.mRecyclerView.getAdapter() != null && square.mRecyclerView.getAdapter().getItemCount() == 5);
        square.mRecyclerView.scrollToPosition(4);
        Backend.until("shown", () -> row(square.mRecyclerView, "远航问答") != null);
        View name = row(square.mRecyclerView, "远航问答").findViewById(R.id.topic_name);
        scrollTo(name);
        int made = Backend.opened(() -> tap(name)).getIntExtra("topic_id", 0);
        postOnTopic(ctx, "远航出海日记", made, 0);
        unboxingOn42(ctx);
        for (Object[] t : new Object[][]{{made, "远航出海日记", "远航", 4}, {42, "星河定制机开箱", "星河", 3}}) { // and 所属圈子, 相关话题; a vote
            Intent intent = new Intent(ctx, NewTopicActivity.class).putExtra("topic_id", (int) t[0]);
            NewTopicActivity page = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
            Backend.until("the modules", () -> page.mAdapter.getData().size() == (int) t[3]);
            assertEquals("all modules laid out", t[3], page.mRecyclerView.getChildCount());
            for (int i = 0, titleId = R.id.hotRecommendTitleTv; i < 2; i++, titleId = R.id.appName) {
                View module = row(page.mRecyclerView, i == 0 ? "相关帖子" : "相关游戏");
                scrollTo(row(module.findViewById(R.id.rv_item_list), (String) t[i + 1]));
                View more = module.findViewById(R.id.tv_item_list_more);
                scrollTo(more);
                lists(() -> tap(more), titleId, (String) t[i + 1]);
            }
        }
    }

    private static Activity lists(String link, int titleId, String... titles) throws Exception {
        return lists(() -> RouterUtils.getInstance().intentNoEncryptionPage(link), titleId, titles);
    }

    /** Opens the page the tap opens and waits till its list shows these titles in this order, each row reached whole. */
    @SuppressWarnings("unchecked")
    private static Activity lists(Runnable tap, int titleId, String... titles) throws Exception {
        Intent opened = Backend.opened(tap);
        return lists(Robolectric.buildActivity((Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get(), titleId, titles);
    }

    private static Activity lists(Activity page, int titleId, String... titles) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        Backend.until(String.join(",", titles), () -> {
            boolean all = list.getChildCount() == titles.length;
            for (int i = 0; all && i < titles.length; i++) all = titles[i].equals(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
            return all;
        });
        for (String title : titles) scrollTo(row(list, title)); // each row shown whole
        return page;
    }

    private static boolean unboxed;

    /** Topic 42's post, sent once for the tests that read it. */
    private static void unboxingOn42(Context ctx) {
        if (!unboxed) postOnTopic(ctx, "星河定制机开箱", 42, 6);
        unboxed = true;
    }

    /** Posts on the topic (in the circle when circleId > 0) as the signed-in user, as the post editor sends a post with its topic. */
    private static void postOnTopic(Context ctx, String title, int topicId, int circleId) {
        Backend.View<PostEditContacts.IView> edit = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter presenter = new PostEditPresenter(ctx);
        presenter.attachView(edit.view);
        presenter.submitEdit(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("function_code", "1").addFormDataPart("title", title).addFormDataPart("content", "内容")
                .addFormDataPart("topic_id", String.valueOf(topicId)).addFormDataPart("circle_id", String.valueOf(circleId)).build().parts());
        edit.await("onRefreshSuccess");
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static NewTopicActivity open() {
        return open(7);
    }

    private static NewTopicActivity open(int topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicActivity.class).putExtra("topic_id", topicId);
        NewTopicActivity activity = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        Backend.until("topic shown", () -> activity.mNameTv.getText().length() > 0 && activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    private static String rightPercent(NewTopicActivity activity) {
        return ((TextView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.tv_percent_right)).getText().toString();
    }
}
