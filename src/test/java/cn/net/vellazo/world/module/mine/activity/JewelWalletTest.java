package cn.net.vellazo.world.module.mine.activity;

import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.fragment.GbMyGbFragment;
import cn.net.vellazo.world.module.mine.fragment.GbMyRecordFragment;
import cn.net.vellazo.world.module.mine.mvp.OrderContacts;
import cn.net.vellazo.world.module.mine.mvp.OrderPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The jewel wallet through the stand-in: after a G-coin exchange the mine tab's card opens it showing the user's jewels, their
 * worth, the income and the jewels gained today and in 7 days; 提现, scrolled to and touched, opens the withdraw page, which lists the packages, refuses none chosen and one above the
 * jewels, and a withdrawal of 1 yuan takes its jewels off the wallet; 收益明细 and back take a touch at their place. On the
 * withdraw page each package shows whole, the packages and 提现到微信 take touches at their places, and the withdraw-success
 * pop-up shows 取消 and 确定, whose touch closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class JewelWalletTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    static MyWalletNewActivity wallet(String jewels) {
        MyWalletNewActivity wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup().get();
        Backend.until("the wallet shows " + jewels, () -> jewels.equals(wallet.tvTotalDiamond.getText().toString()));
        return wallet;
    }

    @Test
    public void showsTheJewelsAndWithdrawsNoMoreThanThem() throws Exception {
        UserInfoControl.logout(); // the last user's values go with them
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000031");
        GCoinChangeActivity coins = Robolectric.buildActivity(GCoinChangeActivity.class).setup().get();
        TextView gcoin = coins.findViewById(R.id.tv_g_coin_num);
        Backend.until("the G coins", () -> "100".equals(gcoin.getText().toString()));
        ((EditText) coins.findViewById(R.id.et_g_coin)).setText("30");
        coins.findViewById(R.id.tv_g_coin_change).performClick();
        Backend.until("300 jewels", () -> "70".equals(gcoin.getText().toString()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(MainActivity.TAB_MINE).select();
        MainFragAdapter tabs = (MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter();
        SettingScreensTest.readyToRoute();
        tabs.getItem(MainActivity.TAB_MINE).getView().findViewById(R.id.cl).performClick(); // the wallet card
        MyWalletNewActivity wallet = Robolectric.buildActivity(MyWalletNewActivity.class, SettingScreensTest.nextStarted()).setup().get();
        Backend.until("the wallet shows 300", () -> "300".equals(wallet.tvTotalDiamond.getText().toString()));
        assertEquals("约3.00元", wallet.tvWithdrawMoney.getText().toString());
        assertEquals("累计收益  3.00元", wallet.tvTotalIncome.getText().toString());
        assertEquals("今日金钻  300", wallet.tvTodayJewel.getText().toString());
        assertEquals("过去7日金钻收益：300", wallet.tvTodayDiamonds.getText().toString());
        assertEquals("1000金钻", wallet.tvWaitDiamond.getText().toString()); // the orders' to collect
        View incomeDetail = wallet.findViewById(R.id.rl_name_income_detail);
        scrollTo(incomeDetail);
        SettingScreensTest.readyToRoute();
        tap(incomeDetail);
        assertEquals("https://h5.app.example/jewel/expenses", SettingScreensTest.nextStarted().getStringExtra("url"));

        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        Backend.until("its check of the bindings", () -> true); // coming after the binding's reply, it would set the WeChat label back to 未绑定
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-wallet";
        EventBus.getDefault().post(new MineFragmentWechatMessageEvent(resp)); // WeChat's reply to 账号与安全's binding
        TextView wechat = safety.findViewById(R.id.safety_tv_wechat);
        Backend.until("WeChat bound", () -> "已绑定".equals(wechat.getText().toString()));
        View withdraw = wallet.findViewById(R.id.tv_withdraw_now);
        scrollTo(withdraw);
        SettingScreensTest.readyToRoute();
        tap(withdraw);
        Intent next = SettingScreensTest.nextStarted();
        assertEquals(ExtractActivity.class.getName(), next.getComponent().getClassName());
        ExtractActivity extract = Robolectric.buildActivity(ExtractActivity.class, next).setup().get();
        Backend.until("the packages", () -> extract.mRvCommonAdaper.getData().size() == 3);
        Finger.assertShowsRows(extract.rvCommon);
        for (int i = 0; i < 3; i++) scrollTo(extract.rvCommon.findViewHolderForAdapterPosition(i).itemView); // each package whole
        View withdrawNow = extract.findViewById(R.id.tv_withdraw_wechat);
        tap(withdrawNow);
        Backend.until("none chosen refused", () -> "请选择提现金额".equals(ShadowToast.getTextOfLatestToast()));

        tap(extract.rvCommon.findViewHolderForAdapterPosition(1).itemView);
        assertFalse("5 yuan is more than 300 jewels", extract.tvWithdrawWechat.isEnabled());
        Map<String, Object> five = new HashMap<>();
        five.put("packageId", extract.mRvCommonAdaper.getData().get(1).getPackageId());
        extract.mPresenter.getWithDraw(five);
        Backend.until("5 yuan refused", () -> "金钻不足".equals(ShadowToast.getTextOfLatestToast()));

        tap(extract.rvCommon.findViewHolderForAdapterPosition(0).itemView);
        SettingScreensTest.clickable();
        tap(withdrawNow);
        Backend.until("1 yuan applied", () -> extract.draftPop != null && extract.draftPop.isShowing());
        View popup = extract.draftPop.getContentView();
        TextView sure = popup.findViewById(R.id.mDiamondSureTV);
        assertEquals("确定", sure.getText().toString());
        Finger.assertShownApart(popup.findViewById(R.id.tv_title), popup.findViewById(R.id.mContentTV), sure);
        tap(sure);
        assertTrue("确定 closes the page", extract.isFinishing());
        MyWalletNewActivity again = wallet("200");
        SettingScreensTest.clickable();
        tap(again.findViewById(R.id.rl_back));
        assertTrue("back closes the wallet", again.isFinishing());
    }

    /** A package touched again is no longer chosen, so 提现到微信 is off again. */
    @Test
    public void aPackageTouchedAgainIsNoLongerChosen() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000033");
        GCoinChangeActivity coins = Robolectric.buildActivity(GCoinChangeActivity.class).setup().get();
        TextView gcoin = coins.findViewById(R.id.tv_g_coin_num);
        Backend.until("the G coins", () -> "100".equals(gcoin.getText().toString()));
        ((EditText) coins.findViewById(R.id.et_g_coin)).setText("10");
        coins.findViewById(R.id.tv_g_coin_change).performClick();
        Backend.until("100 jewels", () -> "90".equals(gcoin.getText().toString()));

        ExtractActivity extract = Robolectric.buildActivity(ExtractActivity.class).setup().get();
        Backend.until("the packages", () -> extract.mRvCommonAdaper.getData().size() == 3);
        View one = extract.rvCommon.findViewHolderForAdapterPosition(0).itemView;
        tap(one);
        assertTrue("1 yuan chosen", extract.tvWithdrawWechat.isEnabled());
        tap(one);
        assertFalse("1 yuan no longer chosen", extract.tvWithdrawWechat.isEnabled());
    }

    /**
     * Sixteen withdrawals (with the jewels of the user's orders to collect) are listed on the records page the withdraw
     * page's 提现记录 (its title bar's right text, touched at its place) opens, newest first: a pull-up brings the oldest on a second page, the next one no more; the withdraw page's back closes it.
     */
    @Test
    public void listsTheWithdrawalsNewestFirstAndPagesOn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000032");
        Backend.View<OrderContacts.IView> orders = new Backend.View<>(OrderContacts.IView.class);
        OrderPresenter collect = new OrderPresenter(ctx);
        collect.attachView(orders.view);
        for (int id : new int[]{1013, 1012}) { // 600 and 400 jewels, as 领取奖励 sends it
            Map<String, Object> order = new HashMap<>();
            order.put("id", id);
            order.put("orderSource", 1);
            collect.receiveGold(order, id);
            orders.await("onOkReceiveGold");
        }
        int[] packages = new int[16];
        Arrays.fill(packages, 1);
        packages[0] = 2; // 5 yuan, then 1 yuan 15 times
        Backend.withdraw(ctx, 100, packages);

        SettingScreensTest.readyToRoute();
        ExtractActivity extract = Robolectric.buildActivity(ExtractActivity.class).setup().get();
        TextView right = extract.navView.getRightTv();
        assertEquals("提现记录", right.getText().toString());
        tap(right); // the title bar's right text takes its touch
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, SettingScreensTest.nextStarted()).setup().get();
        Backend.until("the first page", () -> records.mAdapter.getData().size() == 15);
        assertEquals("1.00", records.mAdapter.getData().get(0).getMoneyString());
        View page = records.getWindow().getDecorView();
        Finger.pullUp(page, records.mRecyclerView);
        Finger.until("the next page", () -> records.mAdapter.getData().size() == 16 && records.mRefreshLayout.getState() == RefreshState.None);
        assertEquals("5.00", records.mAdapter.getData().get(15).getMoneyString());
        Finger.pullUp(page, records.mRecyclerView);
        Finger.until("no more", () -> "没有更多数据了～".equals(ShadowToast.getTextOfLatestToast())
                && records.mRefreshLayout.getState() == RefreshState.None);
        assertEquals(16, records.mAdapter.getData().size());
        tap(extract.navView.getLeftIV());
        assertTrue("back closes the withdraw page", extract.isFinishing());
    }

    /** The exchange records (a web page's 兑换记录 opens them): a pull-up the stand-in refuses (the session gone meanwhile) ends, there and on the G coin list. */
    @Test
    public void aRefusedPullUpOnTheExchangeRecordsEnds() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000034");
        for (int i = 0; i < 15; i++) Backend.withdraw(ctx, 1);
        SettingScreensTest.readyToRoute();
        GbConvertActivity page = Robolectric.buildActivity(GbConvertActivity.class,
                Backend.opened(() -> RouterUtils.getInstance().goToUserGbList(1))).setup().get();
        GbMyRecordFragment records = (GbMyRecordFragment) ((FragmentPagerAdapter) page.mViewPager.getAdapter()).getItem(1);
        Backend.until("the first page", () -> records.mRecyclerView.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) records.mRecyclerView.getAdapter()).getData().size() == 15);
        UserInfoControl.logout();
        Finger.pullUp(page.getWindow().getDecorView(), records.mRecyclerView);
        Finger.until("the pull-up ended", () -> records.mRefreshLayout.getState() == RefreshState.None);
        GbMyGbFragment coins = (GbMyGbFragment) ((FragmentPagerAdapter) page.mViewPager.getAdapter()).getItem(0);
        tap(Finger.row((ViewGroup) ((ViewGroup) page.findViewById(R.id.gb_tab_layout)).getChildAt(0), "G币明细"));
        Finger.frames(page.getWindow().getDecorView(), 600);
        Finger.pullUp(page.getWindow().getDecorView(), coins.mRecyclerView);
        Finger.until("the G coin list's pull-up ended", () -> coins.mRefreshLayout.getState() == RefreshState.None);
    }
}
