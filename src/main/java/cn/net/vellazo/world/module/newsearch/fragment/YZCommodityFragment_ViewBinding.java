package cn.net.vellazo.world.module.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects YZCommodityFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and sends clicks on the four sort tabs to onViewClicked.
 * unbind clears those fields and removes the click listeners so the views are released. A binding
 * may be unbound once; calling unbind again throws.
 */
public class YZCommodityFragment_ViewBinding implements Unbinder {
    private YZCommodityFragment target;
    /**
     * The tab views are kept here so unbind can remove their listeners after the fragment's fields
     * are cleared.
     */
    private View newProductView;
    private View soldNumView;
    private View priceView;
    private View multipleView;

    @UiThread
    public YZCommodityFragment_ViewBinding(YZCommodityFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws, naming the field, when source has no view with this id, so a
        // layout change missing a view fails at bind time.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field \'mSmartRefreshLayout\'", SmartRefreshLayout.class);
        target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field \'mRvShop\'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_multiple, "field \'mTvMultiple\' and method \'onViewClicked\'");
        // castView fails if the view under this id is not a TextView.
        target.mTvMultiple = Utils.castView(view, R.id.tv_multiple, "field \'mTvMultiple\'", TextView.class);
        multipleView = view;
        // The debouncing listener drops clicks that come before the previous one has been handled,
        // so one quick double tap triggers a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can dispatch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field \'mTvPrice\' and method \'onViewClicked\'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field \'mTvPrice\'", TextView.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sold_num, "field \'mTvSoldNum\' and method \'onViewClicked\'");
        target.mTvSoldNum = Utils.castView(view, R.id.tv_sold_num, "field \'mTvSoldNum\'", TextView.class);
        soldNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_product, "field \'mTvNewProduct\' and method \'onViewClicked\'");
        target.mTvNewProduct = Utils.castView(view, R.id.tv_new_product, "field \'mTvNewProduct\'", TextView.class);
        newProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YZCommodityFragment target = this.target;
        // this.target is nulled just below, so a repeated unbind reaches this check with null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSmartRefreshLayout = null;
        target.mRvShop = null;
        target.mTvMultiple = null;
        target.mTvPrice = null;
        target.mTvSoldNum = null;
        target.mTvNewProduct = null;
        // Listeners are removed through the saved views, since the fragment's view fields were
        // already cleared above.
        multipleView.setOnClickListener(null);
        multipleView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        soldNumView.setOnClickListener(null);
        soldNumView = null;
        newProductView.setOnClickListener(null);
        newProductView = null;
    }
}
