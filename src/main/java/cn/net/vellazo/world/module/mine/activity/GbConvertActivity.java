/*
 * initViews must inject the router extras before gbPosition is read; it then builds the pager and
 * links the tab strip, and only afterwards moves to the starting page.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.fragment.GbMyGbFragment;
import cn.net.vellazo.world.module.mine.fragment.GbMyPrizeFragment;
import cn.net.vellazo.world.module.mine.fragment.GbMyRecordFragment;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 「我的G币」 lists: G-coin detail, exchange record and prizes, one GbConvertPresenter fragment per
 * tab; gbPosition picks the tab shown first.
 */
public class GbConvertActivity extends GfanBaseActivity {
    /**
     * As an int field it starts at 0, the first tab, and keeps that unless injection sets another
     * value.
     */
    @Autowired
    int gbPosition;

    ViewPager mViewPager;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter: this screen only assembles the pager.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("我的G币");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GbMyGbFragment());
        fragments.add(new GbMyRecordFragment());
        fragments.add(new GbMyPrizeFragment());
        // Titles are matched to fragments by index, so both lists must keep the same order and
        // length.
        List<String> titles = new ArrayList<>(Arrays.asList("G币明细", "兑换记录", "我的奖品"));
        mViewPager = findViewById(R.id.gb_view_pager);
        // A limit equal to the page count keeps all three pages alive once they are created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.gb_tab_layout);
        tabLayout.setupWithViewPager(mViewPager);
        // Values out of range, such as -1 or 3, leave the pager on page 0.
        if (gbPosition >= 0 && gbPosition < fragments.size()) {
            mViewPager.setCurrentItem(gbPosition);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gb_convert;
    }
}
