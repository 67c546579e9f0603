/*
 * Shows the user's awards as four swipeable tabs (GC, 原石, 原力 and game gift packs), each backed by
 * its own fragment. initViews first injects the routed type extra. It then sets the title and
 * styles the status bar. Next it builds the fragment list and the pager adapter. Finally it links
 * the tab strip to the pager and opens the tab chosen by type.
 */
package cn.net.vellazo.world.module.mine.award.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.award.fragment.AwardGameBagFragment;
import cn.net.vellazo.world.module.mine.award.fragment.AwardGcFragment;
import cn.net.vellazo.world.module.mine.award.fragment.AwardStoneFragment;
import cn.net.vellazo.world.module.mine.award.fragment.AwardYlFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.tablayout1.SlidingTabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyAwardActivity extends GfanBaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The tab titles pair with fragmentList by index, so this order must match the order in which
     * the fragments are added.
     */
    private final String[] mTitles = {"GC", "原石", "原力", "游戏礼包"};
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.award_my_activity;
    }

    /**
     * Set by ARouter injection from the "type" Intent extra. It is 1-based: 1 selects the GC tab
     * and 4 selects the game gift tab.
     */
    @Autowired
    int type;

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before setCurrentItem below, because that call reads type.
        ARouter.getInstance().inject(this);

        setTitle(R.string.title_award);
        enableSliding = true;
        //透明statusBar
        ImmersionBar.with(mContext)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        fragmentList.add(new AwardGcFragment());
        fragmentList.add(new AwardStoneFragment());
        fragmentList.add(new AwardYlFragment());
        fragmentList.add(new AwardGameBagFragment());

        // The adapter takes titles and fragments as parallel lists, which is why both have four
        // entries in matching order.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Converts the 1-based type to a 0-based page index; for example, type 2 gives index 1,
        // the 原石 tab.
        viewPager.setCurrentItem(type - 1);
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }


}
