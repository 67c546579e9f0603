package cn.net.vellazo.world.module.mine.activity;

import static cn.net.vellazo.world.Finger.pullUp;
import static cn.net.vellazo.world.Finger.tap;
import static cn.net.vellazo.world.Finger.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.IncomeDetailBean;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.adapter.IncomeDetailAdapter;
import cn.net.vellazo.world.module.mine.adapter.OrderAdapter;
import cn.net.vellazo.world.module.mine.dialog.ReceiveGoldDialog;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.mine.mvp.GChangeContacts;
import cn.net.vellazo.world.module.mine.mvp.GChangePresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的订单 through the stand-in, opened by the mine tab's order row, which counts the user's orders by state:
 * each tab lists the orders of its state newest first and pages on at a pull-up; 领取奖励 collects an order's
 * jewels into the wallet once and takes it out of 待领金钻, which, emptied, shows its empty text; the reward's
 * 查看收益 opens the income details; an order's row (its head, products, reward and buttons) shows whole on its tab, and
 * its head opens the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MyOrderActivityTest {

    private static final int TO_PAY = 0, TO_RECEIVE = 1, TO_COLLECT = 2, ALL = 3;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** The tabs' cached first pages, as on a fresh install. */
    @Before
    public void freshCache() {
        for (int status : new int[]{0, 1, 2, 4}) ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_ORDER_LIST_DATA" + status, "");
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<Integer> ids(int newest, int oldest) {
        List<Integer> out = new ArrayList<>();
        for (int id = newest; id >= oldest; id--) out.add(id);
        return out;
    }

    /** The order row of the mine tab in a MainActivity opened now, once it counts 待付款, 待收货, 待领金钻, 全部订单 so ("": no mark). */
    private static RecyclerView orderRow(String... counts) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(MainActivity.TAB_MINE).select();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        RecyclerView[] row = new RecyclerView[1];
        Backend.until("the order row counting " + Arrays.toString(counts), () -> {
            View mine = ((MainFragAdapter) tabs.getAdapter()).getItem(MainActivity.TAB_MINE).getView();
            if (mine == null || (row[0] = mine.findViewById(R.id.rv_my_order)).getAdapter().getItemCount() != counts.length) return false;
            for (int i = 0; i < counts.length; i++) {
                TextView mark = MineCentreTest.row(row[0], i).findViewById(R.id.tv_red_num);
                if (!counts[i].equals(mark.getVisibility() == View.VISIBLE ? mark.getText().toString() : "")) return false;
            }
            return true;
        });
        return row[0];
    }

    /** 我的订单 as a tap on the row's entry at this place opens it, on that entry's tab. */
    private static MyOrderActivity open(RecyclerView row, int entry) throws Exception {
        View at = MineCentreTest.row(row, entry);
        SettingScreensTest.readyToRoute();
        MyOrderActivity page = Robolectric.buildActivity(MyOrderActivity.class, Backend.opened(() -> tap(at, at))).setup().get();
        until("the tab of the entry", () -> page.vpMyOrder.getCurrentItem() == entry);
        return page;
    }

    private static View tab(MyOrderActivity page, int tab) {
        return ((FragmentPagerAdapter) page.vpMyOrder.getAdapter()).getItem(tab).getView();
    }

    /** The ids of the orders the tab lists. */
    private static List<Integer> listed(MyOrderActivity page, int tab) {
        List<Integer> out = new ArrayList<>();
        View view = tab(page, tab);
        RecyclerView list = view == null ? null : view.findViewById(R.id.rv_all_order);
        if (list != null && list.getAdapter() != null) for (OrderBean o : ((OrderAdapter) list.getAdapter()).getData()) out.add(o.getId());
        return out;
    }

    /** Selects the tab as a tap on its title does (the title strip's scroll, never drawn here, would keep the tap); returns its page. */
    private static View select(MyOrderActivity page, int tab) {
        page.tabMyOrder.getTabAt(tab).select();
        until("tab " + tab + " selected", () -> page.vpMyOrder.getCurrentItem() == tab);
        return tab(page, tab);
    }

    /** Taps 领取奖励 of the order listed at this place on the tab's page (the pager's pages stand side by side; none is drawn to slide). */
    private static void collect(View tab, int position) {
        RecyclerView list = tab.findViewById(R.id.rv_all_order);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        until("the order on the page", () -> list.getLayoutManager().findViewByPosition(position) != null);
        tap(tab, list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_order_second_btn));
    }

    /** Waits for the reward dialog showing these jewels and closes it by its button. */
    private static void rewarded(String jewels) {
        Dialog[] shown = new Dialog[1];
        until(jewels + " jewels collected", () -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof ReceiveGoldDialog && shown[0].isShowing()
                && jewels.equals(((TextView) shown[0].findViewById(R.id.tv_gold_num)).getText().toString()));
        tap(shown[0].getWindow().getDecorView(), shown[0].findViewById(R.id.btn_cancel));
        until("the reward closed", () -> !shown[0].isShowing());
    }

    @Test
    public void tabsListTheOrdersOfTheirStateAndPageOn() throws Exception {
        Backend.signIn(ctx(), "13800000061");
        MyOrderActivity page = open(orderRow("1", "2", "2", ""), ALL);
        until("each tab's orders", () -> listed(page, TO_PAY).equals(Arrays.asList(1016)) && listed(page, TO_RECEIVE).equals(Arrays.asList(1015, 1014))
                && listed(page, TO_COLLECT).equals(Arrays.asList(1013, 1012)) && listed(page, ALL).equals(ids(1016, 1002)));

        View all = tab(page, ALL);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        pullUp(all, all.findViewById(R.id.rv_all_order));
        until("the next page", () -> listed(page, ALL).equals(ids(1016, 1001)) && refresh.getState() == RefreshState.None);
        pullUp(all, all.findViewById(R.id.rv_all_order));
        until("the last load ended", () -> refresh.getState() == RefreshState.None);
        assertEquals(ids(1016, 1001), listed(page, ALL));
    }

    /** A pull the stand-in refuses (the session gone meanwhile) ends and says why; the orders shown stay. */
    @Test
    public void aRefusedRefreshEndsAndSaysWhy() throws Exception {
        Backend.signIn(ctx(), "13800000067");
        MyOrderActivity page = open(orderRow("1", "2", "2", ""), ALL);
        until("the orders", () -> listed(page, ALL).size() == 15);
        View all = tab(page, ALL);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        UserInfoControl.logout();
        Finger.pull(all, all.findViewById(R.id.rv_all_order));
        until("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
        assertEquals(ids(1016, 1002), listed(page, ALL));
    }

    @Test
    public void anOrdersJewelsAreCollectedOnceIntoTheWallet() throws Exception {
        Backend.signIn(ctx(), "13800000062");
        MyOrderActivity page = open(orderRow("1", "2", "2", ""), TO_COLLECT);
        until("the orders", () -> listed(page, TO_COLLECT).equals(Arrays.asList(1013, 1012)) && listed(page, ALL).size() == 15);
        View toCollect = tab(page, TO_COLLECT);
        collect(toCollect, 0);
        rewarded("600");
        MyWalletNewActivity wallet = JewelWalletTest.wallet("600");
        assertEquals("400金钻", wallet.tvWaitDiamond.getText().toString());

        // 全部订单 still shows it to collect: a second tap is refused
        collect(select(page, ALL), 3);
        until("refused", () -> "金钻已领取".equals(ShadowToast.getTextOfLatestToast()));
        JewelWalletTest.wallet("600");
        // a pull refreshes 待领金钻 without it; the row counts one
        select(page, TO_COLLECT);
        Finger.pull(toCollect, toCollect.findViewById(R.id.rv_all_order));
        until("out of 待领金钻", () -> listed(page, TO_COLLECT).equals(Arrays.asList(1012)));
        orderRow("1", "2", "1", "");

        Backend.signIn(ctx(), "13800000063"); // another phone's user keeps their own
        orderRow("1", "2", "2", "");
    }

    /** The view under the root that shows this text. */
    private static View showing(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The amounts the income details' tab lists, as its rows show them (+ gains, - takings), once its first row shows. */
    private static List<String> amounts(IncomDetailActivity details, int tab) {
        View page = ((FragmentPagerAdapter) details.mViewPager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.income_detail_recycler_view);
        List<String> out = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return out;
        for (IncomeDetailBean row : ((IncomeDetailAdapter) list.getAdapter()).getData()) out.add((row.getType() == 1 ? "+" : "-") + row.getRewards());
        return out;
    }

    /**
     * 查看收益 on the reward dialog opens 收益明细: 收入 lists the user's gains newest first (the order's 600 on top, the G-coin
     * exchanges under it), each with its amount and time, a pull-up brings the oldest on a second page; 支出 the withdrawals.
     */
    @Test
    public void theRewardsIncomeDetailsListTheGainsAndWithdrawalsNewestFirst() throws Exception {
        Backend.signIn(ctx(), "13800000065");
        List<String> gains = new ArrayList<>();
        Backend.View<GChangeContacts.IView> coins = new Backend.View<>(GChangeContacts.IView.class);
        GChangePresenter exchange = new GChangePresenter(ctx());
        exchange.attachView(coins.view);
        for (int i = 0; i < 15; i++) { // 10 to 50 jewels each
            Map<String, Object> gcoin = new HashMap<>();
            gcoin.put("gcoin", 1 + i % 5);
            exchange.getGBChange(gcoin);
            coins.await("onSuccessGetGBChange");
            gains.add(0, "+" + 10 * (1 + i % 5));
        }
        Backend.withdraw(ctx(), 1, 1, 1); // one G coin more, then 1 yuan twice
        gains.add(0, "+10");
        gains.add(0, "+600");
        MyOrderActivity page = open(orderRow("1", "2", "2", ""), TO_COLLECT);
        until("the orders to collect", () -> listed(page, TO_COLLECT).equals(Arrays.asList(1013, 1012)));
        collect(tab(page, TO_COLLECT), 0);
        Dialog[] shown = new Dialog[1];
        until("600 jewels collected", () -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof ReceiveGoldDialog && shown[0].isShowing());
        View look = shown[0].findViewById(R.id.btn_look_gold);
        IncomDetailActivity details = Robolectric.buildActivity(IncomDetailActivity.class,
                Backend.opened(() -> tap(shown[0].getWindow().getDecorView(), look))).setup().get();

        until("the first page of gains", () -> amounts(details, 0).equals(gains.subList(0, 15)));
        View income = ((FragmentPagerAdapter) details.mViewPager.getAdapter()).getItem(0).getView();
        RecyclerView list = income.findViewById(R.id.income_detail_recycler_view);
        View first = list.getLayoutManager().findViewByPosition(1); // under the total
        assertEquals("+600", ((TextView) first.findViewById(R.id.tv_income_detail_item_rewards)).getText().toString());
        assertEquals("订单奖励", ((TextView) first.findViewById(R.id.tv_income_detail_item_desp)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_income_detail_item_createTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("累计收入：1060 金钻", ((TextView) income.findViewById(R.id.tv_total_diamond_income_out)).getText().toString());
        pullUp(income, list);
        until("the second page", () -> amounts(details, 0).equals(gains));

        Finger.frames(details.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        tap(showing(details.mXtabLayout, "支出"));
        until("支出 shown", () -> details.mViewPager.getCurrentItem() == 1);
        until("the withdrawals", () -> amounts(details, 1).equals(Arrays.asList("-100", "-100")));
        View spent = ((FragmentPagerAdapter) details.mViewPager.getAdapter()).getItem(1).getView();
        assertEquals("累计支出：200 金钻", ((TextView) spent.findViewById(R.id.tv_total_diamond_income_out)).getText().toString());
    }

    @Test
    public void anEmptiedTabShowsItsEmptyText() throws Exception {
        Backend.signIn(ctx(), "13800000064");
        MyOrderActivity page = open(orderRow("1", "2", "2", ""), TO_COLLECT);
        until("the orders to collect", () -> listed(page, TO_COLLECT).equals(Arrays.asList(1013, 1012)));
        View toCollect = tab(page, TO_COLLECT);
        collect(toCollect, 0);
        rewarded("600");
        collect(toCollect, 1);
        rewarded("400");

        RecyclerView list = toCollect.findViewById(R.id.rv_all_order);
        list.scrollToPosition(0); // back at the top, a pull refreshes: the empty first page is cached, the rows shown stay
        Finger.pull(toCollect, list);
        until("the empty first page cached", () -> "[]".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_ORDER_LIST_DATA4")));

        View emptied = tab(open(orderRow("1", "2", "", ""), TO_COLLECT), TO_COLLECT);
        TextView empty = emptied.findViewById(R.id.promptText);
        until("the empty text", () -> empty.isShown() && "暂无订单".equals(empty.getText().toString()));
        int[] at = new int[2], pageAt = new int[2];
        empty.getLocationInWindow(at);
        emptied.getLocationInWindow(pageAt);
        assertTrue("the empty text on the tab's page", empty.getHeight() > 0 && at[1] >= pageAt[1]
                && at[1] + empty.getHeight() <= pageAt[1] + emptied.getHeight());
    }

    @Test
    public void anOrderRowShowsWholeAndItsHeadOpensTheOrder() throws Exception {
        Backend.signIn(ctx(), "13800000065");
        MyOrderActivity page = open(orderRow("1", "2", "2", ""), ALL);
        until("the orders", () -> listed(page, ALL).size() == 15);
        Finger.frames(page.getWindow().getDecorView(), 1000); // the pager slides its tab in as it is drawn
        RecyclerView list = tab(page, ALL).findViewById(R.id.rv_all_order);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertTrue("the first row whole", Finger.shownWhole(first));
        Finger.scrollTo(list.getLayoutManager().findViewByPosition(1)); // fails unless the second comes whole
        Finger.scrollTo(first);

        View head = first.findViewById(R.id.item_order_top);
        assertEquals("https://h5.youzan.example/trade/1016", Backend.opened(() -> tap(head)).getStringExtra("url"));
    }
}
