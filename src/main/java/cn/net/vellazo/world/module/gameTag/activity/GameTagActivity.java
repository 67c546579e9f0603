/*
 * A tag detail screen with a header that shows the tag's name, description and counts, and three
 * tabs for posts, games and guilds. initViews injects the route extras first, then starts the
 * header request and builds the pager. onRefreshSuccess fills the header when the presenter
 * answers. The views themselves are assigned by the generated view binding.
 */
package cn.net.vellazo.world.module.gameTag.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.module.gameTag.bean.GameTagBean;
import cn.net.vellazo.world.module.gameTag.fragment.TagGameFragment;
import cn.net.vellazo.world.module.gameTag.fragment.TagPostFragment;
import cn.net.vellazo.world.module.gameTag.fragment.TagUnionFragment;
import cn.net.vellazo.world.module.gameTag.mvp.GameTagContacts;
import cn.net.vellazo.world.module.gameTag.mvp.GameTagPresenter;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameTagActivity extends GfanBaseActivity<GameTagContacts.IView, GameTagPresenter> implements GameTagContacts.IView {

    /**
     * Set by the route injector from the "tagId" extra; it is read both by the header request and
     * by each tab fragment.
     */
    String tagId;

    /**
     * Index of the tab to open first; route injection may override the default 0.
     */
    int position = 0;
    ImageView headerIv;
    ImageView ivNewCircleBack;
    TextView titleTv;
    RelativeLayout rlNewCircleTop;
    TextView gameNameTv;
    TextView gameNumTv;
    TextView unionNumTv;
    TextView dtNumTv;
    TextView descTv;
    XTabLayout tabLayout;
    AppBarLayout newTopicAppBar;
    ViewPager viewPager;


    private RefreshFragmentPagerAdapter mPagerAdapter;
    private List<String> mTitle = new ArrayList<>();
    private List<GfanBaseFragment> mFragments = new ArrayList<>();


    @Override
    protected GameTagPresenter initPresenter() {
        return new GameTagPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_tag_actvity;
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before getData and the fragment factories below, or they would receive a null
        // tagId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).keyboardEnable(true).statusBarDarkFont(true).init();
        showLoading();
        // The request is asynchronous, so the tabs are built while it is in flight; showLoading
        // stays on until onRefreshSuccess.
        getData();
        // Titles are added in the same order as the fragments, so index 0 is posts, 1 is games and
        // 2 is guilds.
        mTitle.add("动态");
        mTitle.add("游戏");
        mTitle.add("公会");

        mFragments.add(TagPostFragment.newInstance(tagId));
        mFragments.add(TagGameFragment.newInstance(tagId));
        mFragments.add(TagUnionFragment.newInstance(tagId));
        // The adapter is created only once, so a repeat call does not attach a second adapter.
        if (mPagerAdapter == null) {
            mPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Any position past the last tab index falls back to the first tab; for example, 5
            // with three tabs selects tab 0.
            if (position <= mFragments.size() - 1) {
                viewPager.setCurrentItem(position);
                tabLayout.getTabAt(position).select();
            } else {
                viewPager.setCurrentItem(0);
                tabLayout.getTabAt(0).select();
            }
        }

    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        // tagId goes through Utils.isEmptyStrInt before it is sent as "tag_id".
        map.put("tag_id", Utils.isEmptyStrInt(tagId));
        mPresenter.getData(map);

    }

    @Override
    public void onRefreshSuccess(BaseResponse<GameTagBean> response) {
        // Loading is hidden on any success callback, even when the result is null.
        showCompleted();
        GameTagBean result = response.getResult();

        // A null result leaves the header views as they are.
        if (result != null) {

            titleTv.setText(Utils.isEmptyStr(result.tag_name));
            gameNameTv.setText(Utils.isEmptyStr(result.tag_name));
            descTv.setText(Utils.isEmptyStr(result.tag_desc));
            // Counts are shown as the number followed by a unit word, such as "3款游戏".
            gameNumTv.setText(Utils.isEmptyStrInt(result.game_count)+"款游戏");
            unionNumTv.setText(Utils.isEmptyStrInt(result.sociaty_count)+"个公会");
            dtNumTv.setText(Utils.isEmptyStrInt(result.thread_count)+"个动态");

        }
    }


    /**
     * Called from the back-button click handler set up in the view binding.
     */
    void back() {
        finish();
    }

}
