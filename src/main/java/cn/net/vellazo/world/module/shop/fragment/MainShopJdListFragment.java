/*
 * Shows a two-column, paged product list for the JD channel inside a pull-to-refresh layout, fed
 * by TaobaokePresenter through the TaobaokeContacts.IView callbacks. initViews wires the refresh
 * listeners and a vlayout RecyclerView holding one grid adapter, asks the presenter for a cached
 * list, and then sends the first network request. getData records the page it asks for in
 * requestPage, and showShopList uses that value to either replace or append items and then sets
 * page one past it. Refresh resets page to 1 before calling getData, while load-more calls getData
 * with the current page.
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
import cn.net.vellazo.world.module.shop.adapter.JdDoubleRowTBImpl;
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

public class MainShopJdListFragment extends GfanBaseFragment<TaobaokeContacts.IView, TaobaokePresenter> implements TaobaokeContacts.IView {

    View rootView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    NetLoadView mNetLoadView;

    JacenVLayoutAdapter<ShopBean> mShopAdapter;

    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and is set to requestPage +
     * 1 after each list arrives. For example, the first load sends 1 and leaves 2, and a load-more
     * then sends 2 and leaves 3.
     */
    private int page = 1;
    // Page of the latest request sent by getData.
    private int requestPage = 1;
    /**
     * Number of items asked for per page, sent unchanged with every getJdList call.
     */
    private int pageSize = 20;
    //一级菜单的id
    String eliteId;

    //排序字段
    String sort;

    String sortName;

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
        //注入数据
        ARouter.getInstance().inject(this);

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
        LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        //初始化商品列表
        initShopList(adapters);
        //addData到delegateAdapter
        delegateAdapter.addAdapters(adapters);

        // The cached request is sent before the network request for page 1, and both are keyed by
        // eliteId.
        mPresenter.getJdListCache(eliteId);

        // Forced to 1 so that the first network result replaces the grid instead of being appended
        // to it.
        page = 1;
        getData();
    }

    @Override
    public void getData() {
        super.getData();

        // showShopList reads this snapshot, not page, to choose between replace and append and to
        // compute the next page.
        requestPage = page;
        // eliteId, sort and sortName are passed as they stand, together with the page and the
        // fixed page size.
        mPresenter.getJdList("YOUR_JD_API_KEY", eliteId, page, pageSize, sort, sortName);
    }

    //商品
    private void initShopList(List<DelegateAdapter.Adapter> adapters) {
        // Two columns with a white background and 10 dp left and right padding, converted to
        // pixels for the current screen. Auto-expand is off, so a lone last item keeps half the
        // width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        gridLayoutHelper.setPadding(ScreenTools.dip2px(getActivity(), 10), 0, ScreenTools.dip2px(getActivity(), 10), 0);
        mShopAdapter = new JacenVLayoutAdapter<>(getActivity(),
                null,
                gridLayoutHelper,
                new JdDoubleRowTBImpl());
        // Item view types of this adapter start at 100.
        mShopAdapter.setStartItemType(100);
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
                // Pull-down restarts paging from the first page, which makes showShopList replace
                // the whole list.
                page = 1;
                getData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up sends the page left by the last showShopList, for example 3 after two
                // loaded pages.
                getData();
            }
        });
    }

    @Override
    public void onError(String msg, boolean isException) {
        super.onError(msg, isException);
        // Both indicators are ended on failure. page and requestPage stay as they were, so the
        // next load-more asks for the same page again.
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
    public void showBannerTab(MainShopTaobaoKeTabBean mainShopTaobaoKeTabBean) {
        // Only ends the spinners; the bean is not used by this list.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Each time the fragment becomes visible, the ad manager is switched to the
            // "mall.goodgoods" position.
            HomeDialogAdManager.getInstance().changePosition("mall.goodgoods");
        }
    }

    @Override
    public void showShopList(List<ShopBean> list) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Page 1 replaces the adapter's items; any later page is appended after the last current
        // item.
        if (requestPage == 1) {
            mShopAdapter.updateList(list);
        } else {
            mShopAdapter.addData(list, mShopAdapter.getItemCount());
        }
        // Load-more stays enabled only while a page passes Utils.checkListNotNull. Otherwise
        // pull-up is turned off until a later result that passes the check turns it on again.
        if (Utils.checkListNotNull(list)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // The counter advances even for an empty page. A cache result and the network page 1 both
        // leave page at 2.
        page = requestPage + 1;
    }
}
