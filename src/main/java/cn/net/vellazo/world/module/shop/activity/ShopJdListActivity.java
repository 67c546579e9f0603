/*
 * Shows JD products for one eliteId in a two-column vlayout grid, loaded in pages of 20 through
 * TaobaokePresenter. initViews injects the route extras, sets up the refresh layout and a
 * DelegateAdapter holding a single grid sub-adapter, loads cached data for eliteId, then requests
 * page 1 with the sort and sortName values. The presenter answers through showShopList,
 * showBannerTab or onError, and each of them stops the refresh and load-more animations. The
 * shared page counter moves forward only when showShopList delivers a list; both refresh and
 * load-more go through getData.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.shop.adapter.JdDoubleRowTBImpl;
import cn.net.vellazo.world.module.shop.mvp.TaobaokeContacts;
import cn.net.vellazo.world.module.shop.mvp.TaobaokePresenter;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 京东商品的双列分页列表
 */
public class ShopJdListActivity extends GfanBaseActivity<TaobaokeContacts.IView, TaobaokePresenter>
        implements TaobaokeContacts.IView {
    JacenVLayoutAdapter<ShopBean> mShopAdapter;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    View rootView;

    @Autowired(name = "eliteId")
    String eliteId;
    @Autowired(name = "sort")
    String sort;
    @Autowired(name = "sortName")
    String sortName;
    @Autowired(name = "title")
    String title;

    private int page = 1;
    private int pageSize = 20;

    @Override
    protected TaobaokePresenter initPresenter() {
        return new TaobaokePresenter(getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection follows super.initViews, and it must come before the title check,
        // getJdListCache and getData, which read the injected fields.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        showLoading();
        enableSliding = true;
        initTopMenu(rootView);
        // setTitle is skipped when the title extra is null or empty.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        initRefreshAndLoadMore();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(300);
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter mainAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(mainAdapter);
        LinkedList<DelegateAdapter.Adapter> list = new LinkedList<>();
        // initShopList fills the list with the grid sub-adapter and stores it in mShopAdapter,
        // which showShopList later uses. It therefore has to run before any data can arrive.
        initShopList(list);
        mainAdapter.addAdapters(list);
        mPresenter.getJdListCache(eliteId);
        // Ensures the first request, and the first delivered list, use page 1, so the list is
        // replaced rather than appended.
        page = 1;
        getData();
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void getData() {
        super.getData();
        // Sends the current page along with the injected eliteId, sort and sortName. Here
        // load-more also comes through this method, so super.getData runs for every page.
        mPresenter.getJdList("YOUR_JD_APP_KEY", eliteId, page, pageSize, sort, sortName);
    }

    private void initShopList(List<DelegateAdapter.Adapter> list) {
        // Two columns. setAutoExpand(false) keeps a lone item in the last row at one column's
        // width instead of stretching it across the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        // The list starts as null, and the first showShopList call fills it through updateList.
        mShopAdapter = new JacenVLayoutAdapter<>(this, null, gridLayoutHelper, new JdDoubleRowTBImpl());
        mShopAdapter.setStartItemType(100);
        list.add(mShopAdapter);
    }

    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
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
                // Reuses the page number already advanced by the last showShopList, so the next
                // page in order is requested.
                getData();
            }
        });
    }

    @Override
    public void onError(String reason, boolean isNetError) {
        // page is left unchanged on failure, so the next load-more or retry requests the same
        // page.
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
        // Only the animations are stopped; the list and page are untouched.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showShopList(List<ShopBean> beanList) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Example: page 1 arrives and replaces the list, and page becomes 2. Load-more then sends
        // page 2, whose items are appended after the current item count, 20 if the first page was
        // full.
        if (page == 1) {
            mShopAdapter.updateList(beanList);
        } else {
            mShopAdapter.addData(beanList, mShopAdapter.getItemCount());
        }
        // When Utils.checkListNotNull rejects the delivered list, load-more is turned off, ending
        // paging until it is re-enabled.
        if (Utils.checkListNotNull(beanList)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // Incremented for every delivered list, including an empty one and the one that follows a
        // refresh.
        page++;
    }

}
