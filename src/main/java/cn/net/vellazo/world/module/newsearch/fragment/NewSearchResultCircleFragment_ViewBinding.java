package cn.net.vellazo.world.module.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds and clears the two views for NewSearchResultCircleFragment; the layout must contain both
 * ids or construction fails.
 */
public class NewSearchResultCircleFragment_ViewBinding implements Unbinder {
    private NewSearchResultCircleFragment target;

    @UiThread
    public NewSearchResultCircleFragment_ViewBinding(NewSearchResultCircleFragment target, View source) {
        this.target = target;

        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mSrlSearchResult = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mSrlSearchResult'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSearchResultCircleFragment target = this.target;
        // If unbind is called a second time it throws, so it must run once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are set to null so it no longer holds the destroyed view
        // hierarchy.
        target.mRvSearchResult = null;
        target.mSrlSearchResult = null;
    }
}
