/*
 * Builds a six-page income detail screen. Six list fragments are created, all given the same page
 * constant, and paired by index with six tab titles in a shared adapter. An XTabLayout and a
 * ViewPager are then connected so that either one drives the other. All setup happens in
 * initViews, which dereferences the tab and pager fields, so the binding class must have assigned
 * them before it runs.
 */
package cn.net.vellazo.world.module.wallet.gc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeAllFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeColdFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeExchangeFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeOutOreFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeTransferOutFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeTransferintoFragment;
import cn.net.vellazo.world.module.wallet.gc.statics.Constant;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GcIncomeDetailActivity extends GfanBaseActivity {
    /**
     * Assigned by GcIncomeDetailActivity_ViewBinding from the layout; null before binding and
     * after unbind.
     */
    XTabLayout mTabLayout;
    ViewPager mViewPager;
    //List of title.
    private List<String> mTitleList = new ArrayList<>();
    //List of data.
    private List<Fragment> mFragmentDatas = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_income_detail_layout;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs ARouter injection on this activity after the base class setup.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        // Every fragment receives Constant.PAGE_GC_INCOME_DETAIL, so the fragment class, not the
        // argument, is what makes each page different.
        GcIncomeAllFragment mGcIncomeAllFragment = GcIncomeAllFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);
        GcIncomeTransferintoFragment mGcIncomeTransferintoFragment = GcIncomeTransferintoFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);
        GcIncomeTransferOutFragment mGcIncomeTransferOutFragment = GcIncomeTransferOutFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);
        GcIncomeExchangeFragment mGcIncomeExchangeFragment = GcIncomeExchangeFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);
        GcIncomeOutOreFragment mGcIncomeOutOreFragment = GcIncomeOutOreFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);
        GcIncomeColdFragment mGcIncomeColdFragment = GcIncomeColdFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);

        // Insertion order here is the page order. Index i of mFragmentDatas must line up with
        // index i of mTitleList; for example, index 5 pairs GcIncomeColdFragment with the sixth
        // title.
        mFragmentDatas.add(mGcIncomeAllFragment);
        mFragmentDatas.add(mGcIncomeTransferintoFragment);
        mFragmentDatas.add(mGcIncomeTransferOutFragment);
        mFragmentDatas.add(mGcIncomeExchangeFragment);
        mFragmentDatas.add(mGcIncomeOutOreFragment);
        mFragmentDatas.add(mGcIncomeColdFragment);

        // One title per fragment above, in the same order. Adding or removing a page means
        // changing both lists at the same position.
        mTitleList.add("全部");
        mTitleList.add("转入");
        mTitleList.add("转出");
        mTitleList.add("兑换");
        mTitleList.add("出矿");
        mTitleList.add("冻结");

        // The adapter receives both lists, so a length mismatch between them shows up here.
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
        //给ViewPager设置适配器
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Swipes update the selected tab through this page-change listener, while the tab-selected
        // listener below moves the pager when a tab is tapped.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mViewPager.setCurrentItem(0);
        // Selecting tab 0 explicitly keeps the tab indicator in step with page 0 set just above.
        mTabLayout.getTabAt(0).select();
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position is used directly as the page index, which depends on tabs and
                // pages sharing the same order.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            // Unselect and reselect do nothing, so tapping the current tab leaves the page where
            // it is.
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }
}
