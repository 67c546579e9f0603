/*
 * Shows two IncomeDtailFragment pages, created with types 1 and 2, in a ViewPager linked to an
 * XTabLayout. Swipes move the tab, and tab taps move the page. The activity has no presenter.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.fragment.IncomeDtailFragment;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class IncomDetailActivity extends GfanBaseActivity {
    XTabLayout mXtabLayout;
    ViewPager mViewPager;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentDatas = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        this.enableSliding = true;
        // Fragment order must match the title order below. Index 0 takes the first title and index
        // 1 the second.
        mFragmentDatas.add(IncomeDtailFragment.newInstance(1));
        mFragmentDatas.add(IncomeDtailFragment.newInstance(2));

        mTitleList.add("收入");
        mTitleList.add("支出");
        SimpleFragmentPagerAdapter fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mXtabLayout.setupWithViewPager(mViewPager);
        // This listener moves the tab indicator when the pager is swiped. setupWithViewPager may
        // already do this, so both can react to the same swipe.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXtabLayout));
        mViewPager.setCurrentItem(0);
        // getTabAt(0) is non-null here because setupWithViewPager has just created one tab per
        // adapter page, which is two.
        mXtabLayout.getTabAt(0).select();
        // This listener is set after the initial selection, so that selection does not trigger it.
        // From then on it maps each tapped tab position straight to the pager page.
        mXtabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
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
    protected int getLayoutId() {
        return R.layout.activity_incom_detail;
    }

    /**
     * Returns null, so this screen has no presenter to attach.
     */
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
