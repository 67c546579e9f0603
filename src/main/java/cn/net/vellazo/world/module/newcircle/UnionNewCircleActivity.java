/*
 * Shows a union circle page. The page has a header with logo, description, master, pinned threads,
 * notice, tags, level progress, red bags and gift tasks, plus a tab pager of category fragments
 * and a module list. Three presenter requests feed it: base info, module info, and red-bag/level
 * info. The base-info callback rebuilds the header, the tabs or both, depending on the mUpdateTop
 * and mUpdateBottom flags that callers set before calling getBaseInfo. Joining, chatting, posting
 * and sharing all read the last base-info response kept in mNewCircleBaseInfo. EventBus events,
 * registered in onCreate and dropped in onDestroy, trigger partial refreshes, drive the posting
 * indicator and close the page.
 */
package cn.net.vellazo.world.module.newcircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.AddUnionEvent;
import cn.net.vellazo.world.eventbus.CloseCreateCircleEB;
import cn.net.vellazo.world.eventbus.DeleteCircleEB;
import cn.net.vellazo.world.eventbus.MainCircleRecordEB;
import cn.net.vellazo.world.eventbus.OnAddCircleSuccessEvent;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.world.eventbus.PostEditUpload;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.eventbus.UpdateCircleGroupListEB;
import cn.net.vellazo.world.module.circle.dialog.NoPublishPowerDialog;
import cn.net.vellazo.world.module.circle.dialog.UserInfoDialog;
import cn.net.vellazo.world.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.world.module.circle.fragment.ImageWallFragment;
import cn.net.vellazo.world.module.circle.fragment.StyleTopicFragment;
import cn.net.vellazo.world.module.circle.listener.OnSelectUserLogoAndNameSuccessListener;
import cn.net.vellazo.world.module.gameTag.adapter.GameTagAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.newcircle.adapter.NewCircleModuleAdapter;
import cn.net.vellazo.world.module.newcircle.adapter.NewCircleModuleItem;
import cn.net.vellazo.world.module.newcircle.adapter.UnionDetailAwardAdapter;
import cn.net.vellazo.world.module.newcircle.adapter.adapter.UnionHbAdapter;
import cn.net.vellazo.world.module.newcircle.bean.HbBean;
import cn.net.vellazo.world.module.newcircle.listener.OnAddCircleInputCheckInfoListener;
import cn.net.vellazo.world.module.newcircle.listener.OnAddGroupListener;
import cn.net.vellazo.world.module.newcircle.mvp.NewUnionMainContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewUnionPresenter;
import cn.net.vellazo.world.module.newcircle.pop.HbPop;
import cn.net.vellazo.world.module.newcircle.pop.UnionContributePop;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.UPMarqueeView;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.recyclerview.decoration.LayoutItemDecort;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionNewCircleActivity extends GfanBaseActivity<NewUnionMainContacts.IView, NewUnionPresenter>
        implements NewUnionMainContacts.IView, OnAddCircleInputCheckInfoListener, OnAddGroupListener,
        OnSelectUserLogoAndNameSuccessListener {


    /**
     * ButterKnife view bindings into the layout from getLayoutId. Callbacks that can run after
     * views are released, such as animation listeners and the app bar listener, null-check them
     * first.
     */
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add_circle)
    TextView tvAddCircle;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.tv_circle_desc)
    TextView tvCircleDesc;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.upMarqueeView)
    UPMarqueeView upMarqueeView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_topTitle)
    TextView tvTopTitle;
    @BindView(R.id.tv_posting_now)
    TextView tvPostNow;
    @BindView(R.id.rlSingleNotice)
    RelativeLayout rlSingleNotice;
    @BindView(R.id.rv_new_circle)
    RecyclerView rvNewCircle;
    @BindView(R.id.unionNameTv)
    TextView unionNameTv;
    @BindView(R.id.occupationTv)
    TextView occupationTv;
    @BindView(R.id.iconUnionIv)
    ImageView iconUnionIv;
    @BindView(R.id.contributionTv)
    TextView contributionTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerViewHb)
    RecyclerView recyclerViewHb;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled by the generated ARouter injector from the "circleId" extra. A deep link's url
     * parameter can overwrite it in initViews, and each base-info response replaces it with the
     * server's id. onNewIntent reads it again with a default of 0.
     */
    @Autowired
    int circleId;
    @BindView(R.id.get_num_tv)
    TextView getNumTv;
    @BindView(R.id.include_gift_get_layout)
    View include_gift_get_layout;

    /**
     * Kept from the header build only to label the analytics event sent when the join button is
     * tapped.
     */
    private String circleName;
    private List<String> mTitle = new ArrayList<>();
    private List<GfanBaseFragment> mFragments = new ArrayList<>();
    private RefreshFragmentPagerAdapter mPagerAdapter;
    /**
     * Join type from base info. onSelectUserLogoAndNameSuccess and onSuccessAddCircle branch on 0,
     * 1, 2 and 4, and initTopContent hides the join button for 2; other values fall through both
     * switches.
     */
    private int mJoinType = 0;
    /**
     * Popup shown when base info comes back with status code 0000404. It is kept so a second call
     * can close it, and so onDestroy can close it.
     */
    GB2DiamondPopupWindow draftPop;

    private UserInfoDialog mUserInfoDialog;
    private String mUserSelectNickname;
    private String mUserSelectAvatar;
    /**
     * Group chooser opened when the circle has more than one group. The join-group and
     * lasted-group-list callbacks refresh or dismiss it.
     */
    private GroupRoomDialog mRoomDialog;


    private AddCircleDialog mCircleDialog;
    /**
     * Index of the selected tab, written by the tab listener. gotoPostPage reads it to pick the
     * category the post goes to.
     */
    private int mCurrentPosition = 0;
    /**
     * Category ids passed to the publish screen. It holds at most two entries: the first tab's
     * theme id, when that tab has power CT002, and the theme id of the most recent CT002 tab
     * chosen after it. See the tab listener for a trace.
     */
    private ArrayList<Integer> mCategoryIds = new ArrayList<>();
    /**
     * True only when base-info status is 1. It gates sharing, the chat and publish buttons, and
     * posting.
     */
    private boolean mIsAddCircle = false;
    /**
     * Categories whose power list contains CT002, in tab order. It is shown by
     * NoPublishPowerDialog and searched after a successful upload to pick a page.
     */
    private List<NewCircleBean.DtListBean> mPowerList = new ArrayList<>();
    /**
     * Sent as groupId with every base-info and module-info request. It stays "0" unless a deep
     * link without "url" carries a groupId parameter.
     */
    private String groupid = "0";

    /**
     * Parallel to the marquee rows built in initUpViews. Each entry is the row's thread URL, or
     * the literal "notice" for the notice row, so a click index maps straight to its target.
     */
    private List<String> mBannerUrl = new ArrayList<>();
    /**
     * All tab categories in pager order, one per fragment. The tab listener and gotoPostPage index
     * it by tab position.
     */
    private List<NewCircleBean.DtListBean> mCategoryList = new ArrayList<>();
    private NewCircleModuleAdapter mModuleAdapter;
    /**
     * The header is rebuilt on the next base-info response only while this flag is true, and
     * initTopContent resets it. Both flags start true, so the first response builds the header and
     * the tabs.
     */
    private boolean mUpdateTop = true;
    private boolean mUpdateBottom = true;
    /**
     * Group id of the pending join request. onJoinGroupSuccess uses it to find which group to mark
     * as joined.
     */
    private String mAddGroupId;
    /**
     * Null until the group list arrives, and clickGroup treats null as still loading. An empty
     * list means the circle has no groups.
     */
    private List<GroupRoonBean> mGroupList;
    /**
     * Set as soon as a show or hide animation starts, not when it ends. A second upload-start
     * event during the slide-in therefore does not restart it.
     */
    private boolean mIsShowPosting;
    /**
     * Module id of the last module whose type is "1". It is handed to the manager page; 0 if none
     * came back.
     */
    private int mModuleTopicId;
    /**
     * Last base-info response. Click handlers and callbacks dereference it, so most of them assume
     * a response has already arrived.
     */
    private NewCircleBean mNewCircleBaseInfo;
    UnionHbAdapter unionHbAdapter;
    UnionDetailAwardAdapter unionDetailAwardAdapter;
    /**
     * Level progress percentage, computed in onSuccessHb with a floor of 5.
     */
    int progress = 0;

    @Override
    protected NewUnionPresenter initPresenter() {
        return new NewUnionPresenter(this);
    }

    /**
     * Requests base info and module info. Red-bag and level info comes separately from onResume.
     * The base-info response rebuilds only the halves whose update flags are still set; after the
     * first response this depends on the caller setting them.
     */
    @Override
    public void getData() {
        super.getData();
        getBaseInfo();
        getModuleInfo();
    }

    /**
     * Reloads level and red-bag info each time the page comes to the front. Claims made on other
     * screens then show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getGradeAndRed();
    }

    /**
     * Handles a relaunch of this single page for another circle. The id is read straight from the
     * extra with default 0, without ARouter. Both update flags are reset so the header and tabs
     * are fully rebuilt, and all three requests are sent again. groupid is not reset.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.circleId = intent.getIntExtra("circleId", 0);
        mUpdateBottom = true;
        mUpdateTop = true;
        getBaseInfo();
        getModuleInfo();
        getGradeAndRed();
    }

    //获取等级和红包信息
    void getGradeAndRed() {
        // The result arrives in onSuccessHb or onFailHb.
        mPresenter.getHbInfo(String.valueOf(circleId));
    }

    /**
     * The response reaches getNewCircleBaseInfoSuccess. Which parts it redraws depends on
     * mUpdateTop and mUpdateBottom at that moment.
     */
    private void getBaseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", groupid);
        mPresenter.getCircleInfo(map);
    }

    /**
     * The response reaches getNewCircleModuleInfoSuccess, which rebuilds the module list under the
     * header.
     */
    private void getModuleInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", groupid);
        mPresenter.getCircleModuleInfo(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_circle_union_main;
    }

    /**
     * Sets up the page once and starts the first base-info and module-info load. That load runs
     * after the deep-link parameters are read, so the requests use them. The method also installs
     * the listeners for the app bar, tabs, gift tasks and red bags.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        //分享回调
        initShareResult();
        // Injection has to run before the deep-link URI is parsed, so that a url parameter in the
        // link overrides the injected circleId.
        ARouter.getInstance().inject(this);
        //首页流程  关闭  代填过来的信息 界面
        EventBus.getDefault().post(new CloseCreateCircleEB());
        Intent intent = getIntent();
        Uri data = intent.getData();
        String dataString = intent.getDataString();
        // Only one parameter is taken. The check is a substring match on the whole URI string, so
        // a link containing "url" anywhere reads only the url parameter and ignores groupId. A
        // non-numeric url value keeps the injected circleId.
        if (data != null && !TextUtils.isEmpty(dataString)) {
            if (dataString.contains("url")) {
                try {
                    circleId = Integer.parseInt(data.getQueryParameter("url"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (dataString.contains("groupId")) {
                groupid = data.getQueryParameter("groupId");
            }
        }

        // When Utils.show returns true, the gift-claim block is removed and the contribution
        // button is hidden but keeps its space. onSuccessHb hides the red-bag list under the same
        // check.
        if (Utils.show(this)) {
            include_gift_get_layout.setVisibility(View.GONE);
            contributionTv.setVisibility(View.INVISIBLE);
        }

        // The module list sits inside the scrolling header, so it lays out in full and lets the
        // outer scroll container handle scrolling.
        rvNewCircle.setNestedScrollingEnabled(false);
        rvNewCircle.setLayoutManager(new LinearLayoutManager(this));
        getData();


        // verticalOffset is zero or negative as the app bar collapses. Past 100 pixels of collapse
        // the compact title appears; for example, an offset of -150 shows it and -40 hides it.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (tvTopTitle != null) {
                if (Math.abs(verticalOffset) > 100) {
                    tvTopTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTopTitle.setVisibility(View.GONE);
                }
            }
        });

        // Tracks the selected tab for posting and keeps mCategoryIds in step. Only tabs whose
        // power list contains CT002 change that list.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                mCurrentPosition = position;

                if (mCategoryList.size() >= position) {
                    NewCircleBean.DtListBean dtListBean = mCategoryList.get(position);
                    if (dtListBean != null) {
                        boolean hasPower = false;
                        List<NewCircleBean.DtListBean.PowerListBean> powerBeans = dtListBean.getPowerList();
                        if (powerBeans != null) {
                            for (NewCircleBean.DtListBean.PowerListBean powerInfo : powerBeans) {
                                if (TextUtils.equals(powerInfo.getId(), "CT002")) {
                                    hasPower = true;
                                }
                            }
                        }

                        // Worked example: after initFragments the list is [3], because tab 0 has
                        // theme 3 and CT002. Choosing a CT002 tab with theme 7 gives [3, 7], since
                        // 3 differs from 7. Choosing theme 9 next replaces the second slot, giving
                        // [3, 9]. Going back to tab 0 removes it, giving [3]. If tab 0 lacks
                        // CT002, the first CT002 tab chosen becomes the single entry.
                        if (hasPower) {
                            if (mCategoryIds.size() > 1) {
                                if (position == 0) {
                                    mCategoryIds.remove(1);
                                } else {
                                    mCategoryIds.set(1, dtListBean.getThemeId());
                                }
                            } else if (mCategoryIds.size() == 1) {
                                if (mCategoryIds.get(0) != dtListBean.getThemeId()) {
                                    mCategoryIds.add(dtListBean.getThemeId());
                                }
                            } else {
                                mCategoryIds.add(dtListBean.getThemeId());
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // mCurrentPosition is 0 here, since no tab has been chosen yet, so this selects the first
        // page.
        viewPager.setCurrentItem(mCurrentPosition);
        setTimeState("duration_circle", new HashMap<>());
        unionDetailAwardAdapter = new UnionDetailAwardAdapter(R.layout.union_detail_user_task_item_layout);
        recyclerView.setAdapter(unionDetailAwardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Status 1 opens the reward page. Any other status sends a claim request, and a successful
        // claim reloads base and module info through onSuccessGameGif.
        unionDetailAwardAdapter.setOnclickListener((type, item) -> {
            //0:去领奖  1：查看领奖
            if (item.status == 1) {
                RouterUtils.getInstance().launchMyReward(4);
            } else {
                mPresenter.getGameGift(item.id);
            }
        });

        unionHbAdapter = new UnionHbAdapter(R.layout.union_hb_layout);
        recyclerViewHb.setAdapter(unionHbAdapter);
        recyclerViewHb.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewHb.addItemDecoration(new LayoutItemDecort(ScreenTools.dip2px(mContext, 10), true));
        // Red bags can be used only by the circle id stored under "socailtyId", which both
        // join-success callbacks write. An unclaimed bag (is_receive 0) opens a claim popup whose
        // start and end callbacks show and hide the loading dialog. A claimed one opens its record
        // page.
        unionHbAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (Cfsp.getInstance().getInt("socailtyId") == circleId) {
                HbBean.RedbagBean redbagBean = unionHbAdapter.getData().get(position);
                if (redbagBean.is_receive == 0) {
                    //弹窗
                    HbPop hbPop = new HbPop(mContext);
                    hbPop.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
                    hbPop.setId(redbagBean.id);
                    hbPop.setPopOnclickListener(new HbPop.PopOnclickListener() {
                        @Override
                        public void start() {
                            showDialog();
                        }

                        @Override
                        public void end() {
                            dismissDialog();
                        }
                    });
                } else {
                    RouterUtils.getInstance().launchHbRecord(null, redbagBean.id);
                }
            } else {
                ToastUtil.showToast(mContext, "请先加入此工会，才能领取红包");
            }
        });
    }

    /**
     * Rebuilds the tab pager from the category list (dtList) and clears mUpdateBottom. It also
     * refills mPowerList, mCategoryList, mTitle and mCategoryIds in the same order as the
     * fragments, so each index names the same category in all of them.
     */
    private void initFragments(NewCircleBean circleBean) {
        mUpdateBottom = false;
        // When the new category count equals the current fragment count, power lists are first
        // copied onto the old beans by theme id.
        int fragmentCount = mFragments.size();
        if (circleBean.getDtList() != null) {
            if (circleBean.getDtList().size() == fragmentCount) {
                updatePowerList(circleBean.getDtList());
            }
        }

        mFragments.clear();
        mPowerList.clear();
        mTitle.clear();
        // The adapter is created once and keeps the same mFragments and mTitle list objects. Later
        // calls refill those lists and hand them over again through setNewData.
        if (mPagerAdapter == null) {
            mPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        mCategoryIds.clear();
        mCategoryList.clear();
        // Style TC08 gets an image wall and TC11 a topic fragment that takes only the circle id.
        // Every other style gets a general list, which is also given the style id and circle name.
        // Exactly one title is added per category, so titles stay aligned with fragments.
        List<NewCircleBean.DtListBean> list = circleBean.getDtList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewCircleBean.DtListBean dtListBean = list.get(i);
                mCategoryList.add(dtListBean);
                if (TextUtils.equals(dtListBean.getStyleId(), "TC08")) {
                    ImageWallFragment wallFragment = new ImageWallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", dtListBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    wallFragment.setArguments(bundle);
                    mFragments.add(wallFragment);
                    mTitle.add(dtListBean.getDtname());
                } else if (TextUtils.equals(dtListBean.getStyleId(), "TC11")) {
                    StyleTopicFragment styleTopicFragment = new StyleTopicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("circle", circleId);
                    styleTopicFragment.setArguments(bundle);
                    mFragments.add(styleTopicFragment);
                    mTitle.add(dtListBean.getDtname());
                } else {
                    GeneralFragment circleThreadFragment = new GeneralFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", dtListBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    bundle.putString("type", dtListBean.getStyleId());
                    bundle.putString("circleName", circleBean.getCircleName());
                    circleThreadFragment.setArguments(bundle);
                    mFragments.add(circleThreadFragment);
                    mTitle.add(dtListBean.getDtname());
                }

                // A category joins mPowerList once for each CT002 entry in its power list, so a
                // duplicated entry adds it twice.
                List<NewCircleBean.DtListBean.PowerListBean> powerBeans = dtListBean.getPowerList();
                if (powerBeans != null && powerBeans.size() > 0) {
                    for (NewCircleBean.DtListBean.PowerListBean powerInfo : powerBeans) {
                        if (TextUtils.equals("CT002", powerInfo.getId())) {
                            mPowerList.add(dtListBean);
                        }
                    }
                }

                // Seeds mCategoryIds with the first tab's theme id when that tab allows posting;
                // the tab listener adjusts it from there.
                if (i == 0) {
                    List<NewCircleBean.DtListBean.PowerListBean> beanPowerListBeans = dtListBean.getPowerList();
                    if (beanPowerListBeans != null && beanPowerListBeans.size() > 0) {
                        for (NewCircleBean.DtListBean.PowerListBean powerInfo : beanPowerListBeans) {
                            if (TextUtils.equals("CT002", powerInfo.getId())) {
                                mCategoryIds.add(dtListBean.getThemeId());
                            }
                        }
                    }
                }
            }
        }


        // The adapter always exists by now, so this step reaches setNewData and refreshes the
        // pager with the lists just built.
        if (mPagerAdapter == null) {
            mPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            mPagerAdapter.setNewData(mFragments, mTitle);
        }
    }

    /**
     * Opens the union master's profile. Taps before base info arrives are ignored.
     */
    @OnClick(R.id.iconUnionIv)
    void onUnion() {
        if (mNewCircleBaseInfo != null) {
            RouterUtils.getInstance().otherPeople(mNewCircleBaseInfo.getMaster_uid());
        }
    }

    /**
     * Opens the union gift page for this circle once base info is loaded. The gift count shown
     * next to it comes from the same response.
     */
    @OnClick(R.id.get_num_tv)
    void onGift() {
        if (mNewCircleBaseInfo != null) {
            RouterUtils.getInstance().launchUnionGift(String.valueOf(circleId));
        }
    }


    /**
     * Builds the marquee above the tabs: one pinned row per top thread, then one notice row when
     * the notice is not empty. mBannerUrl is refilled in the same order. For example, two pinned
     * threads plus a notice give three rows, and mBannerUrl holds [url1, url2, "notice"].
     */
    private void initUpViews(List<NewCircleBean.ThreadDetailDtoVoListBean> topBeans, String notice) {
        mBannerUrl.clear();
        List<View> views = new ArrayList<>();
        if (topBeans != null) {
            int size = topBeans.size();
            for (int i = 0; i < size; i++) {
                View layoutUp = LayoutInflater.from(this).inflate(R.layout.layout_new_circle_up, null);
                TextView tvUp = layoutUp.findViewById(R.id.tv_new_circle_up);
                TextView tvTitle = layoutUp.findViewById(R.id.tv_new_circle_up_title);
                NewCircleBean.ThreadDetailDtoVoListBean topBean = topBeans.get(i);
                tvUp.setText("置顶");
                tvTitle.setText(topBean.getTitle());
                mBannerUrl.add(topBean.getUrl());
                views.add(layoutUp);
            }
        }

        if (!TextUtils.isEmpty(notice)) {
            View layoutUp = LayoutInflater.from(this).inflate(R.layout.layout_new_circle_up_notice, null);
            TextView tvUp = layoutUp.findViewById(R.id.tv_new_circle_up);
            TextView tvTitle = layoutUp.findViewById(R.id.tv_new_circle_up_title);
            tvUp.setText("公告");

            if (TextUtils.isEmpty(notice)) {
                tvTitle.setText("暂无公告");
            } else {
                tvTitle.setText(notice);
            }
            mBannerUrl.add("notice");
            views.add(layoutUp);
        }
        upMarqueeView.setViews(views);

        // No row shows the fixed single-notice bar, with its placeholder, instead of the marquee;
        // otherwise the marquee shows the rows, a single one too.
        if (views.size() == 0) {
            upMarqueeView.setVisibility(View.GONE);
            rlSingleNotice.setVisibility(View.VISIBLE);
            TextView tvUp = rlSingleNotice.findViewById(R.id.tv_new_circle_up);
            TextView tvTitle = rlSingleNotice.findViewById(R.id.tv_new_circle_up_title);
            tvUp.setText("公告");
            if (TextUtils.isEmpty(notice)) {
                tvTitle.setText("暂无公告");
            } else {
                tvTitle.setText(notice);
            }
            // Circle members open the notice page with "0" and everyone else with "-1". The
            // handler reads mNewCircleBaseInfo, which is set before the header is built.
            rlSingleNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //公告
                    if (mNewCircleBaseInfo.isCircleUser()) {
                        RouterUtils.getInstance().circleNotice(circleId, "0");
                    } else {
                        RouterUtils.getInstance().circleNotice(circleId, "-1");
                    }
                }
            });
        } else {
            upMarqueeView.setVisibility(View.VISIBLE);
            rlSingleNotice.setVisibility(View.GONE);
        }

        // The position is used as an index into mBannerUrl. A thread row opens its URL, and the
        // "notice" entry opens the notice page with the same member and non-member split as the
        // single-notice bar.
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                String s = mBannerUrl.get(position);
                if (!TextUtils.equals(s, "notice")) {
                    RouterUtils.getInstance().intentPage(s);
                } else {
                    //公告
                    if (mNewCircleBaseInfo.isCircleUser()) {
                        RouterUtils.getInstance().circleNotice(circleId, "0");
                    } else {
                        RouterUtils.getInstance().circleNotice(circleId, "-1");
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    /**
     * Converts the cached base info into the manager page's bean. Before base info arrives, the
     * converter returns null and that null is passed on.
     */
    @OnClick(R.id.iv_more)
    void gotoManagerPage() {
        RouterUtils.getInstance().gotoUnionManagerMain(circleBaseToCircleManager(mNewCircleBaseInfo));
    }

    @OnClick(R.id.rl_search)
    void gotoSearch() {
        RouterUtils.getInstance().launchSearch(4);
    }

    /**
     * Needs login first. Only joined users (status 1) get the share dialog; others get a toast
     * asking them to join.
     */
    @OnClick(R.id.iv_share)
    void gotoShare() {

        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }

        if (mIsAddCircle) {
            GfanShareUtils.showShareDialog(mNewCircleBaseInfo);
        } else {
            ToastUtil.showToast(this, "请先加入圈子");
        }
    }


    //工会贡献点
    @OnClick(R.id.contributionTv)
    void onContributionTv() {
        // Opens the contribution popup for this circle. When it reports end, the loading dialog
        // closes and level and red-bag info reload so the progress bar shows the new contribution.
        UnionContributePop pop = new UnionContributePop(mContext);
        pop.setId(String.valueOf(circleId));
        pop.setFocusable(true);
        pop.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
        pop.setPopOnclickListener(new UnionContributePop.PopOnclickListener() {
            @Override
            public void start() {
                showDialog();
            }

            @Override
            public void end() {
                dismissDialog();
                getGradeAndRed();
            }
        });
    }

    /**
     * Handles the avatar picker result only. The first selected path goes to the open user-info
     * dialog; an empty selection, missing data or a cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == UserInfoDialog.REQUEST_CODE_AVATAR) {
                if (data == null) {
                    return;
                }
                List<String> fileList = Matisse.obtainPathResult(data);
                if (Utils.getListSize(fileList) > 0) {
                    if (mUserInfoDialog != null) {
                        mUserInfoDialog.setCircleUserAvatar(fileList.get(0));
                    }
                }
            }
        }
    }

    /**
     * Slides the "posting now" label in from 120 dp to the right over one second. It becomes
     * visible when the animation starts, so it is never seen parked off to the side.
     */
    private void showPostingWithAnim() {
        float distance = ScreenTools.dip2px(this, 120);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(tvPostNow, View.TRANSLATION_X, distance, 0f);
        showAnimator.setDuration(1000);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (tvPostNow != null) {
                    tvPostNow.setVisibility(View.VISIBLE);
                }
            }
        });
        showAnimator.start();
        mIsShowPosting = true;
    }

    /**
     * Reverse slide. The label turns invisible only when the animation ends, so it stays visible
     * while moving out.
     */
    private void dismissPostingWithAnim() {
        float distance = ScreenTools.dip2px(this, 120);
        ObjectAnimator dismissAnimator = ObjectAnimator.ofFloat(tvPostNow, View.TRANSLATION_X, 0f, distance);
        dismissAnimator.setDuration(1000);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tvPostNow != null) {
                    tvPostNow.setVisibility(View.INVISIBLE);
                }
            }
        });
        dismissAnimator.start();
        mIsShowPosting = false;
    }

    /**
     * Saves this circle as a recent visit, stamped with the current time, in the local store and
     * tells listeners through MainCircleRecordEB. Any exception is printed and ignored, so a
     * failed save never stops the header from being built.
     */
    private void recordRead() {
        try {
            MainCircleRecordBean recordBean = new MainCircleRecordBean();
            recordBean.setUserId(UserInfoControl.getUserId());
            recordBean.setCircleId(mNewCircleBaseInfo.getId());
            recordBean.setImageUrl(mNewCircleBaseInfo.getCircleLogo());
            recordBean.setMemberCount(mNewCircleBaseInfo.getNumber());
            recordBean.setCircleName(mNewCircleBaseInfo.getCircleName());
            recordBean.setRecordTime(System.currentTimeMillis());
            ManagerFactory.getInstance().getMainCircleRecordManager().saveOrUpdateItem(recordBean);
            EventBus.getDefault().post(new MainCircleRecordEB());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //====================================base info=====================================================

    @Override
    public void getNewCircleBaseInfoSuccess(NewCircleBean circleBean) {
        // Stores the response, may start the special-role check, and then rebuilds the header
        // and/or the tabs according to the two update flags. A null response returns before the
        // loading state is cleared.
        if (circleBean == null) {
            return;
        }
        showCompleted();
        mNewCircleBaseInfo = circleBean;
        // A joined user (status 1) who is not yet a circle user and whose chosen role is "0"
        // starts a two-step role check. It continues in onOkGetRolesByLeaguerId.
        String userChooseRole = mNewCircleBaseInfo.getChooseRole();
        if (mNewCircleBaseInfo.getStatus() == 1
                && !mNewCircleBaseInfo.isCircleUser()
                && TextUtils.equals(userChooseRole, "0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("leaguerId", mNewCircleBaseInfo.getLeaguerId());
            mPresenter.getRolesByLeaguerId(map);
        }

        // From here on circleId is the server's id, which later requests and event filters use.
        circleId = circleBean.getId();
        if (mUpdateTop) {
            initTopContent();
        }

        if (mUpdateBottom) {
            initFragments(circleBean);
        }
    }

    /**
     * Fills the header from mNewCircleBaseInfo and clears mUpdateTop. It records the visit, sets
     * the logo, name, description, marquee, member count, tags, background, master, tasks and gift
     * count, and finally sets the join-button state.
     */
    private void initTopContent() {
        mUpdateTop = false;
        recordRead();
        GlideUtils.loadCornerImageView(mContext, ivLogo, mNewCircleBaseInfo.getCircleLogo(), 2);
        tvCircleName.setText(mNewCircleBaseInfo.getCircleName());
        circleName = mNewCircleBaseInfo.getCircleName();
        String circleAbstract = mNewCircleBaseInfo.getCircleAbstract();
        if (TextUtils.isEmpty(circleAbstract)) {
            tvCircleDesc.setText("公会简介:" + "暂无简介");
        } else {
            tvCircleDesc.setText("公会简介:" + circleAbstract);
        }
        initUpViews(mNewCircleBaseInfo.getThreadDetailDtoVoList(), mNewCircleBaseInfo.getNotice());
        // Shows members over the limit, for example 12 of 50 as "12/50成员 >".
        tvNumber.setText(mNewCircleBaseInfo.getMembers() + "/"
                + mNewCircleBaseInfo.getMembers_limit() + "成员 >");
        final GameTagAdapter adapter = new GameTagAdapter(mNewCircleBaseInfo.getContent_tag_list());
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagGameBean tagBean = adapter.getItem(position);
                RouterUtils.getInstance().launchTags(tagBean.tag_id, 2);
                return false;
            }
        });
        // A non-empty colorCode is passed to Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse. An empty one uses the default circle
        // background.
        String colorCode = mNewCircleBaseInfo.getColorCode();
        if (!TextUtils.isEmpty(colorCode)) {
            rlRoot.setBackgroundColor(Color.parseColor(colorCode));
        } else {
            rlRoot.setBackgroundColor(getResources().getColor(R.color.gfan_color_new_circle_back_default));
        }
        if (mNewCircleBaseInfo.getId() == 21754) {
            rlRoot.setBackgroundColor(Color.parseColor("#ff8059"));
        }

        // Type 2 hides the join button here, but setJoinCircleInfo runs at the end and sets the
        // final visibility from status.
        mJoinType = mNewCircleBaseInfo.getJoinType();
        if (mJoinType == 2) {
            tvAddCircle.setVisibility(View.INVISIBLE);
        } else {
            tvAddCircle.setVisibility(View.VISIBLE);
        }
        tvTopTitle.setText(mNewCircleBaseInfo.getCircleName());
        unionNameTv.setText(mNewCircleBaseInfo.getMaster_username());
        GlideUtils.loadCircleImage(mContext, mNewCircleBaseInfo.getMaster_avatar(), iconUnionIv, true);

        // The task list is shown only when it is non-empty. Otherwise the view keeps its layout
        // visibility and the adapter keeps its old data.
        List<NewCircleBean.UserTaskList> user_task_list = mNewCircleBaseInfo.getUser_task_list();
        if (Utils.checkListNotNull(user_task_list)) {
            recyclerView.setVisibility(View.VISIBLE);
            unionDetailAwardAdapter.setNewData(user_task_list);
        }
        // Three spans: small label text, the gift count at 16 dp, then small trailing text, all in
        // the same color.
        getNumTv.setText(TextSpanUtils.setTwoColors("有  ",
                ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333),
                String.valueOf(mNewCircleBaseInfo.getGift_count()), ScreenTools.dip2px(mContext, 16), mContext.getResources().getColor(R.color.color_333),
                "个公会游戏礼可领取", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333)));
        // Runs last so the join button, chat and publish visibility follow status rather than the
        // earlier join-type setting.
        setJoinCircleInfo();
    }

    @Override
    public void getNewCircleBaseInfoFailure(String msg) {
        showError();
    }

    /**
     * Any failure shows the error state. Status code 0000404 also shows the popup that closes the
     * page, and the popup's text says the union is gone.
     */
    @Override
    public void getNewCircleBaseInfoFailure(BaseResponse<NewCircleBean> baseResponse) {
        showError();
        if (baseResponse.getStatusCode().equals("0000404")) {
            showNotExit();
        }
    }

    /**
     * Derives mIsAddCircle from status, where only 1 counts as joined, and redraws the join
     * button. Status 0 shows a disabled pending button. Status -1 or 4 shows an enabled join
     * button. Every other status, 1 included, leaves the button invisible.
     */
    private void setJoinCircleInfo() {
        if (mNewCircleBaseInfo == null) {
            return;
        }
        int status = mNewCircleBaseInfo.getStatus();
        mIsAddCircle = status == 1;
        tvAddCircle.setVisibility(View.INVISIBLE);
        switch (status) {
            case 0:
                tvAddCircle.setText("审核中");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(false);
                tvAddCircle.setBackgroundResource(R.drawable.bg_new_circle_button_disable);
                break;
            case -1:
            case 4:
                tvAddCircle.setText("加入公会");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(true);
                tvAddCircle.setBackgroundResource(R.drawable.bg_new_circle_button);
                break;
        }

        // The chat entry needs both groupBoolean and a joined user. Publishing needs only a joined
        // user.
        boolean groupBoolean = mNewCircleBaseInfo.isGroupBoolean();
        rlChat.setVisibility(groupBoolean ? View.VISIBLE : View.INVISIBLE);
        if (!mIsAddCircle) {
            rlChat.setVisibility(View.INVISIBLE);
            rlPublish.setVisibility(View.INVISIBLE);
        } else {
            rlPublish.setVisibility(View.VISIBLE);
        }

        // The group list is fetched whenever the circle has groups, even for users who have not
        // joined, so it is ready if they join and tap chat.
        if (groupBoolean) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", circleId);
            mPresenter.getGroupList(map);
        }
    }


    //====================================module info=====================================================

    @Override
    public void getNewCircleModuleInfoSuccess(List<NewCircleModuleBean> beans) {
        // The more button appears whatever the outcome, so the manager page stays reachable even
        // when the list is empty or loading failed.
        ivMore.setVisibility(View.VISIBLE);
        if (beans == null) {
            return;
        }
        List<NewCircleModuleItem> items = new ArrayList<>();
        for (NewCircleModuleBean bean : beans) {
            // When several modules have type "1", the last one's id wins.
            if (TextUtils.equals(bean.getModuleType(), "1")) {
                mModuleTopicId = bean.getModuleId();
            }

            List<NewCircleModuleBean.CircleReturnInforListBean> contents = bean.getCircleReturnInforList();
            if (contents != null && contents.size() > 0) {
                // Modules with no content are dropped. The module type string is parsed as the
                // item's view type, so a non-numeric type throws NumberFormatException here.
                items.add(new NewCircleModuleItem(Integer.parseInt(bean.getModuleType()), bean));
            }
        }

        // The adapter is created on the first response and refilled afterwards, so the list keeps
        // its adapter across refreshes.
        if (mModuleAdapter == null) {
            mModuleAdapter = new NewCircleModuleAdapter(items);
            rvNewCircle.setAdapter(mModuleAdapter);
        } else {
            mModuleAdapter.setNewData(items);
        }
    }

    @Override
    public void getNewCircleModuleInfoFailure(String msg) {
        ToastUtil.showToast(this, msg);
        ivMore.setVisibility(View.VISIBLE);
    }


    /**
     * Guests go to login, which is handed this circle id. Users with auth status 0 or 2 go to
     * identity verification. Everyone else fires the join analytics event and sends a join request
     * carrying a fixed message plus the circle name. The result arrives in onSuccessAddUnion or
     * onFailAddUnion.
     */
    @OnClick(R.id.tv_add_circle)
    void clickAddCircle() {

        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin(circleId);
            return;
        }

        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }

        AnalysysManager.trackommunityStatus(circleName, String.valueOf(circleId), true);
        mPresenter.addUnion(mNewCircleBaseInfo.getId(), "申请加入" + mNewCircleBaseInfo.getCircleName());
    }


    /**
     * Called after the user picks a nickname and avatar. Join types 0 and 1 submit at once. Type 2
     * only shows a toast. Type 4 opens AddCircleDialog to collect a message, which comes back
     * through onAddCircleInputCheckInfo. Any other join type does nothing.
     */
    @Override
    public void onSelectUserLogoAndNameSuccess(String nickname, String avatar) {
        if (mUserInfoDialog != null) {
            mUserInfoDialog.dismiss();
        }

        mUserSelectNickname = nickname;
        mUserSelectAvatar = avatar;
        switch (mJoinType) {
            case 0:
                startServiceWithAddCircle();
                break;
            case 1:
                startServiceWithAddCircle();
                break;
            case 2:
                ToastUtil.showToast(mContext, "该圈子不允许任何人加入");
                break;
            case 4:
                mCircleDialog = new AddCircleDialog(this, this);
                mCircleDialog.show();
                break;
        }
    }

    /**
     * Submits the join without a message. The loading dialog is closed by onSuccessAddCircle or
     * onFailureAddCircle.
     */
    private void startServiceWithAddCircle() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("leaguerNick", mUserSelectNickname);
        map.put("leaguerImage", mUserSelectAvatar);
        mPresenter.addCircle(map);
        showDialog();
    }

    /**
     * Same request as startServiceWithAddCircle, plus the message typed into AddCircleDialog for
     * join types that need review.
     */
    @Override
    public void onAddCircleInputCheckInfo(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("message", msg);
        map.put("leaguerNick", mUserSelectNickname);
        map.put("leaguerImage", mUserSelectAvatar);
        mPresenter.addCircle(map);
        showDialog();
    }

    /**
     * Stores this circle as the user's union, broadcasts AddUnionEvent and closes the message
     * dialog. It then updates the join button by join type: 0 fades it out and also refreshes the
     * header; 1 and 4 switch it to a disabled pending state; 2 fades it out. A final base-info
     * request always rebuilds the tabs, so category powers reflect the new membership.
     */
    @Override
    public void onSuccessAddCircle() {
        dismissDialog();
        Cfsp.getInstance().putInt("socailtyId", circleId);
        EventBus.getDefault().post(new AddUnionEvent());
        if (mCircleDialog != null) {
            mCircleDialog.dismiss();
        }
        switch (mJoinType) {
            case 0:
                tvAddCircle.setEnabled(true);
                mUpdateTop = true;
                getBaseInfo();
                addCircleButtonDoCancelAnim();
                EventBus.getDefault().post(new OnAddCircleSuccessEvent());
                break;
            case 1:
                tvAddCircle.setText("审核中");
                tvAddCircle.setEnabled(false);
                tvAddCircle.setBackgroundResource(R.drawable.bg_new_circle_button_disable);
                ToastUtil.showToast(mContext, "请等待审核通过");
                EventBus.getDefault().post(new OnAddCircleSuccessEvent());
                break;
            case 2:
                tvAddCircle.setEnabled(true);
                addCircleButtonDoCancelAnim();
                break;
            case 4:
                tvAddCircle.setText("审核中");
                tvAddCircle.setEnabled(false);
                ToastUtil.showToast(mContext, "请等待审核通过");
                tvAddCircle.setBackgroundResource(R.drawable.bg_new_circle_button_disable);
                EventBus.getDefault().post(new OnAddCircleSuccessEvent());
                break;
        }
        mUpdateBottom = true;
        getBaseInfo();
    }

    /**
     * Fades the join button from fully opaque to transparent over 500 ms and sets it invisible at
     * the end, so it no longer takes taps.
     */
    private void addCircleButtonDoCancelAnim() {
        ObjectAnimator cancelAnimator = ObjectAnimator.ofFloat(tvAddCircle, View.ALPHA, 1f, 0f);
        cancelAnimator.setDuration(500);
        cancelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tvAddCircle != null) {
                    tvAddCircle.setVisibility(View.INVISIBLE);
                }
            }
        });
        cancelAnimator.start();
    }

    @Override
    public void onFailureAddCircle(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * Checks, in this order, that the user has joined, that the list has loaded, and that it is
     * not empty. A single group is either already joined, which only shows a toast, or joined
     * directly. Two or more groups open the chooser dialog.
     */
    @OnClick(R.id.rl_chat)
    void clickGroup() {
        if (!mIsAddCircle) {
            ToastUtil.showToast(mContext, "请先加入圈子");
            return;
        }

        if (mGroupList == null) {
            ToastUtil.showToast(mContext, "正在获取群聊列表，请稍候....");
            return;
        }

        if (mGroupList.size() == 0) {
            ToastUtil.showToast(mContext, "暂无群聊");
            return;
        }

        if (mGroupList.size() == 1) {
            GroupRoonBean roonBean = mGroupList.get(0);
            if (roonBean.isIsLeager()) {
                ToastUtil.showToast(this, "正在进入群聊...");
            } else {
                onAddGroup(roonBean.getGroupId());
            }
        } else {
            mRoomDialog = new GroupRoomDialog(this, mGroupList, this, circleId, mNewCircleBaseInfo.isCircleUser());
            mRoomDialog.show();
        }
    }

    /**
     * Replaces the list wholesale, and clickGroup reads the new list from then on.
     */
    @Override
    public void onSuccessGetGroupList(List<GroupRoonBean> groupRooms) {
        mGroupList = groupRooms;
    }

    @Override
    public void onFailureGetGroupList(String msg) {

    }

    /**
     * Marks only the first group whose id equals mAddGroupId as joined and pushes the list to the
     * chooser if one is open. Ids are compared with TextUtils.equals, so a null mAddGroupId
     * matches only a null group id.
     */
    @Override
    public void onJoinGroupSuccess() {
        dismissDialog();
        for (GroupRoonBean roonBean : mGroupList) {
            if (!TextUtils.equals(roonBean.getGroupId(), mAddGroupId)) {
                continue;
            }
            roonBean.setIsLeager(true);
            if (mRoomDialog != null) {
                mRoomDialog.setNewData(mGroupList);
            }
            break;
        }
    }

    @Override
    public void onJoinGroupFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * Also the chooser dialog's callback. The id is kept in mAddGroupId for onJoinGroupSuccess,
     * and the request uses the member id from base info.
     */
    @Override
    public void onAddGroup(String groupId) {
        mAddGroupId = groupId;
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", mAddGroupId);
        map.put("leaguerId", mNewCircleBaseInfo.getLeaguerId());
        mPresenter.addGroup(map);
        showDialog();
    }


    /**
     * Checks, in order, login, membership, and the current tab's CT002 power. A user with power
     * posts into that tab's category. A user without it sees which categories allow posting.
     */
    @OnClick(R.id.rl_publish)
    void gotoPostPage() {
        if (!UserInfoControl.isLogin()) {
            ToastUtil.showToast(mContext, R.string.toast_circle_login);
            RouterUtils.getInstance().launchLogin(circleId);
            return;
        }
        if (!mIsAddCircle) {
            ToastUtil.showToast(mContext, R.string.toast_circle_add_circle);
        } else {
            boolean hasPower = false;
            // The bounds check covers an empty category list and a position left over from an
            // earlier, longer tab set; either case means no power.
            if (mCategoryList != null && mCategoryList.size() > mCurrentPosition) {
                NewCircleBean.DtListBean currentDtListBean = mCategoryList.get(mCurrentPosition);
                if (currentDtListBean != null) {
                    List<NewCircleBean.DtListBean.PowerListBean> powerBeans = currentDtListBean.getPowerList();
                    if (powerBeans != null) {
                        for (NewCircleBean.DtListBean.PowerListBean powerInfo : powerBeans) {
                            if (TextUtils.equals(powerInfo.getId(), "CT002")) {
                                hasPower = true;
                            }
                        }
                    }
                }
            }

            // Both flags are set so that the next base-info response, from an event or a join,
            // rebuilds the header and the tabs.
            if (hasPower) {
                mUpdateTop = true;
                mUpdateBottom = true;
                PostEditBean postEditBean = new PostEditBean();
                CircleBean circleInfo = new CircleBean();
                circleInfo.setIsCircle(1);
                if (mCategoryList != null) {
                    if (mCategoryList.size() > mCurrentPosition) {
                        NewCircleBean.DtListBean currentDtListBean = mCategoryList.get(mCurrentPosition);
                        CircleBean.CategoryListBean categoryInfo = new CircleBean.CategoryListBean();
                        categoryInfo.setCategory_id(currentDtListBean.getThemeId());
                        categoryInfo.setCategory_name(currentDtListBean.getDtname());
                        categoryInfo.setView_mode(currentDtListBean.getStyleId());
                        List<CircleBean.CategoryListBean> categoryListBeans = new ArrayList<>();
                        categoryListBeans.add(categoryInfo);
                        circleInfo.setCategory_list(categoryListBeans);
                    }
                }
                circleInfo.setCircle_id(circleId);
                circleInfo.setCircle_logo(mNewCircleBaseInfo.getCircleLogo());
                circleInfo.setCircle_name(mNewCircleBaseInfo.getCircleName());
                postEditBean.setCircle_info(circleInfo);
                // With a known phone number the publish screen opens directly with mCategoryIds.
                // Otherwise the server is asked, and onSucceedIsBindPhone either prompts binding
                // or stores the number and calls this method again.
                if (!TextUtils.isEmpty(UserInfoControl.getPhone())) {
                    RouterUtils.getInstance().launchPublishUI(String.valueOf(circleId),
                            mCategoryIds, postEditBean, null, null, null, null, PublishSource.circle);
                } else {
                    showDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", UserInfoControl.getUserId());
                    mPresenter.getIsBindPhone(map);
                }
            } else {
                // No power on the current tab: the dialog lists mPowerList, the categories where
                // posting is allowed.
                CircleBean circleInfo = new CircleBean();
                circleInfo.setCircle_id(circleId);
                circleInfo.setCircle_name(mNewCircleBaseInfo.getCircleName());
                circleInfo.setCircle_logo(mNewCircleBaseInfo.getCircleLogo());
                new NoPublishPowerDialog(this, mPowerList, circleInfo).show();
            }
        }
    }


    /**
     * Opens the upload-progress page for this circle from the sliding "posting now" label.
     */
    @OnClick(R.id.tv_posting_now)
    void clickPosting() {
        RouterUtils.getInstance().gotoPostingPage(circleId);
    }

    /**
     * Registered before any view setup the base class may do, so events posted from then on reach
     * the subscribers below. onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    /**
     * The not-found popup is closed before the window goes away, and the subscription is dropped
     * so no event reaches a finished page.
     */
    @Override
    protected void onDestroy() {
        Utils.closeDialog(draftPop);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An upload has started. Only uploads for this circle count, compared as strings, and the
     * label slides in only if it is not already showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload event) {
        if (!TextUtils.equals(event.circleId, String.valueOf(circleId))) {
            return;
        }

        if (!mIsShowPosting) {
            showPostingWithAnim();
        }
    }

    /**
     * Asks for the current group list. onOkGetLastedGroupList stores it and refreshes or closes an
     * open chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCircleGroupListEB eb) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getLastedGroupList(map);
    }

    /**
     * Upload result for this circle. Status "0" hides the label, shows a success toast and moves
     * to the page of the first mPowerList entry whose theme id occurs as a substring of
     * category_ids. Status "4" leaves the label showing. "5" and every other status hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo event) {
        if (!TextUtils.equals(event.postEditInfo.circle_id, String.valueOf(circleId))) {
            return;
        }
        String statusCode = event.statusCode;
        if (TextUtils.equals("0", statusCode)) {
            dismissPostingWithAnim();
            ToastUtil.showToast(mContext, "发布成功");
            String cateId = event.postEditInfo.category_ids;
            for (int i = 0; i < mPowerList.size(); i++) {
                if (cateId.contains(String.valueOf(mPowerList.get(i).getThemeId()))) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            if (TextUtils.equals("5", statusCode)) {
                dismissPostingWithAnim();
            }

            if (TextUtils.equals("5", statusCode)
                    || TextUtils.equals("4", statusCode)) {
                //can't publish
            } else {
                dismissPostingWithAnim();
            }
        }
    }


    /**
     * Another screen changed the header data, so only the header is rebuilt; the tabs keep their
     * fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleTopInfoEvent event) {
        mUpdateTop = true;
        getBaseInfo();
    }

    /**
     * Another screen changed categories or their powers, so only the tab pager is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleBottomInfoEvent event) {
        mUpdateBottom = true;
        getBaseInfo();
    }

    /**
     * Reloads only the module list; base info is not requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnUpdateCircleMainModuleEvent event) {
        getModuleInfo();
    }

    /**
     * Closes this page only when the deleted circle is the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB eb) {
        if (circleId == eb.getCircleId()) {
            finish();
        }
    }


    /**
     * Copies base info into the bean the manager page expects. It converts users, powers and the
     * category list (dtList) element by element, and takes the module id from mModuleTopicId. The
     * three authorize and private fields are read from mNewCircleBaseInfo rather than the
     * parameter; both are the same object when called from gotoManagerPage.
     */
    private CircleManagerBean circleBaseToCircleManager(NewCircleBean circleBean) {
        if (circleBean == null) {
            return null;
        }
        CircleManagerBean managerBean = new CircleManagerBean();

        managerBean.setMaster_wechat(circleBean.getMaster_wechat());
        managerBean.setImgUrl(circleBean.getCircleLogo());
        managerBean.setTopicModuleId(mModuleTopicId);
        managerBean.setCircleName(circleBean.getCircleName());
        managerBean.setCircleId(circleBean.getId());
        managerBean.setNotice(circleBean.getNotice());
        managerBean.setCircleAbstract(circleBean.getCircleAbstract());
        managerBean.setAllowPush(circleBean.getAllowPush());
        managerBean.setNumber(circleBean.getNumber());
        managerBean.setJoinType(String.valueOf(circleBean.getJoinType()));
        managerBean.setCircleUser(circleBean.isCircleUser());
        managerBean.setLeaguerName(circleBean.getLeaguerName());
        managerBean.setLeaguerNameUrl(circleBean.getLeaguerNameUrl());
        managerBean.setLeaguerId(circleBean.getLeaguerId());
        managerBean.setStatus(circleBean.getStatus());

        List<NewCircleBean.UsersBean> beans = circleBean.getUsers();
        List<CircleBaseBean.UsersBean> usersBeans = new ArrayList<>();
        for (NewCircleBean.UsersBean bean : beans) {
            CircleBaseBean.UsersBean users = new CircleBaseBean.UsersBean();
            users.setUserId(bean.getUserId());
            users.setUserImg(bean.getUserImg());
            usersBeans.add(users);
        }
        managerBean.setUsers(usersBeans);

        List<NewCircleBean.PowersBean> powersBeans = circleBean.getPowers();
        List<CircleBaseBean.PowersBean> bases = new ArrayList<>();
        for (NewCircleBean.PowersBean bean : powersBeans) {
            CircleBaseBean.PowersBean base = new CircleBaseBean.PowersBean();
            base.setId(bean.getId());
            base.setCerateDate(bean.getCerateDate());
            base.setUpdateDate(bean.getUpdateDate());
            base.setPowerBelong(bean.getPowerBelong());
            base.setUid(bean.getUid());
            base.setPowerName(bean.getPowerName());
            base.setPowerUrl(bean.getPowerUrl());

            base.setPowerStatus(bean.getPowerStatus());
            bases.add(base);
        }
        managerBean.setPowersBeanList(bases);

        List<CircleManagerBean.ListDtBean> listDtBeans = new ArrayList<>();
        List<NewCircleBean.DtListBean> dtListBeans = circleBean.getDtList();
        if (dtListBeans != null && dtListBeans.size() > 0) {
            for (NewCircleBean.DtListBean bean : dtListBeans) {
                CircleManagerBean.ListDtBean listDtBean = new CircleManagerBean.ListDtBean();
                listDtBean.setDtName(bean.getDtname());
                listDtBean.setStyleId(bean.getStyleId());
                listDtBean.setThemeId(bean.getThemeId());
                listDtBeans.add(listDtBean);
            }
        }
        managerBean.setListDtBeans(listDtBeans);
        managerBean.setAuthorizeStatus(mNewCircleBaseInfo.getAuthorizeStatus());
        managerBean.setAuthorizeId(mNewCircleBaseInfo.getAuthorizeId());
        managerBean.setPrivateCircle(mNewCircleBaseInfo.getPrivateCircle());

        return managerBean;
    }

    /**
     * Join succeeded through addUnion. The circle id is stored under "socailtyId", which the
     * red-bag click check reads, AddUnionEvent is broadcast, the button is hidden and the header
     * is reloaded.
     */
    @Override
    public void onSuccessAddUnion(BaseResponse baseResponse) {
        //保存当前社团id
        Cfsp.getInstance().putInt("socailtyId", circleId);
        EventBus.getDefault().post(new AddUnionEvent());
        ToastUtil.showToast(mContext, "加入成功");
        dismissDialog();
        tvAddCircle.setVisibility(View.INVISIBLE);
        mUpdateTop = true;
        getBaseInfo();
    }

    @Override
    public void onFailAddUnion(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(mContext, errorMsg);
    }

    /**
     * An empty phone number from the server opens a confirm dialog that leads to binding. A
     * non-empty one is saved and posting is retried through gotoPostPage.
     */
    @Override
    public void onSucceedIsBindPhone(BaseResponse baseResponse) {
        dismissDialog();
        String phone = (String) baseResponse.getResult();
        if (TextUtils.isEmpty(phone)) {
            new PositiveNegativeDialog(mContext, R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n", (dialog, confirm) -> {
                if (confirm) {
                    RouterUtils.getInstance().launchBindPhone();
                }
                dialog.dismiss();
            }).setTitle("发帖").show();
        } else {
            UserInfoControl.savePhone(phone);
            gotoPostPage();
        }
    }

    @Override
    public void onFailIsBindPhone(BaseResponse baseResponse) {
        dismissDialog();
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    /**
     * Step one of the role check. If the member already holds a role of type "2", nothing more
     * happens. Otherwise, including when the list is null or empty, the circle's roles are
     * requested, provided circleId is not 0.
     */
    @Override
    public void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> baseResponse) {
        List<SpecialRoleBean> beans = baseResponse.getResult();
        boolean isToSelect = true;
        if (beans == null || beans.isEmpty()) {
            isToSelect = true;
        } else {
            for (SpecialRoleBean bean : beans) {
                if ("2".equals(bean.getRoleType())) {
                    isToSelect = false;
                    break;
                }
            }
        }

        if (isToSelect && circleId != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", circleId);
            mPresenter.getRolesByCircleId(map);
        }
    }

    @Override
    public void onNotOkGetRolesByLeaguerId(String msg) {

    }

    /**
     * Step two: if the circle defines any special roles, the member is sent to pick one; with no
     * roles the page stays as is.
     */
    @Override
    public void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> baseResponse) {
        List<SpecialRoleBean> beans = baseResponse.getResult();
        if (beans != null && !beans.isEmpty()) {
            RouterUtils.getInstance().gotoSelectRoleActivity(mNewCircleBaseInfo.getLeaguerId(), mNewCircleBaseInfo.getId(), false);
        }
    }

    @Override
    public void onNotOkGetRolesByCircleId(String msg) {

    }

    /**
     * Stores the list in every case. With an open chooser, a non-empty list refreshes it and shows
     * the chat entry, while an empty or null list closes it and removes the entry. With no chooser
     * open, only the stored list changes.
     */
    @Override
    public void onOkGetLastedGroupList(List<GroupRoonBean> list) {
        mGroupList = list;
        if (Utils.checkListNotNull(mGroupList) && (null != mRoomDialog) && (null != rlChat)) {
            mRoomDialog.refreshData(mGroupList, rlChat);
            rlChat.setVisibility(View.VISIBLE);
        } else if (null != mRoomDialog && null != rlChat) {
            mRoomDialog.dismiss();
            rlChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotOkGetLastedGroupList(String s) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    /**
     * A game gift was claimed: base and module info reload so the task list and gift count update.
     * The update flags are left as they are, so the header is redrawn only if one was already set.
     */
    @Override
    public void onSuccessGameGif(String s) {
        getData();
        dismissDialog();
        ToastUtil.showToast(mContext, "领取成功");
    }

    @Override
    public void onFailGameGif(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(mContext, errorMsg);
    }

    /**
     * Progress is exp_sum divided by next_exp, as floats, times 100, truncated to int, with a
     * floor of 5 so the bar never looks empty. For example, "30" over "200" gives 15, and "5" over
     * "200" gives 2.5, which truncates to 2 and is raised to 5. A non-numeric value throws
     * NumberFormatException.
     */
    @Override
    public void onSuccessHb(BaseResponse<HbBean> hbResponse) {
        HbBean hbBean = hbResponse.getResult();
        progress = (int) ((Float.parseFloat(hbBean.exp_sum) / Float.parseFloat(hbBean.next_exp)) * 100);
        if (progress < 5) {
            progress = 5;
        }
        progressBar.setProgress(progress);
        occupationTv.setText(String.valueOf(hbBean.level));
        List<HbBean.RedbagBean> redbag_list = hbBean.redbag_list;
        // The red-bag list changes only when the response has entries. An empty list leaves
        // earlier bags and the current visibility in place.
        if (Utils.checkListNotNull(redbag_list)) {
            if (Utils.show(this)) {
                recyclerViewHb.setVisibility(View.GONE);
            } else {
                recyclerViewHb.setVisibility(View.VISIBLE);
            }
            unionHbAdapter.setNewData(redbag_list);
        }
    }

    @Override
    public void onFailHb(String errorMsg) {
    }

    /**
     * 跳转所有成员
     */
    void gotoUserList() {
        // Opens the full member list for this circle once base info is loaded.
        if (mNewCircleBaseInfo != null) {
            RouterUtils.getInstance().launchNimUserList(mNewCircleBaseInfo.getId());
        }
    }

    /**
     * Copies each new category's power list onto the old bean with the same theme id, in
     * mPowerList and in mCategoryList. Each list is updated only when its size equals the new
     * list's size.
     */
    private void updatePowerList(List<NewCircleBean.DtListBean> list) {
        if (list.size() == mPowerList.size()) {
            for (NewCircleBean.DtListBean dtListBean : mPowerList) {
                for (NewCircleBean.DtListBean temp : list) {
                    if (temp.getThemeId() == dtListBean.getThemeId()) {
                        dtListBean.setPowerList(temp.getPowerList());
                    }
                }
            }
        }

        if (list.size() == mCategoryList.size()) {
            for (NewCircleBean.DtListBean dtListBean : mCategoryList) {
                for (NewCircleBean.DtListBean temp : list) {
                    if (temp.getThemeId() == dtListBean.getThemeId()) {
                        dtListBean.setPowerList(temp.getPowerList());
                    }
                }
            }
        }
    }

    /**
     * Shows the blocking "not found" popup, whose buttons close it and finish the page. If it is
     * already showing, a second call closes it instead, leaving the page open.
     */
    private void showNotExit() {

        if (draftPop == null) {
            draftPop = new GB2DiamondPopupWindow(mContext);
        }
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
            draftPop.setOneContent("该公会已解散或封禁，请返回。");
            draftPop.setmTitleTv("提示");
            draftPop.setSure("返回");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                    finish();
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                    finish();
                }

            });
        } else {
            Utils.closeDialog(draftPop);
        }
    }
}
