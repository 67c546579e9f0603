/*
 * Shows search results for commodities as a two-column grid that grows one page at a time, with
 * four tabs that pick the sort order. The keyword comes from the arguments bundle or from
 * changeSearchKeyword. getCommodityList packs it with the sort code and the page into a parameter
 * map for the presenter, which answers through onSearchSuccess or onSearchFailure. mPage is the
 * shared cursor: a fresh request resets it to 1, and only a non-empty page moves it forward. Each
 * tab click, and the end of initViews, goes through changeTextColor, which restyles the tabs and
 * then reloads from page 1.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.newsearch.NewSearchConst;
import cn.net.vellazo.world.module.newsearch.adapter.TBCommodityAdapter;
import cn.net.vellazo.world.module.newsearch.mvp.TBCommodityFragmentContacts;
import cn.net.vellazo.world.module.newsearch.mvp.TBCommodityFragmentPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索 淘宝商品结果页面
 *
 */

public class TBCommodityFragment extends GfanBaseSearchFragment<TBCommodityFragmentContacts.IView, TBCommodityFragmentPresenter> implements TBCommodityFragmentContacts.IView {


    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_commodity)
    RecyclerView mRvShop;
    @BindView(R.id.tv_multiple)
    TextView mTvMultiple;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sold_num)
    TextView mTvSoldNum;
    @BindView(R.id.tv_new_product)
    TextView mTvNewProduct;//上新时间


    /**
     * Values for mPriceOrder. They only decide which way the next price click flips and which
     * arrow is drawn; they are never sent in the request.
     */
    private static final int ORDER_ASE = 1;//升序
    private static final int ORDER_DESC = 2;//降序

    /**
     * Next page to request. The callbacks compare it with 1 to tell a first page from a page that
     * gets appended.
     */
    private int mPage = 1;//页码
    private TBCommodityAdapter mAdapter;
    private String keyword;
    /**
     * Sort code sent as the sort parameter: one of the NewSearchConst codes, or 5 for the
     * new-product tab.
     */
    private int mCurrentOrder;//当前选择的排序方式
    /**
     * Keeps its last value when another tab is chosen, so going back to price flips from that
     * direction.
     */
    private int mPriceOrder = 1;//价格排序方式。1--升序，2--降序
    private Resources mResources;


    /**
     * 传入要搜索的关键字
     */
    public static TBCommodityFragment newInstance(String keyWord) {
        // The keyword goes into the arguments bundle and is read back under the same key in
        // initViews.
        TBCommodityFragment fragment = new TBCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected TBCommodityFragmentPresenter initPresenter() {
        return new TBCommodityFragmentPresenter(mContext);
    }


    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // Without arguments, keyword stays null and is put into the request map as null.
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
        // Cached here because changeTextColor, called at the end of this method, reads colours and
        // drawables from it.
        mResources = mContext.getResources();
        initSmartLayout();
        mAdapter = new TBCommodityAdapter(R.layout.item_tb_search_result);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRvShop.setLayoutManager(gridLayoutManager);
        mRvShop.setAdapter(mAdapter);
        // Start on the combined sort with price marked ascending, so the first price click
        // switches to descending.
        mCurrentOrder = NewSearchConst.TB_SEARCH_RESULT_SORT_ZH;
        mPriceOrder = ORDER_ASE;
        // Paints the default tab and also sends the first page-1 request.
        changeTextColor();
    }

    @Override
    public void getData() {
        super.getData();
        getCommodityList(true);
    }

    private void initSmartLayout() {
        // Pull-to-refresh is off. The list only grows through load-more, which requests the
        // current mPage without resetting it.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCommodityList(false);
            }
        });
    }

    /**
     * true restarts at page 1 (new keyword or sort); false keeps mPage, which onSearchSuccess has
     * already moved past the last page loaded.
     */
    private void getCommodityList(boolean loadNewData) {
        if (loadNewData) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("appKey", "YOUR_APP_KEY");
        params.put("sort", mCurrentOrder);
        params.put("page", mPage);
        // Each request asks for 14 items.
        params.put("pageSize", 14);
        // Without a presenter the request is skipped and no callback follows.
        if (mPresenter != null) {
            mPresenter.getSearchResult(params);
        }
    }


    @Override
    public void onSearchSuccess(List<ShopBean> response) {
        showCompleted();
        // Ends the load-more state in every success case, even on a first page where none was
        // running.
        mSmartRefreshLayout.finishLoadMore();
        if (response != null) {
            if (response.size() > 0) {
                mSmartRefreshLayout.setNoMoreData(false);
                // mPage still holds the page just requested, because it is only incremented below.
                // Page 1 replaces the list and scrolls to the top; later pages are appended.
                if (mPage == 1) {
                    mRvShop.smoothScrollToPosition(0);
                    mAdapter.setNewData(response);
                } else {
                    mAdapter.addData(response);
                }
                // Advance only after items arrive. For example, 14 items on page 1 make mPage 2,
                // so the next load-more asks for page 2; an empty page leaves mPage unchanged.
                mPage++;
            } else {
                if (mPage == 1) {
                    showNoData("暂无数据");
                }
                // An empty page blocks further load-more until a later non-empty page clears the
                // flag.
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            // A null list on a later page keeps the shown items and leaves the no-more-data flag
            // as it was.
            if (mPage == 1) {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onSearchFailure(String message) {
        // A failed first page shows the error state. A failed later page keeps the shown items,
        // marks the load-more as failed and leaves mPage, so the same page is requested again next
        // time.
        if (mPage == 1) {
            showError();
        } else {
            showCompleted();
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }


    @OnClick({R.id.tv_multiple, R.id.tv_price, R.id.tv_sold_num, R.id.tv_new_product})
    public void onViewClicked(View view) {
        // Each tab only sets mCurrentOrder. Clicking the selected tab again still reloads page 1
        // through changeTextColor.
        switch (view.getId()) {
            //综合排序
            case R.id.tv_multiple:
                mCurrentOrder = NewSearchConst.TB_SEARCH_RESULT_SORT_ZH;
                break;
            //价格排序
            case R.id.tv_price:
                // Price flips on every click: from ascending the click moves to descending and its
                // sort code, and the other way round.
                if (mPriceOrder == ORDER_ASE) {
                    mPriceOrder = ORDER_DESC;
                    mCurrentOrder = NewSearchConst.TB_SEARCH_RESULT_SORT_PRICE_DESC;
                } else {
                    mPriceOrder = ORDER_ASE;
                    mCurrentOrder = NewSearchConst.TB_SEARCH_RESULT_SORT_PRICE_ASC;
                }
                break;
            //销量排序
            case R.id.tv_sold_num:
                mCurrentOrder = NewSearchConst.TB_SEARCH_RESULT_SORT_NUMBER;
                break;
            //上新时间
            case R.id.tv_new_product:
                // This tab uses a literal code, and changeTextColor compares against the same
                // literal.
                mCurrentOrder = 5;
                break;
        }

        changeTextColor();
    }


    /**
     * 选中的变红，没有选中变黑
     */
    private void changeTextColor() {
        // The tab whose code matches mCurrentOrder gets the selected colour; the others get the
        // default colour.
        mTvMultiple.setTextColor(mCurrentOrder == NewSearchConst.TB_SEARCH_RESULT_SORT_ZH ? mResources.getColor(R.color.gfan_color_ff5f5f) : mResources.getColor(R.color.gfan_color_333333));
        mTvNewProduct.setTextColor(mCurrentOrder == 5 ? mResources.getColor(R.color.gfan_color_ff5f5f) : mResources.getColor(R.color.gfan_color_333333));
        mTvSoldNum.setTextColor(mCurrentOrder == NewSearchConst.TB_SEARCH_RESULT_SORT_NUMBER ? mResources.getColor(R.color.gfan_color_ff5f5f) : mResources.getColor(R.color.gfan_color_333333));
        // Both price codes highlight the same tab. The arrow drawable is picked from mPriceOrder.
        if (mCurrentOrder == NewSearchConst.TB_SEARCH_RESULT_SORT_PRICE_ASC || mCurrentOrder == NewSearchConst.TB_SEARCH_RESULT_SORT_PRICE_DESC) {
            mTvPrice.setTextColor(mResources.getColor(R.color.gfan_color_ff5f5f));
            Drawable drawable;
            //正序
            if (mPriceOrder == ORDER_ASE) {
                drawable = mResources.getDrawable(R.drawable.ic_product_price_desc);
            }
            //降序
            else {
                drawable = mResources.getDrawable(R.drawable.ic_product_price_ase);
            }
            // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvPrice.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvPrice.setTextColor(mResources.getColor(R.color.gfan_color_333333));
            Drawable drawable = mResources.getDrawable(R.drawable.ic_product_price_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvPrice.setCompoundDrawables(null, null, drawable, null);
        }
        // Each restyle ends with a fresh page-1 request, so any change of sort reloads the list.
        getCommodityList(true);
    }


    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // A repeated keyword, including null after null, is ignored and the shown list is kept.
        // Otherwise the list restarts from page 1.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.keyword = keyword;
        getCommodityList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_commodity_search_result;
    }


}
