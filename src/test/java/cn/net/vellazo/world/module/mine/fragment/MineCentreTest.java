/*
 * Exercises the personal-centre screens under Robolectric against a local backend that is started
 * once for the class. Each test signs a user in by phone number and uses Backend.until to poll
 * until the screen shows what it loaded. The helpers divide the work: mineTab hosts MineFragment
 * on its own, and mineTabOfMain slides a signed-in MainActivity to its mine page. row, task and
 * shownTask lay list rows out, words reads the text on screen, and tap touches a view and returns
 * the Intent it started. tap calls SettingScreensTest.readyToRoute before every touch so that
 * SettingScreensTest.nextStarted can pick up the activity the touch opened.
 */
package cn.net.vellazo.world.module.mine.fragment;

import static cn.net.vellazo.world.Finger.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.module.message.activity.LikeAndCollectionActivity;
import cn.net.vellazo.world.module.message.activity.MallMessageActivity;
import cn.net.vellazo.world.module.message.activity.NoticeActivity;
import cn.net.vellazo.world.module.mine.activity.ExtractActivity;
import cn.net.vellazo.world.module.mine.activity.JewelRankingNewActivity;
import cn.net.vellazo.world.module.mine.activity.MessageActivity;
import cn.net.vellazo.world.module.mine.activity.MineMyPhoneTypeActivity;
import cn.net.vellazo.world.module.mine.otherCenter.activity.OtherCenterActvity;
import cn.net.vellazo.world.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.world.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.world.module.mine.activity.MyWalletNewActivity;
import cn.net.vellazo.world.module.mine.activity.SafetyActivity;
import cn.net.vellazo.world.module.mine.activity.SettingActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.utils.LikeManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The personal centre tab, through the stand-in: the signed-in user's name, follows and fans counts,
 * the new-fans mark; in MainActivity on a phone screen its menu entries, order rows and wallet card, scrolled to, open their
 * screens by a touch at their place; its earnings stay after a withdrawal;
 * withdrawing without a bound WeChat offers the binding; the task centre's sign-in, once a day, and the tasks' states from what the user did, a
 * finished one claimed; the task centre's 近30天 line opens the jewel ranking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MineCentreTest {

    @BeforeClass
    public static void startBackend() {
        // Started once before the class's tests; each test signs in its own phone number, so users
        // made by one test do not collide with another's.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Makes the signed-in user follow uid. LikeManager holds the listener only through a
     * WeakReference, so the local f is what keeps the generated listener reachable until await
     * sees onFollowSuccess.
     */
    public static void follow(int uid) {
        Backend.View<OnFollowListener> f = new Backend.View<>(OnFollowListener.class);
        LikeManager.getInstance().follow(uid, new WeakReference<>(f.view));
        f.await("onFollowSuccess");
    }

    /** The mine tab, once it shows this user's centre (and keeps it for the other screens). */
    public static MineFragment mineTab(UserBean me) {
        // The fragment needs a themed, resumed host: setTheme before setup, and setup runs create,
        // start and resume.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        MineFragment fragment = new MineFragment();
        // commitNow attaches the fragment synchronously into the window's content frame, so
        // getView is non-null right after.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work the fragment posted to the main looper while starting, before the text is
        // polled.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = fragment.getView().findViewById(R.id.tv_user_name);
        // The centre fills in asynchronously, so the fragment is returned only once the name view
        // reads the user's name; returning earlier would hand callers a placeholder page.
        Backend.until("the centre", () -> me.getUsername().equals(name.getText().toString()));
        return fragment;
    }

    public static View row(RecyclerView list, int position) {
        // Measures the list at exactly 720 by 4000 px and lays it out at the origin, so the layout
        // manager binds the rows that fit in that height. For example, ten 200 px rows take 2000
        // px and all get views; findViewByPosition returns null for a position that falls outside.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The status text of the task centre's row for the named task. */
    private static String task(MineTaskCenterActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Lays the list out again for each position through row and compares the name text. It
        // returns the status of the first matching row, or null when no row matches, so a caller's
        // Backend.until keeps polling.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View task = row(list, i);
            if (name.equals(((TextView) task.findViewById(R.id.mTaskNameTV)).getText().toString()))
                return ((TextView) task.findViewById(R.id.mTaskStatusNameTV)).getText().toString();
        }
        return null;
    }

    /** MainActivity's page of the tab, selected and slid to. */
    public static View tab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(tab).select();
        // The pager has no drawn frames here, so the loop advances the main looper 16 ms at a time
        // and calls computeScroll itself. It stops once scrollX equals tab * width; for example,
        // tab 3 on a 720 px pager stops at 2160. After 100 frames (1.6 s of looper time) it fails.
        ViewPager pager = main.findViewById(R.id.vp_main);
        for (int frame = 0; pager.getScrollX() != tab * pager.getWidth(); frame++) {
            assertTrue("the pager did not slide to tab " + tab, frame < 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll(); // as the screen's frame does
        }
        // The page is the view of the fragment the adapter gives for that tab.
        return ((MainFragAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The mine tab of a signed-in MainActivity on the default screen, once it shows the centre, its menu and order row. */
    public static View mineTabOfMain(String phone) {
        // Signing in comes before MainActivity is built, so the activity starts as this user.
        UserBean me = Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        View page = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), MainActivity.TAB_MINE);
        TextView name = page.findViewById(R.id.tv_user_name);
        RecyclerView menu = page.findViewById(R.id.rv_functions), orders = page.findViewById(R.id.rv_my_order);
        // Besides the name, it waits for 3 menu rows and 4 order rows, the counts the first test
        // then taps through by child index.
        Backend.until("the centre", () -> me.getUsername().equals(name.getText().toString())
                && menu.getChildCount() == 3 && orders.getChildCount() == 4);
        return page;
    }

    /** The words the view shows (its own and its children's texts). */
    public static String words(View view) {
        // A TextView that is not shown adds nothing. Groups are walked depth-first in child order
        // and their texts are joined with no separator, which is why callers use startsWith.
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText().toString() : "";
        StringBuilder words = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            words.append(words(((ViewGroup) view).getChildAt(i)));
        return words.toString();
    }

    /** Scrolls to the view and taps it; returns the page the tap opened. */
    public static Intent tap(View view) throws Exception {
        // Finger.tap touches the view at its place on screen, so the view is scrolled into sight
        // first.
        scrollTo(view);
        SettingScreensTest.readyToRoute();
        Finger.tap(view);
        Intent opened = SettingScreensTest.nextStarted();
        // Null means the touch started no activity; that fails here with the view named.
        assertNotNull("a touch opened nothing: " + view, opened);
        return opened;
    }

    @Test
    public void mineTabScrollsToItsEntriesAndATouchOpensEach() throws Exception {
        UserBean me = Backend.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-mine-tab";
        EventBus.getDefault().post(new MineFragmentWechatMessageEvent(resp)); // WeChat bound, so 提现 opens the withdraw page
        TextView wechat = safety.findViewById(R.id.safety_tv_wechat);
        // Waits for the safety screen to show the binding the event triggered, then finishes it so
        // that only MainActivity is left on screen.
        Backend.until("WeChat bound", () -> "已绑定".equals(wechat.getText().toString()));
        safety.finish();
        View page = mineTabOfMain("13800000007");
        // the head: the user's own page
        Intent own = tap(page.findViewById(R.id.rl_bg_base_top));
        // The head opens the signed-in user's own page, identified by the uid extra.
        assertEquals(OtherCenterActvity.class.getName(), own.getComponent().getClassName());
        assertEquals(me.getId(), own.getIntExtra("uid", -1));
        RecyclerView menu = page.findViewById(R.id.rv_functions), orders = page.findViewById(R.id.rv_my_order);
        // 任务中心, 我的手机, 设置
        Class<?>[] screens = {MineTaskCenterActivity.class, MineMyPhoneTypeActivity.class, SettingActivity.class};
        // Menu children are tapped in layout order, so their positions must match the screens in
        // this array.
        for (int i = 0; i < screens.length; i++)
            assertEquals(screens[i].getName(), tap(menu.getChildAt(i)).getComponent().getClassName());
        // 待付款, 待收货, 待领金钻, 全部订单: the order page on the entry's tab
        for (int i = 0; i < 4; i++) {
            Intent opened = tap(orders.getChildAt(i));
            assertEquals(MyOrderActivity.class.getName(), opened.getComponent().getClassName());
            // Each order entry opens the same activity; its position 0 to 3 goes in as the index
            // extra that picks the tab.
            assertEquals(i, opened.getIntExtra("index", -1));
        }
        // the wallet card and its 提现 (mTvViewFreeGoods, the word of mine_golden_convert)
        View card = page.findViewById(R.id.cl), withdraw = page.findViewById(R.id.mTvViewFreeGoods);
        assertTrue(words(card), words(card).startsWith("我的金钻"));
        assertEquals(MyWalletNewActivity.class.getName(), tap(card).getComponent().getClassName());
        assertEquals("提现", words(withdraw));
        assertEquals(ExtractActivity.class.getName(), tap(withdraw).getComponent().getClassName());
        // the message entries, each its word and its list; 商城消息 with nothing unread
        assertEquals(View.GONE, page.findViewById(R.id.tv_shop_unread).getVisibility());
        int[] entries = {R.id.ll_chat_msg, R.id.ll_inter_msg, R.id.ll_notification, R.id.ll_shop_msg};
        String[] names = {"我的消息", "互动消息", "系统通知", "商城消息"};
        Class<?>[] lists = {MessageActivity.class, LikeAndCollectionActivity.class, NoticeActivity.class, MallMessageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            View entry = page.findViewById(entries[i]);
            assertTrue(words(entry), words(entry).startsWith(names[i])); // then its unread count, if any
            assertEquals(lists[i].getName(), tap(entry).getComponent().getClassName());
        }
    }

    @Test
    public void showsTheSignedInUsersCentre() {
        // The same user signs in twice: the second user follows the first in between, so when the
        // first returns it has one fan and follows no one.
        UserBean star = Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000002");
        follow((int) star.getId());
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");

        View page = mineTab(star).getView();
        TextView fans = page.findViewById(R.id.tv_fans_num);
        Backend.until("the centre shows the fan", () -> "1".equals(fans.getText().toString()));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_concern_num)).getText().toString());
        // Polled rather than asserted, because the red point appears after the counts load.
        Backend.until("the new-fan mark", () -> page.findViewById(R.id.iv_fans_red_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void earningsStayAfterAWithdrawal() {
        Context ctx = RuntimeEnvironment.getApplication();
        UserBean me = Backend.signIn(ctx, "13800000006");
        // The withdrawal is made through the backend before the centre is opened, so the
        // fragment's first load already reflects it.
        Backend.withdraw(ctx, 30, 1);

        View page = mineTab(me).getView();
        TextView jewels = page.findViewById(R.id.mine_my_golden_diamond_numbers);
        Backend.until("200 jewels left", () -> "200".equals(jewels.getText().toString()));
        assertEquals("3.00", ((TextView) page.findViewById(R.id.mine_golden_diamond_earnings_numbers)).getText().toString());
    }

    @Test
    public void withdrawingWithoutWechatOffersTheBinding() throws Exception {
        View page = mineTab(Backend.signIn(RuntimeEnvironment.getApplication(), "13800000005")).getView();
        // Set up before the click so that the activity the dialog's submit starts is recorded.
        SettingScreensTest.readyToRoute();
        page.findViewById(R.id.mine_golden_convert).performClick();
        // With no WeChat bound, the click shows a dialog instead of opening the withdraw page; its
        // submit button leads to the binding.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent opened = SettingScreensTest.nextStarted();
        assertNotNull("the binding offer opened nothing", opened);
        assertEquals(SafetyActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theTaskCentresMonthLineOpensTheRanking() throws Exception {
        View page = mineTabOfMain("13800000008");
        // The task centre is built from the very Intent the first menu entry started, so it gets
        // the extras the tap gave it.
        MineTaskCenterActivity centre = Robolectric.buildActivity(MineTaskCenterActivity.class,
                tap(((RecyclerView) page.findViewById(R.id.rv_functions)).getChildAt(0))).setup().get();
        TextView month = centre.findViewById(R.id.tv_past_days_jewel_total);
        // This user is new, so the month's total reads 0; the exact text is waited for because it
        // arrives after the screen is set up.
        Backend.until("the month's line", () -> "近30天获得0金钻 >".equals(month.getText().toString()));
        assertEquals(JewelRankingNewActivity.class.getName(), tap(month).getComponent().getClassName());
    }

    /** The task centre's laid-out row of the named task. */
    private static View shownTask(MineTaskCenterActivity activity, String name) {
        // Unlike task, this searches only the children the list has attached after real frames.
        // The row must therefore be laid out within the window, and the method fails when no
        // attached row carries the name.
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.requestLayout(); // task() laid the list out on its own
        // Runs 100 frames on the whole window so the list takes its real size and position before
        // its children are read.
        Finger.frames(activity.getWindow().getDecorView(), 100);
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.mTaskNameTV)).getText().toString())) return list.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    @Test
    public void signsInOncePerDayAndClaimsAFinishedTask() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000003");
        MineTaskCenterActivity activity = Robolectric.buildActivity(MineTaskCenterActivity.class).setup().get();
        TextView days = activity.findViewById(R.id.tv_sign_day), sign = activity.findViewById(R.id.tv_sign_status);
        // Both the 0/7 count and an enabled button are waited for, because the button is tapped
        // next.
        Backend.until("the sign-in strip", () -> days.getText().toString().contains("0/7") && sign.isEnabled());
        assertEquals("去签到", task(activity, "每日签到"));
        assertEquals("近30天获得0金钻 >", ((TextView) activity.findViewById(R.id.tv_past_days_jewel_total)).getText().toString());
        assertEquals("签到", sign.getText().toString());
        SettingScreensTest.clickable();
        Finger.tap(sign);
        // The count going from 0/7 to 1/7 shows that the one tap signed in the first day;
        // afterwards the button is disabled, so a second sign-in the same day is refused.
        Backend.until("the first day signed", () -> days.getText().toString().contains("1/7"));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isEnabled());

        // A post made today completes 发一个帖子; a new task centre is built so it loads the tasks
        // afresh.
        Backend.post(RuntimeEnvironment.getApplication(), "今天的帖子", 0);
        MineTaskCenterActivity again = Robolectric.buildActivity(MineTaskCenterActivity.class).setup().get();
        // Polls until the post task turns claimable; the other rows are then read from the same
        // load.
        Backend.until("today's tasks", () -> "领取".equals(task(again, "发一个帖子")));
        assertEquals("已领取", task(again, "每日签到"));
        assertEquals("去完成", task(again, "关注一位用户"));
        assertEquals("近30天获得10金钻 >", ((TextView) again.findViewById(R.id.tv_past_days_jewel_total)).getText().toString());
        View first = shownTask(again, "每日签到");
        assertEquals("每日任务", ((TextView) first.findViewById(R.id.mTaskTypeNameTV)).getText().toString());
        scrollTo(first); // the page scrolls to a whole row
        // Claiming is a touch on the status block of the laid-out row, not on its text alone.
        View claim = shownTask(again, "发一个帖子").findViewById(R.id.mTaskStatusNameLL);
        assertEquals("领取", words(claim));
        scrollTo(claim);
        Thread.sleep(600); // JacenUtils.isFastClick drops a tap within 500 ms of the last
        Finger.tap(claim);
        Backend.until("claimed", () -> "已领取".equals(task(again, "发一个帖子")));
        // After the claim the row reads 已领取, and the toast names the reward.
        assertEquals("领取成功，+10", ShadowToast.getTextOfLatestToast());
    }
}
