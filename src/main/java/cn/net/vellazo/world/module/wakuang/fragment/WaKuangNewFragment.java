/*
 * Shows a dashboard of wallet figures, a header background GIF, floating collectible items, a
 * single-tab ranking pager and a chain of onboarding guides. getData fires three presenter
 * requests (ranking, wallets, receive list), and each success callback fills its own part of the
 * screen. Tapping a floating item sends getReceive; its success removes that view, lowers the
 * counter and reloads wallets. EventBus stays registered from onCreate to onDestroy and delivers
 * login, red-point and guide events. The fields gif_seq, randomItemView, receiveBeanList and
 * guidePos carry state between callbacks, listeners and guide steps.
 */
package cn.net.vellazo.world.module.wakuang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.eventbus.GuideEvent;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.UserRedPointEvent;
import cn.net.vellazo.world.eventbus.YuanliRecordRefreshEvent;
import cn.net.vellazo.world.module.guide.component.GuideFiveComponent;
import cn.net.vellazo.world.module.guide.component.GuideSixComponent;
import cn.net.vellazo.world.module.guide.component.GuideTwoComponent;
import cn.net.vellazo.world.module.guide.utils.GuideUtils;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.module.wallet.yuanli.WalletYuanLiRankingFragment;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.RandomLayout;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 挖矿的fragment
 */
public class WaKuangNewFragment extends GfanBaseFragment<WalletKeJinContacts.IView, WalletKeJinPresent> implements WalletKeJinContacts.IView {

    /**
     * Holds one inflated view per ReceiveBean at a random position; its click listener hands back
     * the bean that was attached with addViewAtRandomXY.
     */
    @BindView(R.id.rl_left_content)
    RandomLayout rlLeftContent;
    /**
     * Shows how many floating items remain. onSuccessGetReceive parses this text as an Integer, so
     * it must only ever hold digits.
     */
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.rl_backpack)
    RelativeLayout rlBackpack;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_wakuang)
    RelativeLayout rlWakuang;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    // 底部的切换视图
    @BindView(R.id.tv_backpack)
    TextView tvBackpack;
    @BindView(R.id.tv_wakuang)
    TextView tvWakuang;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_10)
    TextView tv10;

    // 左边
    @BindView(R.id.iv_uc_icon)
    ImageView ivUcIcon;
    @BindView(R.id.iv_red_point)
    ImageView iv_red_point;

    @BindView(R.id.v_uc_vip)
    ImageView mVipIv;


    @BindView(R.id.ll_right)
    LinearLayout llRight;

    // 导航栏
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_main_search)
    ImageView ivMainSearch;
    @BindView(R.id.iv_main_msg)
    ImageView ivMainMsg;

    //新话题排版
    @BindView(R.id.rl_new_topic_root)
    RelativeLayout rlNewTopicRoot;
    @BindView(R.id.nest_new_topic)
    NestedScrollView nestNewTopic;
    @BindView(R.id.new_topic_app_bar)
    AppBarLayout newTopicAppBar;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.ll_my_ys)
    LinearLayout llMyYs;
    @BindView(R.id.iv_my_ys)
    ImageView ivMyYs;
    @BindView(R.id.tv_my_ys)
    TextView tvMyYs;
    /**
     * Its image is chosen from the stone's gif_seq in showYanliHeader, and setGifRunning casts its
     * drawable to GifDrawable to start or stop it.
     */
    @BindView(R.id.iv_wakuang_bg)
    GifImageView ivWakuangBg;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.tv_total_yuanli)
    TextView tvTatalYuanli;
    @BindView(R.id.tv_total_gc)
    TextView tvTatalGc;
    //当前正在挖原石的原力值
    @BindView(R.id.tv_actual)
    TextView tv_actual;
    @BindView(R.id.tv_yesterday_gc)
    TextView tv_yesterday_gc;
    @BindView(R.id.ll_user_stone)
    LinearLayout mUserStonell;
    @BindView(R.id.tv_user_stone_name)
    TextView mUserStoneName;

    @BindView(R.id.tv_wakuang_task_detail)
    TextView mTvTaskDetail;//任务详情
    @BindView(R.id.ll_task)
    LinearLayout mTaskll;
    @BindView(R.id.ll_game)
    LinearLayout mGamell;
    @BindView(R.id.ll_occupation)
    LinearLayout mOccupationll;
    @BindView(R.id.tv_yuanli_game_sum)
    TextView mYuanLiGameSumTv;//游戏原力值
    @BindView(R.id.tv_wakuang_game_detail)
    TextView mTvGameDetail;//游戏详情
    @BindView(R.id.tv_yuanli_task_sum)
    TextView mYuanLiTaskSumTv;//任务原力值
    @BindView(R.id.tv_yuanli_occupation_sum)
    TextView mYuanLiOccupationSumTv;//工种加成
    @BindView(R.id.mTvOccupationDetail)
    TextView mTvOccupationDetail;//工种详情

    @BindView(R.id.yl_ts)
    ImageView ylTsIv;//原力提升

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_yuanli_total_count)
    TextView mYuanLiTotalCountTv;//原力榜当前总人数
    @BindView(R.id.tv_yuanli_total_person)
    TextView mYuanLiTotalPersonTv;//原力榜当前总原力值
    @BindView(R.id.tv_yuanli_today_gc)
    TextView mYuanLiTodayGCTv;//原力榜今日产出gc
    @BindView(R.id.tv_yuanli_to_be_open_box)
    TextView mYuanLiToBeOpenTv;//今日还剩开箱次数
    @BindView(R.id.tv_yuanli_total)
    TextView mYuanLiTotalTv;//个人预估24小时原力值

    @BindView(R.id.xtablayout)
    XTabLayout mXTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_current_profession)
    TextView tvCurrentProfession;
    /**
     * Parallel to mFragmentDatas: title i labels fragment i, and the adapter reads both lists by
     * the same index.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();//页卡视图集合
    private RefreshFragmentPagerAdapter mAdapter;

    /**
     * True from initViews until onDestroyView, so setUserVisibleHint only touches bound views.
     */
    private boolean isCreateView = false;

    /**
     * The last tapped floating view, or the first one when guide five is dismissed;
     * onSuccessGetReceive removes exactly this view.
     */
    private View randomItemView;

    /**
     * Set in onCreate and never cleared here; it gates the wallet reload in onHiddenChanged.
     */
    protected boolean isCreate = false;
    private LayoutInflater layoutInflater;


    /**
     * The latest non-empty receive list; showGuideFiveView reads its first element when the guide
     * is dismissed.
     */
    List<ReceiveBean> receiveBeanList;
    /**
     * Guide step recorded from GuideEvent, either 2 or 5; showTwo and showFive act only when it
     * matches their step.
     */
    int guidePos = 0;
    private WalletsBean walletsBeanWeb;
    /**
     * The gif_seq of the last stone shown. It is empty until the first wallet response, and
     * setGifRunning acts only when it is "1" to "4".
     */
    private String gif_seq;

    @Override
    protected WalletKeJinPresent initPresenter() {
        // Every request made through mPresenter reports back through the IView callbacks in this
        // class.
        return new WalletKeJinPresent(mContext);
    }

    @Override
    protected void initViews() {
        isCreateView = true;
        // Sets the title bar to 44dp and pushes it down by the status bar height, so it sits below
        // the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.dip2px(parentContext, 44));
        layoutParams.topMargin = getStatusBarHeight();
        rlTitle.setLayoutParams(layoutParams);

        GlideUtils.loadCircleImageView(mContext, ivUcIcon, UserInfoControl.getPortrait(), 1);


        // The VIP badge is changed only when the VIP value is non-empty; an empty value leaves the
        // layout's default visibility.
        if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
            if ("1".equals(UserInfoControl.getUserVip())) {
                mVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
            }
        }

        layoutInflater = LayoutInflater.from(parentContext);

        //顶部原力值tab
        mTitleList.add("原力排行");
        // Only one page exists. Any new page needs a title and a fragment added at the same
        // position in both lists, before initViewPager runs.
        mFragmentDatas.add(new WalletYuanLiRankingFragment());

        initViewPager();

        // A pull posts a refresh event for the ranking page, reissues the three requests and
        // finishes the spinner at once. Each response callback also calls finishRefresh, which
        // covers a late reply.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                                     @Override
                                                     public void onRefresh(RefreshLayout refreshLayout) {
                                                         EventBus.getDefault().post(new YuanliRecordRefreshEvent());
                                                         getData();
                                                         mSmartRefreshLayout.finishRefresh();
                                                     }
                                                 }
        );

        // Only pull-down refresh is used; load-more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);

        rlLeftContent.setItemClickable(true);
        // 原石点击回调
        rlLeftContent.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener<ReceiveBean>() {
            @Override
            public void onRandomItemClick(View view, ReceiveBean bean) {
                // Remembered before the request so the matching success callback can remove this
                // exact view.
                randomItemView = view;

                // An auth status of 0 or 2 sends the user to identity verification instead of
                // claiming the item.
                if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                    RouterUtils.getInstance().launchMineIdVerified();
                } else {
                    if (bean != null) {
                        // Claim request: type 1 plus the bean's task log number identifies which
                        // item to receive.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 1);
                        map.put("log", bean.getTask_log_num());
                        mPresenter.getReceive(map);
                    }
                }

            }
        });
        // Recolours the title and icons: white when fully expanded, dark when collapsed. IDLE
        // leaves whichever colours were last set.
        newTopicAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tvTitle.setTextColor(Color.WHITE);
                    ivMainSearch.setImageResource(R.drawable.icon_main_tab_search_white);
                    ivMainMsg.setImageResource(R.drawable.icon_main_tab_msg_white);
                } else if (state == State.COLLAPSED) {
                    tvTitle.setTextColor(ContextCompat.getColor(parentContext, R.color.color_333));
                    ivMainSearch.setImageResource(R.drawable.icon_main_tab_search);
                    ivMainMsg.setImageResource(R.drawable.icon_main_tab_msg);
                }
            }
        });

    }

    /**
     * ViewPage导航条
     */
    private void initViewPager() {
        // Uses the child fragment manager so the pages live inside this fragment's lifecycle.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);//给ViewPager设置适配器
        mXTabLayout.setupWithViewPager(mViewPager);//将XTabLayout和ViewPager关联起来
        // Keeps the tab indicator in step when the user swipes pages.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(0);
        // getTabAt(0) depends on mTitleList having at least one entry, which initViews adds before
        // calling here.
        mXTabLayout.getTabAt(0).select();
        // Keeps up to three pages on each side alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Marks only the selected index as current; every other page gets false.
                for (int i = 0; i < mFragmentDatas.size(); ++i) {
                    //处理tab切换排序传值
                    GfanBaseFragment cpCalculateFragment = mFragmentDatas.get(i);
                    // Example: selecting tab 0 with one page calls setCurrentTab(true) on that
                    // page alone.
                    cpCalculateFragment.setCurrentTab(i == tab.getPosition());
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads wallets each time the fragment is shown again after being hidden, but only once
        // onCreate has run.
        if (!hidden && isCreate) {
            mPresenter.getWallets();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the views are bound, or after they are destroyed, are ignored.
        if (isCreateView) {
            if (isVisibleToUser) {
                rlLeftContent.startInfiniteAnimate();

                setGifRunning(true);
            } else {
                rlLeftContent.stopInfiniteAnimate();
                setGifRunning(false);
            }
        }


    }

    /**
     * Returns early when there is no view, gif_seq is empty, or gif_seq is outside "1" to "4". In
     * those cases the background is never started or stopped.
     */
    private void setGifRunning(boolean start) {
        if (this.ivWakuangBg == null) {
            return;
        }
        if (TextUtils.isEmpty(gif_seq)) {
            return;
        }
        if (!("1".equals(gif_seq) || "2".equals(gif_seq) || "3".equals(gif_seq) || "4".equals(gif_seq))) {
            return;

        }
        // The cast throws ClassCastException if the drawable is not a GifDrawable; the catch
        // prints the exception and nothing else changes.
        try {
            GifDrawable gifFromResource = (GifDrawable) ivWakuangBg.getDrawable();
            if (gifFromResource != null) {
                if (start) {
                    if (!gifFromResource.isRunning()) {
                        // A hardware layer is used only while the GIF runs and is dropped when it
                        // stops. The isRunning checks make repeated calls do nothing.
                        ivWakuangBg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        gifFromResource.start();
                    }
                } else {
                    if (gifFromResource.isRunning()) {
                        ivWakuangBg.setLayerType(View.LAYER_TYPE_NONE, null);
                        gifFromResource.stop();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks that onCreate has run; onHiddenChanged relies on it.
        isCreate = true;

        // Paired with the unregister in onDestroy, so the @Subscribe handlers receive events for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later visibility changes do not reach released views.
        isCreateView = false;
    }

    @Override
    public void getData() {
        super.getData();

        // The same empty map is passed to both the ranking and the receive-list requests, so
        // neither sends extra parameters.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getRanklist(map);//原力值排行
        mPresenter.getWallets();//钱包信息
        mPresenter.getReceiveList(map);//原石
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users reload the three data sets on each resume.
        if (UserInfoControl.isLogin()) {
            getData();
        }
        // The counter and floating items are cleared on every resume; they come back when
        // onSuccessGetReceiveList delivers a non-empty list.
        tv_task_num.setVisibility(View.INVISIBLE);
        rlLeftContent.removeAllRandomView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the item animation and the GIF while paused; setUserVisibleHint or showYanliHeader
        // restart them.
        rlLeftContent.stopInfiniteAnimate();
        setGifRunning(false);
    }

    /**
     * 钱包信息
     */
    @Override
    public void onSuccessGetWallets(BaseResponse<WalletsBean> walletsBeanBaseResponse) {
        // The spinner stops even when the result is null; a null result leaves the header showing
        // its previous values.
        mSmartRefreshLayout.finishRefresh();
        if (walletsBeanBaseResponse.getResult() != null) {
            walletsBeanWeb = walletsBeanBaseResponse.getResult();
            showYanliHeader(walletsBeanWeb);
        }

    }

    /**
     * Fills the header from the wallet. Each text field is overwritten only when its value is
     * non-empty, so missing values keep the earlier text.
     */
    private void showYanliHeader(WalletsBean walletsBean) {
        if (!TextUtils.isEmpty(walletsBean.getGc_plus_num())) {
            tv_yesterday_gc.setText("(昨日产出" + walletsBean.getGc_plus_num() + "个GC)");
        }
        if (!TextUtils.isEmpty(walletsBean.getCp_sum())) {
            tv_actual.setText(walletsBean.getCp_sum());
        }

        if (!TextUtils.isEmpty(walletsBean.getCp_origin_sum())) {
            tvTatalYuanli.setText(walletsBean.getCp_origin_sum());
        }

        if (!TextUtils.isEmpty(walletsBean.getGc_estimate())) {
            tvTatalGc.setText(walletsBean.getGc_estimate() + "  GC");
        }

        if (!TextUtils.isEmpty(walletsBean.getCp_game_sum())) {
            mYuanLiGameSumTv.setText(walletsBean.getCp_game_sum());
        }
        if (!TextUtils.isEmpty(walletsBean.getCp_task_sum())) {
            mYuanLiTaskSumTv.setText(walletsBean.getCp_task_sum());
        }

        // With no user level the bonus shows "0". With a level it shows cp_ratio plus "%", and a
        // VIP user sees a fixed VIP label instead of the level name.
        if (walletsBean.getUserLevel() != null) {

            mYuanLiOccupationSumTv.setText(String.valueOf(walletsBean.getUserLevel().getCp_ratio()) + "%");
            if (!TextUtils.isEmpty(walletsBean.getUserLevel().getName())) {
                if ("1".equals(UserInfoControl.getUserVip())) {
                    tvCurrentProfession.setText("当前职业：VIP>");
                } else {
                    tvCurrentProfession.setText("当前职业：" + walletsBean.getUserLevel().getName() + ">");
                }

            }
        } else {
            mYuanLiOccupationSumTv.setText("0");
        }
        // Both a missing stone and a stone without a stone object show the no-stone text and
        // "0.00". In those cases the background and gif_seq stay unchanged.
        if (walletsBean.getUserStone() != null) {
            WalletsBean.UserStoneBean userStone = walletsBean.getUserStone();
            if (userStone.getStone() != null) {
                WalletsBean.UserStoneBean.StoneBean stone = userStone.getStone();
                if (!TextUtils.isEmpty(stone.getName())) {
                    mUserStoneName.setText(stone.getName());
                }
                GlideUtils.loadCornerImageView(parentContext, ivMyYs, stone.getCover(), 5);
                if (!TextUtils.isEmpty(stone.getName())) {
                    tvMyYs.setText(stone.getName());
                }
                if (!TextUtils.isEmpty(stone.getCp_perday())) {
                    mYuanLiTotalTv.setText(String.valueOf(stone.getCp_perday()));
                }
                // On the first response (gif_seq empty) the background is always set from the
                // stone's gif_seq, and any other value falls back to the initial background.
                if (TextUtils.isEmpty(gif_seq)) {
                    if ("1".equals(stone.getGif_seq())) {
                        ivWakuangBg.setImageResource(R.drawable.wakuang_header_trial_bg);
                    } else if ("2".equals(stone.getGif_seq())) {
                        ivWakuangBg.setImageResource(R.drawable.wakuang_header_primary_bg);
                    } else if ("3".equals(stone.getGif_seq())) {
                        ivWakuangBg.setImageResource(R.drawable.wakuang_header_intermediate_bg);
                    } else if ("4".equals(stone.getGif_seq())) {
                        ivWakuangBg.setImageResource(R.drawable.wakuang_header_high_bg);
                    } else {
                        ivWakuangBg.setImageResource(R.drawable.wakuang_header_initial_bg);
                    }
                } else {
                    // Later responses swap the image only when the sequence changed. Example:
                    // stored "2", new "3" loads the intermediate image; stored "3", new "3" just
                    // restarts the current GIF.
                    if (!gif_seq.equals(stone.getGif_seq())) {
                        if ("1".equals(stone.getGif_seq())) {
                            ivWakuangBg.setImageResource(R.drawable.wakuang_header_trial_bg);
                        } else if ("2".equals(stone.getGif_seq())) {
                            ivWakuangBg.setImageResource(R.drawable.wakuang_header_primary_bg);
                        } else if ("3".equals(stone.getGif_seq())) {
                            ivWakuangBg.setImageResource(R.drawable.wakuang_header_intermediate_bg);
                        } else if ("4".equals(stone.getGif_seq())) {
                            ivWakuangBg.setImageResource(R.drawable.wakuang_header_high_bg);
                        } else {
                            ivWakuangBg.setImageResource(R.drawable.wakuang_header_initial_bg);
                        }
                    } else {
                        setGifRunning(true);
                    }

                }
                // Recorded after the choice, so the next response compares against it. A null
                // value from the stone counts as empty, and the next response is then treated as
                // the first.
                gif_seq = stone.getGif_seq();
            } else {
                mUserStoneName.setText("无原石");
                mYuanLiTotalTv.setText("0.00");
            }
        } else {
            mUserStoneName.setText("无原石");
            mYuanLiTotalTv.setText("0.00");
        }
    }

    @Override
    public void onFaliGetWallets(String errorMsg) {
        // A failed wallet request only stops the spinner; the header keeps its old values.
        mSmartRefreshLayout.finishRefresh();
    }


    /**
     * The balance, deposit-address, load and refresh callbacks required by the view interface do
     * nothing in this fragment.
     */
    @Override
    public void onSuccessGetBalanceList(WalletKeJinPayBean walletKeJinPayBean) {

    }

    @Override
    public void onFaliGetBalanceList(String errorMsg) {

    }

    @Override
    public void onSuccessGetMoreBalanceList(WalletKeJinPayBean walletKeJinPayBean) {

    }

    @Override
    public void onFaliGetMoreBalanceList(String errorMsg) {

    }

    @Override
    public void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean gcReceiveMoneyShareImageBean) {

    }

    @Override
    public void onFaliGetDepositAddress(String errorMsg) {

    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onSuccessGetRanklist(WalletYuanLiRankingBean walletYuanLiRankingBean) {
        // The spinner stops first, so even a null result or missing whole section ends the
        // refresh.
        mSmartRefreshLayout.finishRefresh();
        // Without the whole section the four ranking header texts keep their previous values.
        if (walletYuanLiRankingBean != null && walletYuanLiRankingBean.getWhole() != null) {
            WalletYuanLiRankingBean.WholeBean wholeBean = walletYuanLiRankingBean.getWhole();
            mYuanLiTotalCountTv.setText(wholeBean.getAll_gc());
            mYuanLiTotalPersonTv.setText(String.valueOf(wholeBean.getPoint_sum()));
            mYuanLiTodayGCTv.setText(wholeBean.getGc_sum());
            mYuanLiToBeOpenTv.setText(wholeBean.getGc_half_time());
        }
    }

    @Override
    public void onFaliGetRanklist(String errorMsg) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessGetReceiveList(List<ReceiveBean> receiveBeans) {
        // Stops the spinner before any checks, so an empty list still ends the refresh.
        mSmartRefreshLayout.finishRefresh();
        // A non-empty list replaces every floating view. The counter shows the list size, which
        // includes null entries, while views are made only for non-null beans: three beans with
        // one null show "3" but create two views.
        if (Utils.checkListNotNull(receiveBeans)) {
            receiveBeanList = receiveBeans;
            rlLeftContent.removeAllRandomView();
            this.tv_task_num.setVisibility(View.VISIBLE);
            this.tv_task_num.setText(String.valueOf(receiveBeans.size()));
            for (int i = 0; i < receiveBeans.size(); i++) {
                ReceiveBean bean = receiveBeans.get(i);
                if (bean != null) {
                    // Inflated without a parent because RandomLayout positions the view itself in
                    // addViewAtRandomXY.
                    View rootView = layoutInflater.inflate(R.layout.wakuang_random_layout, null);
                    TextView rootAddYuanliView = rootView.findViewById(R.id.tv_add_yuanli);
                    TextView rootYuanliView = rootView.findViewById(R.id.tv_yuanli);
                    rootAddYuanliView.setText(bean.getCp_num());
                    rootYuanliView.setText(bean.getName());
                    rlLeftContent.addViewAtRandomXY(rootView, bean);
                }
            }
            // After the items exist, each guide check may run, depending on guidePos and the host
            // page.
            showTwo();
            showFive();
        } else {
            // An empty or null list clears the items but leaves the counter's visibility as it
            // was.
            rlLeftContent.removeAllRandomView();
        }

    }

    @Override
    public void onFaliGetReceiveList(String errorMsg) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessGetReceive(List<MainListRewardBean> mainListRewardBeans) {
        // The dialog is dismissed before the check, so it closes even when the reward list is
        // empty.
        dismissDialog();
        // Only a non-empty reward list counts as a successful claim; otherwise the view and
        // counter stay.
        if (Utils.checkListNotNull(mainListRewardBeans)) {
            if (randomItemView != null) {
                rlLeftContent.removeOneRandomView(randomItemView);
            }
            // Lowers the counter by one. Example: "3" becomes "2"; "1" hides the counter and
            // leaves its text as "1".
            String taskNumStr = (String) tv_task_num.getText();
            if (!TextUtils.isEmpty(taskNumStr)) {
                Integer taskNum = Integer.valueOf(taskNumStr);
                if (taskNum - 1 > 0) {
                    tv_task_num.setText(String.valueOf(taskNum - 1));
                } else {
                    tv_task_num.setVisibility(View.INVISIBLE);
                }
            }

            // Reloads wallets so the header reflects what the claim added.
            mPresenter.getWallets();
        }
    }

    @Override
    public void onFailGetReceive(String errorMsg) {
        // A failed claim only shows the error text; the floating item stays in place.
        ToastUtil.showToast(parentContext, errorMsg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // After login the portrait and VIP badge are refreshed, and wallets reload only when the
        // event's login state is 1. After logout the default avatar is shown and the badge hidden.
        if (UserInfoControl.isLogin()) {
            GlideUtils.loadCircleImageView(mContext, ivUcIcon, UserInfoControl.getPortrait(), 1);

            if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
                if ("1".equals(UserInfoControl.getUserVip())) {
                    mVipIv.setVisibility(View.VISIBLE);
                } else {
                    mVipIv.setVisibility(View.INVISIBLE);
                }
            }


            if (event.getLoginState() == 1) {
                mPresenter.getWallets();
            }
        } else {
            GlideUtils.loadCircleImage(mContext, R.drawable.uc_default_head, ivUcIcon, false);
            mVipIv.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick(R.id.iv_uc_icon)
    void clickMenu() {
        // A logged-in tap asks the host to open the drawer through EventBus; otherwise it opens
        // login.
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    @OnClick(R.id.tv_wakuang_task_detail)
    void clickTaskDetail() {
        // The argument 1 opens the task detail; clickGameDetail passes 2 for the game detail.
        RouterUtils.getInstance().launchTaskDetail(1);
    }

    @OnClick(R.id.tv_wakuang_game_detail)
    void clickGameDetail() {
        RouterUtils.getInstance().launchTaskDetail(2);
    }

    @OnClick(R.id.ll_user_stone)
    void clickmUserStoneDetail() {
        RouterUtils.getInstance().launchMineRough();
    }

    @OnClick(R.id.iv_main_search)
    void clickSearch() {
        // Opens search with argument 1.
        RouterUtils.getInstance().launchSearch(1);
    }

    @OnClick(R.id.iv_main_msg)
    void clickMsg() {
        // Messages need a login; otherwise the login screen opens.
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @OnClick({R.id.ll_my_ys, R.id.rl_backpack, R.id.rl_wakuang, R.id.rl_task, R.id.rl_wallet, R.id.tv_current_profession, R.id.mTvOccupationDetail})
    public void onViewClicked(View view) {
        // Routes each bound id to its screen; ll_my_ys and ll_user_stone both open
        // launchMineRough.
        switch (view.getId()) {
            case R.id.ll_my_ys:
                RouterUtils.getInstance().launchMineRough();
                break;
            case R.id.mTvOccupationDetail:
                RouterUtils.getInstance().goYuanliRecord();
                break;
            case R.id.rl_backpack:
                // The backpack page address comes from the H5 URL configuration.
                RouterUtils.getInstance().launchWebView("我的背包", H5UrlControl.getH5UrlBeanInfo().getBag_url());
                break;
            case R.id.rl_task:
                // The task list has the same auth gate as claiming an item: a status of 0 or 2
                // goes to verification first.
                if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                    RouterUtils.getInstance().launchMineIdVerified();
                } else {
                    RouterUtils.getInstance().launchWebView("任务中心", H5UrlControl.getH5UrlBeanInfo().getTask_list_url());
                }

                break;
            case R.id.rl_wakuang:
                RouterUtils.getInstance().goYuanliGc();
                break;
            case R.id.rl_wallet:
                // Opens the wallet screen with argument 0.
                RouterUtils.getInstance().goMineWallet(0);
                break;
            case R.id.tv_current_profession:
                RouterUtils.getInstance().launchMyOccupation();
                break;
        }
    }

    /**
     * 刷新红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedPointEvent userRedPointEvent) {
        // Any positive count shows the dot; zero or less removes it from layout with GONE.
        if (userRedPointEvent.getCount() > 0) {
            iv_red_point.setVisibility(View.VISIBLE);
        } else {
            iv_red_point.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_wakuang;
    }

    @OnClick(R.id.yl_ts)
    void OnYl() {
        // When the configuration has no address, a fixed page address is used; guide six's
        // dismissal uses the same fallback.
        String url = H5UrlControl.getH5UrlBeanInfo().getUp_cp_url();
        if (TextUtils.isEmpty(url)) {
            url = "https://h5.app.example/h5/#/pages/promotion_force/promotion_force";
        }
        RouterUtils.getInstance().launchWebView("提升原力", url);
    }

    /**
     * Turns raw offsets into three states and calls onStateChanged only on a transition. It starts
     * as IDLE, so the first fully expanded offset always fires.
     */
    abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Example with a total scroll range of 300: offset 0 is EXPANDED, -300 or beyond is
            // COLLAPSED, and -120 is IDLE.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * Last guide step: it highlights the force-up icon. Dismissing it sets both guide flags to
     * true and opens the same page as a tap on that icon.
     */
    public void showGuideSixView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ylTsIv)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                Cfsp.getInstance().putBoolean(CfSpUtils.SP_GUIDE_IS_FIRST, true);
                Cfsp.getInstance().putBoolean(CfSpUtils.SP_GUIDE_IS_GUID, true);
                String url = H5UrlControl.getH5UrlBeanInfo().getUp_cp_url();
                if (TextUtils.isEmpty(url)) {
                    url = "https://h5.app.example/h5/#/pages/promotion_force/promotion_force";
                }
                RouterUtils.getInstance().launchWebView("提升原力", url);
            }
        });
        builder.addComponent(new GuideSixComponent());
        Guide guide = builder.createGuide();
        guide.show(mContext);
    }

    /**
     * Does nothing when there are no floating views. Otherwise it highlights the first one, and on
     * dismissal claims receiveBeanList's first bean against that first view, then moves on to
     * guide six.
     */
    public void showGuideFiveView() {
        List<View> views = rlLeftContent.getAllViews();
        if (views.size() <= 0) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(views.get(0))
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                //开箱
                ReceiveBean bean = receiveBeanList.get(0);
                if (bean != null) {
                    // Set so onSuccessGetReceive removes the highlighted view, as with a normal
                    // tap.
                    randomItemView = views.get(0);
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 1);
                    map.put("log", bean.getTask_log_num());
                    mPresenter.getReceive(map);
                }
                showGuideSixView();
            }
        });
        builder.addComponent(new GuideFiveComponent());
        Guide guide = builder.createGuide();
        guide.show(mContext);
    }

    /**
     * Highlights the stone entry. On dismissal, while GuideUtils.isFirst still holds, it opens the
     * no-verification stone page; otherwise it opens the normal one.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(llMyYs)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                if (GuideUtils.isFirst()) {
                    RouterUtils.getInstance().launchNoIdVerifiedMineRough();
                } else {
                    RouterUtils.getInstance().launchMineRough();
                }
            }
        });
        builder.addComponent(new GuideTwoComponent());

        Guide guide = builder.createGuide();
        guide.show(mContext);
    }


    /**
     * Runs only when the host is MainActivity, showing item 2, with guidePos 2. The 300 ms delay
     * lets the layout settle, and isFirst is checked again when the delay ends.
     */
    private void showTwo() {
        if (mContext instanceof MainActivity) {
            int itme = ((MainActivity) mContext).getCurrentItme();
            if (itme == 2 && guidePos == 2) {
                llMyYs.postDelayed(() -> {
                    if (GuideUtils.isFirst()) {
                        showGuideView();
                    }
                }, 300);
            }
        }

    }

    /**
     * Called only from onSuccessGetReceiveList, so guide five appears once floating items exist
     * and guidePos is 5.
     */
    private void showFive() {
        if (mContext instanceof MainActivity) {
            int itme = ((MainActivity) mContext).getCurrentItme();
            if (itme == 2 && guidePos == 5) {
                llMyYs.postDelayed(() -> {
                    if (GuideUtils.isFirst()) {
                        showGuideFiveView();
                    }
                }, 300);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideEvent guideEvent) {
        // Step 2 is recorded and tried at once. Step 5 is only recorded and waits for the next
        // receive list. Other steps are ignored.
        int currentPos = guideEvent.currentPos;
        switch (currentPos) {
            case 2:
                guidePos = 2;
                showTwo();
                break;
            case 5:
                guidePos = 5;
                break;
            default:
        }

    }

}
