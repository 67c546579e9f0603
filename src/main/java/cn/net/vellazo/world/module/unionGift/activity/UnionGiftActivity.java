/*
 * Shows union gift categories as tabs. On start it injects sociatyId, overrides it with the ghId
 * query parameter when launched from a URI, shows loading and asks UnionCategoryPresenter for
 * categories. When categories arrive, onRefreshSuccess creates one UnionGiftFragment per category,
 * passing that category's id and the sociatyId. It then binds the fragments and titles to the
 * ViewPager and links the tab layout to it.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.unionGift.bean.CategoryBean;
import cn.net.vellazo.world.module.unionGift.fragment.UnionGiftFragment;
import cn.net.vellazo.world.module.unionGift.mvp.UnionCategoryContacts;
import cn.net.vellazo.world.module.unionGift.mvp.UnionCategoryPresenter;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnionGiftActivity extends GfanBaseActivity<UnionCategoryContacts.IView, UnionCategoryPresenter> implements UnionCategoryContacts.IView {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private SimpleFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @Autowired
    String sociatyId;

    @Override
    protected UnionCategoryPresenter initPresenter() {
        return new UnionCategoryPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the URI check below, so that the URI value, when present, replaces the
        // injected extra.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        final Intent intent = getIntent();
        if (intent != null) {
            final Uri uri = intent.getData();
            // With a data URI, ghId always wins over the extra. If the URI has no ghId parameter,
            // getQueryParameter returns null and sociatyId becomes null.
            if (uri != null) {
                final String groupKey = uri.getQueryParameter("ghId");
                sociatyId = groupKey;
            }
        }
        ImmersionBar.with(mContext)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // An empty map means the category request carries no filter parameters.
        mPresenter.getCategory(new HashMap<>());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<CategoryBean>> response) {
        // Loading is hidden even when the list is null or empty. In that case no tabs are built
        // and the pager keeps its layout visibility.
        showCompleted();
        List<CategoryBean> resultBeans = response.getResult();
        if (Utils.checkListNotNull(resultBeans)) {
            viewPager.setVisibility(View.VISIBLE);
            // Titles and fragments are appended in step, so tab i's title always matches fragment
            // i. For two categories, both lists hold two entries in the order the server sent
            // them.
            for (int i = 0; i < resultBeans.size(); i++) {
                CategoryBean bean = resultBeans.get(i);
                titles.add(bean.category_name);
                fragments.add(UnionGiftFragment.newInstance(bean.category_id,sociatyId));
            }
            adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_gift_activity;
    }

}
