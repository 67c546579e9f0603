/*
 * Shows ShopBean items for one material_id in a two-column grid, loaded in pages of 20 through
 * ShopCommodityListPresenter. initViews injects the routed extras, sets up the refresh layout and
 * adapter, asks the presenter for cached data, then requests the first page. Results come back
 * through showCommodityList and failures through onError. The page field is shared by requests and
 * results: each delivered list advances it, pull-to-refresh resets it to 1, and load-more sends
 * whatever value it holds.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.shop.adapter.DoubleRowTBImpl;
import cn.net.vellazo.world.module.shop.mvp.ShopCommodityListContacts;
import cn.net.vellazo.world.module.shop.mvp.ShopCommodityListPresenter;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 按 material_id 分页展示商品的双列列表
 */
public class ShopCommodityListActivity extends GfanBaseActivity<ShopCommodityListContacts.IView, ShopCommodityListContacts.AbPresenter> implements ShopCommodityListContacts.IView {
    JacenRecyclerViewAdapter<ShopBean> mShopAdapter;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout rootView;
    NavView navTitle;

    @Autowired(name = "title")
    String title;
    @Autowired(name = "material_id")
    int material_id;
    /**
     * Number of the next page to request; while it is 1, the next delivered list replaces the grid
     * instead of being appended.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    protected ShopCommodityListPresenter initPresenter() {
        return new ShopCommodityListPresenter(this);
    }

    @Override
    protected void initViews() {
        // Must run before setTitle, getCache and getData below, because they read title and
        // material_id, which are filled only by this injection.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initTopMenu(rootView);
        showLoading();
        if (mLoadViewNl != null){
            mLoadViewNl.setVisibility(View.VISIBLE);
        }
        setTitle(title);
        initRefreshAndLoadMore();
        // The adapter starts with a null list; the first showCommodityList call fills it through
        // updateList.
        mShopAdapter = new JacenRecyclerViewAdapter<>(this, null, new DoubleRowTBImpl());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mShopAdapter);
        // Cached items are requested before the network call, so the grid can fill before the
        // first page arrives.
        mPresenter.getCache(material_id);
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Requests the page held in the shared counter. After a refresh that is 1; after a
        // delivered list it is the following page.
        mPresenter.getCommodityList("YOUR_APP_ID", material_id, page, pageSize);
    }

    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next showCommodityList replace the list rather than
                // append to it.
                page = 1;
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more calls the presenter directly, without super.getData, reusing the page
                // number that the previous result already advanced.
                mPresenter.getCommodityList("YOUR_APP_ID", material_id, page, pageSize);
            }
        });
    }

    @Override
    public void showCommodityList(List<ShopBean> beanList) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Example: the first response arrives with page 1 and replaces the list, and page becomes
        // 2. Load-more then sends page 2, and its 20 items are appended at position 20, the
        // current item count.
        if (page == 1) {
            mShopAdapter.updateList(beanList);
        } else {
            mShopAdapter.addData(beanList, mShopAdapter.getItemCount());
        }
        // When Utils.checkListNotNull rejects the delivered list, load-more is switched off so no
        // further pages are requested until it is re-enabled.
        if (Utils.checkListNotNull(beanList)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // Advances even after an empty page or a refresh, so a refresh leaves page at 2 for the
        // next load-more.
        page++;
    }

    @Override
    public void onError(String reason, boolean isNetError) {
        // Only the animations are stopped. page is left unchanged, so retrying requests the same
        // page again.
        super.onError(reason, isNetError);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop_list;
    }

}
