/*
 * Shows a wallet screen: on start it reads the presenter's wallet property, and onSuccessMyWallet
 * later receives a MyWalletBean whose four period beans it stores in fields and whose day list
 * feeds a seven-day chart. The four period tabs (today, seven days, thirty days, total) all write
 * into the same seven figure TextViews. Tapping a tab restyles the tabs and redraws the figures
 * from the stored bean. selectedTabId is the state shared by the tab handlers and
 * onSuccessMyWallet, so data arriving later is drawn for whichever tab is selected.
 */
package cn.net.vellazo.world.module.mine.activity.kt

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import cn.net.vellazo.world.R
import cn.net.vellazo.world.base.BaseResponse
import cn.net.vellazo.world.base.GfanBaseActivity
import cn.net.vellazo.world.bean.MyWalletBean
import cn.net.vellazo.world.module.mine.mvp.MyWalletContacts
import cn.net.vellazo.world.module.mine.mvp.MyWalletPresenter
import cn.net.vellazo.world.utils.Cfsp
import cn.net.vellazo.world.utils.RouterUtils
import cn.net.vellazo.world.utils.Utils
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog
import cn.net.vellazo.world.widget.ChartView
import cn.net.vellazo.world.widget.glide.GlideUtils

import com.gyf.barlibrary.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date

class MyWalletNewActivity : GfanBaseActivity<MyWalletContacts.IView, MyWalletPresenter>(), MyWalletContacts.IView {

    /**
     * Each period bean stays null until a response carries that field. While it is null, tapping
     * its tab restyles the tabs but leaves the figure labels with their previous text.
     */
    private var totalProfitBean: MyWalletBean.TotalProfitBean? = null
    private var weekProfitBean: MyWalletBean.WeekProfitBean? = null
    private var monthProfitBean: MyWalletBean.MonthProfitBean? = null
    private var todayProfitBean: MyWalletBean.TodayProfitBean? = null
    /**
     * Seven chart values as strings, all "0" at first. setData writes into it by day offset and
     * then reverses it in place. The same array object persists across setData calls.
     */
    internal var data1 = arrayOf("0", "0", "0", "0", "0", "0", "0")
    /**
     * Null until onSuccessMyWallet runs, so a tap before then passes null to intentPage.
     */
    private var expensesDetailJumpUrl: String? = null
    private var waitingGetJewelJumpUrl: String? = null
    /**
     * Starts on tvToday, matching the highlight that initView applies at startup.
     */
    private var selectedTabId = R.id.tvToday

    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet_layout
    }

    override fun initPresenter(): MyWalletPresenter {
        return MyWalletPresenter(this)
    }

    /**
     * super.initViews runs first so the base class sets up the screen before views are looked up
     * here.
     */
    override fun initViews() {
        super.initViews()
        ImmersionBar.with(mContext).statusBarDarkFont(true).init()
        enableSliding = true

        GlideUtils.loadAssetsToImageView(mContext, findViewById<ImageView>(R.id.iv_diamond), R.drawable.task_list_diamond);
        // The Java getter behind this property is invoked only for its effect; its value is
        // discarded.
        mPresenter.myWallet
        initView()

    }


    /**
     * Applies the selected style to tvToday only; the other tabs keep whatever styling the layout
     * gives them until a select function runs.
     */
    private fun initView() {

        findViewById<TextView>(R.id.tvToday).setBackground(resources.getDrawable(R.drawable.shape_bg_tv_today))
        findViewById<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.gfan_color_ffffff))

    }

    @OnClick(R.id.rl_back, R.id.rl_name_income_detail, R.id.tv_order_detail, R.id.tvToday, R.id.tvRecentSeven, R.id.tvRecentThirty, R.id.tvGrandTotal,R.id.tv_withdraw_now,R.id.rl_name_wait_diamond)
    fun onViewClicked(view: View) {
        // Each tab branch restyles first (which also records selectedTabId) and then draws that
        // period's stored bean.
        when (view.id) {
            R.id.rl_back -> finish()
            R.id.rl_name_income_detail -> RouterUtils.getInstance().launchIncomeDetail()
            R.id.rl_name_wait_diamond -> RouterUtils.getInstance().intentPage(waitingGetJewelJumpUrl)
            R.id.tv_order_detail -> RouterUtils.getInstance().intentPage(expensesDetailJumpUrl)
            R.id.tvToday -> {
                selectTextToday()
                initToday(todayProfitBean)
            }
            R.id.tvRecentSeven -> {
                selectTextSeven()
                initSeven(weekProfitBean)
            }
            R.id.tvRecentThirty -> {
                selectTextMonth()
                initThirdty(monthProfitBean)
            }
            R.id.tvGrandTotal -> {
                selectTextTotal()
                initTotal(totalProfitBean)
            }
            R.id.tv_withdraw_now->{
                // TextUtils.isEmpty is true for both null and "", so a missing "wechat" entry
                // leads to the dialog path.
                if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))){
                    RouterUtils.getInstance().launchDiamondWithdraw()
                }else{
                    // Withdrawal requires a bound WeChat account; offer to open the safety settings
                    val d = PositiveNegativeDialog(mContext, R.style.dialog, "提现需要绑定微信，是否立即绑定？", "",
                            PositiveNegativeDialog.OnCloseListener { dialog, confirm ->
                                if (confirm) {
                                    RouterUtils.getInstance().settingSafety()
                                }
                                dialog.dismiss()
                            })
                    d.setPositiveButton("去绑定")
                    d.show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each select function records its tab in selectedTabId and gives that tab a drawable
     * background with gfan_color_ffffff text. The other three tabs get no background and
     * gfan_color_FFFFB900 text.
     */
    private fun selectTextToday() {
        selectedTabId = R.id.tvToday
        findViewById<TextView>(R.id.tvToday).setBackground(resources.getDrawable(R.drawable.shape_bg_tv_today))
        findViewById<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.gfan_color_ffffff))

        findViewById<TextView>(R.id.tvRecentSeven).setBackground(null)
        findViewById<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvRecentThirty).setBackground(null)
        findViewById<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvGrandTotal).setBackground(null)
        findViewById<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

    }

    private fun selectTextSeven() {
        selectedTabId = R.id.tvRecentSeven
        findViewById<TextView>(R.id.tvToday).setBackground(null)
        findViewById<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvRecentSeven).setBackground(resources.getDrawable(R.drawable.shape_bg_tv_seven_or_thirdty))
        findViewById<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.gfan_color_ffffff))

        findViewById<TextView>(R.id.tvRecentThirty).setBackground(null)
        findViewById<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvGrandTotal).setBackground(null)
        findViewById<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))
    }

    private fun selectTextMonth() {
        selectedTabId = R.id.tvRecentThirty
        findViewById<TextView>(R.id.tvToday).setBackground(null)
        findViewById<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvRecentThirty).setBackground(resources.getDrawable(R.drawable.shape_bg_tv_seven_or_thirdty))
        findViewById<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.gfan_color_ffffff))

        findViewById<TextView>(R.id.tvRecentSeven).setBackground(null)
        findViewById<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvGrandTotal).setBackground(null)
        findViewById<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

    }

    private fun selectTextTotal() {
        selectedTabId = R.id.tvGrandTotal
        findViewById<TextView>(R.id.tvToday).setBackground(null)
        findViewById<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvRecentSeven).setBackground(null)
        findViewById<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        findViewById<TextView>(R.id.tvRecentThirty).setBackground(null)
        findViewById<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.gfan_color_FFFFB900))

        // The total tab uses its own background drawable, while the seven and thirty tabs share
        // shape_bg_tv_seven_or_thirdty.
        findViewById<TextView>(R.id.tvGrandTotal).setBackground(resources.getDrawable(R.drawable.shape_bg_tv_grand_total))
        findViewById<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.gfan_color_ffffff))
    }

    /**
     * initSeven, initTotal, initThirdty and initToday fill the same seven TextViews from the
     * matching fields of their bean type. A null bean returns without touching the labels.
     */
    private fun initSeven(profitBean: MyWalletBean.WeekProfitBean?) {
        if (profitBean != null) {
            findViewById<TextView>(R.id.tvSelfOrderNum).setText(profitBean.selfOrder)
            findViewById<TextView>(R.id.tvSelfForecastIncomeNum).setText(profitBean.selfPredictRevenue)
            findViewById<TextView>(R.id.tvVipSelfIncomeNum).setText(profitBean.selfReward)
            findViewById<TextView>(R.id.tvTeamOrderNum).setText(profitBean.teamOrder)
            findViewById<TextView>(R.id.tvTeamForecastIncomeNum).setText(profitBean.teamReward)
            findViewById<TextView>(R.id.tvShareOrderIncomeNum).setText(profitBean.shareOrder)
            findViewById<TextView>(R.id.tvShareForecastOrderIncomeNum).setText(profitBean.sharePredictRevenue)
        }
    }


    private fun initTotal(profitBean: MyWalletBean.TotalProfitBean?) {
        if (profitBean != null) {
            findViewById<TextView>(R.id.tvSelfOrderNum).setText(profitBean.selfOrder)
            findViewById<TextView>(R.id.tvSelfForecastIncomeNum).setText(profitBean.selfPredictRevenue)
            findViewById<TextView>(R.id.tvVipSelfIncomeNum).setText(profitBean.selfReward)
            findViewById<TextView>(R.id.tvTeamOrderNum).setText(profitBean.teamOrder)
            findViewById<TextView>(R.id.tvTeamForecastIncomeNum).setText(profitBean.teamReward)
            findViewById<TextView>(R.id.tvShareOrderIncomeNum).setText(profitBean.shareOrder)
            findViewById<TextView>(R.id.tvShareForecastOrderIncomeNum).setText(profitBean.sharePredictRevenue)
        }
    }

    private fun initThirdty(profitBean: MyWalletBean.MonthProfitBean?) {
        if (profitBean != null) {
            findViewById<TextView>(R.id.tvSelfOrderNum).setText(profitBean.selfOrder)
            findViewById<TextView>(R.id.tvSelfForecastIncomeNum).setText(profitBean.selfPredictRevenue)
            findViewById<TextView>(R.id.tvVipSelfIncomeNum).setText(profitBean.selfReward)
            findViewById<TextView>(R.id.tvTeamOrderNum).setText(profitBean.teamOrder)
            findViewById<TextView>(R.id.tvTeamForecastIncomeNum).setText(profitBean.teamReward)
            findViewById<TextView>(R.id.tvShareOrderIncomeNum).setText(profitBean.shareOrder)
            findViewById<TextView>(R.id.tvShareForecastOrderIncomeNum).setText(profitBean.sharePredictRevenue)
        }
    }

    private fun initToday(profitBean: MyWalletBean.TodayProfitBean?) {
        if (profitBean != null) {
            findViewById<TextView>(R.id.tvSelfOrderNum).setText(profitBean.selfOrder)
            findViewById<TextView>(R.id.tvSelfForecastIncomeNum).setText(profitBean.selfPredictRevenue)
            findViewById<TextView>(R.id.tvVipSelfIncomeNum).setText(profitBean.selfReward)
            findViewById<TextView>(R.id.tvTeamOrderNum).setText(profitBean.teamOrder)
            findViewById<TextView>(R.id.tvTeamForecastIncomeNum).setText(profitBean.teamReward)
            findViewById<TextView>(R.id.tvShareOrderIncomeNum).setText(profitBean.shareOrder)
            findViewById<TextView>(R.id.tvShareForecastOrderIncomeNum).setText(profitBean.sharePredictRevenue)
        }
    }


    /**
     * Left empty: this screen takes its data only through onSuccessMyWallet.
     */
    override fun onRefreshSuccess(entity: BaseResponse<*>) {

    }

    /**
     * A null field in the response leaves the previously stored bean in place. The figures of
     * the selected tab are drawn here; the other beans are drawn when their tab is tapped.
     */
    override fun onSuccessMyWallet(result: MyWalletBean?) {
        if (result != null) {
            // The chart container is shown only when Utils.checkListNotNull accepts dayList;
            // otherwise it is hidden and setData is not called.
            if (Utils.checkListNotNull(result.dayList)) {
                findViewById<LinearLayout>(R.id.chartLl).setVisibility(View.VISIBLE)
                val dayList = result.dayList
                setData(dayList)
            } else {
                findViewById<LinearLayout>(R.id.chartLl).setVisibility(View.GONE)
            }

            if (result.totalProfit != null) {
                totalProfitBean = result.totalProfit
            }
            if (result.todayProfit != null) {
                todayProfitBean = result.todayProfit
            }
            if (result.weekProfit != null) {
                weekProfitBean = result.weekProfit
            }
            if (result.monthProfit != null) {
                monthProfitBean = result.monthProfit
            }
            // The figures of the currently selected tab are redrawn on arrival.
            when (selectedTabId) {
                R.id.tvRecentSeven -> initSeven(weekProfitBean)
                R.id.tvRecentThirty -> initThirdty(monthProfitBean)
                R.id.tvGrandTotal -> initTotal(totalProfitBean)
                else -> initToday(todayProfitBean)
            }
            // These URLs are overwritten on every response, null included, unlike the profit beans
            // above.
            expensesDetailJumpUrl = result.expensesDetailJumpUrl
            waitingGetJewelJumpUrl = result.waitingGetJewelJumpUrl
            // Each summary value is shown through toString with a fixed prefix or unit around it.
            findViewById<TextView>(R.id.tv_name_wait_diamond).text= result.waitingGetJewel.toString() + "金钻"
            findViewById<TextView>(R.id.tv_total_diamond).text=result.jewel.toString()
            findViewById<TextView>(R.id.tv_withdraw_money).text="约"+result.money.toString()+"元"
            findViewById<TextView>(R.id.tv_today_jewel).text="今日金钻  "+result.todayJewel.toString()
            findViewById<TextView>(R.id.tv_total_income).text="累计收益  "+result.totalIncome.toString()+"元"

        }
    }

    /**
     * Calling this throws Kotlin's NotImplementedError.
     */
    override fun onMyWalleCathe(result: MyWalletBean?) {
        TODO("not implemented")
    }

    /**
     * The chart reads left to right, oldest day first, with today last. seven[0] is today and
     * seven[6] is six days ago, so data1 is first filled by day offset and then reversed to match
     * the label order.
     */
    private fun setData(incomesBeans: List<MyWalletBean.DayListBean>) {

        val xLabel = arrayOfNulls<String>(7)
        val seven = getDays(7)
        val listincomesBeans = incomesBeans
        var totalAmount = 0;
        // 设置数据
        run {
            var i = 0
            val size = listincomesBeans.size
            while (i < size) {
                // Only entries whose createDayString equals one of the seven yyyy-MM-dd strings
                // are used. Any other date or format gives -1 and is skipped, and is also left out
                // of totalAmount.
                val index = seven.indexOf(listincomesBeans[i].createDayString)
                if (index >= 0 && index < data1.size) {
                    // If two entries share a date, the later one's jewel is the value drawn in the
                    // chart, but both are added to totalAmount.
                    data1[index] = listincomesBeans[i].jewel.toString()
                    totalAmount+=listincomesBeans[i].jewel
                }
                i++
            }
        }

        var a: String
        var b: String
        var xList = arrayListOf<String>()
        for (i in seven.indices) {
            a = seven[i]
            // Dropping the first five characters turns yyyy-MM-dd into MM-dd for the axis label.
            b = a.substring(5)
            xList.add(b)
        }


        // After reversing, xList runs from six days ago up to today.
        Collections.reverse(xList)

        val mXLabel = xList.toTypedArray()
        // Copies exactly seven labels; xLabel has seven slots and getDays(7) yields seven dates.
        System.arraycopy(mXLabel, 0, xLabel, 0, xLabel.size)


        // The last slot is today's date, so it is replaced by the word for today.
        xLabel[6] = "今天"
        // An entry for today sat in data1[0] and moves to data1[6], under the "今天" label. An entry
        // from six days ago moves from slot 6 to slot 0.
        data1 = reverse(data1)//反转数组


        // Title, labels and data are set before fresh so the redraw uses the new values.
        findViewById<ChartView>(R.id.chart_view).setTitle("")
        findViewById<ChartView>(R.id.chart_view).setxLabel(xLabel)
        findViewById<ChartView>(R.id.chart_view).setData(data1)
        findViewById<ChartView>(R.id.chart_view).fresh()
        findViewById<TextView>(R.id.tv_today_diamonds).text= "过去7日金钻收益："+totalAmount
    }

    companion object {


        /**
         * Index i of the result holds the date i days before now, so getDays(7) returns today
         * first, then yesterday, and so on back six days.
         */
        fun getDays(intervals: Int): ArrayList<String> {
            val pastDaysList = ArrayList<String>()
            for (i in 0 until intervals) {
                pastDaysList.add(getPastDate(i))
            }
            return pastDaysList
        }

        /**
         * Calendar is lenient by default, so a day-of-year of zero or below rolls into the
         * previous year. For example, day 3 minus 5 lands two days before the end of the prior
         * year. The date is formatted in the default locale and time zone and written to the error
         * log before being returned.
         */
        fun getPastDate(past: Int): String {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past)
            val today = calendar.time
            val result = SimpleDateFormat("yyyy-MM-dd").format(today)
            Log.e("lscxd", result)
            return result
        }

        /**
         * Swaps ends toward the middle in place and returns the same array rather than a copy. For
         * length 7, the loop swaps indexes 0↔6, 1↔5 and 2↔4, and index 3 stays put.
         */
        fun reverse(arr: Array<String>): Array<String> {
            val len = arr.size
            for (i in 0 until len / 2) {
                val temp = arr[len - i - 1]
                arr[len - i - 1] = arr[i]
                arr[i] = temp
            }
            return arr
        }
    }
}
