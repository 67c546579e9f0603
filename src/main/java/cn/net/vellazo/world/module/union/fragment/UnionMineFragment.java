/*
 * Shows the guild whose id is saved in preferences under "socailtyId". initViews reads that id
 * once and calls getData, which passes it to the presenter. The presenter answers through
 * onSuccessGetSociatyDetail or onFaliGetSociatyDetail. On success, initTopData fills the header
 * card and the horizontal hot-guild list, then rebuilds the tab pager through initViewPager.
 * Between onCreate and onDestroy the fragment also listens on EventBus for login changes. The
 * header icon either opens the drawer or starts login.
 */
package cn.net.vellazo.world.module.union.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.union.adapter.item.HotUnionItemImpl;
import cn.net.vellazo.world.module.union.mvp.UnionMineContacts;
import cn.net.vellazo.world.module.union.mvp.UnionMinePresent;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionMineFragment extends GfanBaseFragment<UnionMineContacts.IView, UnionMinePresent>
        implements UnionMineContacts.IView {

    @BindView(R.id.mHotUnionRecyclerView)
    RecyclerView mHotUnionRecyclerView;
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
    @BindView(R.id.mTvSocailtyName)
    TextView mTvSocailtyName;

    @BindView(R.id.iv_uc_icon)
    ImageView ivHead;

    private List<String> mTitleList = new ArrayList<>();
    /**
     * This list runs in parallel with mTitleList: title i labels fragment i. initTopData clears
     * both together so their indices stay aligned.
     */
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();
    RefreshFragmentPagerAdapter mAdapter;
    /**
     * Read once in initViews. Every later getData call, including any made through the base class,
     * queries this same stored id.
     */
    int socailtyId;

    @Override
    protected UnionMinePresent initPresenter() {
        return new UnionMinePresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_fragment_mine;
    }

    @Override
    protected void initViews() {
        initTopMenu(mRootView);
        mTvSocailtyName.setText("我的公会");
        socailtyId = Cfsp.getInstance().getInt("socailtyId");
        getData();
    }

    @Override
    public void onCacheSociatyDetail(OtherUnionDetailBean bean) {

    }

    @Override
    public void onSuccessGetSociatyDetail(OtherUnionDetailBean bean) {
        // Both the success and failure callbacks end the loading state first, so it is cleared
        // before content, the empty message or the error view appears.
        showCompleted();
        // A null bean counts as an empty result and shows the no-data message, not the error view.
        if (bean != null) {
            initTopData(bean);
            return;
        }
        showNoData("暂无数据");

    }

    @Override
    public void onFaliGetSociatyDetail(String err) {
        showCompleted();
        showError();
    }

    @Override
    public void getData() {
        super.getData();

        // The request map holds one key, "id", set to the stored guild id. The result comes back
        // through the two detail callbacks above.
        Map<String, Object> map = new HashMap<>();
        map.put("id", socailtyId);
        mPresenter.getSociatyDetail(map);
    }

    /**
     * Expects a non-null bean. Tab titles and fragments replace those of any earlier load, so each
     * successful load shows its own tab instead of adding one more.
     */
    private void initTopData(OtherUnionDetailBean otherUnionDetailBean) {
        //construct hot union
        if (Utils.checkListNotNull(otherUnionDetailBean.getHot_sociaty_list())) {
            // This local adapter shadows the pager adapter field of the same name, which stays
            // untouched here.
            JacenRecyclerViewAdapter mAdapter = new JacenRecyclerViewAdapter<>(mContext, otherUnionDetailBean.getHot_sociaty_list(), new HotUnionItemImpl());
            // When the hot list is null or empty, this block is skipped and the RecyclerView keeps
            // whatever adapter an earlier load gave it.
            mHotUnionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mHotUnionRecyclerView.setAdapter(mAdapter);
        }

        //top card data
        GlideUtils.loadImage(mContext, otherUnionDetailBean.getCover(), mImageIv);
        GlideUtils.loadCornerImageView(mContext, mAvatarIv, otherUnionDetailBean.getIcon(), 3);
        GlideUtils.loadCircleImage(mContext, otherUnionDetailBean.getMaster_avatar(), mUnionPresidentAvatarIv, false);

        mUnionNameTv.setText(otherUnionDetailBean.getSociaty_name());
        mUnionPresidentTv.setText(otherUnionDetailBean.getMaster_username());
        mUnionArticleTv.setText(otherUnionDetailBean.getThreads_text());
        // Members and limit are joined with a slash and followed by a fixed suffix. For example,
        // 12 members and a limit of 50 give "12/50" plus the suffix.
        mUnionAttentionTv.setText(otherUnionDetailBean.getMembers() + "/" + otherUnionDetailBean.getMembers_limit() + "入驻");

        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. For example, with an old max of 100, setting exp 150 first would clamp it to 100
        // even though the new limit is 200.
        mProgressBar.setMax(otherUnionDetailBean.getExp_limit());
        mProgressBar.setProgress(otherUnionDetailBean.getExp());
        mUnionLevelTv.setText(String.valueOf(otherUnionDetailBean.getLevel()));
        mTitleList.clear();
        mFragmentDatas.clear();
        // Only the first dtList entry becomes a tab and any further entries are ignored, so the
        // pager has zero or one page.
        if (Utils.checkListNotNull(otherUnionDetailBean.getDtList())) {
            List<OtherUnionDetailBean.DtListBean> dtList = otherUnionDetailBean.getDtList();
            mTitleList.add(dtList.get(0).getDtname());
            UnionDynamicFragment fragment = new UnionDynamicFragment();
            Bundle bundle = new Bundle();
            // The dynamic fragment receives three arguments: the guild id as "circle_id", the
            // first entry's style id as "type", and the guild name as "circleName".
            bundle.putInt("circle_id", otherUnionDetailBean.getId());
            bundle.putString("type", dtList.get(0).getStyleId());
            bundle.putString("circleName", otherUnionDetailBean.getSociaty_name());
            fragment.setArguments(bundle);
            mFragmentDatas.add(fragment);
        }
        initViewPager();
    }

    private void initViewPager() {
        // A new adapter is built over the freshly cleared lists on each successful load, replacing
        // the pager's previous adapter.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(0);
        // getTabAt(0) returns nothing when there are no pages, so the first tab is only selected
        // when it exists.
        XTabLayout.Tab firstTab = mXTabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mViewPager.setOffscreenPageLimit(3);

        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moves the pager to the tapped tab and calls setCurrentTab on every fragment,
                // passing true only for the selected position and false for the rest.
                mViewPager.setCurrentItem(tab.getPosition());
                for (int i = 0; i < mFragmentDatas.size(); i++) {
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
    public void onResume() {
        super.onResume();
        // The Handler is created on the main thread, so modifyTabItem runs there 2000 ms after
        // each resume. A new delayed task is posted every time the fragment resumes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.modifyTabItem(mXTabLayout);
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy means the subscription spans the
        // whole fragment lifetime, not only the time its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler loads an image into a view. When logged in
     * it refreshes the header avatar; otherwise it launches the login route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        if (UserInfoControl.isLogin()) {
            GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @OnClick({R.id.iv_uc_icon})
    void clickMenu() {
        // When logged in, the click posts OpenDrawerEvent for whichever subscriber opens the
        // drawer. Otherwise it starts the account-login route, which is a different route from the
        // one the login event uses.
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    /**
     * The four list-loading callbacks are left empty. This screen's data arrives through the
     * guild-detail callbacks instead.
     */
    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String err) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }
}
