/*
 * Shows one circle's content as swipeable tabs. initViews reads a CircleManagerBean from the
 * launching intent's "circleBaseBean" extra, and initContent turns each of its list entries into
 * one fragment plus one tab title. Entries whose style id equals "TC08" get a
 * MyContentImageWallFragment, and every other entry gets a MyContentGeneralFragment. The two lists
 * stay index-aligned and are handed together to SimpleFragmentPagerAdapter, which the TabLayout
 * then mirrors. The view fields are filled by the companion binding class before initViews uses
 * them.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.module.circle.fragment.MyContentGeneralFragment;
import cn.net.vellazo.world.module.circle.fragment.MyContentImageWallFragment;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CircleMyContentActivity extends GfanBaseActivity {

    TextView tvTitle;
    TabLayout tabCircle;
    ViewPager viewPager;

    /**
     * Fragments and tab titles are kept in parallel lists: the title at index i labels the
     * fragment at index i, so both are appended in the same loop step.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private int mSortType = 0;

    @Override
    protected void initViews() {
        super.initViews();

        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true).init();

        // If the extra is absent, initContent never runs and no adapter is set, so the pager stays
        // empty.
        CircleManagerBean circleManagerBean = getIntent().getParcelableExtra("circleBaseBean");

        if (null != circleManagerBean) {
            initContent(circleManagerBean);
        }
    }

    private void initContent(CircleManagerBean bean) {
        if (bean == null) {
            return;
        }
        tvTitle.setText(bean.getCircleName());

        // A null or empty list still reaches the adapter setup below, giving a pager with zero
        // pages and no tabs.
        List<CircleManagerBean.ListDtBean> listDtBeans = bean.getListDtBeans();

        if (listDtBeans != null && listDtBeans.size() > 0) {

            for (int i = 0; i < listDtBeans.size(); i++) {
                CircleManagerBean.ListDtBean listDtBean = listDtBeans.get(i);
                // Both fragment kinds receive the entry's theme id as "category" and the circle id
                // as "circle"; only the general one also receives the style id as "type".
                if (TextUtils.equals(listDtBean.getStyleId(), "TC08")) {
                    MyContentImageWallFragment fragment = new MyContentImageWallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", listDtBean.getThemeId());
                    bundle.putInt("circle", bean.getCircleId());
                    fragment.setArguments(bundle);
                    mFragments.add(fragment);
                    mTitles.add(listDtBean.getDtName());
                } else {
                    MyContentGeneralFragment fragment = new MyContentGeneralFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", listDtBean.getThemeId());
                    bundle.putInt("circle", bean.getCircleId());
                    bundle.putString("type", listDtBean.getStyleId());
                    fragment.setArguments(bundle);
                    mFragments.add(fragment);
                    mTitles.add(listDtBean.getDtName());
                }
            }
        }

        SimpleFragmentPagerAdapter messagePagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(messagePagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter; for example, three entries yield three tabs.
        tabCircle.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }

    /**
     * Bound to the back row's click by the binding class; it only closes the screen.
     */
    void clickBack() {
        finish();
    }


    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_my_content;
    }
}
