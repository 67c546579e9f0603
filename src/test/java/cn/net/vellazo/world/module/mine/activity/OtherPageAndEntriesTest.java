/*
 * Robolectric tests that drive the user-facing screens against the Backend, which is started once
 * before the class's tests and stopped after them. Each test signs a user in with its own phone
 * number through Backend.signIn, seeds data either through Backend helpers or through a presenter
 * attached to a Backend.View whose callbacks it awaits, then builds the activity and polls with
 * Backend.until until the screen shows what it expects. The rows, fragment and newestTid helpers
 * are shared by all tests. rows reads a fragment list's adapter data. fragment searches fragment
 * managers and their child managers. newestTid waits for a user page's post list and reads its
 * first post.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.bean.MineIssueTopicBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.bean.AwardYlBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.OnCollectSuccessEventBus;
import cn.net.vellazo.world.module.circle.fragment.OtherPepplePostFragment;
import cn.net.vellazo.world.module.message.fragment.NotificationFragment;
import cn.net.vellazo.world.module.mine.award.activity.MyAwardActivity;
import cn.net.vellazo.world.module.mine.award.fragment.AwardStoneFragment;
import cn.net.vellazo.world.module.mine.award.fragment.AwardYlFragment;
import cn.net.vellazo.world.module.mine.fragment.CollectFragment;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.mine.fragment.ReplyFragment;
import cn.net.vellazo.world.module.mine.fragment.TopicFragment;
import cn.net.vellazo.world.module.mine.mvp.MineIssueReleaseContacts;
import cn.net.vellazo.world.module.mine.mvp.MineIssueReleasePresenter;
import cn.net.vellazo.world.module.mine.mvp.MyPhoneEditContacts;
import cn.net.vellazo.world.module.mine.mvp.MyPhoneEditPresenter;
import cn.net.vellazo.world.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.utils.LikeManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Through the stand-in: another user's page (name, counts, posts, not those he made private; his posts
 * shown under its header, its follow button taken by a tap); my phone and its comment (发布, then 编辑, touched
 * at their place); the team (its 我的奖励 orders under it, closed by a tap beside them)
 * page; my replies, collections and followed topics; the awards' force and stone lists; the message
 * entry's notices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class OtherPageAndEntriesTest {

    /**
     * Runs once before any test, because the signIn, publish, comment and presenter calls below
     * all need the Backend running.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Pairs with startBackend and runs once after the class's last test.
     */
    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Robolectric's application, used as the context for intents, presenters and the Backend
     * helpers.
     */
    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The rows a fragment's list shows (its adapter's data). */
    private static List<?> rows(Fragment fragment) {
        // A BaseRecycleViewFragment exposes its list as mRecyclerView. Any other fragment, such as
        // NotificationFragment, is searched for by the notification list's id, so the lookup gives
        // null for a fragment whose view has no such id.
        RecyclerView list = fragment instanceof BaseRecycleViewFragment ? ((BaseRecycleViewFragment<?, ?, ?, ?>) fragment).mRecyclerView
                : fragment.getView().findViewById(R.id.msg_notification_recycler_view);
        // Returning an empty list while the list or its adapter is not there yet lets the polling
        // callers keep waiting instead of throwing.
        return list == null || list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Depth-first search that checks each fragment before its children and returns the first match
     * in the managers' order, or null if there is none.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (F) f;
            // Only fragments that are added have their child managers searched, so nested
            // fragments of a detached parent are never returned.
            Fragment child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return (F) child;
        }
        return null;
    }

    /**
     * For fragments that must already exist after setup: a miss fails the test with an
     * AssertionError naming the missing type, instead of a later NullPointerException.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F f = fragment(activity.getSupportFragmentManager(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f;
    }

    /** The tid of the newest post on a user's page, as its post list shows it. */
    private static int newestTid(FragmentActivity page) {
        // The page adds its post fragment only after setup, so the search is polled before the
        // fragment is fetched.
        Backend.until("his posts page", () -> fragment(page.getSupportFragmentManager(), OtherPepplePostFragment.class) != null);
        OtherPepplePostFragment posts = fragment(page, OtherPepplePostFragment.class);
        // This waits for exactly one row. A page that also showed a second post would never
        // satisfy it, and that is how the private post in showsAnotherUsersPage is checked.
        Backend.until("his post", () -> posts.mRecyclerView != null && rows(posts).size() == 1);
        return ((PostBean) rows(posts).get(0)).getTid();
    }

    /**
     * User 65 publishes one post and user 66 opens his page. The follower count must read 0 before
     * the tap and 1 after it, so the change comes from the follow button alone.
     */
    @Test
    public void hisPageShowsHisPostsAndFollowsHimByATap() throws Exception {
        SettingScreensTest.clickable();
        UserBean him = Backend.publish(ctx(), "13800000065", "他的帖子");
        Backend.signIn(ctx(), "13800000066");
        // The uid extra is sent as an int, so the user's id is narrowed from whatever numeric type
        // getId returns.
        Intent intent = new Intent(ctx(), UserMainPageActivity.class).putExtra("uid", (int) him.getId());
        UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        TextView fans = page.findViewById(R.id.mine_yes_logon_bean_vermicelli_num);
        // Waiting for the name and a follower count of 0 together ensures the header has loaded
        // before the follow tap, which could otherwise race the first load.
        Backend.until("his page", () -> him.getName().equals(((TextView) page.findViewById(R.id.other_people_user_name)).getText().toString()) && "0".equals(fans.getText().toString()));
        newestTid(page);
        RecyclerView posts = fragment(page, OtherPepplePostFragment.class).mRecyclerView;
        Finger.assertShowsRows(posts);
        // This is the first child of the nine-image area in the first post row. Its width must
        // equal the list's width, so the row spans the list.
        View post = ((ViewGroup) posts.getChildAt(0).findViewById(R.id.post_nine)).getChildAt(0);
        assertEquals("the post row's width", posts.getWidth(), post.getWidth());
        Finger.tap(page.findViewById(R.id.other_people_un_attention));
        Backend.until("followed", () -> "1".equals(fans.getText().toString()));
    }

    /**
     * User 61 publishes 他的帖子, then posts 私密帖 and sends updatePostPubOrPri with that second post's
     * tid. Viewer 62 follows him and then sees one follower, 0 G coins and a single post titled
     * 他的帖子.
     */
    @Test
    public void showsAnotherUsersPageAndMyMessages() {
        UserBean him = Backend.publish(ctx(), "13800000061", "他的帖子");
        int other = (int) him.getId();
        // his newer post, made private as 我的发布's switch does: his page shows others only the first
        Backend.View<MineIssueReleaseContacts.IView> release = new Backend.View<>(MineIssueReleaseContacts.IView.class);
        MineIssueReleasePresenter privacy = new MineIssueReleasePresenter(ctx());
        privacy.attachView(release.view);
        privacy.updatePostPubOrPri(Backend.map("is_private", "0", "tid", String.valueOf(Backend.post(ctx(), "私密帖", 0))));
        release.await("onSuccessUpdatePostPubOrPri");
        // The viewer signs in only after his posts are made, so both posts belong to user 61.
        Backend.signIn(ctx(), "13800000062");
        MineCentreTest.follow(other);
        Intent intent = new Intent(ctx(), UserMainPageActivity.class).putExtra("uid", other);
        UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        TextView shown = page.findViewById(R.id.other_people_user_name);
        Backend.until("his name", () -> him.getName().equals(shown.getText().toString()));
        assertEquals("1", ((TextView) page.findViewById(R.id.mine_yes_logon_bean_vermicelli_num)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.other_people_user_gb_num)).getText().toString());
        int tid = newestTid(page);
        assertEquals("他的帖子", ((PostBean) rows(fragment(page, OtherPepplePostFragment.class)).get(0)).getTitle());

        // the message entry: his page's post gets my comment, which his notices show
        Backend.comment(ctx(), tid, "写得好");
        Backend.signIn(ctx(), "13800000061");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        NotificationFragment notices = fragment(messages, NotificationFragment.class);
        Backend.until("the comment notice", () -> !rows(notices).isEmpty());
        LikeAndCollectionBean notice = (LikeAndCollectionBean) rows(notices).get(0);
        assertEquals("写得好", notice.getNewMessage());
        assertEquals("他的帖子", notice.getMessageTitle());
    }

    /**
     * EventBus subscriber that keeps the tid of the last OnCollectSuccessEventBus it receives. The
     * field is volatile so a write from the delivering thread is seen by the polling check.
     */
    public static class Collected {
        volatile int tid;

        @Subscribe
        public void on(OnCollectSuccessEventBus e) {
            tid = e.tid;
        }
    }

    /**
     * User 71 publishes and user 72 replies to the post, collects it and follows topic 7. Each of
     * the three tabs of MineIssueActivity must then list exactly one row that matches the action
     * taken.
     */
    @Test
    public void listsMyRepliesCollectionsAndTopics() {
        int author = (int) Backend.publish(ctx(), "13800000071", "值得收藏").getId();
        Backend.signIn(ctx(), "13800000072");
        UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class,
                new Intent(ctx(), UserMainPageActivity.class).putExtra("uid", author)).setup().get();
        int tid = newestTid(page);
        Backend.comment(ctx(), tid, "我来回复");
        Collected collected = new Collected();
        // The subscriber is registered before collect is called, so the success event cannot be
        // posted before anyone listens.
        EventBus.getDefault().register(collected);
        LikeManager.getInstance().collect(tid);
        Backend.until("collected", () -> collected.tid == tid);
        // Unregistering keeps this subscriber from outliving the test on the default EventBus.
        EventBus.getDefault().unregister(collected);
        NewTopicActivity topic = Robolectric.buildActivity(NewTopicActivity.class,
                new Intent(ctx(), NewTopicActivity.class).putExtra("topic_id", 7)).setup().get();
        TextView follow = topic.findViewById(R.id.newTopicFollowTv);
        Backend.until("the topic", () -> "折叠屏".equals(((TextView) topic.findViewById(R.id.newTopicNameTv)).getText().toString()));
        follow.performClick();
        Backend.until("followed", () -> "已关注".equals(follow.getText().toString()));

        // the 收藏 tab, with its neighbours 回复 and 话题 made
        MineIssueActivity mine = Robolectric.buildActivity(MineIssueActivity.class,
                new Intent(ctx(), MineIssueActivity.class).putExtra("tabPosition", 2)).setup().get();
        // All three fragments must be attached right after setup with tabPosition 2, otherwise
        // fragment throws.
        ReplyFragment replies = fragment(mine, ReplyFragment.class);
        CollectFragment collects = fragment(mine, CollectFragment.class);
        TopicFragment topics = fragment(mine, TopicFragment.class);
        // One row each, because one reply, one collection and one topic follow were made above.
        Backend.until("my reply, my collection and my topic",
                () -> rows(replies).size() == 1 && rows(collects).size() == 1 && rows(topics).size() == 1);
        assertEquals("折叠屏", ((MineIssueTopicBean) rows(topics).get(0)).getTopic_name());
        CircleOtherPeppleFmReplyBean reply = (CircleOtherPeppleFmReplyBean) rows(replies).get(0);
        assertEquals("我来回复", reply.getReplay_content());
        assertEquals("值得收藏", reply.getTitle());
        assertEquals(tid, ((IssueCollectBean) rows(collects).get(0)).getTid());
    }

    /**
     * User 81 has no phone comment yet, so 发布 shows. Publishing a 4-star rating, a text and the
     * first two of three tags must show that comment, the rating and two tags on a fresh screen,
     * with 发布 hidden and 编辑 opening the edit screen.
     */
    @Test
    public void showsMyPhoneAndMyComment() throws Exception {
        Backend.signIn(ctx(), "13800000081");
        MineMyPhoneTypeActivity phone = Robolectric.buildActivity(MineMyPhoneTypeActivity.class).setup().get();
        TextView model = phone.findViewById(R.id.mine_my_phone_type_tv_circle);
        // Robolectric's Build brand and model joined by a space is the phone name the screen is
        // expected to show.
        String named = android.os.Build.BRAND + " " + android.os.Build.MODEL;
        Backend.until("my phone", () -> named.equals(model.getText().toString()));
        View publish = phone.findViewById(R.id.mine_my_phone_type_btn_publish);
        Finger.scrollTo(publish); // no comment yet: its prompt and 发布 under the phone
        SettingScreensTest.readyToRoute();
        Finger.tap(publish);
        // The edit screen is built from the intent the tap actually started, so its extras are the
        // ones the phone screen sent.
        Intent opened = SettingScreensTest.nextStarted();
        assertNotNull("the publish button opened nothing", opened);
        MyPhoneEditActivity edit = Robolectric.buildActivity(MyPhoneEditActivity.class, opened).setup().get();
        ((RatingBar) edit.findViewById(R.id.my_phone_edit_st_num)).setRating(4);
        ((EditText) edit.findViewById(R.id.my_phone_et_introduce)).setText("续航很好");
        RecyclerView choices = edit.findViewById(R.id.my_phone_ry_list);
        // Three tags must be laid out before the first two are tapped, otherwise getChildAt could
        // return null.
        Backend.until("the tags to choose", () -> choices.getChildCount() == 3);
        Finger.tap(choices.getChildAt(0).findViewById(R.id.phone_type_text));
        Finger.tap(choices.getChildAt(1).findViewById(R.id.phone_type_text));
        SettingScreensTest.clickable();
        edit.findViewById(R.id.my_phone_btn_publish).performClick();
        Backend.until("published", edit::isFinishing);
        assertEquals("评价发布成功~", ShadowToast.getTextOfLatestToast());

        MineMyPhoneTypeActivity again = Robolectric.buildActivity(MineMyPhoneTypeActivity.class).setup().get();
        TextView mine = again.findViewById(R.id.my_phone_my_commit_text);
        Backend.until("my comment", () -> "续航很好".equals(mine.getText().toString()));
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.my_phone_st_num)).getRating(), 0.01);
        assertTrue("no 发布 beside my comment", !again.findViewById(R.id.mine_my_phone_type_btn_publish).isShown());
        RecyclerView tags = again.findViewById(R.id.mine_my_phone_recycler_tag_list);
        // This runs frames so the tag list lays out its rows before they are counted.
        Finger.frames(tags.getRootView(), 500);
        // Two rows, matching the two tags tapped on the edit screen.
        assertEquals(2, tags.getChildCount());
        Finger.scrollTo(tags.getChildAt(0)); // my two tags, each whole
        Finger.scrollTo(tags.getChildAt(1));
        View editEntry = again.findViewById(R.id.my_phone_my_commit_edit);
        Finger.scrollTo(editEntry);
        SettingScreensTest.readyToRoute();
        Finger.tap(editEntry);
        assertEquals(MyPhoneEditActivity.class.getName(), SettingScreensTest.nextStarted().getComponent().getClassName());
    }

    /**
     * The comment is sent straight through MyPhoneEditPresenter while the phone screen stays open.
     * Only pausing and resuming that same activity can then bring the comment in, so this checks
     * that the screen reloads on resume.
     */
    @Test
    public void myNewCommentShowsWhenIComeBackToMyPhone() throws Exception {
        Backend.signIn(ctx(), "13800000082");
        ActivityController<MineMyPhoneTypeActivity> screen = Robolectric.buildActivity(MineMyPhoneTypeActivity.class).setup();
        MineMyPhoneTypeActivity phone = screen.get();
        View publish = phone.findViewById(R.id.mine_my_phone_type_btn_publish);
        // Polled first so the screen's initial load, which has no comment yet, finishes before the
        // comment is sent.
        Backend.until("no comment yet", publish::isShown);
        Backend.View<MyPhoneEditContacts.IView> edit = new Backend.View<>(MyPhoneEditContacts.IView.class);
        MyPhoneEditPresenter send = new MyPhoneEditPresenter(ctx());
        send.attachView(edit.view);
        Map<String, Object> comment = new HashMap<>();
        comment.put("appraise_tag_ids", new ArrayList<Integer>());
        comment.put("content", "拍照清楚");
        comment.put("grade", 8f);
        comment.put("product_id", 0);
        send.setIssue(comment);
        edit.await("onSuccessIssue");

        // Pause then resume is how the activity sees a return from another screen. It is the same
        // instance, so the views fetched earlier stay valid.
        screen.pause().resume(); // back from publishing
        TextView mine = phone.findViewById(R.id.my_phone_my_commit_text);
        Backend.until("my comment", () -> "拍照清楚".equals(mine.getText().toString()));
        assertTrue("my comment shown", mine.isShown());
        assertTrue("no 发布 beside my comment", !publish.isShown());
    }

    /**
     * User 91 has no team members, so the count reads 0 and the empty prompt shows. 我的奖励 opens a
     * popup of four orders that a tap on its background closes. A stone claimed through the wallet
     * presenter then appears once in both the force and the stone lists of MyAwardActivity.
     */
    @Test
    public void showsMyTeamAndMyClaimedStone() throws Exception {
        Backend.signIn(ctx(), "13800000091");
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TextView count = team.findViewById(R.id.tv_member_count);
        Backend.until("the team size", () -> "成员人数：0位".equals(count.getText().toString()));
        TextView empty = team.findViewById(R.id.promptText);
        Backend.until("no members' prompt", empty::isShown);
        assertEquals("暂无数据～", empty.getText().toString());
        TextView prize = team.findViewById(R.id.tv_my_prize); // 我的奖励 drops its orders on white under it
        assertEquals("我的奖励", prize.getText().toString());
        SettingScreensTest.clickable();
        Finger.tap(prize);
        // Running the main looper's pending work lets the popup's list lay out its rows before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is read from the activity's private mSpinerPopWindow field, because the test
        // holds no other reference to it.
        View orders = ReflectionHelpers.<PopupWindow>getField(team, "mSpinerPopWindow").getContentView();
        ListView choices = orders.findViewById(R.id.listview);
        assertEquals(4, choices.getChildCount());
        Finger.assertShownApart(choices, orders.findViewById(R.id.popwindow_bg));
        Finger.tap(orders.findViewById(R.id.popwindow_bg)); // a tap beside the orders closes them
        assertTrue(!ReflectionHelpers.<PopupWindow>getField(team, "mSpinerPopWindow").isShowing());

        Backend.View<WalletKeJinContacts.IView> wallet = new Backend.View<>(WalletKeJinContacts.IView.class);
        WalletKeJinPresent presenter = new WalletKeJinPresent(ctx());
        presenter.attachView(wallet.view);
        presenter.getReceiveList(new HashMap<>());
        // This takes the first receivable entry. An empty list fails here with an index error.
        ReceiveBean stone = wallet.<List<ReceiveBean>>await("onSuccessGetReceiveList").get(0);
        Map<String, Object> claim = new HashMap<>();
        claim.put("type", 1);
        // The claim sends type 1 and the entry's task log number, which the presenter's getReceive
        // passes on.
        claim.put("log", stone.getTask_log_num());
        presenter.getReceive(claim);
        wallet.await("onSuccessGetReceive");

        // Type 3 opens the award screen with both the force and the stone fragments attached,
        // since both are fetched right after setup.
        MyAwardActivity awards = Robolectric.buildActivity(MyAwardActivity.class,
                new Intent(ctx(), MyAwardActivity.class).putExtra("type", 3)).setup().get();
        AwardYlFragment force = fragment(awards, AwardYlFragment.class);
        Backend.until("the force award", () -> rows(force).size() == 1);
        AwardYlBean got = (AwardYlBean) rows(force).get(0);
        assertEquals(stone.getName(), got.desc);
        // cp_num is kept as text, so it is parsed before the claim is checked to have given a
        // positive amount.
        assertTrue(Double.parseDouble(got.cp_num) > 0);
        AwardStoneFragment stones = fragment(awards, AwardStoneFragment.class);
        Backend.until("the stone award", () -> rows(stones).size() == 1);
        assertEquals(stone.getName(), ((WalletsBean.UserStoneBean) rows(stones).get(0)).getStone().getName());
    }
}
