/*
 * Shows the user's raw-stone screen: a summary header (current stone, per-day value, days left)
 * above two tabs, one for available stones and one for past stone income. Data comes from
 * MyYsPresenter. Both requests run on each resume, while pull-to-refresh and a successful start
 * refetch only the selected tab. This activity passes results on only by posting MyYsRefreshEvent
 * on the default EventBus, tagged 1 for current stones and 2 for history. Start taps come back
 * from the current-stone fragment into onStartClick, and during the first-run guide a refresh can
 * show a guide overlay whose dismissal closes this screen.
 */
package cn.net.vellazo.world.module.mine.myys.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.eventbus.GuideEvent;
import cn.net.vellazo.world.eventbus.MyYsRefreshEvent;
import cn.net.vellazo.world.module.guide.component.GuideFourTopComponent;
import cn.net.vellazo.world.module.guide.utils.GuideUtils;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;
import cn.net.vellazo.world.module.mine.myys.fragment.MyYsCurrentFragment;
import cn.net.vellazo.world.module.mine.myys.fragment.MyYsHistoryFragment;
import cn.net.vellazo.world.module.mine.myys.mvp.MyYsContacts;
import cn.net.vellazo.world.module.mine.myys.mvp.MyYsPresenter;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyYsActivity1 extends GfanBaseActivity<MyYsContacts.IView, MyYsPresenter> implements
        MyYsContacts.IView, MyYsCurrentFragment.YsItemClickListener {

    boolean isStart;

    @BindView(R.id.ysCurrentTv)
    TextView ysCurrentTv;

    @BindView(R.id.ysCurrentValueTv)
    TextView ysCurrentValueTv;

    @BindView(R.id.ysYlTv)
    TextView ysYlTv;

    @BindView(R.id.ysYlValueTv)
    TextView ysYlValueTv;

    @BindView(R.id.ysYlDayTv)
    TextView ysYlDayTv;

    @BindView(R.id.ysYlDayValueTv)
    TextView ysYlDayValueTv;

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.buyTv)
    TextView buyTv;

    /**
     * Titles and fragments are kept in matching order: index 0 is the available-stones tab and
     * index 1 the history tab, which getData's position check relies on.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<android.support.v4.app.Fragment> mFragmentDatas = new ArrayList<>();
    /**
     * Index of the selected tab, written in onTabSelected; it decides which request getData sends.
     */
    private int position;

    /**
     * Stone in use from the latest current-stone result; when it is null, onStartClick starts
     * without asking for confirmation.
     */
    private WalletsBean.UserStoneBean userStone;

    @BindView(2131297926)
    SmartRefreshLayout mSmartRefreshLayout;

    GB2DiamondPopupWindow draftPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ys;
    }

    @Override
    protected MyYsPresenter initPresenter() {
        return new MyYsPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        setTitle(R.string.title_my_ys);
        // Only pull-to-refresh is used; there is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        MyYsCurrentFragment myYsCurrentFragment = new MyYsCurrentFragment();

        // Start taps in the current-stone fragment come back to this activity's onStartClick.
        myYsCurrentFragment.setYsItemClickListener(this);

        MyYsHistoryFragment myYsHistoryFragment = new MyYsHistoryFragment();
        mFragmentDatas.add(myYsCurrentFragment);//当前原石
        mFragmentDatas.add(myYsHistoryFragment);//原石历史收益
        mTitleList.add("可用原石");
        mTitleList.add("历史原石收益");
        // The pager adapter takes the fragment and title lists together, so they must keep the
        // same length and order.
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(simpleFragmentPagerAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        // Keeps the highlighted tab in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(0);
        mXTabLayout.getTabAt(0).select();
        // Tab taps move the pager and record the position that getData uses to pick a request.
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                position = tab.getPosition();
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Pull-to-refresh goes through getData, so it reloads only the selected tab.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop in a web view, using the goods-list address held by H5UrlControl.
                RouterUtils.getInstance().launchWebView("道具商城", H5UrlControl.getH5UrlBeanInfo().getGoods_list_url());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both tabs are loaded on every resume, whichever one is showing, so each fragment gets
        // fresh data when the screen returns.
        mPresenter.getMyYs();
        mPresenter.getHistoryYs();
    }

    @Override
    public void getData() {
        super.getData();
        // Position 0 is the available-stones tab; any other value loads the history.
        if (position == 0) {
            mPresenter.getMyYs();
        } else {
            mPresenter.getHistoryYs();
        }
    }

    /**
     * Stops the refresh animation and fills the summary header from the current-stone result.
     * Blank or missing text falls back to "无" for the name and "0" for the numbers. When a stone
     * is in use but has no stone detail, the days-left value set from stone_left_period is
     * overwritten with "0" as well. A non-null result is then posted with tag 1.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<MyYsResultBean> response) {
        mSmartRefreshLayout.finishRefresh();
        MyYsResultBean result = response.getResult();
        if (result != null) {
            userStone = result.usingStone;

            if (userStone != null) {
                if (!TextUtils.isEmpty(userStone.getStone_left_period())) {
                    ysYlDayValueTv.setText(userStone.getStone_left_period());
                } else {
                    ysYlDayValueTv.setText("0");
                }

                WalletsBean.UserStoneBean.StoneBean stone = userStone.getStone();
                if (stone != null) {
                    if (!TextUtils.isEmpty(stone.getName())) {
                        ysCurrentValueTv.setText(stone.getName());
                    } else {
                        ysCurrentValueTv.setText("无");
                    }
                    if (!TextUtils.isEmpty(stone.getCp_perday())) {
                        ysYlValueTv.setText(stone.getCp_perday());
                    } else {
                        ysYlValueTv.setText("0");
                    }
                } else {
                    ysCurrentValueTv.setText("无");
                    ysYlValueTv.setText("0");
                    ysYlDayValueTv.setText("0");
                }
            } else {
                ysCurrentValueTv.setText("无");
                ysYlValueTv.setText("0");
                ysYlDayValueTv.setText("0");
            }
            EventBus.getDefault().post(new MyYsRefreshEvent(result, 1));
            // The guide overlay appears only while GuideUtils reports the first-run guide and the
            // stone step; after a 400 ms delay on the nav view, showGuideViewFour highlights the
            // nav bar's left icon.
            if (GuideUtils.isFirst()) {
                //启动引导
                if (GuideUtils.isGetYs()) {
                    mNavView.postDelayed(() -> showGuideViewFour(mNavView.getLeftIV()), 400);
                }
            }
        } else {
            // A null result resets all three header values and posts no event.
            ysCurrentValueTv.setText("无");
            ysYlValueTv.setText("0");
            ysYlDayValueTv.setText("0");

        }


    }


    /**
     * Called when the start request succeeds: closes the progress dialog and marks the bean used.
     * During the first-run guide it also saves SP_GUIDE_GET_YS as true, before getData refetches
     * the selected tab.
     */
    @Override
    public void onSuccessStart(BaseResponse response, WalletsBean.UserStoneBean bean) {
        dismissDialog();
        bean.setIs_used(1);
        isStart = true;
        if (GuideUtils.isFirst()) {
            //启动引导
            Cfsp.getInstance().putBoolean(CfSpUtils.SP_GUIDE_GET_YS, true);
        }
        getData();
    }

    /**
     * Builds a dimmed overlay (alpha 50) that highlights the anchor with corner 20 and padding 10,
     * with the fourth guide component on top. Dismissing it posts a GuideEvent with currentPos 5
     * and then finishes this activity.
     */
    public void showGuideViewFour(View anchor) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(50)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                GuideEvent event = new GuideEvent();
                event.currentPos = 5;
                EventBus.getDefault().post(event);
                mContext.finish();
            }
        });
        builder.addComponent(new GuideFourTopComponent());
        Guide guide = builder.createGuide();
        guide.show(mContext);
    }

    @Override
    public void onFailStart(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * History results are only forwarded, tagged 2. A null result is dropped, but the refresh
     * still stops.
     */
    @Override
    public void onYsHistorySuccess(BaseResponse<MyYsResultBean> response) {
        mSmartRefreshLayout.finishRefresh();
        MyYsResultBean result = response.getResult();
        if (result != null) {
            EventBus.getDefault().post(new MyYsRefreshEvent(result, 2));
        }
    }

    @Override
    public void onYsHistoryFail(String msg) {
        // Stops the refresh on failure too, so the pull indicator does not stay open, then shows
        // the message.
        mSmartRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, msg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the confirmation popup if it is still open when the activity is destroyed.
        Utils.closeDialog(draftPop);
    }

    /**
     * With a stone already in use, the user must confirm in a reused popup; otherwise the request
     * goes out at once. A tap while the popup is open only closes it. The request sends the
     * stone's id as stone_list_id and passes the bean along for onSuccessStart to mark used.
     */
    @Override
    public void onStartClick(final WalletsBean.UserStoneBean userStoneBean) {
        if (userStone != null) {
            if (draftPop == null) {
                draftPop = new GB2DiamondPopupWindow(this);
            }
            if (draftPop.isShowing()) {
                Utils.closeDialog(draftPop);
                return;
            }
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftPop.showCancel();
            draftPop.setOneContent("是否启用此原石");
            draftPop.setmTitleTv("");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    // Dropping the reference makes the next tap build a new popup; confirming
                    // keeps the instance.
                    draftPop = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    // The progress dialog shown here is closed by onSuccessStart or onFailStart.
                    showDialog();
                    Map<String, String> params = new HashMap<>(2);
                    params.put("stone_list_id", String.valueOf(userStoneBean.getId()));
                    mPresenter.startStone(params, userStoneBean);
                }
            });
        } else {
            // With no stone in use, the request is sent without confirmation.
            showDialog();
            Map<String, String> params = new HashMap<>(2);
            params.put("stone_list_id", String.valueOf(userStoneBean.getId()));
            mPresenter.startStone(params, userStoneBean);
        }
    }
}
