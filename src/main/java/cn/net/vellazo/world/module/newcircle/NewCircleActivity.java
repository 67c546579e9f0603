/*
 * Shows one circle's page: a header with logo, name, pinned threads and notice, a list of module
 * cards, and a tab pager with one fragment per category, plus the join, share, group chat and
 * posting entry points. initViews settles circleId and groupid from the ARouter extra and any deep
 * link, then getData sends the base-info and module requests through mPresenter, and the IView
 * overrides here handle each reply. getNewCircleBaseInfoSuccess rebuilds the header or the tabs
 * only while mUpdateTop or mUpdateBottom is set, and callers raise those flags before refetching.
 * EventBus events, registered between onCreate and onDestroy, trigger refetches, show or hide the
 * posting banner, and close the page.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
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
import cn.net.vellazo.world.dao.manager.ManagerFactory;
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
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.newcircle.adapter.NewCircleModuleAdapter;
import cn.net.vellazo.world.module.newcircle.adapter.NewCircleModuleItem;
import cn.net.vellazo.world.module.newcircle.listener.OnAddCircleInputCheckInfoListener;
import cn.net.vellazo.world.module.newcircle.listener.OnAddGroupListener;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewCirclePresenter;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.ListenerNestScrollView;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.UPMarqueeView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.matisse.Matisse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Passes itself as the listener to the dialogs it opens: UserInfoDialog reports the chosen
 * nickname and avatar through onSelectUserLogoAndNameSuccess, AddCircleDialog returns the typed
 * verification text through onAddCircleInputCheckInfo, and group joins arrive through onAddGroup.
 */
public class NewCircleActivity extends GfanBaseActivity<NewCircleContacts.IView, NewCirclePresenter>
        implements NewCircleContacts.IView, OnAddCircleInputCheckInfoListener,
        OnAddGroupListener, OnSelectUserLogoAndNameSuccessListener {

    @BindView(R.id.rv_new_circle)
    RecyclerView rvNewCircle;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_circle_desc)
    TextView tvCircleDesc;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add_circle)
    TextView tvAddCircle;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.nestScrollView)
    ListenerNestScrollView nestScrollView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.upMarqueeView)
    UPMarqueeView upMarqueeView;
    @BindView(R.id.rl_single_notice)
    RelativeLayout rlSingleNotice;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_post_now)
    TextView tvPostNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Target circle. ARouter injection sets it, a deep link's "url" parameter may replace it, and
     * each base-info reply overwrites it with the id it returns; every request, router call and
     * event filter in this class reads it.
     */
    @Autowired
    int circleId;

    /**
     * Tab titles, kept index for index with mFragments; the pager adapter is built on these same
     * list objects, so they are cleared and refilled in place.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<GfanBaseFragment> mFragments = new ArrayList<>();
    private UserInfoDialog mUserInfoDialog;
    private GroupRoomDialog mRoomDialog;
    // 0 所有人都能加入 1级限制  2不允许任何人加入 4人工审核
    private int mJoinType = 0;
    // 当前切换到第几个fragment
    private int mCurrentPosition = 0;
    /**
     * Category ids handed to the publish page. initFragments seeds it with the first tab's theme
     * id when that tab carries CT002, and the tab listener then keeps the selected tab's id in
     * slot 1.
     */
    private ArrayList<Integer> mCategoryIds = new ArrayList<>();
    // 是否已加入圈子
    private boolean mIsAddCircle = false;
    /**
     * Categories that carry the CT002 power, in tab order; NoPublishPowerDialog lists them, and
     * the upload-result handler searches them to pick a page after a post succeeds.
     */
    private List<NewCircleBean.DtListBean> mPowerList = new ArrayList<>();
    /**
     * Sent as "groupId" with both the base-info and module requests; stays "0" unless a deep link
     * without a "url" parameter supplies one.
     */
    private String groupid = "0";
    /**
     * One entry per marquee row, in row order: a pinned thread's url, or the marker "notice" for
     * the notice row, so a clicked position maps straight to its target.
     */
    private List<String> mBannerUrl = new ArrayList<>();
    /**
     * Every category from the last tab rebuild, with index equal to tab position; the tab listener
     * and gotoPostPage read the current tab's powers from it.
     */
    private List<NewCircleBean.DtListBean> mCategoryList = new ArrayList<>();
    private String mUserSelectNickname;
    private String mUserSelectAvatar;

    private RefreshFragmentPagerAdapter mPagerAdapter;

    /**
     * Latest base-info reply. It is null until the first reply arrives; click handlers, the
     * marquee listeners and the manager conversion read it directly.
     */
    private NewCircleBean mNewCircleBaseInfo;
    private AddCircleDialog mCircleDialog;
    /**
     * Null until a group list reply arrives, which clickGroup reports as still loading; an empty
     * list means the circle has no groups.
     */
    private List<GroupRoonBean> mGroupList;
    /**
     * Group id of the join request in flight, so onJoinGroupSuccess can mark that group as joined.
     */
    private String mAddGroupId;
    /**
     * Gates initTopContent and initFragments inside getNewCircleBaseInfoSuccess. Both flags start
     * true so the first reply builds the whole page. Each rebuild clears its own flag, and code
     * that wants a part redrawn sets the flag before calling getBaseInfo.
     */
    private boolean mUpdateTop = true;
    private boolean mUpdateBottom = true;
    private NewCircleModuleAdapter mModuleAdapter;
    /**
     * Module id of the last module whose type is "1", handed to the manager page.
     */
    private int mModuleTopicId;
    private String circleName;
    /**
     * True while the posting banner is shown or sliding in, so repeated upload events do not
     * replay the slide-in.
     */
    private boolean mIsShowPosting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_circle;
    }

    @Override
    protected NewCirclePresenter initPresenter() {
        return new NewCirclePresenter(this);
    }

    /**
     * Sends both requests with the same circleId and groupid; the base-info and module callbacks
     * handle their replies separately.
     */
    @Override
    public void getData() {
        super.getData();
        getBaseInfo();
        getModuleInfo();
    }

    /**
     * The reply lands in getNewCircleBaseInfoSuccess, which redraws only the parts whose update
     * flag is set, so callers set mUpdateTop or mUpdateBottom first.
     */
    private void getBaseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", groupid);
        mPresenter.getCircleInfo(map);
    }

    /**
     * The reply lands in getNewCircleModuleInfoSuccess, which fills or refreshes the module list.
     */
    private void getModuleInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", groupid);
        mPresenter.getCircleModuleInfo(map);
    }

    /**
     * Order matters here: injection, then the deep link override, then getData, so the requests go
     * out with the final circleId and groupid.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar
                .with(mContext)
                .statusBarDarkFont(true)
                .init();
        //开启侧滑
        this.enableSliding = true;
        initShareResult();
        // Fills circleId from the "circleId" extra. It must run before the deep link parsing below
        // so that a link's id overrides the extra.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().post(new CloseCreateCircleEB()); //退出创建圈子的页面

        Intent intent = getIntent();
        Uri uri = intent.getData();
        String dataString = intent.getDataString();

        // The "url" check wins. A link that contains both "url" and "groupId" sets only circleId.
        // A "url" that is missing or not numeric keeps the injected circleId.
        if (uri != null && !TextUtils.isEmpty(dataString)) {
            if (dataString.contains("url")) {
                try {
                    circleId = Integer.parseInt(uri.getQueryParameter("url"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (dataString.contains("groupId")) {
                groupid = uri.getQueryParameter("groupId");
            }
        }


        // Turns off the list's own nested scrolling, leaving scroll handling to its parents.
        rvNewCircle.setNestedScrollingEnabled(false);
        rvNewCircle.setLayoutManager(new LinearLayoutManager(this));
        getData();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (tvTopTitle != null) {
                    // The collapsed title shows once the app bar has scrolled more than 100 px
                    // from fully expanded. The offset is zero or negative, so Math.abs is used.
                    if (Math.abs(verticalOffset) > 100) {
                        tvTopTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTopTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Saved so gotoPostPage checks posting power and builds the post for the tab the
                // user is on.
                mCurrentPosition = position;

                if (mCategoryList.size() >= position) {
                    NewCircleBean.DtListBean dtListBean = mCategoryList.get(position);
                    if (dtListBean != null) {
                        List<NewCircleBean.DtListBean.PowerListBean> power = dtListBean.getPowerList();
                        if (power != null) {
                            // The loop does not stop early; any CT002 entry in the tab's power
                            // list grants posting.
                            boolean isPower = false; //默认没有权限
                            for (NewCircleBean.DtListBean.PowerListBean powerInfo : power) {
                                if (TextUtils.equals(powerInfo.getId(), "CT002")) {
                                    isPower = true;
                                }
                            }
                            // Only tabs with CT002 change mCategoryIds, and slot 0 holds the first
                            // tab's id when that tab had CT002. Example with slot 0 = 10: picking
                            // a tab with theme 30 adds it, giving [10, 30]; picking theme 40 next
                            // replaces slot 1, giving [10, 40]; going back to tab 0 removes slot
                            // 1, giving [10]. When the list starts empty, the first picked tab's
                            // id becomes slot 0.
                            if (isPower) {
                                if (mCategoryIds.size() > 1) {
                                    // remove(1) below takes an int literal, so it removes the
                                    // element at index 1, not the value 1.
                                    if (position == 0) {
                                        // 所有分类发帖
                                        mCategoryIds.remove(1);
                                    } else {
                                        mCategoryIds.set(1, dtListBean.getThemeId());
                                    }
                                } else if (mCategoryIds.size() == 1) {
                                    // get(0) returns an Integer that is unboxed for this
                                    // comparison, so an equal theme id is not added a second time.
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
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        viewPager.setCurrentItem(mCurrentPosition);

        setTimeState("duration_circle", new HashMap<>());
    }

    /**
     * 初始化底部Tab和Fragment
     */
    private void initFragments(NewCircleBean data) {
        // Cleared first so that later base-info replies leave the tabs alone until a caller sets
        // the flag again; this holds on the early return below too.
        mUpdateBottom = false;
        int size = mFragments.size();
        // When the category count equals the existing fragment count, every fragment is kept and
        // only the power lists are swapped. Example: three fragments and a reply with three
        // categories go to updatePowerList, even if names or styles changed, while a reply with
        // four categories rebuilds all tabs. A null category list falls through and empties the
        // pager.
        if (data.getDtList() != null &&
                data.getDtList().size() == size) {
            updatePowerList(data.getDtList()); // 分类数量不变时只更新权限
            return;
        }

        mFragments.clear();
        mPowerList.clear();
        mTitle.clear();

        // The adapter wraps mFragments and mTitle themselves, and once it exists the check further
        // down always takes the setNewData branch.
        if (mPagerAdapter == null) {
            mPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Cleared together with the fragment lists so mCategoryList index i stays the category of
        // tab i.
        mCategoryIds.clear();
        mCategoryList.clear();

        List<NewCircleBean.DtListBean> categoryList = data.getDtList();
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                NewCircleBean.DtListBean dtListBean = categoryList.get(i);
                mCategoryList.add(dtListBean);
                String type = dtListBean.getStyleId();
                String themeName = dtListBean.getDtname();
                // The style id picks the fragment. TC08 gets ImageWallFragment with the category
                // and circle ids, and TC11 gets StyleTopicFragment with the circle id only. Any
                // other style gets GeneralFragment, which also receives the style id and the
                // circle name.
                if (TextUtils.equals(type, "TC08")) {
                    ImageWallFragment fragment = new ImageWallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", dtListBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    fragment.setArguments(bundle);
                    mFragments.add(fragment);
                    mTitle.add(themeName);
                } else if (TextUtils.equals(type, "TC11")) {
                    StyleTopicFragment styleTopicFragment = new StyleTopicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("circle", circleId);
                    styleTopicFragment.setArguments(bundle);
                    mFragments.add(styleTopicFragment);
                    mTitle.add(themeName);
                } else {
                    GeneralFragment fragment = new GeneralFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", dtListBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    bundle.putString("type", dtListBean.getStyleId());
                    bundle.putString("circleName", data.getCircleName());
                    fragment.setArguments(bundle);
                    mFragments.add(fragment);
                    mTitle.add(themeName);
                }
                List<NewCircleBean.DtListBean.PowerListBean> power = dtListBean.getPowerList();
                // A category enters mPowerList once per CT002 entry it carries; categories without
                // one are left out.
                if (power != null && power.size() > 0) {
                    for (NewCircleBean.DtListBean.PowerListBean powerListBean : power) {
                        if (TextUtils.equals("CT002", powerListBean.getId())) {
                            mPowerList.add(dtListBean);
                        }
                    }
                }
                // Only the first category seeds mCategoryIds; the tab listener adds or replaces
                // the selected tab's id later.
                if (i == 0) {
                    power = dtListBean.getPowerList();
                    if (power != null && power.size() > 0) {
                        for (NewCircleBean.DtListBean.PowerListBean powerListBean : power) {
                            if (TextUtils.equals("CT002", powerListBean.getId())) {
                                mCategoryIds.add(dtListBean.getThemeId());
                            }
                        }
                    }
                }
            }
        }
        // The adapter already exists here, so setNewData hands it the refilled lists.
        if (mPagerAdapter == null) {
            mPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            mPagerAdapter.setNewData(mFragments, mTitle);
        }
    }

    /**
     * Builds the marquee rows: one "置顶" row per pinned thread, then one "公告" row when notice is
     * non-empty, filling mBannerUrl in the same order. Example: two threads and a notice give rows
     * [t1, t2, notice] and mBannerUrl [url1, url2, "notice"], and tapping position 2 opens the
     * notice page.
     */
    private void initUpViews(List<NewCircleBean.ThreadDetailDtoVoListBean> beans, String notice) {
        // Cleared on each rebuild so its positions match the fresh row list.
        mBannerUrl.clear();
        List<View> views = new ArrayList<>();
        if (beans != null) {
            int size = beans.size();
            View view;
            for (int i = 0; i < size; i++) {
                view = LayoutInflater.from(this).inflate(R.layout.layout_new_circle_up, null);
                TextView tv = view.findViewById(R.id.tv_new_circle_up);
                TextView title_tv = view.findViewById(R.id.tv_new_circle_up_title);
                NewCircleBean.ThreadDetailDtoVoListBean bean = beans.get(i);
                tv.setText("置顶");
                title_tv.setText(bean.getTitle());
                mBannerUrl.add(bean.getUrl());
                views.add(view);
            }
        }

        if (!TextUtils.isEmpty(notice)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_new_circle_up_notice, null);
            TextView tv = view.findViewById(R.id.tv_new_circle_up);
            TextView title_tv = view.findViewById(R.id.tv_new_circle_up_title);
            tv.setText("公告");
            if (TextUtils.isEmpty(notice)) {
                title_tv.setText("暂无公告");
            } else {
                title_tv.setText(notice);
            }
            mBannerUrl.add("notice");
            views.add(view);
        }

        upMarqueeView.setViews(views);
        // With no row the marquee is hidden and the fixed notice row shows the "no notice" text;
        // otherwise the marquee shows the rows, a single one too.
        if (views.size() == 0) {
            upMarqueeView.setVisibility(View.GONE);
            rlSingleNotice.setVisibility(View.VISIBLE);
            TextView tv = rlSingleNotice.findViewById(R.id.tv_new_circle_up);
            TextView title_tv = rlSingleNotice.findViewById(R.id.tv_new_circle_up_title);
            tv.setText("公告");
            if (TextUtils.isEmpty(notice)) {
                title_tv.setText("暂无公告");
            } else {
                title_tv.setText(notice);
            }
            rlSingleNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Circle users open the notice page with "0" and others with "-1"; the
                    // marquee's notice row uses the same split.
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


        // The position indexes mBannerUrl, which is built in step with the rows passed to
        // setViews; any entry other than "notice" goes to RouterUtils.intentPage.
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                String text = mBannerUrl.get(position);
                if (!TextUtils.equals(text, "notice")) {
                    RouterUtils.getInstance().intentPage(text);
                } else {
                    if (mNewCircleBaseInfo.isCircleUser()) {
                        RouterUtils.getInstance().circleNotice(circleId, "0");
                    } else {
                        RouterUtils.getInstance().circleNotice(circleId, "-1");
                    }
                }
            }
        });
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    /**
     * 管理
     */
    @OnClick(R.id.iv_more)
    void gotoManagerPage() {
        // 转换数据后跳转
        RouterUtils.getInstance().gotoCircleManagerMain(circleBaseToCircleManager(mNewCircleBaseInfo));
    }

    /**
     * 去搜索对应的圈子
     */
    @OnClick(R.id.rl_new_circle_search)
    void gotoSearch() {
        RouterUtils.getInstance().launchSearch(4);
    }

    /**
     * 分享
     */
    @OnClick(R.id.iv_share)
    void gotoShare() {
        // Sharing needs a logged-in user who has joined; mIsAddCircle comes from the last
        // setJoinCircleInfo run.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful avatar pick is handled: the first selected path goes to the open join
        // dialog, and an empty selection or a missing dialog changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == UserInfoDialog.REQUEST_CODE_AVATAR) {
                if (data == null) return;
                List<String> paths = Matisse.obtainPathResult(data);
                if (Utils.getListSize(paths) > 0) {
                    if (mUserInfoDialog != null) {
                        mUserInfoDialog.setCircleUserAvatar(paths.get(0));
                    }
                }
            }
        }
    }

    @Override
    public void getNewCircleBaseInfoSuccess(NewCircleBean data) {
        // A null reply returns before showCompleted and leaves every field unchanged.
        if (data == null) {
            return;
        }

        showCompleted();

        mNewCircleBaseInfo = data;
        // 已加入
        String role = mNewCircleBaseInfo.getChooseRole();
        // When the user is joined (status 1), is not a circle user and chooseRole is "0", a role
        // lookup starts with the leaguer id and continues in onOkGetRolesByLeaguerId.
        if (mNewCircleBaseInfo.getStatus() == 1 && !mNewCircleBaseInfo.isCircleUser() && TextUtils.equals(role, "0")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("leaguerId",mNewCircleBaseInfo.getLeaguerId());
            mPresenter.getRolesByLeaguerId(params);
        }

        // The server's id replaces circleId, so requests and event filters from here on use the id
        // from the reply.
        circleId = data.getId();

        // Each flag is cleared by the method it guards, so a later reply with no flag raised
        // redraws nothing.
        if (mUpdateTop) {
            initTopContent();
        }

        if (mUpdateBottom) {
            initFragments(data);
        }
    }

    private void initTopContent() {
        // Cleared first so later replies skip the header until a caller raises the flag again.
        mUpdateTop = false;

        // Runs before the header is filled; recordRead swallows its own exceptions, so a failed
        // save does not stop the steps below.
        recordRead();

        GlideUtils.loadCornerImageView(mContext, ivLogo, mNewCircleBaseInfo.getCircleLogo(), 2);
        tvCircleName.setText(mNewCircleBaseInfo.getCircleName());
        circleName = mNewCircleBaseInfo.getCircleName();
        String circleAbstract = mNewCircleBaseInfo.getCircleAbstract();
        if (TextUtils.isEmpty(circleAbstract)) {
            tvCircleDesc.setText("圈子简介:暂无简介");
        } else {
            tvCircleDesc.setText("圈子简介:" + circleAbstract);
        }
        initUpViews(mNewCircleBaseInfo.getThreadDetailDtoVoList(), mNewCircleBaseInfo.getNotice());
        tvNumber.setText(mNewCircleBaseInfo.getNumber() + "圈友已加入 >");
        String colorCode = mNewCircleBaseInfo.getColorCode();
        if (!TextUtils.isEmpty(colorCode)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; an
            // empty or null code uses the default color resource instead.
            rlRoot.setBackgroundColor(Color.parseColor(colorCode));
        } else {
            rlRoot.setBackgroundColor(getResources().getColor(R.color.gfan_color_new_circle_back_default));
        }
        // 特定圈子使用固定背景色
        if (mNewCircleBaseInfo.getId() == 21754) {
            rlRoot.setBackgroundColor(Color.parseColor("#ff8059"));
        }
        mJoinType = mNewCircleBaseInfo.getJoinType();
        // setJoinCircleInfo, called at the end, first hides the button and then shows it again
        // only for statuses -1, 4 and 0, so its result replaces the visibility chosen here.
        if (mJoinType == 2) {
            tvAddCircle.setVisibility(View.INVISIBLE);
        } else {
            tvAddCircle.setVisibility(View.VISIBLE);
        }
        tvTopTitle.setText(mNewCircleBaseInfo.getCircleName());

        setJoinCircleInfo();
    }


    @Override
    public void getNewCircleBaseInfoFailure(String message) {
        showError();
    }

    /**
     * 设置加入
     */
    private void setJoinCircleInfo() {
        // Returns when no base info has arrived. Otherwise it derives mIsAddCircle from status 1
        // and sets the join button and the chat and publish entries from it.
        if (mNewCircleBaseInfo == null) {
            return;
        }
        int status = mNewCircleBaseInfo.getStatus();
        mIsAddCircle = status == 1 ? true : false;

        // Hidden first, so any status not listed below, including joined status 1, leaves the
        // button hidden.
        tvAddCircle.setVisibility(View.INVISIBLE);
        switch (status) {
            case -1:
            case 4:
                tvAddCircle.setText("加入圈子");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(true);
                tvAddCircle.setBackgroundResource(R.drawable.bg_new_circle_button);
                break;
            case 0:
                // 审核中
                tvAddCircle.setText("审核中");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(false);
                tvAddCircle.setBackgroundResource(R.drawable.bg_new_circle_button_disable);
                break;
        }

        boolean joinGroup = mNewCircleBaseInfo.isGroupBoolean();
        // Chat shows only when the circle has groups and the user has joined; the publish entry
        // follows membership alone.
        rlChat.setVisibility(joinGroup ? View.VISIBLE : View.INVISIBLE);
        if (!mIsAddCircle) {
            rlChat.setVisibility(View.INVISIBLE);
            rlPublish.setVisibility(View.INVISIBLE);
        } else {
            rlPublish.setVisibility(View.VISIBLE);
        }

        // Requested whenever the circle has groups, whether or not the user has joined; the reply
        // fills mGroupList for clickGroup.
        if (joinGroup) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", circleId);
            mPresenter.getGroupList(map);
        }
    }

    @Override
    public void getNewCircleModuleInfoSuccess(List<NewCircleModuleBean> moduleBeans) {
        // Shown before the null check and in the failure callback too, so the manager button
        // appears whatever the module reply holds.
        ivMore.setVisibility(View.VISIBLE);

        if (moduleBeans == null) {
            return;
        }

        List<NewCircleModuleItem> items = new ArrayList<>();
        for (NewCircleModuleBean moduleBean : moduleBeans) {
            String moduleType = moduleBean.getModuleType();
            // If several modules have type "1", the last one's id is kept.
            if (TextUtils.equals(moduleType, "1")) {
                mModuleTopicId = moduleBean.getModuleId();
            }
            List<NewCircleModuleBean.CircleReturnInforListBean> circleReturnInforList = moduleBean.getCircleReturnInforList();
            // Modules with no entries are skipped. The type string is parsed as the item's view
            // type, so a non-numeric type throws NumberFormatException here.
            if (circleReturnInforList != null && circleReturnInforList.size() > 0) {
                items.add(new NewCircleModuleItem(Integer.parseInt(moduleBean.getModuleType()), moduleBean));
            }
        }

        // The adapter is created on the first reply and refreshed with setNewData afterwards.
        if(mModuleAdapter == null){
            mModuleAdapter = new NewCircleModuleAdapter(items);
            rvNewCircle.setAdapter(mModuleAdapter);
        }else{
            mModuleAdapter.setNewData(items);
        }
    }

    @Override
    public void getNewCircleModuleInfoFailure(String error) {
        ToastUtil.showToast(this, error);
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * 加入该圈子
     */
    @OnClick(R.id.tv_add_circle)
    void clickAddCircle() {
        // A logged-out user is sent to login with this circle id. Otherwise the join is tracked
        // and UserInfoDialog collects a nickname and avatar, which come back through
        // onSelectUserLogoAndNameSuccess.
        if (!UserInfoControl.isLogin()) {
            // 未登录
            RouterUtils.getInstance().launchLogin(circleId);
            return;
        }

        AnalysysManager.trackommunityStatus(circleName, String.valueOf(circleId), true);

        mUserInfoDialog = new UserInfoDialog(this, circleId, this);
        mUserInfoDialog.show();
    }

    @Override
    public void onSelectUserLogoAndNameSuccess(String name, String avatar) {
        // Stores the chosen nickname and avatar for whichever add request follows. Join types 0
        // and 1 send the request now, and type 4 first opens AddCircleDialog, whose text returns
        // through onAddCircleInputCheckInfo. Type 2 only shows a toast, and other types do
        // nothing.
        if (mUserInfoDialog != null) {
            mUserInfoDialog.dismiss();
        }
        this.mUserSelectNickname = name;
        this.mUserSelectAvatar = avatar;
        switch (mJoinType) {
            // 所有人都能加入
            case 0:
                // 直接加入
                startServiceWithAddCircle();
                break;
            // 1级分级
            case 1:
                // 直接加入
                startServiceWithAddCircle();
                break;
            // 不允许任何人加入
            case 2:
                ToastUtil.showToast(mContext, "该圈子不允许任何人加入");
                break;
            case 4:
                mCircleDialog = new AddCircleDialog(this, this);
                mCircleDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 加入圈子
     */
    private void startServiceWithAddCircle() {
        // Sends the join request with the stored nickname and avatar and shows the progress
        // dialog; onSuccessAddCircle or onFailureAddCircle dismisses it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("leaguerNick", mUserSelectNickname);
        map.put("leaguerImage", mUserSelectAvatar);
        mPresenter.addCircle(map);

        showDialog();
    }

    // 填写验证信息后加入圈子
    @Override
    public void onAddCircleInputCheckInfo(String checkInfo) {
        // The same join request as startServiceWithAddCircle, plus the "message" text typed into
        // AddCircleDialog.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("message", checkInfo);
        map.put("leaguerNick", mUserSelectNickname);
        map.put("leaguerImage", mUserSelectAvatar);
        mPresenter.addCircle(map);

        showDialog();
    }

    @Override
    public void onSuccessAddCircle() {
        // The progress and verification dialogs close first, then the button follows the join
        // type, with types 1 and 4 showing the pending state. Every path ends by raising
        // mUpdateBottom and refetching base info, so the tabs are rebuilt with the new membership.
        dismissDialog();

        if (mCircleDialog != null) {
            mCircleDialog.dismiss();
        }

        switch (mJoinType) {
            case 0:
                tvAddCircle.setEnabled(true);
                // Type 0 raises mUpdateTop and refetches so the header redraws, then fades the
                // join button out.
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
                // 不允许任何人加入
                tvAddCircle.setEnabled(true);
                addCircleButtonDoCancelAnim();
                break;
            case 4:
                // 审核加入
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
     * 添加圈子动画
     */
    private void addCircleButtonDoCancelAnim() {
        // Fades the join button from full to zero alpha over 500 ms, then makes it invisible once
        // the fade ends.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(tvAddCircle, View.ALPHA, 1.0f, 0.0f);
        alphaAnim.setDuration(500);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tvAddCircle != null) {
                    tvAddCircle.setVisibility(View.INVISIBLE);
                }
            }
        });
        alphaAnim.start();
    }

    @Override
    public void onFailureAddCircle(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    /**
     * 群聊
     */
    @OnClick(R.id.rl_chat)
    void clickGroup() {
        // The checks run in order: membership, list loaded, list empty. A single group the user
        // already belongs to only shows a toast; otherwise it is joined through onAddGroup. With
        // two or more groups, GroupRoomDialog is opened with this activity passed in as its
        // listener.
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
            GroupRoonBean bean = mGroupList.get(0);
            if (bean.isIsLeager()) {
                // 直接进入群聊
                ToastUtil.showToast(this, "正在进入群聊...");
            } else {
                // 加入群
                onAddGroup(bean.getGroupId());
            }
        } else {
            mRoomDialog = new GroupRoomDialog(this, mGroupList, this, circleId, mNewCircleBaseInfo.isCircleUser());
            mRoomDialog.show();
        }
    }

    @Override
    public void onSuccessGetGroupList(List<GroupRoonBean> dataList) {
        // Replaces any earlier list; clickGroup reads it on the next tap.
        mGroupList = dataList;
    }

    @Override
    public void onFailureGetGroupList(String error) {

    }

    @Override
    public void onJoinGroupSuccess() {
        // Marks only the group from the pending onAddGroup call as joined, and pushes the updated
        // list to the room dialog when one was opened.
        dismissDialog();
        for (GroupRoonBean bean : mGroupList) {
            if (TextUtils.equals(bean.getGroupId(), mAddGroupId)) {
                bean.setIsLeager(true);
                if (mRoomDialog != null) {
                    mRoomDialog.setNewData(mGroupList);
                }
                break;
            }
        }
    }

    @Override
    public void onJoinGroupFailure(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onAddGroup(String groupId) {
        // Stored so onJoinGroupSuccess knows which group to mark; the request pairs the group id
        // with the user's leaguer id from the base info.
        mAddGroupId = groupId;
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", mAddGroupId);
        map.put("leaguerId", mNewCircleBaseInfo.getLeaguerId());
        mPresenter.addGroup(map);
        showDialog();
    }

    /**
     * 发帖
     */
    @OnClick(R.id.rl_publish)
    void gotoPostPage() {
        // Posting goes through four checks: login, membership, CT002 on the current tab, and a
        // bound phone. The first two stop with a toast, a missing power opens
        // NoPublishPowerDialog, and a missing phone asks the server first.
        if (!UserInfoControl.isLogin()) {
            ToastUtil.showToast(mContext, R.string.toast_circle_login);
            RouterUtils.getInstance().launchLogin(circleId);
            return;
        }

        // 没有加入圈子
        if (!mIsAddCircle) {
            ToastUtil.showToast(mContext, R.string.toast_circle_add_circle);
            return;
        }
        // 当前Fragment有发帖权限
        boolean isPower = false;
        // The current tab's category decides posting power; with no category at that position,
        // isPower stays false.
        if (mCategoryList != null && mCategoryList.size() > mCurrentPosition) {
            NewCircleBean.DtListBean dtListBean = mCategoryList.get(mCurrentPosition);
            if (dtListBean != null) {
                List<NewCircleBean.DtListBean.PowerListBean> power = dtListBean.getPowerList();
                if (power != null) {
                    for (NewCircleBean.DtListBean.PowerListBean powerInfo : power) {
                        if (TextUtils.equals(powerInfo.getId(), "CT002")) {
                            isPower = true;
                        }
                    }
                }
            }
        }
        // 判断是否有权限
        if (isPower) {
            // Both flags are raised so the next base-info reply redraws the header and the tabs.
            mUpdateTop = true;
            mUpdateBottom = true;

            PostEditBean postEditBean = new PostEditBean();
            CircleBean circleBean = new CircleBean();
            circleBean.setIsCircle(1);

            // The post carries only the current tab's category, with its theme id, name and style
            // id.
            if (mCategoryList != null && mCategoryList.size() > mCurrentPosition) {
                NewCircleBean.DtListBean dtListBean = mCategoryList.get(mCurrentPosition);
                // 当前的显示样式
                CircleBean.CategoryListBean categoryListBean = new CircleBean.CategoryListBean();
                categoryListBean.setCategory_id(dtListBean.getThemeId());
                categoryListBean.setCategory_name(dtListBean.getDtname());
                categoryListBean.setView_mode(dtListBean.getStyleId());
                List<CircleBean.CategoryListBean> categoryListBeans = new ArrayList<>();
                categoryListBeans.add(categoryListBean);
                circleBean.setCategory_list(categoryListBeans);
            }

            circleBean.setCircle_id(circleId);
            circleBean.setCircle_logo(mNewCircleBaseInfo.getCircleLogo());
            circleBean.setCircle_name(mNewCircleBaseInfo.getCircleName());
            postEditBean.setCircle_info(circleBean);
            // With a stored phone the publish page opens at once. Otherwise the server is asked,
            // and onSucceedIsBindPhone either saves a returned phone and calls gotoPostPage again
            // or asks the user to bind one.
            if (!TextUtils.isEmpty(UserInfoControl.getPhone()))
                RouterUtils.getInstance().launchPublishUI(
                        String.valueOf(circleId),
                        mCategoryIds,
                        postEditBean,
                        null,
                        null,
                        null,
                        null,
                        PublishSource.circle);
            else {
                showDialog();
                Map<String, Object> params = new HashMap<>();
                params.put("uid", UserInfoControl.getUserId());
                mPresenter.getIsBindPhone(params);
            }

        } else {
            // Without the power, the dialog gets the categories that do carry CT002, together with
            // the circle's id, name and logo.
            CircleBean circleBean = new CircleBean();
            circleBean.setCircle_id(circleId);
            circleBean.setCircle_name(mNewCircleBaseInfo.getCircleName());
            circleBean.setCircle_logo(mNewCircleBaseInfo.getCircleLogo());

            // 没权限
            new NoPublishPowerDialog(this, mPowerList, circleBean).show();
        }
    }

    /**
     * 正在发帖
     */
    @OnClick(R.id.tv_posting)
    void clickPosting() {
        RouterUtils.getInstance().gotoPostingPage(circleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This registration is undone in onDestroy, and every @Subscribe method below runs on the
        // main thread.
        super.onCreate(savedInstanceState);
        // 注册观察者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册观察者
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload event) {
        // Reacts only to uploads for this circle, and only when the posting banner is not already
        // showing.
        if (TextUtils.equals(event.circleId, String.valueOf(circleId)) && !mIsShowPosting) {
            showPostingWithAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCircleGroupListEB eb) {
        // Refetches the groups; the reply goes to onOkGetLastedGroupList, which also refreshes an
        // open room dialog.
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("id", circleId);
        mPresenter.getLastedGroupList(body);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo event) {
        // Handles upload results for this circle. Status "0" hides the banner, shows a success
        // toast and switches the page. Status "5" and any status other than "4" hide the banner,
        // so only "4" leaves it up.
        if (TextUtils.equals(event.postEditInfo.circle_id, String.valueOf(circleId))) {
            String statusCode = event.statusCode;
            if (TextUtils.equals("0", statusCode)) {
                dismissPostingWithAnim();
                ToastUtil.showToast(mContext, "发布成功");
                String ids = event.postEditInfo.category_ids;
                // Picks the first mPowerList entry whose theme id appears as text inside
                // category_ids, and uses that entry's index as the pager item. Example:
                // category_ids "10,30" with mPowerList themes [10, 30] selects item 0.
                for (int i = 0; i < mPowerList.size(); i++) {
                    if (ids.contains(String.valueOf(mPowerList.get(i).getThemeId()))) {
                        viewPager.setCurrentItem(i);
                        return;
                    }
                }
                return;
            }
            if (TextUtils.equals("5", statusCode)) {
                dismissPostingWithAnim();
            }

            if (!TextUtils.equals("5", statusCode) && !TextUtils.equals("4", statusCode)) {
                dismissPostingWithAnim();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleTopInfoEvent event) {
        // Raises mUpdateTop so the refetched base info redraws the header.
        mUpdateTop = true;
        getBaseInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleBottomInfoEvent event) {
        // Raises mUpdateBottom so the refetched base info rebuilds or updates the tabs.
        mUpdateBottom = true;
        getBaseInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnUpdateCircleMainModuleEvent event) {
        getModuleInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB event) {
        // Closes the page when the deleted circle is the one shown.
        if (circleId == event.getCircleId()) {
            finish();
        }
    }

    /**
     * Copies the base info into the shape the manager page takes. A null input returns null, and a
     * null category list gives an empty list. The last three fields come from mNewCircleBaseInfo
     * rather than data, which is the same object at the only caller.
     */
    private CircleManagerBean circleBaseToCircleManager(NewCircleBean data) {
        if (data == null) {
            return null;
        }
        CircleManagerBean managerBean = new CircleManagerBean();
        managerBean.setImgUrl(data.getCircleLogo());
        managerBean.setTopicModuleId(mModuleTopicId);
        managerBean.setCircleName(data.getCircleName());
        managerBean.setCircleId(data.getId());
        managerBean.setNotice(data.getNotice());
        managerBean.setCircleAbstract(data.getCircleAbstract());
        managerBean.setAllowPush(data.getAllowPush());
        managerBean.setNumber(data.getNumber());
        managerBean.setJoinType(String.valueOf(data.getJoinType()));
        managerBean.setCircleUser(data.isCircleUser());
        managerBean.setLeaguerName(data.getLeaguerName());
        managerBean.setLeaguerNameUrl(data.getLeaguerNameUrl());
        managerBean.setLeaguerId(data.getLeaguerId());
        managerBean.setStatus(data.getStatus());

        // Only the user id and image are carried over for each user.
        List<NewCircleBean.UsersBean> users = data.getUsers();
        List<CircleBaseBean.UsersBean> usersBeans = new ArrayList<>();
        CircleBaseBean.UsersBean un;
        for (NewCircleBean.UsersBean bean : users) {
            un = new CircleBaseBean.UsersBean();
            un.setUserId(bean.getUserId());
            un.setUserImg(bean.getUserImg());
            usersBeans.add(un);
        }
        managerBean.setUsers(usersBeans);

        // Each power is copied field by field into the manager-side bean.
        List<NewCircleBean.PowersBean> powerLList = data.getPowers();
        List<CircleBaseBean.PowersBean> powersBeanList = new ArrayList<>();
        CircleBaseBean.PowersBean powersBean;
        for (NewCircleBean.PowersBean bean : powerLList) {
            powersBean = new CircleBaseBean.PowersBean();
            powersBean.setId(bean.getId());
            powersBean.setCerateDate(bean.getCerateDate());
            powersBean.setUpdateDate(bean.getUpdateDate());
            powersBean.setPowerBelong(bean.getPowerBelong());
            powersBean.setUid(bean.getUid());
            powersBean.setPowerName(bean.getPowerName());
            powersBean.setPowerUrl(bean.getPowerUrl());
            powersBean.setPowerStatus(bean.getPowerStatus());
            powersBeanList.add(powersBean);
        }
        managerBean.setPowersBeanList(powersBeanList);

        List<CircleManagerBean.ListDtBean> listDtBeanList = new ArrayList<>();
        List<NewCircleBean.DtListBean> listBeans = data.getDtList();
        if (listBeans != null && listBeans.size() > 0) {
            CircleManagerBean.ListDtBean listDtBean;
            for (NewCircleBean.DtListBean bean : listBeans) {
                listDtBean = new CircleManagerBean.ListDtBean();
                listDtBean.setDtName(bean.getDtname());
                listDtBean.setStyleId(bean.getStyleId());
                listDtBean.setThemeId(bean.getThemeId());
                listDtBeanList.add(listDtBean);
            }
        }
        managerBean.setListDtBeans(listDtBeanList);
        managerBean.setAuthorizeStatus(mNewCircleBaseInfo.getAuthorizeStatus());
        managerBean.setAuthorizeId(mNewCircleBaseInfo.getAuthorizeId());
        managerBean.setPrivateCircle(mNewCircleBaseInfo.getPrivateCircle());
        return managerBean;
    }


    /**
     * 设置正在发帖
     */
    private void showPostingWithAnim() {
        // Slides tvPostNow in from 120 dp to the right over one second and makes it visible as the
        // slide starts. The flag is set right after start, not when the slide ends.
        float distance = ScreenTools.dip2px(this, 120);
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(tvPostNow, View.TRANSLATION_X, distance, 0);
        slideAnim.setDuration(1000);
        slideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);

                if (tvPostNow != null) {
                    tvPostNow.setVisibility(View.VISIBLE);
                }
            }
        });
        slideAnim.start();
        mIsShowPosting = true;
    }

    /**
     * 隐藏正在发帖
     */
    private void dismissPostingWithAnim() {
        // The reverse slide moves the banner 120 dp to the right over one second and hides it at
        // the end. The flag clears right away, so a new upload event can slide it back in during
        // this exit.
        float distance = ScreenTools.dip2px(this, 120);
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(tvPostNow, View.TRANSLATION_X, 0, distance);
        slideAnim.setDuration(1000);
        slideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (tvPostNow != null) {
                    tvPostNow.setVisibility(View.INVISIBLE);
                }
            }
        });
        slideAnim.start();
        mIsShowPosting = false;
    }

    private void recordRead() {
        // Saves a record of this circle for the current user with the current time through the
        // main circle record manager, then posts MainCircleRecordEB. Any exception is printed and
        // dropped.
        try {
            MainCircleRecordBean bean = new MainCircleRecordBean();
            bean.setUserId(UserInfoControl.getUserId());
            bean.setCircleId(mNewCircleBaseInfo.getId());
            bean.setImageUrl(mNewCircleBaseInfo.getCircleLogo());
            bean.setMemberCount(mNewCircleBaseInfo.getNumber());
            bean.setCircleName(mNewCircleBaseInfo.getCircleName());
            bean.setRecordTime(System.currentTimeMillis());
            ManagerFactory.getInstance().getMainCircleRecordManager().saveOrUpdateItem(bean);
            EventBus.getDefault().post(new MainCircleRecordEB());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceedIsBindPhone(BaseResponse response) {
        dismissDialog();
        String phone = (String) response.getResult();
        if (!TextUtils.isEmpty(phone)) {
            UserInfoControl.savePhone(phone);
            gotoPostPage();
        } else {
            PositiveNegativeDialog dialog = new PositiveNegativeDialog(mContext, R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n", (dlg, confirm) -> {
                if (confirm)
                    RouterUtils.getInstance().launchBindPhone();
                dlg.dismiss();
            });
            dialog.setTitle("发帖");
            dialog.show();
        }
    }

    @Override
    public void onFailIsBindPhone(BaseResponse response) {
        // Closes the progress dialog opened in gotoPostPage and shows the server's status reason.
        dismissDialog();
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> body) {
        List<SpecialRoleBean> roles = body.getResult();
        boolean gotoCircle = true;
        if (roles != null && !roles.isEmpty()) {
            for (SpecialRoleBean role : roles) {
                if ("2".equals(role.getRoleType())) {
                    gotoCircle = false;
                    break;
                }
            }
        }

        if (gotoCircle && circleId != 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", circleId);
            mPresenter.getRolesByCircleId(params);
        }
    }

    @Override
    public void onNotOkGetRolesByLeaguerId(String message) {

    }

    @Override
    public void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> body) {
        if (body.getResult() != null && !body.getResult().isEmpty()) {
            RouterUtils.getInstance().gotoSelectRoleActivity(
                    mNewCircleBaseInfo.getLeaguerId(), mNewCircleBaseInfo.getId(), false);
        }
    }

    @Override
    public void onNotOkGetRolesByCircleId(String message) {

    }

    /**
     * 获取最新的圈聊列表
     */
    @Override
    public void onOkGetLastedGroupList(List<GroupRoonBean> dataList) {
        // mGroupList is always replaced, but the chat entry and the room dialog change only when a
        // room dialog has been created. A non-empty list refreshes the dialog and shows chat; an
        // empty list closes the dialog and removes chat from the layout.
        mGroupList = dataList;
        if (Utils.checkListNotNull(mGroupList)) {
            if (mRoomDialog != null && rlChat != null) {
                mRoomDialog.refreshData(mGroupList, rlChat);
                rlChat.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRoomDialog != null && rlChat != null) {
                mRoomDialog.dismiss();
                rlChat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNotOkGetLastedGroupList(String message) {

    }

    @OnClick(R.id.fl_user_list)
    void gotoUserList() {
        // Does nothing before the first base-info reply.
        if (mNewCircleBaseInfo != null) {
            RouterUtils.getInstance().launchNimUserList(mNewCircleBaseInfo.getId());
        }
    }

    /**
     * Runs when the category count has not changed. Each held bean takes the new power list of the
     * reply bean with the same theme id, so beans are matched by id, not by position. mPowerList
     * holds the same bean objects as mCategoryList, so the second loop reaches them even when the
     * first is skipped. Which categories sit in mPowerList is not recomputed.
     */
    private void updatePowerList(List<NewCircleBean.DtListBean> categoryList) {
        // Example: three categories of which two carry CT002 give a two-entry mPowerList, so this
        // size test fails and only the loop below updates the powers.
        if (categoryList.size() == mPowerList.size()) {
            for (NewCircleBean.DtListBean existing : mPowerList) {
                for (NewCircleBean.DtListBean updated : categoryList) {
                    if (updated.getThemeId() == existing.getThemeId()) {
                        existing.setPowerList(updated.getPowerList());
                    }
                }
            }
        }

        if (categoryList.size() == mCategoryList.size()) {
            for (NewCircleBean.DtListBean existing : mCategoryList) {
                for (NewCircleBean.DtListBean updated : categoryList) {
                    if (updated.getThemeId() == existing.getThemeId()) {
                        existing.setPowerList(updated.getPowerList());
                    }
                }
            }
        }
    }
}
