/*
 * Builds a shop page stacked from three vlayout sections (a banner, a four-column menu grid and a
 * two-column paged product list) inside a pull-to-refresh layout, fed by TaobaokePresenter through
 * TaobaokeContacts.IView. initViews wires refresh handling, adds the three adapters in that order,
 * asks for a cache and sends the first requests. getData fetches both the banner/tab data and a
 * product page, while load-more fetches only the product page. showBannerTab fills the banner and
 * menu adapters from one bean, and showShopList uses mRequestedPage to replace or append products
 * and to advance page.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.shop.adapter.DoubleRowTBImpl;
import cn.net.vellazo.world.module.shop.adapter.MainShopTaobaoKeBannerTabImpl;
import cn.net.vellazo.world.module.shop.adapter.MainShopTaobaoKeTabImpl;
import cn.net.vellazo.world.module.shop.mvp.TaobaokeContacts;
import cn.net.vellazo.world.module.shop.mvp.TaobaokePresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 淘宝客界面
 */
public class MainShopTaobaoKeFragment extends GfanBaseFragment<TaobaokeContacts.IView, TaobaokePresenter> implements TaobaokeContacts.IView {

    View rootView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    NetLoadView mNetLoadView;

    JacenVLayoutAdapter<MainShopTaobaoKeTabBean> mBannerAdapter;
    JacenVLayoutAdapter<MainShopTaobaoKeTabBean> mTabAdapter;
    JacenVLayoutAdapter<ShopBean> mShopAdapter;

    /**
     * Next product page to request. It is reset to 1 by initViews and by refresh, and set to
     * mRequestedPage + 1 after each list arrives.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page of the most recent getShopList call, written just before each call by getData and by
     * load-more, and read by showShopList.
     */
    private int mRequestedPage = 1;

    @Override
    protected TaobaokePresenter initPresenter() {
        return new TaobaokePresenter(getApplicationContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop_tbk;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The header set up here is cast to ClassicsHeader on the next line, so that line depends
        // on the header installed by this method being of that type.
        initRefreshAndLoadMore();
        ((ClassicsHeader) mSmartRefreshLayout.getRefreshHeader()).setAccentColor(getResources().getColor(R.color.white));
        final VirtualLayoutManager manager = new VirtualLayoutManager(getActivity());
        manager.setRecycleOffset(300);
        mRecyclerView.setLayoutManager(manager);

        //初始化DelegateAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        mRecyclerView.setAdapter(delegateAdapter);

        // The order of this list sets the on-screen order: banner first, then the menu grid, then
        // the products.
        LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        //初始化banner
        initBanner(adapters);
        //初始化菜单栏
        initTab(adapters);
        //初始化商品列表
        initShopList(adapters);
        //addData到delegateAdapter
        delegateAdapter.addAdapters(adapters);

        // The cache request uses 0, the same first argument that every getShopList call here
        // sends.
        mPresenter.getCache(0);

        page = 1;
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Banner and tab data are refetched only here, that is on first load and on pull-down
        // refresh, never on load-more.
        mPresenter.getShopBannerTab();
        mRequestedPage = page;
        // With page 1 the result replaces the grid. After one page has arrived, page is 2 and the
        // next call's result is appended.
        mPresenter.getShopList(0, page, pageSize);
    }


    private void initBanner(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mBannerAdapter = new JacenVLayoutAdapter<MainShopTaobaoKeTabBean>(getActivity(),
                null,
                //layoutHelper
                linearLayoutHelper,
                //布局
                new MainShopTaobaoKeBannerTabImpl());
        // Item types start at 100 here, 200 for the menu and 300 for the products, which keeps
        // each section's range apart.
        mBannerAdapter.setStartItemType(100);
        adapters.add(mBannerAdapter);
    }

    private void initTab(List<DelegateAdapter.Adapter> adapters) {
        // Four columns for the menu section.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        mTabAdapter = new JacenVLayoutAdapter<>(getActivity(),
                null,
                //layoutHelper
                gridLayoutHelper,
                //布局
                new MainShopTaobaoKeTabImpl());
        mTabAdapter.setStartItemType(200);
        adapters.add(mTabAdapter);
    }

    private void initShopList(List<DelegateAdapter.Adapter> adapters) {
        // Two white columns with 10 dp side padding converted to pixels. Auto-expand is off, so a
        // lone last item keeps half the width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        gridLayoutHelper.setPadding(ScreenTools.dip2px(getActivity(), 10), 0, ScreenTools.dip2px(getActivity(), 10), 0);

        mShopAdapter = new JacenVLayoutAdapter<>(getActivity(),
                null,
                gridLayoutHelper,
                new DoubleRowTBImpl());
        mShopAdapter.setStartItemType(300);
        adapters.add(mShopAdapter);
    }

    // 初始化上下拉刷新
    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts paging and, through getData, also refetches the banner and
                // tab data.
                page = 1;
                getData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more bypasses getData, so it neither refetches the banner/tab data nor
                // calls super.getData, but it still records the page for showShopList.
                mRequestedPage = page;
                mPresenter.getShopList(0, page, pageSize);
            }
        });
    }

    @Override
    public void onError(String msg, boolean isException) {
        super.onError(msg, isException);
        // Ends both indicators. page is left as it was, so the next pull-up asks for the same page
        // again.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean bannerBean) {
        // Banner/tab results also end the spinners, so whichever of the two responses arrives
        // first stops the indicator.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Collects each banner entry's active image into the bean's banner list. A null banner
        // gives an empty list, not null.
        List<ShopBean> banner = bannerBean.getBanner();
        List<String> bannerList = new ArrayList<>();
        if (banner != null) {
            for (ShopBean shopBean : banner) {
                bannerList.add(shopBean.getActive_image());
            }
        }
        bannerBean.setBannerList(bannerList);
        // The banner section's item at position 0 is replaced with the updated bean.
        mBannerAdapter.updateData(bannerBean, 0);

        // The menu grid gets a one-item list holding the same bean, replacing whatever it held
        // before.
        List<MainShopTaobaoKeTabBean> tabBeanList = new ArrayList<>();
        tabBeanList.add(bannerBean);
        mTabAdapter.updateList(tabBeanList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, the ad manager is switched to the
            // "mall.goodgoods" position.
            HomeDialogAdManager.getInstance().changePosition("mall.goodgoods");
        }
    }

    @Override
    public void showShopList(List<ShopBean> list) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Page 1 replaces the products, and later pages are appended after the last current item.
        // For example, after a first page of 20 items, a second page lands from position 20 on.
        if (mRequestedPage == 1) {
            mShopAdapter.updateList(list);
        } else {
            mShopAdapter.addData(list, mShopAdapter.getItemCount());
        }
        // Pull-up stays enabled only while a page passes Utils.checkListNotNull, and is turned off
        // otherwise.
        if (Utils.checkListNotNull(list)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // The counter moves to the page after the last requested one, including after an empty page
        // or a cached one.
        page = mRequestedPage + 1;
    }
}
