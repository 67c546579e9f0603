/*
 * Shows one channel of a two-column commodity grid, with pull-to-refresh and paged load-more.
 * initViews wires the refresh layout and the vlayout adapter chain, then asks TaobaokePresenter
 * for the cached list and for page 1. The presenter calls back into showShopList, which fills or
 * extends the grid and advances page. Every result or error callback closes both refresh
 * indicators so the layout never stays stuck in a loading state.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.shop.adapter.DoubleRowTBImpl;
import cn.net.vellazo.world.module.shop.mvp.TaobaokeContacts;
import cn.net.vellazo.world.module.shop.mvp.TaobaokePresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

public class MainShopCommodityListFragment extends GfanBaseFragment<TaobaokeContacts.IView, TaobaokePresenter> implements TaobaokeContacts.IView {


    View rootView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    NetLoadView mNetLoadView;


    JacenVLayoutAdapter<ShopBean> mShopAdapter;
    //页码
    private int page = 1;
    private int pageSize = 20;

    /**
     * Filled by ARouter injection from the "material_id" argument.
     */
    String material_id;

    /**
     * Puts the given id into the arguments under "material_id".
     */
    public static MainShopCommodityListFragment newInstance(String material_id) {
        // The "material_id" key must match the one read during ARouter injection, or material_id
        // stays null.
        MainShopCommodityListFragment fragment = new MainShopCommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("material_id", material_id);
        fragment.setArguments(bundle);
        return fragment;
    }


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
        // Injection must run before the presenter calls below, because they pass material_id.
        ARouter.getInstance().inject(this);
        initRefreshAndLoadMore();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        ((ClassicsHeader) mSmartRefreshLayout.getRefreshHeader()).setAccentColor(getResources().getColor(R.color.white));
        virtualLayoutManager.setRecycleOffset(300);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        initShopList(adapters);

        delegateAdapter.addAdapters(adapters);
        // The cached list is requested first so the grid can show something before the first
        // network page arrives.
        mPresenter.getCommodityListCache(material_id);
        page = 1;
        getData();
    }

    @Override
    public void getData() {
        // The fixed first argument is passed as is; only material_id, page and pageSize vary
        // between calls.
        mPresenter.getCommodityList("27911721", material_id, page, pageSize);
    }

    private void initShopList(List<DelegateAdapter.Adapter> adapters) {
        // The grid has two columns with 10dp side padding. Auto-expand is off, so a lone last item
        // keeps half the width instead of stretching across the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        gridLayoutHelper.setPadding(ScreenTools.dip2px(getActivity(), 10), 0, ScreenTools.dip2px(getActivity(), 10), 0);
        // The adapter starts with no data and is filled only through showShopList.
        mShopAdapter = new JacenVLayoutAdapter<>(getActivity(), null, gridLayoutHelper, new DoubleRowTBImpl());
        mShopAdapter.setStartItemType(100);
        adapters.add(mShopAdapter);
    }

    /**
     * 下拉刷新的模块
     */
    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so showShopList replaces the list rather than
                // appending to it.
                page = 1;
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here because showShopList already advanced it after the
                // previous load.
                getData();
            }
        });
    }

    @Override
    public void onError(String message, boolean needLogin) {
        super.onError(message, needLogin);
        // page is left unchanged on error, so the next load-more retries the same page.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean mainShopTaobaoKeTabBean) {
        // Only the indicators are stopped; the banner data itself is not used by this fragment.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Tells the dialog ad manager which screen position is now visible each time this page
            // becomes visible to the user.
            HomeDialogAdManager.getInstance().changePosition("mall.goodgoods");
        }
    }

    @Override
    public void showShopList(List<ShopBean> shopBeans) {

        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        // Example: the first load has page 1, so the list is replaced and page becomes 2. The next
        // load-more requests page 2, appends at the end, and page becomes 3.
        if (page == 1) {
            mShopAdapter.updateList(shopBeans);
        } else {
            mShopAdapter.addData(shopBeans, mShopAdapter.getItemCount());
        }

        // An empty or null page switches load-more off, which ends paging until a refresh runs.
        if (Utils.checkListNotNull(shopBeans)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

        // The counter advances even when the result was empty.
        page++;

    }
}
