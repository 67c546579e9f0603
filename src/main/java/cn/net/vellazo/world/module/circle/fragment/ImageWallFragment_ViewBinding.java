/*
 * Connects ImageWallFragment's view fields to the inflated layout and routes clicks on the three
 * sort tabs to its onViewClicked. The constructor looks each view up by id and fills the
 * fragment's fields; unbind reverses this and may be called only once.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ImageWallFragment_ViewBinding implements Unbinder {
    private ImageWallFragment target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View viewSortNew;
    private View viewSortHot;
    private View viewSortReply;

    public ImageWallFragment_ViewBinding(final ImageWallFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvSortDesc = Utils.findRequiredViewAsType(source, R.id.tv_sort_desc, "field 'tvSortDesc'", TextView.class);
        // Each sort tab is fetched as a plain View, cast separately, and given a
        // DebouncingOnClickListener, which drops a click that follows another too closely.
        // tvSortDesc and llSort get no listener.
        View tvSortNew = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onViewClicked'");
        target.tvSortNew = Utils.castView(tvSortNew, R.id.tv_sort_new, "field 'tvSortNew'", TextView.class);
        this.viewSortNew = tvSortNew;
        tvSortNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvSortHot = Utils.findRequiredView(source, R.id.tv_sort_hot, "field 'tvSortHot' and method 'onViewClicked'");
        target.tvSortHot = Utils.castView(tvSortHot, R.id.tv_sort_hot, "field 'tvSortHot'", TextView.class);
        this.viewSortHot = tvSortHot;
        tvSortHot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvSortReply = Utils.findRequiredView(source, R.id.tv_sort_reply, "field 'tvSortReply' and method 'onViewClicked'");
        target.tvSortReply = Utils.castView(tvSortReply, R.id.tv_sort_reply, "field 'tvSortReply'", TextView.class);
        this.viewSortReply = tvSortReply;
        tvSortReply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ImageWallFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is unbound at most
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment holding its views, and clearing the listeners
        // drops their references to the fragment.
        target.mRecyclerView = null;
        target.tvSortDesc = null;
        target.tvSortNew = null;
        target.tvSortHot = null;
        target.tvSortReply = null;
        target.llSort = null;

        this.viewSortNew.setOnClickListener(null);
        this.viewSortNew = null;
        this.viewSortHot.setOnClickListener(null);
        this.viewSortHot = null;
        this.viewSortReply.setOnClickListener(null);
        this.viewSortReply = null;
    }
}
