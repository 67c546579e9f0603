/*
 * Shows a second kind of commodity search result as a two-column grid that grows one page at a
 * time, with four tabs that pick a sort. Unlike the other result page, the sort is a
 * field:direction string sent as orderBy, and items arrive nested inside the response bean. A
 * keyword from the arguments bundle or changeSearchKeyword flows through getCommodityList to the
 * presenter, which answers through onGetShopSuccess or onGetShopFailure. mPage is reset to 1 by
 * each fresh request and advanced only by a non-empty page. Tab clicks and initViews end in
 * changeTextColor, which restyles the tabs and reloads from page 1.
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
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.module.newsearch.adapter.YZCommodityAdapter;
import cn.net.vellazo.world.module.newsearch.mvp.YZCommodityFragmentContacts;
import cn.net.vellazo.world.module.newsearch.mvp.YZCommodityFragmentPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索 有赞商品结果页面
 *
 */

public class YZCommodityFragment extends GfanBaseSearchFragment<YZCommodityFragmentContacts.IView, YZCommodityFragmentPresenter> implements YZCommodityFragmentContacts.IView {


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
     * Values for mPriceOrder. They only steer the next price flip and the arrow icon.
     */
    private static final int ORDER_ASE = 1;//升序
    private static final int ORDER_DESC = 2;//降序

    /**
     * Next page to request. The callbacks compare it with 1 to tell a replacing page from an
     * appended one.
     */
    private int mPage = 1;//页码
    private YZCommodityAdapter mAdapter;
    private String keyword;
    /**
     * Sort string sent as orderBy. changeTextColor finds the selected tab by exact string match.
     */
    private String mCurrentOrder;//当前选择的排序方式
    /**
     * Keeps its last value while other tabs are selected, so price resumes flipping from there.
     */
    private int mPriceOrder = 1;//价格排序方式。1--升序，2--降序
    private Resources mResources;



    /**
     * 传入要搜索的关键字
     */
    public static YZCommodityFragment newInstance(String keyWord) {
        YZCommodityFragment fragment = new YZCommodityFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in initViews.
        bundle.putString("keyword", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected YZCommodityFragmentPresenter initPresenter() {
        return new YZCommodityFragmentPresenter(mContext);
    }


    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // Without arguments, keyword stays null and is sent as q with a null value.
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
        // Cached before changeTextColor runs at the end of this method, because that method reads
        // colours and drawables from it.
        mResources = mContext.getResources();
        initSmartLayout();
        mAdapter = new YZCommodityAdapter(R.layout.item_yz_search_result);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRvShop.setLayoutManager(gridLayoutManager);
        mRvShop.setAdapter(mAdapter);
        // The combined tab sorts by creation time, newest first.
        mCurrentOrder = "created_time:desc";
        // Price starts as descending, so the first price click switches to price:asc.
        mPriceOrder = ORDER_DESC;
        // Paints the default tab and sends the first page-1 request.
        changeTextColor();
    }

    @Override
    public void getData() {
        super.getData();
        getCommodityList(true);
    }

    private void initSmartLayout() {
        // Refresh is off; the list grows only through load-more, which keeps the current mPage.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCommodityList(false);
            }
        });
    }

    /**
     * true restarts at page 1 for a new keyword or sort; false reuses mPage, already advanced by
     * the last success.
     */
    private void getCommodityList(boolean loadNewData) {
        if (loadNewData) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        // The request keys are q, orderBy and pageNo, with 14 items per page.
        params.put("q", keyword);
        params.put("orderBy", mCurrentOrder);
        params.put("pageNo", mPage);
        params.put("pageSize", 14);
        // Without a presenter nothing is sent and no callback follows.
        if (mPresenter != null) {
            mPresenter.getShopList(params);
        }
    }


    @Override
    public void onGetShopSuccess(YouzanListBean response) {
        showCompleted();
        // Ends the load-more state in every success case.
        mSmartRefreshLayout.finishLoadMore();
        YouzanListBean.ProductListBean productListBean = response.getProductList();
        // Both a missing product list and an empty or null items list lead to the no-data handling
        // for page 1.
        if (productListBean != null) {
            List<YouzanListBean.ProductListBean.ItemsBean> productList = productListBean.getItems();
            if (productList != null && productList.size() > 0) {
                mSmartRefreshLayout.setNoMoreData(false);
                // mPage still names the page just requested. Page 1 replaces the list and scrolls
                // to the top; later pages are appended.
                if (mPage == 1) {
                    mRvShop.smoothScrollToPosition(0);
                    mAdapter.setNewData(productList);
                } else {
                    mAdapter.addData(productList);
                }
                // For example, a full page 1 makes mPage 2, so the next load-more asks for pageNo
                // 2.
                mPage++;
            } else {
                if (mPage == 1) {
                    showNoData("暂无数据");
                }
                // An empty page stops load-more until a later non-empty page clears the flag.
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            // A missing product list on a later page leaves the list and the no-more-data flag as
            // they were.
            if (mPage == 1) {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onGetShopFailure(String message) {
        // A failed first page shows the error state. A failed later page keeps the items and
        // mPage, so the same pageNo is retried on the next load-more.
        if (mPage == 1) {
            showError();
        } else {
            showCompleted();
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }


    @OnClick({R.id.tv_multiple, R.id.tv_price, R.id.tv_sold_num, R.id.tv_new_product})
    public void onViewClicked(View view) {
        // Each tab only sets the sort string. Re-clicking the active tab still reloads page 1
        // through changeTextColor.
        switch (view.getId()) {
            //综合排序
            case R.id.tv_multiple:
                mCurrentOrder = "created_time:desc";
                break;
            //价格排序
            case R.id.tv_price:
                // Each click flips the direction: from ascending to price:desc, from descending to
                // price:asc.
                if (mPriceOrder == ORDER_ASE) {
                    mPriceOrder = ORDER_DESC;
                    mCurrentOrder = "price:desc";
                } else {
                    mPriceOrder = ORDER_ASE;
                    mCurrentOrder = "price:asc";
                }
                break;
            //销量排序
            case R.id.tv_sold_num:
                mCurrentOrder = "sold_num:desc";
                break;
            //上新时间
            case R.id.tv_new_product:
                mCurrentOrder = "update_time:desc";
                break;
        }

        changeTextColor();
    }


    /**
     * 选中的变红，没有选中变黑
     */
    private void changeTextColor() {
        // Each tab is coloured as selected only when mCurrentOrder equals its exact string.
        mTvMultiple.setTextColor(TextUtils.equals(mCurrentOrder, "created_time:desc") ? mResources.getColor(R.color.gfan_color_ff5f5f) : mResources.getColor(R.color.gfan_color_333333));
        mTvNewProduct.setTextColor(TextUtils.equals(mCurrentOrder, "update_time:desc") ? mResources.getColor(R.color.gfan_color_ff5f5f) : mResources.getColor(R.color.gfan_color_333333));
        mTvSoldNum.setTextColor(TextUtils.equals(mCurrentOrder, "sold_num:desc") ? mResources.getColor(R.color.gfan_color_ff5f5f) : mResources.getColor(R.color.gfan_color_333333));
        // Either price string highlights the price tab. The arrow follows mPriceOrder.
        if (TextUtils.equals(mCurrentOrder, "price:asc") || TextUtils.equals(mCurrentOrder, "price:desc")) {
            mTvPrice.setTextColor(mResources.getColor(R.color.gfan_color_ff5f5f));
            Drawable drawable;
            //正序
            if (mPriceOrder == ORDER_ASE) {
                drawable = mResources.getDrawable(R.drawable.ic_product_price_ase);
            }
            //降序
            else {
                drawable = mResources.getDrawable(R.drawable.ic_product_price_desc);
            }
            // Bounds must be set before setCompoundDrawables, or the drawable has no size to draw
            // in.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvPrice.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvPrice.setTextColor(mResources.getColor(R.color.gfan_color_333333));
            Drawable drawable = mResources.getDrawable(R.drawable.ic_product_price_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvPrice.setCompoundDrawables(null, null, drawable, null);
        }
        // Each restyle ends with a page-1 request, so any change of sort reloads the list.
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
        // The same keyword, including null after null, keeps the current list. A new one restarts
        // at page 1.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.keyword = keyword;
        getCommodityList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yz_commodity_search_result;
    }

}
