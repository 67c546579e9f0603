/*
 * Shows a seven-day earnings chart. On start it shows a loading state and asks the presenter for
 * data, then maps each returned record onto the day it belongs to. setData builds date keys for
 * today and the six prior days and fills the matching slots in data1. It then reverses both labels
 * and values so the chart runs from the oldest day on the left to today on the right. An empty
 * result hides the chart and shows a no-earnings message.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.module.mine.mvp.RecentIncomeContacts;
import cn.net.vellazo.world.module.mine.mvp.RecentIncomePresenter;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.ChartView;

import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 近七日收益
 */

public class RecentIncomeActivity extends GfanBaseActivity<RecentIncomeContacts.IView, RecentIncomePresenter> implements RecentIncomeContacts.IView {
    @BindView(R.id.chartView)
    ChartView mChartView;
    @BindView(R.id.chart_ll)
    LinearLayout chartLl;

    /**
     * Holds one value per day; slot 0 stands for today until setData reverses the array.
     */
    String[] data1 = {"0", "0", "0", "0", "0", "0", "0",};

    @Override
    protected RecentIncomePresenter initPresenter() {
        return new RecentIncomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_income;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        //请求数据
        showLoading();
        mPresenter.getData(null);
    }

    private void setData(List<RecentIncomesBean> result) {
        String[] xLabel = new String[7];
        ArrayList<String> day = getDays(7);
        // Matching uses the exact yyyy-MM-dd string, so a record older than six days finds no
        // index and is skipped. For example, a record from two days ago lands in slot 2.
        for (int i = 0; i < result.size(); i++) {
            int index = -1;
            index = day.indexOf(result.get(i).getCreateDayString());
            if (index >= 0 && index < data1.length) {
                data1[index] = String.valueOf(result.get(i).getJewel());
            }
        }
        List list = new ArrayList();
        for (int i = 0; i < day.size(); i++) {
            // substring(5) drops the year and its dash, leaving MM-dd labels.
            list.add(day.get(i).substring(5));
        }
        // day runs newest first, so reversing puts the oldest day at index 0 and today at index 6.
        // Index 6 is then overwritten with the today text.
        Collections.reverse(list);
        list.toArray(xLabel);
        xLabel[6] = "今天";
        // Reversed the same way so each value lines up with its label; slot 2 from the example
        // above moves to index 4.
        data1 = reverse(data1);
        mChartView.setTitle("");
        mChartView.setxLabel(xLabel);
        mChartView.setData(data1);
        mChartView.fresh();
    }

    /**
     * Swaps ends toward the middle in place and returns the same array. With seven entries,
     * indices 0-6, 1-5 and 2-4 swap and index 3 stays.
     */
    public static String[] reverse(String[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            String temp = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = arr[i];
            arr[i] = temp;
        }
        return arr;
    }


    @Override
    public void onSuccessRecentIncome(BaseResponse<List<RecentIncomesBean>> baseResponse) {
        showCompleted();
        if (Utils.checkListNotNull(baseResponse.getResult())) {
            chartLl.setVisibility(View.VISIBLE);
            setData(baseResponse.getResult());
        } else {
            chartLl.setVisibility(View.GONE);
            showNoData("暂时没有收益");
        }
    }

    @Override
    public void onFailRecentIncome(BaseResponse<List<RecentIncomesBean>> baseResponse) {
        showCompleted();
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        showCompleted();
    }

    @Override
    public void onRefreshError(String errorMsg) {
        showCompleted();
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {
        showCompleted();
    }

    @Override
    public void onLoadError(String errorMsg) {
        showCompleted();
    }

    /**
     * 以当前日期为基准，取得getBefore天前的日期（yyyy-MM-dd）
     */
    public static String getPastDate(int getBefore) {
        Calendar calendar = Calendar.getInstance();
        // Steps back by day of year. The Calendar from getInstance is lenient, so going below day
        // 1 rolls into the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - getBefore);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String value = simpleDateFormat.format(date);
        Log.e("lscxd", value);
        return value;
    }

    /**
     * Index i holds the date i days before now, so index 0 is today.
     */
    public static ArrayList<String> getDays(int count) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            days.add(getPastDate(i));
        }
        return days;
    }

    /**
     * Counterpart of getPastDate that moves forward by past days and uses the same format.
     */
    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Log.e(null, result);
        return result;
    }

}
