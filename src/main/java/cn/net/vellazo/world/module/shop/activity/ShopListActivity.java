/*
 * Pages through products of one categoryId in a two-column grid, using TaobaokePresenter and 15
 * items per request. initViews injects the category and title, wires up refresh and load-more,
 * loads the cached list for the category, then fetches page 1. Results arrive in showShopList and
 * failures in onError. page is shared state: refresh resets it to 1, each delivered list
 * increments it, and load-more sends whatever value it holds.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.shop.adapter.DoubleRowTBImpl;
import cn.net.vellazo.world.module.shop.mvp.TaobaokeContacts;
import cn.net.vellazo.world.module.shop.mvp.TaobaokePresenter;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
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
 * 按分类 id 分页展示商品的双列列表
 */
public class ShopListActivity extends GfanBaseActivity<TaobaokeContacts.IView, TaobaokePresenter>
        implements TaobaokeContacts.IView {
    JacenRecyclerViewAdapter<ShopBean> mShopAdapter;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout rootView;
    NetLoadView mNetLoadView;

    @Autowired(name = "categoryId")
    long categoryId;
    @Autowired(name = "title")
    String title;
    private int page = 1;
    /**
     * Items requested per page, also the append offset reached after one full page.
     */
    private int pageSize = 15;

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    protected TaobaokePresenter initPresenter() {
        return new TaobaokePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews and before setTitle, getCache and getData, which all read the
        // injected categoryId and title.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initTopMenu(rootView);
        setTitle(title);
        initRefreshAndLoadMore();
        mShopAdapter = new JacenRecyclerViewAdapter<>(this, null, new DoubleRowTBImpl());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mShopAdapter);
        // The cached list for the category is requested first, then page 1 from the network.
        mPresenter.getCache(categoryId);
        // Makes the first delivered list replace the adapter's content.
        page = 1;
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getShopList(categoryId, page, pageSize);
    }

    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Calls the presenter directly, bypassing super.getData, and uses the page already
                // advanced by the last result.
                mPresenter.getShopList(categoryId, page, pageSize);
            }
        });
    }

    @Override
    public void showShopList(List<ShopBean> beanList) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Example: page 1 returns 15 items, which replace the list, and page becomes 2. Load-more
        // asks for page 2 and appends its items at position 15.
        if (page == 1) {
            mShopAdapter.updateList(beanList);
        } else {
            mShopAdapter.addData(beanList, mShopAdapter.getItemCount());
        }
        // When Utils.checkListNotNull rejects the list, load-more is disabled so no more pages are
        // requested.
        if (Utils.checkListNotNull(beanList)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // Advances even when the delivered list is empty.
        page++;
    }

    @Override
    public void onError(String reason, boolean isNetError) {
        // page keeps its value on failure, so the same page is requested on retry.
        super.onError(reason, isNetError);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop_list;
    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean bannerTab) {

    }
}
