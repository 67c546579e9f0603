/*
 * Connects a HomeCircleFragment to its inflated view. The constructor looks up the recycler view
 * and refresh layout by id and stores them in the fragment's fields. It also puts a debounced
 * click listener on the publish view that calls clickPublish. unbind undoes this once, clearing
 * the fields and the listener; a second call throws IllegalStateException because target is
 * already null.
 */
package cn.net.vellazo.world.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class  HomeCircleFragment_ViewBinding implements Unbinder {
    private HomeCircleFragment target;

    /**
     * Kept so unbind can remove the click listener that the constructor set.
     */
    private View ivMainPublish;

    public HomeCircleFragment_ViewBinding(final HomeCircleFragment target, View source) {
        this.target = target;

        target.mHomeCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHomeCircleRecyclerView, "field 'mHomeCircleRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        ivMainPublish = Utils.findRequiredView(source, R.id.iv_main_publish, "method 'clickPublish'");
        ivMainPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPublish();
            }
        });
    }

    @Override
    public void unbind() {
        HomeCircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeCircleRecyclerView = null;
        target.mSmartRefreshLayout = null;

        ivMainPublish.setOnClickListener(null);
        ivMainPublish = null;
    }
}
