/*
 * Shows a paged two-column product grid inside a pull-to-refresh layout. initViews sets up the
 * refresh header and footer and builds a vlayout DelegateAdapter holding one grid sub-adapter. It
 * then asks the presenter for cached items and requests page 1. Results come back through
 * showShopList, which replaces the list when page is 1, appends otherwise, and then advances page.
 * The presenter callbacks that have a body also stop both refresh indicators. The page field is
 * the shared state: pull-to-refresh resets it to 1, while load-more requests whatever page it
 * currently holds.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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

public class MainShopTaobaoKeYouLikeFragment extends GfanBaseFragment<TaobaokeContacts.IView, TaobaokePresenter>
        implements TaobaokeContacts.IView {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mNetLoadView)
    NetLoadView mNetLoadView;
    /**
     * This is the only sub-adapter given to the DelegateAdapter, and showShopList writes every
     * result into it.
     */
    JacenVLayoutAdapter<ShopBean> mShopAdapter;

    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented after each
     * delivered result, so once the first page arrives it holds 2.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected TaobaokePresenter initPresenter() {
        return new TaobaokePresenter(getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();

        //设置刷新
        initRefreshAndLoadMore();
        ((ClassicsHeader) mSmartRefreshLayout.getRefreshHeader()).setAccentColor(getResources().getColor(R.color.white));

        //设置滚动
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        virtualLayoutManager.setRecycleOffset(300);
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        final DelegateAdapter mainAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(mainAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        initShopList(adapters);
        mainAdapter.addAdapters(adapters);

        // Cached items are requested before the network page. page is then forced to 1 so the
        // first showShopList replaces the list instead of appending to it.
        mPresenter.getShopYouLikeListCache();
        page = 1;
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Requests the current page with pageSize items, which is 20 unless changed.
        mPresenter.getShopYouLikeList(page, pageSize);
    }

    /**
     * 初始化商品list
     */
    private void initShopList(List<DelegateAdapter.Adapter> adapters) {
        // Two columns, with a white background and 10 dp of horizontal padding on each side.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        gridLayoutHelper.setPadding(ScreenTools.dip2px(getActivity(), 10), 0, ScreenTools.dip2px(getActivity(), 10), 0);
        mShopAdapter = new JacenVLayoutAdapter<>(getActivity(), null, gridLayoutHelper, new DoubleRowTBImpl());
        mShopAdapter.setStartItemType(100);
        adapters.add(mShopAdapter);
    }

    /**
     * 初始化刷新和加载更多
     */
    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Ends any running refresh or load-more animation before the listeners are attached.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page here makes the next showShopList replace the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not changed here because the previous showShopList already advanced it.
                getData();
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onError(String message, boolean hasData) {
        // Both indicators are stopped on failure too, the same as in the success callbacks.
        super.onError(message, hasData);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean bannerTab) {
        // Only stops the indicators; the tab data itself is not shown.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The dialog ad manager switches to this tab's position key only when the tab becomes
            // visible.
            HomeDialogAdManager.getInstance().changePosition("mall.goodgoods");
        }
    }

    @Override
    public void showShopList(List<ShopBean> shopList) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // For example, after a refresh page is 1, so the list is replaced. A later load-more with
        // page 2 appends the new items after the current last item.
        if (page == 1) {
            mShopAdapter.updateList(shopList);
        } else {
            mShopAdapter.addData(shopList, mShopAdapter.getItemCount());
        }

        // When checkListNotNull rejects the result, load-more is switched off. Otherwise it is
        // switched back on.
        if (Utils.checkListNotNull(shopList)) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // page advances on every delivered result, empty ones included.
        page++;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop_tbk;
    }
}
