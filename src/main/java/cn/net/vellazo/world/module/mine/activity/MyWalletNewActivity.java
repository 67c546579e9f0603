/*
 * Shows the user's wallet: balance texts, a seven-day chart of daily jewel income, and order and
 * income figures for four periods (today, seven days, thirty days and all time), switched by tabs.
 * The presenter is asked for cached data and then live data, and both results go through initData.
 * initData keeps the four period beans and the jump URLs in fields and redraws the figures. The
 * tab handlers read those stored beans, and selectedTabId records the chosen tab so that data
 * arriving later redraws that same period instead of switching back to today.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MyWalletBean;
import cn.net.vellazo.world.module.mine.mvp.MyWalletContacts;
import cn.net.vellazo.world.module.mine.mvp.MyWalletPresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.ChartView;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyWalletNewActivity extends GfanBaseActivity<MyWalletContacts.IView, MyWalletPresenter>
        implements MyWalletContacts.IView {
    @BindView(R.id.iv_diamond_bg)
    ImageView ivDiamondBg;
    @BindView(R.id.tv_wait_diamond)
    TextView tvWaitDiamond;
    @BindView(R.id.tv_total_diamond)
    TextView tvTotalDiamond;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_today_jewel)
    TextView tvTodayJewel;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_today_diamonds)
    TextView tvTodayDiamonds;
    @BindView(R.id.mChartView)
    ChartView mChartView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_recent_seven)
    TextView tvRecentSeven;
    @BindView(R.id.tv_recent_thirty)
    TextView tvRecentThirty;
    @BindView(R.id.tv_grand_total)
    TextView tvGrandTotal;
    @BindView(R.id.tv_self_order_num)
    TextView tvSelfOrderNum;
    @BindView(R.id.tv_self_forecast_income_num)
    TextView tvSelfForecastIncomeNum;
    @BindView(R.id.tv_team_forecast_income_num)
    TextView tvTeamForecastIncomeNum;
    @BindView(R.id.tv_vip_self_income_num)
    TextView tvVipSelfIncomeNum;
    @BindView(R.id.tv_share_order_income_num)
    TextView tvShareOrderIncomeNum;
    @BindView(R.id.tv_share_forecast_order_income_num)
    TextView tvShareForecastOrderIncomeNum;
    @BindView(R.id.tv_team_order_num)
    TextView tvTeamOrderNum;
    @BindView(R.id.chart_ll)
    LinearLayout chartLl;

    /**
     * These keep the last non-null period bean received. A bean stays null until some response
     * supplies it, and until then tapping its tab leaves the figures unchanged.
     */
    private MyWalletBean.TodayProfitBean todayProfitBean;
    private MyWalletBean.WeekProfitBean weekProfitBean;
    private MyWalletBean.MonthProfitBean monthProfitBean;
    private MyWalletBean.TotalProfitBean totalProfitBean;
    /**
     * Targets for the detail rows and the order list, overwritten on every initData call even when
     * the new value is null.
     */
    private String orderListJumpUrl;
    private String expensesDetailJumpUrl;
    private String waitingGetJewelJumpUrl;
    /**
     * Starts on today, matching the highlight applied by initView. Each selectText method updates
     * it, and initData reads it to choose which period to redraw.
     */
    private int selectedTabId = R.id.tv_today;


    @Override
    protected MyWalletPresenter initPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        enableSliding = true;
        GlideUtils.loadAssetsToImageView(mContext, ivDiamondBg, R.drawable.task_list_diamond);
        // Both the cached and the live wallet end up in initData, so whichever callback runs last
        // decides the values shown for every part it carries.
        mPresenter.getCacheData();
        mPresenter.getMyWallet();
        // Marks "today" as the selected tab, matching initData, which fills the figures from
        // todayProfitBean by default.
        initView();
    }

    /**
     * Highlights only the today tab. Unlike selectTextToday, it leaves the other tabs and
     * selectedTabId untouched and relies on the field's default.
     */
    private void initView() {
        tvToday.setBackground(getResources().getDrawable(R.drawable.shape_bg_tv_today));
        tvToday.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));
    }


    /**
     * Each period tab first restyles all four tabs and records selectedTabId, then redraws the
     * seven figures from its stored bean. The other targets navigate to a page or close the
     * screen.
     */
    @OnClick({R.id.rl_back, R.id.rl_name_wait_diamond, R.id.rl_name_income_detail, R.id.tv_order_detail, R.id.tv_withdraw_now, R.id.tv_today, R.id.tv_recent_seven, R.id.tv_recent_thirty, R.id.tv_grand_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_name_income_detail:
                RouterUtils.getInstance().intentPage(expensesDetailJumpUrl);
                break;
            case R.id.rl_name_wait_diamond:
                // Unlike the other detail rows, this route carries a Bundle with "index" set to 4.
                Bundle bundle = new Bundle();
                bundle.putInt("index", 4);
                RouterUtils.getInstance().intentPage(waitingGetJewelJumpUrl, bundle, false);
                break;
            case R.id.tv_order_detail:
                RouterUtils.getInstance().intentPage(orderListJumpUrl);
                break;
            case R.id.tv_withdraw_now:
                // Withdrawal needs a stored "wechat" value. If the value is empty or missing, a
                // dialog offers to open the safety settings and dismisses itself on either button;
                // otherwise the withdraw page opens directly.
                if (TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
                    PositiveNegativeDialog dialog = new PositiveNegativeDialog(mContext, R.style.dialog, "提现需要绑定微信，是否立即绑定？", "", (dlg, confirm) -> {
                        if (confirm) {
                            RouterUtils.getInstance().settingSafety();
                        }
                        dlg.dismiss();
                    });
                    dialog.setPositiveButton("去绑定");
                    dialog.show();
                } else {
                    RouterUtils.getInstance().launchDiamondWithdraw();
                }
                break;
            // If no response has delivered todayProfitBean yet, initToday does nothing, and the
            // previous period's figures stay on screen under the new highlight.
            case R.id.tv_today:
                selectTextToday();
                initToday(todayProfitBean);
                break;
            case R.id.tv_recent_seven:
                selectTextSeven();
                initSeven(weekProfitBean);
                break;
            case R.id.tv_recent_thirty:
                selectTextMonth();
                initThirdty(monthProfitBean);
                break;
            case R.id.tv_grand_total:
                selectTextTotal();
                initTotal(totalProfitBean);
                break;
            default:
                break;
        }
    }

    /**
     * Each selectText method gives one tab its highlight drawable and white text. It clears the
     * other three to no background and the FFFFB900 colour, and records the tab in selectedTabId.
     */
    private void selectTextToday() {
        selectedTabId = R.id.tv_today;
        tvToday.setBackground(getResources().getDrawable(R.drawable.shape_bg_tv_today));
        tvToday.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));

        tvRecentSeven.setBackground(null);
        tvRecentSeven.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvRecentThirty.setBackground(null);
        tvRecentThirty.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvGrandTotal.setBackground(null);
        tvGrandTotal.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));
    }

    private void selectTextSeven() {
        selectedTabId = R.id.tv_recent_seven;
        tvToday.setBackground(null);
        tvToday.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        // The seven-day and thirty-day tabs share one highlight drawable; today and the total each
        // have their own.
        tvRecentSeven.setBackground(getResources().getDrawable(R.drawable.shape_bg_tv_seven_or_thirdty));
        tvRecentSeven.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));

        tvRecentThirty.setBackground(null);
        tvRecentThirty.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvGrandTotal.setBackground(null);
        tvGrandTotal.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));
    }

    private void selectTextMonth() {
        selectedTabId = R.id.tv_recent_thirty;
        tvToday.setBackground(null);
        tvToday.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvRecentThirty.setBackground(getResources().getDrawable(R.drawable.shape_bg_tv_seven_or_thirdty));
        tvRecentThirty.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));

        tvRecentSeven.setBackground(null);
        tvRecentSeven.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvGrandTotal.setBackground(null);
        tvGrandTotal.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));
    }

    private void selectTextTotal() {
        selectedTabId = R.id.tv_grand_total;
        tvToday.setBackground(null);
        tvToday.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvRecentSeven.setBackground(null);
        tvRecentSeven.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvRecentThirty.setBackground(null);
        tvRecentThirty.setTextColor(getResources().getColor(R.color.gfan_color_FFFFB900));

        tvGrandTotal.setBackground(getResources().getDrawable(R.drawable.shape_bg_tv_grand_total));
        tvGrandTotal.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));
    }

    /**
     * All four init methods write the same seven TextViews from their period bean and skip a null
     * bean. A figure added to one method has to be added to all four, or switching tabs leaves a
     * stale value from another period.
     */
    private void initSeven(MyWalletBean.WeekProfitBean weekProfitBean) {
        if (weekProfitBean != null) {
            tvSelfOrderNum.setText(weekProfitBean.getSelfOrder());
            tvSelfForecastIncomeNum.setText(weekProfitBean.getSelfPredictRevenue());
            tvVipSelfIncomeNum.setText(weekProfitBean.getSelfReward());
            tvTeamOrderNum.setText(weekProfitBean.getTeamOrder());
            tvTeamForecastIncomeNum.setText(weekProfitBean.getTeamReward());
            tvShareOrderIncomeNum.setText(weekProfitBean.getShareOrder());
            tvShareForecastOrderIncomeNum.setText(weekProfitBean.getSharePredictRevenue());
        }
    }

    private void initTotal(MyWalletBean.TotalProfitBean allProfitBean) {
        if (allProfitBean != null) {
            tvSelfOrderNum.setText(allProfitBean.getSelfOrder());
            tvSelfForecastIncomeNum.setText(allProfitBean.getSelfPredictRevenue());
            tvVipSelfIncomeNum.setText(allProfitBean.getSelfReward());
            tvTeamOrderNum.setText(allProfitBean.getTeamOrder());
            tvTeamForecastIncomeNum.setText(allProfitBean.getTeamReward());
            tvShareOrderIncomeNum.setText(allProfitBean.getShareOrder());
            tvShareForecastOrderIncomeNum.setText(allProfitBean.getSharePredictRevenue());
        }
    }

    private void initThirdty(MyWalletBean.MonthProfitBean monthProfitBean) {
        if (monthProfitBean != null) {
            tvSelfOrderNum.setText(monthProfitBean.getSelfOrder());
            tvSelfForecastIncomeNum.setText(monthProfitBean.getSelfPredictRevenue());
            tvVipSelfIncomeNum.setText(monthProfitBean.getSelfReward());
            tvTeamOrderNum.setText(monthProfitBean.getTeamOrder());
            tvTeamForecastIncomeNum.setText(monthProfitBean.getTeamReward());
            tvShareOrderIncomeNum.setText(monthProfitBean.getShareOrder());
            tvShareForecastOrderIncomeNum.setText(monthProfitBean.getSharePredictRevenue());
        }
    }

    private void initToday(MyWalletBean.TodayProfitBean todayProfitBean) {
        if (todayProfitBean != null) {
            tvSelfOrderNum.setText(todayProfitBean.getSelfOrder());
            tvSelfForecastIncomeNum.setText(todayProfitBean.getSelfPredictRevenue());
            tvVipSelfIncomeNum.setText(todayProfitBean.getSelfReward());
            tvTeamOrderNum.setText(todayProfitBean.getTeamOrder());
            tvTeamForecastIncomeNum.setText(todayProfitBean.getTeamReward());
            tvShareOrderIncomeNum.setText(todayProfitBean.getShareOrder());
            tvShareForecastOrderIncomeNum.setText(todayProfitBean.getSharePredictRevenue());
        }
    }

    /**
     * The live wallet result. A null bean is ignored, so whatever the cache already showed stays.
     */
    @Override
    public void onSuccessMyWallet(MyWalletBean bean) {
        if (bean != null) {
            initData(bean);
        }
    }

    /**
     * The cached wallet result, handled exactly like the live one.
     */
    @Override
    public void onMyWalleCathe(MyWalletBean bean) {
        if (bean != null) {
            initData(bean);
        }
    }


    /**
     * Callers pass only non-null beans. The chart container is hidden whenever
     * Utils.checkListNotNull rejects the day list, and rebuilt through setData otherwise.
     */
    private void initData(MyWalletBean bean) {
        if (Utils.checkListNotNull(bean.getDayList())) {
            chartLl.setVisibility(View.VISIBLE);
            setData(bean.getDayList());
        } else {
            chartLl.setVisibility(View.GONE);
        }
        // A null period bean is skipped, so a response missing that period keeps the value from an
        // earlier cached or live response.
        if (bean.getTotalProfit() != null) {
            totalProfitBean = bean.getTotalProfit();
        }
        if (bean.getTodayProfit() != null) {
            todayProfitBean = bean.getTodayProfit();
        }
        if (bean.getWeekProfit() != null) {
            weekProfitBean = bean.getWeekProfit();
        }
        if (bean.getMonthProfit() != null) {
            monthProfitBean = bean.getMonthProfit();
        }
        // The figures of the currently selected tab are redrawn on arrival.
        if (selectedTabId == R.id.tv_recent_seven) {
            initSeven(weekProfitBean);
        } else if (selectedTabId == R.id.tv_recent_thirty) {
            initThirdty(monthProfitBean);
        } else if (selectedTabId == R.id.tv_grand_total) {
            initTotal(totalProfitBean);
        } else {
            initToday(todayProfitBean);
        }
        // Unlike the period beans, these URLs and the header texts below are replaced
        // unconditionally by each response.
        orderListJumpUrl = bean.getOrderListJumpUrl();
        expensesDetailJumpUrl = bean.getExpensesDetailJumpUrl();
        waitingGetJewelJumpUrl = bean.getWaitingGetJewelJumpUrl();
        tvWaitDiamond.setText(bean.getWaitingGetJewel() + "金钻");
        tvTotalDiamond.setText(String.valueOf(bean.getJewel()));
        tvWithdrawMoney.setText("约" + bean.getMoney() + "元");
        tvTodayJewel.setText("今日金钻  " + bean.getTodayJewel());
        tvTotalIncome.setText("累计收益  " + bean.getTotalIncome() + "元");
    }

    /**
     * num holds one value per day in the order of getDays(7), so slot 0 is today and slot 6 is six
     * days ago. A day without an entry keeps "0". An entry whose getCreateDayString is not exactly
     * one of those yyyy-MM-dd strings is dropped and not counted. For example, an entry dated
     * yesterday with jewel 5 goes into num[1] and adds 5 to count; after reverse it sits at
     * position 5, just left of today.
     */
    private void setData(List<MyWalletBean.DayListBean> dayList) {
        String[] num = new String[7];
        num[0] = "0";
        num[1] = "0";
        num[2] = "0";
        num[3] = "0";
        num[4] = "0";
        num[5] = "0";
        num[6] = "0";
        String[] week = new String[7];
        List<String> week1 = getDays(7);
        int count = 0;
        for (int j = 0; j < dayList.size(); j++) {
            int index = week1.indexOf(dayList.get(j).getCreateDayString());
            // indexOf returns -1 for dates outside the window. The length check keeps num in
            // bounds if the window size and the array size ever differ.
            if (index >= 0 && index < num.length) {
                num[index] = String.valueOf(dayList.get(j).getJewel());
                count += dayList.get(j).getJewel();
            }
        }
        List<String> ret1 = new ArrayList<>();
        for (int k = 0; k < week1.size(); k++) {
            // substring(5) strips the "yyyy-" prefix and leaves "MM-dd". Reversing the list puts
            // the oldest day first, so the labels run left to right up to today, whose label is
            // then replaced by a fixed text.
            ret1.add(week1.get(k).substring(5));
        }
        Collections.reverse(ret1);
        ret1.toArray(week);
        week[6] = "今天";
        // reverse flips num in place into the same oldest-first order as the labels, so reverse
        // and num are the same array afterwards.
        String[] reverse = reverse(num);

        mChartView.setTitle("");
        mChartView.setxLabel(week);
        mChartView.setData(reverse);
        mChartView.fresh();
        // The total shown here counts only entries that matched a date in the seven-day window.
        tvTodayDiamonds.setText("过去7日金钻收益：" + count);
    }


    /**
     * Returns count dates as yyyy-MM-dd strings, newest first: index i is i days before today. For
     * example, count 3 gives today, yesterday and the day before.
     */
    public static ArrayList<String> getDays(int count) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            days.add(getPastDate(i));
        }
        return days;
    }


    /**
     * Moves the calendar back past days through DAY_OF_YEAR; the default lenient Calendar carries
     * a value below day 1 into the previous year. The date is formatted in the device's default
     * time zone and locale, and each result is logged.
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Log.e("lscxd", result);
        return result;
    }

    /**
     * Swaps mirrored pairs up to the middle and modifies arr itself. With seven entries it swaps 0
     * with 6, 1 with 5 and 2 with 4, and leaves index 3 in place.
     */
    public static String[] reverse(String[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            String temp;

            //交换0索引和arr.length-1索引处的数据
            //i=0,arr.length-i-1 = arr.length-1
            //i=1,arr.length-i-1 = arr.length-2
            temp = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = arr[i];
            arr[i] = temp;

        }
        return arr;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_layout;
    }

    /**
     * Required by the view contract; this screen does nothing when it is called.
     */
    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }


}
