/*
 * Shows a shop page made of a banner, a three-item "today" strip and a sortable two-column product
 * grid, all filled from one YouzanListBean. initViews sets up the grid, asks the presenter for
 * cached data and then requests fresh data. Full results arrive in onOkGetShopList, which replaces
 * the grid; load-more results arrive in onLoadSuccess and are appended. Sort clicks set
 * currentOrderBy and isOnlyUpdateBottom before requesting a new list, and onOkGetShopList reads
 * that flag to decide whether the banner and strip are rebuilt or only the grid is replaced.
 * priceClickStatus carries the price sort direction from one click to the next.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.module.mine.mvp.YouzanContacts;
import cn.net.vellazo.world.module.mine.mvp.YouzanPresenter;
import cn.net.vellazo.world.module.shop.adapter.YouzanProductAdatper;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.MyBanner;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youzan.androidsdk.YouzanToken;

import java.util.ArrayList;
import java.util.List;

public class YouzanFragment extends GfanBaseFragment<YouzanContacts.IView, YouzanPresenter> implements YouzanContacts.IView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarYouzan;
    @BindView(R.id.banner_youzan)
    MyBanner bannerYouzan;
    @BindView(R.id.ll_today_goods)
    LinearLayout llTodayGoods;
    @BindView(R.id.iv_today_good_one)
    ImageView ivTodayGoodOne;
    @BindView(R.id.product_name_one)
    TextView tvProductNameOne;
    @BindView(R.id.rl_goods_one)
    RelativeLayout rlGoodsOne;
    @BindView(R.id.iv_today_good_two)
    ImageView ivTodayGoodTwo;
    @BindView(R.id.product_name_two)
    TextView tvProductNameTwo;
    @BindView(R.id.rl_goods_two)
    RelativeLayout rlGoodsTwo;
    @BindView(R.id.iv_today_good_three)
    ImageView ivTodayGoodThree;
    @BindView(R.id.product_name_three)
    TextView tvProductNameThree;
    @BindView(R.id.rl_goods_three)
    RelativeLayout rlGoodsThree;
    @BindView(R.id.tv_shop_product_mark_left)
    TextView tvShopProductMarkLeft;
    @BindView(R.id.tv_shop_product_mark_right)
    TextView tvShopProductMarkRight;
    @BindView(R.id.rv_products_list)
    RecyclerView rvProductsList;
    @BindView(R.id.tv_today_goods)
    TextView tvTodayGoods;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
    @BindView(R.id.tv_new_product)
    TextView tvNewProduct;
    @BindView(R.id.tv_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_order)
    ImageView ivPriceOrder;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.appbar_youzan)
    AppBarLayout appbarYouzan;
    @BindView(R.id.ll_product_order)
    LinearLayout llProductOrder;

    private YouzanProductAdatper productAdatper;//商品列表
    /**
     * Kept as a field so MoveToPosition can read the visible range after the grid is replaced.
     */
    private GridLayoutManager glm;
    /**
     * Sort key sent with every list request. It starts as created_time:desc and is changed only by
     * the select methods.
     */
    private String currentOrderBy;
    /**
     * Last response body, overwritten by both the full-list callback and the load-more callback.
     */
    private YouzanListBean youzanListBean;
    /**
     * These six labels are looked up inside each goods card when the strip is filled, not bound by
     * id.
     */
    private TextView tvLeftOne;
    private TextView tvLeftTwo;
    private TextView tvLeftThree;
    private TextView tvRightOne;
    private TextView tvRightTwo;
    private TextView tvRightThree;
    /**
     * 0 means the price sort is inactive, 1 ascending and 2 descending. Each price click flips
     * between 1 and 2, and any other sort resets it to 0, so the next price click starts
     * ascending.
     */
    private int priceClickStatus;//点击状态标识
    /**
     * Set by sort clicks and cleared only by pull-to-refresh, so it stays true after a sort until
     * the next refresh.
     */
    private boolean isOnlyUpdateBottom;//是否只更新瀑布流，不更新头部信息

    @Override
    protected YouzanPresenter initPresenter() {
        return new YouzanPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((ClassicsHeader) refreshLayout.getRefreshHeader()).setAccentColor(getResources().getColor(R.color.white));

        // Set before the first request so that request already uses the default order.
        currentOrderBy = "created_time:desc";
        glm = new GridLayoutManager(mContext, 2);
        productAdatper = new YouzanProductAdatper();
        rvProductsList.setLayoutManager(glm);
        rvProductsList.setAdapter(productAdatper);
        rvProductsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets a 2 px bottom gap and a 2 px left gap, except cells at even
                // positions. For example, positions 0 and 2 sit in the left column and get left =
                // 0, while 1 and 3 get 2 px, so the horizontal gap appears only between the
                // columns.
                outRect.left = 2;
                outRect.bottom = 2;
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    //第一列左侧不留间距
                    outRect.left = 0;
                }
            }
        });

        // Cached data is asked for before the network request is made.
        mPresenter.getCacheData();
        getData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the flag makes the next full result rebuild the banner and the today
                // strip as well, not only the grid.
                isOnlyUpdateBottom = false;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the same sort key as getData but passes true, where getData passes false.
                mPresenter.getShopList(true, currentOrderBy);
            }
        });

        // Applies the default sort highlight and resets the price icon. It also sets
        // currentOrderBy to the same value as above.
        selectMulitple();
    }

    /**
     * 移动到指定位置
     *
     * @param mIndex 目标位置
     */
    public static void MoveToPosition(GridLayoutManager manager, RecyclerView rvProductsList, int mIndex) {
        // Picks one of three cases by where mIndex lies relative to the visible range. If the item
        // is inside the range, its child is already laid out, so scrolling by that child's top
        // offset brings it to the top edge. For example, with first 4, last 9 and mIndex 6, child
        // 2 is used and the list scrolls by its getTop().
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (mIndex <= firstItem) {
            rvProductsList.scrollToPosition(mIndex);
        } else if (mIndex <= lastItem) {
            int top = rvProductsList.getChildAt(mIndex - firstItem).getTop();
            rvProductsList.scrollBy(0, top);
        } else {
            // With an empty grid both visible positions are -1, so index 0 lands in this branch.
            rvProductsList.scrollToPosition(mIndex);
        }
    }

    @Override
    public void getData() {
        super.getData();
        // Requests a full list with the current sort. Passing false is what separates it from the
        // load-more call.
        mPresenter.getShopList(false, currentOrderBy);
    }

    @Override
    public void onError(String message, boolean hasData) {
        // Stops the refresh and load-more indicators, shows the content and toasts the message.
        // hasData is not used.
        refreshLayout.finishRefresh();
        // Passing false to finishLoadMore marks the load as failed.
        refreshLayout.finishLoadMore(false);
        showCompleted();
        ToastUtil.showToast(mContext, message);
    }

    /**
     * 更新今日必抢模块
     */
    private void updateTodayGoods(final List<YouzanListBean.RecommendProductBean> recommendTodayProducts) {
        // With fewer than three recommendations the whole strip is hidden. With more than three,
        // only the first three are shown.
        if (Utils.checkListNotNull(recommendTodayProducts) && recommendTodayProducts.size() >= 3) {
            llTodayGoods.setVisibility(View.VISIBLE);
            tvTodayGoods.setVisibility(View.VISIBLE);
            final YouzanListBean.RecommendProductBean productOne = recommendTodayProducts.get(0);
            final YouzanListBean.RecommendProductBean productTwo = recommendTodayProducts.get(1);
            final YouzanListBean.RecommendProductBean productThree = recommendTodayProducts.get(2);

            GlideUtils.loadImage(mContext, productOne.getIcon(), ivTodayGoodOne);
            GlideUtils.loadImage(mContext, productTwo.getIcon(), ivTodayGoodTwo);
            GlideUtils.loadImage(mContext, productThree.getIcon(), ivTodayGoodThree);

            tvProductNameOne.setText(productOne.getName());
            tvProductNameTwo.setText(productTwo.getName());
            tvProductNameThree.setText(productThree.getName());

            // The mark labels are searched inside each card separately because the three cards use
            // the same child ids.
            tvLeftOne = rlGoodsOne.findViewById(R.id.tv_shop_product_mark_left);
            tvLeftTwo = rlGoodsTwo.findViewById(R.id.tv_shop_product_mark_left);
            tvLeftThree = rlGoodsThree.findViewById(R.id.tv_shop_product_mark_left);

            // Each card opens the redirect URL of its own product through the router.
            rlGoodsOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoYouzan(productOne.getRedirectUrl());
                }
            });
            rlGoodsTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoYouzan(productTwo.getRedirectUrl());
                }
            });
            rlGoodsThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoYouzan(productThree.getRedirectUrl());
                }
            });

            tvRightOne = rlGoodsOne.findViewById(R.id.tv_shop_product_mark_right);
            tvRightTwo = rlGoodsTwo.findViewById(R.id.tv_shop_product_mark_right);
            tvRightThree = rlGoodsThree.findViewById(R.id.tv_shop_product_mark_right);

            // productType 1 gets the 爆 mark, and any other value gets 新.
            if (1 == productOne.getProductType()) {
                tvLeftOne.setText("爆");
            } else {
                tvLeftOne.setText("新");
            }
            if (1 == productTwo.getProductType()) {
                tvLeftTwo.setText("爆");
            } else {
                tvLeftTwo.setText("新");
            }
            if (1 == productThree.getProductType()) {
                tvLeftThree.setText("爆");
            } else {
                tvLeftThree.setText("新");
            }
            tvRightOne.setText(productOne.getProductDesp());
            tvRightTwo.setText(productTwo.getProductDesp());
            tvRightThree.setText(productThree.getProductDesp());
        } else {
            //今日推荐的商品没有 则今日必抢不显示
            llTodayGoods.setVisibility(View.GONE);
            tvTodayGoods.setVisibility(View.GONE);
        }
    }

    /**
     * 更新Banner
     */
    private void updateBanner(final List<YouzanListBean.BannerListBean> bannerList) {
        // A list that checkListNotNull rejects hides the banner. Otherwise one image URL is
        // collected per banner entry, in list order.
        if (Utils.checkListNotNull(bannerList)) {
            bannerYouzan.setVisibility(View.VISIBLE);
            List<String> imgUrls = new ArrayList<>();
            for (YouzanListBean.BannerListBean bannerBean : bannerList) {
                imgUrls.add(bannerBean.getIcon());
            }
            // Images rotate every 5000 ms, with a circle indicator placed at the right.
            bannerYouzan.setImages(imgUrls)
                    .needPadding(true)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position indexes bannerList directly, which matches because imgUrls
                            // was built from it in the same order.
                            RouterUtils.getInstance().gotoYouzan(bannerList.get(position).getRedirectUrl());
                        }
                    }).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(5000)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .start();
        } else {
            bannerYouzan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<YouzanListBean> response) {
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        // Only the refresh indicator is finished here, and the error message is shown as a toast.
        refreshLayout.finishRefresh();
        showCompleted();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onRefreshError(String errorMsg) {
        refreshLayout.finishRefresh();
        showCompleted();
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onLoadSuccess(BaseResponse<YouzanListBean> response) {
        showCompleted();
        refreshLayout.finishLoadMore();
        youzanListBean = response.getResult();
        // Appends the next page of items. A null body, a null product list or an item list
        // rejected by checkListNotNull instead ends load-more in the no-more-data state.
        if (youzanListBean != null) {
            YouzanListBean.ProductListBean productsList = youzanListBean.getProductList();
            if (productsList != null && Utils.checkListNotNull(productsList.getItems())) {
                productAdatper.addData(productsList.getItems());
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadError(String errorMsg) {
        // Only leaves the loading state; no message is shown.
        showCompleted();
    }

    @Override
    public void viewSync(YouzanToken youzanToken) {
    }

    @Override
    public void viewSyncNot() {
    }

    /**
     * 最新发布
     */
    private void selectMulitple() {
        //还原单价
        rollBackPriceTv();
        //还原其他tv颜色
        rollBackOtherTvColor();
        // Default sort. The price icon and state were reset first, so a later price click starts
        // ascending.
        currentOrderBy = "created_time:desc";
        tvCreatedTime.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ff5f5f));
    }

    /**
     * 商品价格
     */
    private void selectPrice() {
        //还原其他tv颜色
        rollBackOtherTvColor();
        // For example, from status 0 or 2 a click sorts by price:asc and sets the status to 1. The
        // next click sees 1, sorts by price:desc and sets 2.
        if (priceClickStatus == 1) {
            currentOrderBy = "price:desc";
            priceClickStatus = 2;
            ivPriceOrder.setImageResource(R.drawable.ic_product_price_desc);
        } else {
            currentOrderBy = "price:asc";
            priceClickStatus = 1;
            ivPriceOrder.setImageResource(R.drawable.ic_product_price_ase);
        }
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ff5f5f));
    }

    /**
     * 销量最高
     */
    private void selectSoldNum() {
        //恢复单价
        rollBackPriceTv();
        //还原其他tv颜色
        rollBackOtherTvColor();
        // Highest sales first; the price state was reset above.
        currentOrderBy = "sold_num:desc";
        tvSoldNum.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ff5f5f));
    }

    /**
     * 最新上架
     */
    private void selectNewProduct() {
        //恢复单价
        rollBackPriceTv();
        //还原其他tv颜色
        rollBackOtherTvColor();
        // Sorts by update_time, newest first.
        currentOrderBy = "update_time:desc";
        tvNewProduct.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ff5f5f));
    }

    @OnClick({R.id.tv_created_time, R.id.tv_new_product, R.id.tv_sold_num, R.id.ll_price})
    public void onViewClicked(View view) {
        // Set before the switch so the reply only replaces the grid, leaving the banner and today
        // strip as they are.
        isOnlyUpdateBottom = true;
        switch (view.getId()) {
            case R.id.tv_created_time:
                selectMulitple();
                break;
            case R.id.tv_new_product:
                selectNewProduct();
                break;
            case R.id.tv_sold_num:
                selectSoldNum();
                break;
            case R.id.ll_price:
                selectPrice();
                break;
        }
        // The same request as getData, but without calling super.getData().
        mPresenter.getShopList(false, currentOrderBy);
    }

    /**
     * 还原price tv
     */
    private void rollBackPriceTv() {
        // Status 0 makes the next selectPrice choose ascending.
        priceClickStatus = 0;
        ivPriceOrder.setImageResource(R.drawable.ic_product_price_normal);
    }

    /**
     * 还原tv颜色
     */
    private void rollBackOtherTvColor() {
        // Resets all four sort labels to the normal color; each caller then highlights its own
        // label.
        tvCreatedTime.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        tvSoldNum.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        tvNewProduct.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youzan;
    }

    @Override
    public void initCacheView(YouzanListBean youzanListBean) {
        // Cached data takes the same path as a fresh result, so isOnlyUpdateBottom applies to it
        // as well.
        onOkGetShopList(youzanListBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Switches the dialog ad manager to this tab's position key when the tab becomes
            // visible.
            HomeDialogAdManager.getInstance().changePosition("mall.carefullychosen");
        }
    }

    @Override
    public void onOkGetShopList(YouzanListBean youzanListBean) {
        showCompleted();
        refreshLayout.finishRefresh();
        // A null body changes nothing beyond stopping the indicators.
        this.youzanListBean = youzanListBean;
        if (this.youzanListBean != null) {
            // Skipped after a sort click, so only the product grid changes.
            if (!isOnlyUpdateBottom) {
                //更新Banner
                updateBanner(this.youzanListBean.getBannerList());
                //更新今日必抢展示
                updateTodayGoods(this.youzanListBean.getRecommendProduct());
            }
            YouzanListBean.ProductListBean productsList = this.youzanListBean.getProductList();
            if (productsList != null) {
                // Replaces the items rather than appending them, then jumps back to item 0 so the
                // new order is seen from the top.
                productAdatper.setNewData(productsList.getItems());
                //定位到底层瀑布流的顶端
                MoveToPosition(glm, rvProductsList, 0);
            }


            //是否有今日必抢模块决定排序栏变白的滚动距离
            appbarYouzan.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is zero or negative as the app bar collapses, so its absolute
                    // value is the scrolled distance. The sort bar turns white once that distance
                    // exceeds 408 dp while the today strip is not GONE, or 158 dp when it is GONE.
                    // Below that distance it stays light grey.
                    int offset = Math.abs(verticalOffset);
                    int height;
                    if (llTodayGoods.getVisibility() != View.GONE) {
                        height = 408;
                    } else {
                        height = 158;
                    }
                    if (offset > ScreenTools.dip2px(mContext, height)) {
                        llProductOrder.setBackgroundColor(Color.WHITE);
                    } else {
                        llProductOrder.setBackgroundColor(mContext.getResources().getColor(R.color.color_grey_f5f5f5));
                    }
                }
            });
        }
    }
}
