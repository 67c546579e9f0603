/*
 * Shows the detail page of another union. ARouter injects socailtyId and socailtyName, the name is
 * shown at once, and the presenter is asked for the union's detail by id. The answer comes back
 * through onSuccessGetSociatyDetail or onFaliGetSociatyDetail. On success, initTopData fills the
 * header, builds at most one UnionDynamicFragment from the first dynamic-list entry, and then
 * wires the ViewPager and tab layout. mTitleList and mFragmentDatas are shared with the adapter,
 * so they must be filled before initViewPager creates it.
 */
package cn.net.vellazo.world.module.union.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.module.union.fragment.UnionDynamicFragment;
import cn.net.vellazo.world.module.union.mvp.UnionMineContacts;
import cn.net.vellazo.world.module.union.mvp.UnionMinePresent;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherUnionActivity extends GfanBaseActivity<UnionMineContacts.IView, UnionMinePresent> implements UnionMineContacts.IView {
    /**
     * Tab titles, index-aligned with mFragmentDatas; both lists are handed to the adapter
     * together.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();
    /**
     * Assigned only in initViewPager, so it stays null until a detail response succeeds.
     */
    RefreshFragmentPagerAdapter mAdapter;
    @BindView(R.id.mImageIv)
    ImageView mImageIv;
    @BindView(R.id.mAvatarIv)
    ImageView mAvatarIv;
    @BindView(R.id.mUnionNameTv)
    TextView mUnionNameTv;
    @BindView(R.id.mUnionArticleTv)
    TextView mUnionArticleTv;
    @BindView(R.id.mUnionAttentionTv)
    TextView mUnionAttentionTv;
    @BindView(R.id.mContributionTv)
    TextView mContributionTv;
    @BindView(R.id.mTvSocailtyName)
    TextView mTvSocailtyName;

    @BindView(R.id.mUnionPresidentTv)
    TextView mUnionPresidentTv;
    @BindView(R.id.mUnionPresidentAvatarIv)
    ImageView mUnionPresidentAvatarIv;
    @BindView(R.id.mUnionLevelTv)
    TextView mUnionLevelTv;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mUnionWelfareRecyclerView)
    RecyclerView mUnionWelfareRecyclerView;
    @BindView(R.id.mUnionArticleRecyclerView)
    RecyclerView mUnionArticleRecyclerView;

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRootView)
    View mRootView;


    /**
     * Set by the inject call in initViews from the launching route; getData sends it as the
     * request id.
     */
    @Autowired
    int socailtyId;

    /**
     * Shown in the header before the detail loads, then overwritten by the name from the response.
     */
    @Autowired
    String socailtyName;

    @OnClick(R.id.iv_uc_icon)
    void onBack() {
        finish();
    }

    /**
     * Opens the create-union route through RouterUtils; no id from this screen is passed along.
     */
    @OnClick(R.id.mTvLookInfo)
    void onLookInfo(){
        RouterUtils.getInstance().launchCreateUnion();
    }

    @Override
    protected void initViews() {
        // Injection must run before the name is shown and before getData, or both fields still
        // hold their defaults.
        ARouter.getInstance().inject(this);
        initTopMenu(mRootView);
        mTvSocailtyName.setText(socailtyName);
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        // The request map has one key, for example {"id": 12} when socailtyId is 12.
        params.put("id", socailtyId);
        // The result arrives later through one of the sociaty-detail callbacks below, not as a
        // return value.
        mPresenter.getSociatyDetail(params);
    }

    /**
     * Builds the adapter over the current lists. When initTopData added nothing, the pager has
     * zero pages and getTabAt(0) returns null, hence the null check below.
     */
    private void initViewPager() {
        mAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        // Moves the tab indicator when the user swipes the pager rather than tapping a tab.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(0);
        // there is no tab when the union has no dynamic list
        XTabLayout.Tab firstTab = mXTabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        mViewPager.setOffscreenPageLimit(3);
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                for (int i = 0; i < mFragmentDatas.size(); i++) {
                    // Each fragment is told whether it is the visible one; selecting position 0
                    // sets true on fragment 0 and false on every other fragment.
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

    @Override
    protected UnionMinePresent initPresenter() {
        return new UnionMinePresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_union_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCacheSociatyDetail(OtherUnionDetailBean rsp) {

    }

    @Override
    public void onSuccessGetSociatyDetail(OtherUnionDetailBean rsp) {
        // The loading state is ended before either branch, so it clears for both a null and a
        // non-null response.
        showCompleted();
        if (rsp != null) {
            initTopData(rsp);
        } else {
            // A null response shows the empty state with this message instead of filling the
            // header.
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFaliGetSociatyDetail(String error) {
        // Clears loading and shows the error view; the error string itself is not displayed.
        showCompleted();
        showError();
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshError(String msg) {

    }

    /**
     * Fills the header views from the response. The dynamic-list entry must be appended before
     * initViewPager runs, because the adapter reads the lists it is given.
     */
    private void initTopData(final OtherUnionDetailBean bean) {
        mTvSocailtyName.setText(bean.getSociaty_name());
        GlideUtils.loadImage(mContext,bean.getCover(),mImageIv);
        GlideUtils.loadCornerImageView(mContext, mAvatarIv, bean.getIcon(), 3);
        GlideUtils.loadCircleImage(mContext,bean.getMaster_avatar(),mUnionPresidentAvatarIv,false);
        mUnionNameTv.setText(bean.getSociaty_name());
        mUnionPresidentTv.setText( bean.getMaster_username());
        mUnionArticleTv.setText(bean.getThreads_text());
        // With 12 members and a limit of 50, the text becomes "12/50" followed by the fixed
        // suffix.
        mUnionAttentionTv.setText(String.valueOf(bean.getMembers()) + "/" + String.valueOf(bean.getMembers_limit()) + "入驻");
        // The max is set before the progress, so the progress is measured against this union's
        // limit; exp 30 with exp_limit 100 fills 30% of the bar.
        mProgressBar.setMax(bean.getExp_limit());
        mProgressBar.setProgress(bean.getExp());
        mUnionLevelTv.setText(String.valueOf(bean.getLevel()));
        // Only the first dtList entry is used, so the page gets at most one tab.
        if (Utils.checkListNotNull(bean.getDtList())) {
            List<OtherUnionDetailBean.DtListBean> list = bean.getDtList();
            mTitleList.add(list.get(0).getDtname());
            UnionDynamicFragment fragment = new UnionDynamicFragment();
            Bundle bundle = new Bundle();
            // Arguments for the fragment: circle_id is the union id from the response, and type is
            // the entry's styleId.
            bundle.putInt("circle_id", bean.getId());
            bundle.putString("type", list.get(0).getStyleId());
            bundle.putString("circleName", bean.getSociaty_name());
            fragment.setArguments(bundle);
            mFragmentDatas.add(fragment);
        }
        // Runs even when dtList gave no entry, leaving the pager with an empty adapter and no tab.
        initViewPager();
    }

}
