/*
 * Shows the user's yuanli header above three tabbed child pages. getData asks the presenter for
 * the rank list and the wallet data; onSuccessGetRanklist fills the global totals and
 * onSuccessGetWallets fills the personal part through showYanliHeader. Every result or failure
 * closes the pull-to-refresh spinner. Pull-to-refresh also posts YuanliRecordRefreshEvent for
 * subscribed child pages. Data is fetched on each onResume, when the fragment is shown again after
 * being hidden, and after a successful login event; the latest wallet result is kept for the shop
 * link.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.YuanliRecordRefreshEvent;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.statics.Statics;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletYuanLiFragment extends GfanBaseFragment<WalletKeJinContacts.IView, WalletKeJinPresent> implements
        WalletKeJinContacts.IView {

    @BindView(R.id.wallet_fragment_yuanli_magic_indicator)
    XTabLayout mXTabLayout;

    @BindView(R.id.wallet_fragment_yuanli_vp)
    ViewPager mViewPager;

    @BindView(R.id.wallet_yuanli_anim_iv)
    ImageView mWalletYuanLiAnimIv;

    @BindView(R.id.wallet_yuanli_count_tv)
    TextView mYuanLiCountTv;

    @BindView(R.id.yuanli_tip_tv)
    TextView mYuanLiEstimateTv;

    @BindView(R.id.yuanli_tip_add_tv)
    TextView mYuanLiCountAddTv;

    @BindView(R.id.wallet_yuanli_game_sum_tv)
    TextView mYuanLiGameSumTv;

    @BindView(R.id.wallet_yuanli_task_sum_tv)
    TextView mYuanLiTaskSumTv;

    @BindView(R.id.wallet_yuanli_occupation_sum_tv)
    TextView mYuanLiOccupationSumTv;

    @BindView(R.id.wallet_yuanli_user_stone_name_tv)
    TextView mUserStoneName;

    @BindView(R.id.yuanli_time_total_count)
    TextView mYuanLiTotalCountTv;

    @BindView(R.id.yuanli_time_total_person)
    TextView mYuanLiTotalPersonTv;

    @BindView(R.id.yuanli_time_today_gc)
    TextView mYuanLiTodayGCTv;

    @BindView(R.id.yuanli_time_to_be_open)
    TextView mYuanLiToBeOpenTv;

    @BindView(R.id.tv_yuanli_name_top)
    TextView mTvYuanliNameTop;
    @BindView(R.id.iv_yuanli_name_top)
    ImageView mIvYuanliNameTop;
    @BindView(R.id.tv_yuanli_total_top)
    TextView mYuanLiTotalTv;

    @BindView(R.id.wallet_fragment_yuanli_srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The last non-null wallet result, passed to the shop web view when the ad is clicked; it is
     * null until the first wallet load succeeds.
     */
    private WalletsBean walletsBeanWeb;

    /**
     * Titles and pages are parallel lists: entry 0, 1 and 2 of each form one tab, so both must be
     * filled in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();
    RefreshFragmentPagerAdapter mAdapter;

    /**
     * 判断界面是否已创建
     */
    protected boolean isCreate = false;

    @Override
    protected WalletKeJinPresent initPresenter() {
        return new WalletKeJinPresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_yuanli;
    }

    @Override
    protected void initViews() {
        // The order set here fixes the positions used by the tab listener, which marks fragment i
        // as current when tab i is selected.
        mTitleList.add("原力排行");
        mTitleList.add("原力记录");
        mTitleList.add("产出GC");
        mFragmentDatas.add(new WalletYuanLiRankingFragment());
        // WalletYuanLi2GcFragment enables its own pull-to-refresh only when its flag equals
        // Constant.PAGE_GC_INCOME_DETAIL; this screen's refresh reaches it through
        // YuanliRecordRefreshEvent.
        mFragmentDatas.add(WalletYuanLiRecordFragment.newInstance(Statics.PAGE_NO_NEED_REFRESH));
        mFragmentDatas.add(WalletYuanLi2GcFragment.newInstance(Statics.PAGE_NO_NEED_REFRESH));
        initViewPager();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posts to the subscribed child pages; the 2Gc page reloads only if visible. The
                // spinner here is closed by whichever header callback returns first.
                EventBus.getDefault().post(new YuanliRecordRefreshEvent());
                getData();
            }
        });
        // Only pull-to-refresh is used on this screen; paging happens inside the child lists.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // isCreate is set in onCreate and never reset, so it only blocks a hidden change that
            // comes before creation. Showing the fragment again reloads only the wallet header,
            // not the rank list.
            if (isCreate) {
                mPresenter.getWallets();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        // Registered here and unregistered in onDestroy, so the login subscription lasts as long
        // as the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        super.getData();
        // The rank list request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getRanklist(map);
        // The two requests do not wait for each other, and each callback updates only its own part
        // of the header.
        mPresenter.getWallets();
    }


    private void initViewPager() {
        // The child pages go through getChildFragmentManager, so this fragment owns them, not the
        // activity.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        // Keeps the tab indicator in step with swipes; the tab-selected listener below handles the
        // other direction.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(0);
        mXTabLayout.getTabAt(0).select();
        // A limit of 3 is more than the two neighbours any of the three pages can have, so every
        // page stays created once loaded and keeps its list when tabs change.
        mViewPager.setOffscreenPageLimit(3);
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                for (int i = 0; i < mFragmentDatas.size(); i++) {
                    // Tells each page whether it is the selected one; choosing tab 2 passes true
                    // to the third page and false to the first two.
                    mFragmentDatas.get(i).setCurrentTab(i == tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.iv_wallet_mine_rough)
    void onYs() {
        RouterUtils.getInstance().launchMineRough();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume schedules Util.modifyTabItem on the tab layout 2000 ms later, through a
        // Handler on the calling thread, and reloads both header parts at once.
        new Handler().postDelayed(() -> Util.modifyTabItem(mXTabLayout), 2000);
        getData();
    }

    @Override
    public void onSuccessGetWallets(BaseResponse<WalletsBean> walletsBeanBaseResponse) {
        mSmartRefreshLayout.finishRefresh();
        WalletsBean walletsBean = walletsBeanBaseResponse.getResult();
        // A null result leaves the header and walletsBeanWeb as they were; the spinner is already
        // closed either way.
        if (walletsBeanBaseResponse.getResult() != null) {
            walletsBeanWeb = walletsBean;
            showYanliHeader(walletsBeanBaseResponse.getResult());
        }
    }

    private void showYanliHeader(WalletsBean result) {
        // Fields are set from the bean as returned; the estimate is wrapped in a fixed label and a
        // GC suffix, so an estimate of 5 ends in 5GC.
        mYuanLiCountTv.setText(result.getCp_sum());
        mYuanLiEstimateTv.setText("预计产出：" + result.getGc_estimate() + "GC");
        // The boost link is visible only when gc_plus_num is non-empty, but its text is always the
        // fixed label, never the number.
        mYuanLiCountAddTv.setVisibility(TextUtils.isEmpty(result.getGc_plus_num()) ? View.GONE : View.VISIBLE);
        mYuanLiCountAddTv.setText("提升原力");
        mYuanLiGameSumTv.setText(result.getCp_game_sum());
        mYuanLiTaskSumTv.setText(result.getCp_task_sum());

        // A stone_id of 0 selects the static icon; any other id selects the animated one.
        if (result.getStone_id() == 0) {
            GlideUtils.loadAssetsToImageView(getActivity(), mWalletYuanLiAnimIv, R.drawable.wallet_icon_yuanli);
        } else
            GlideUtils.loadAssetsToImageView(getActivity(), mWalletYuanLiAnimIv, R.drawable.wallet_icon_yuanli_anim);


        // With a level, the share shows as cp_ratio plus a percent sign, so 12 shows as 12%;
        // without one it shows a bare 0 with no percent sign.
        if (result.getUserLevel() != null) {
            mYuanLiOccupationSumTv.setText(String.valueOf(result.getUserLevel().getCp_ratio()) + "%");
        } else {
            mYuanLiOccupationSumTv.setText("0");
        }
        // A missing userStone and a userStone without a stone fall back to the same placeholder:
        // the no-stone text in both labels, the no-stone drawable and a daily amount of 0.
        if (result.getUserStone() != null) {
            WalletsBean.UserStoneBean userStoneBean = result.getUserStone();

            //用户原石
            if (userStoneBean.getStone() != null) {
                WalletsBean.UserStoneBean.StoneBean userStoneBeanStone = userStoneBean.getStone();
                mUserStoneName.setText(userStoneBeanStone.getName());
                mTvYuanliNameTop.setText(userStoneBeanStone.getName());
                GlideUtils.loadImage(mContext, userStoneBeanStone.getCover(), mIvYuanliNameTop);
                mYuanLiTotalTv.setText(String.valueOf(userStoneBeanStone.getCp_perday()));
            } else {
                mUserStoneName.setText("无原石");
                mTvYuanliNameTop.setText("无原石");
                GlideUtils.loadImage(mContext, R.drawable.wallet_icon_yuanli_stone_no, mIvYuanliNameTop);
                mYuanLiTotalTv.setText("0");
            }
        } else {
            mUserStoneName.setText("无原石");
            mTvYuanliNameTop.setText("无原石");
            GlideUtils.loadImage(mContext, R.drawable.wallet_icon_yuanli_stone_no, mIvYuanliNameTop);
            mYuanLiTotalTv.setText("0");
        }
    }

    @Override
    public void onFaliGetWallets(String message) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessGetRanklist(WalletYuanLiRankingBean yuanLiRankingBean) {
        mSmartRefreshLayout.finishRefresh();
        if (yuanLiRankingBean != null) {
            // Only the whole block is shown; a null bean or a null whole leaves the previous
            // totals on screen.
            if (yuanLiRankingBean.getWhole() != null) {
                WalletYuanLiRankingBean.WholeBean wholeBean = yuanLiRankingBean.getWhole();
                mYuanLiTotalCountTv.setText(wholeBean.getCp_sum());
                mYuanLiTotalPersonTv.setText(String.valueOf(wholeBean.getPoint_sum()));
                mYuanLiTodayGCTv.setText(wholeBean.getGc_sum());
                mYuanLiToBeOpenTv.setText(wholeBean.getGc_half_time());
            }
        }
    }

    @Override
    public void onFaliGetRanklist(String message) {
        mSmartRefreshLayout.finishRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // State 1 reloads the wallet header; any other state opens the login screen.
        if (event.getLoginState() == 1) {
            mPresenter.getWallets();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @OnClick(R.id.rl_yuanli_ad)
    void clickYuliAd() {
        // Passes the stored walletsBeanWeb, which is null if no wallet load has succeeded yet.
        RouterUtils.getInstance().launchWebView("道具商城", H5UrlControl.getH5UrlBeanInfo().getGoods_list_url(), walletsBeanWeb);
    }

    @OnClick({R.id.wallet_yuanli_task_linearlayout, R.id.wallet_yuanli_task_detail_iv})
    void clickTaskDetail() {
        // The task and game rows open the same detail launcher and differ only in the argument: 1
        // here, 2 for the game rows.
        RouterUtils.getInstance().launchTaskDetail(1);
    }

    @OnClick({R.id.wallet_yuanli_game_linearlayout, R.id.wallet_yuanli_game_detail_iv})
    void clickGameDetail() {
        RouterUtils.getInstance().launchTaskDetail(2);
    }

    @OnClick({R.id.wallet_yuanli_occupation_linearlayout, R.id.wallet_yuanli_occupation_detail_iv})
    void clickOccupationDetail() {
        RouterUtils.getInstance().launchMyOccupation();
    }

    /**
     * Both the stone row and its image open the same screen as the iv_wallet_mine_rough button.
     */
    @OnClick({R.id.rl_yuanli_name_top, R.id.iv_yuanli_name_top})
    void clickmUserStoneDetail() {
        RouterUtils.getInstance().launchMineRough();
    }

    @OnClick(R.id.yuanli_tip_add_tv)
    void clickYuanLiCountAddTv() {
        // Unlike the shop link, this web view is opened without wallet data.
        RouterUtils.getInstance().launchWebView("任务中心", H5UrlControl.getH5UrlBeanInfo().getTask_list_url());
    }

    /**
     * This fragment only requests the rank list and wallets, so this and the other remaining IView
     * callbacks have empty bodies.
     */
    @Override
    public void onLoadSuccess(BaseResponse baseModel) {

    }

    @Override
    public void onLoadError(String info) {

    }


    @Override
    public void onRefreshSuccess(BaseResponse baseModel) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseModel) {

    }

    @Override
    public void onSuccessGetBalanceList(WalletKeJinPayBean walletKeJinPayDataBean) {

    }

    @Override
    public void onFaliGetBalanceList(String message) {

    }

    @Override
    public void onSuccessGetMoreBalanceList(WalletKeJinPayBean walletKeJinPayDataBean) {

    }

    @Override
    public void onFaliGetMoreBalanceList(String message) {

    }

    @Override
    public void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean bean) {

    }

    @Override
    public void onFaliGetDepositAddress(String message) {

    }

    @Override
    public void onSuccessGetReceive(List<MainListRewardBean> mainListRewardBean) {
    }

    @Override
    public void onFailGetReceive(String message) {

    }

    @Override
    public void onSuccessGetReceiveList(List<ReceiveBean> receiveBeans) {

    }

    @Override
    public void onFaliGetReceiveList(String message) {

    }
}
