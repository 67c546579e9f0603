/*
 * Connects GeneralFragment's fields to the views in its layout and wires click listeners to its
 * handlers. The constructor looks up every required view by id and assigns it to the fragment.
 * Three sort tabs call onViewClicked, and the publish button calls clickPublish. unbind must be
 * called once, after binding; it clears the fragment's fields and removes the click listeners.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.UPMarqueeView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GeneralFragment_ViewBinding implements Unbinder {
    private GeneralFragment target;

    /**
     * These fields keep the views that received click listeners, so unbind can detach those
     * listeners even after the fragment's own fields are cleared.
     */
    private View view2131299367;
    private View view2131299366;
    private View view2131299368;
    private View view2131297345;

    public GeneralFragment_ViewBinding(final GeneralFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw when the id is missing from the layout or the
        // view has the wrong type; the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvSortDesc = Utils.findRequiredViewAsType(source, R.id.tv_sort_desc, "field 'tvSortDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onViewClicked'");
        target.tvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'tvSortNew'", TextView.class);
        view2131299367 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The new, hot and reply tabs share onViewClicked, which receives the clicked view so it
        // can tell the three tabs apart.
        view = Utils.findRequiredView(source, R.id.tv_sort_hot, "field 'tvSortHot' and method 'onViewClicked'");
        target.tvSortHot = Utils.castView(view, R.id.tv_sort_hot, "field 'tvSortHot'", TextView.class);
        view2131299366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_reply, "field 'tvSortReply' and method 'onViewClicked'");
        target.tvSortReply = Utils.castView(view, R.id.tv_sort_reply, "field 'tvSortReply'", TextView.class);
        view2131299368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.mRflGeneral = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRflGeneral'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_main_publish, "field 'iv_main_publish' and method 'clickPublish'");
        target.iv_main_publish = Utils.castView(view, R.id.iv_main_publish, "field 'iv_main_publish'", ImageView.class);
        view2131297345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPublish();
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mUPMarqueeView = Utils.findRequiredViewAsType(source, R.id.mUPMarqueeView, "field 'mUPMarqueeView'", UPMarqueeView.class);
    }

    @Override
    public void unbind() {
        GeneralFragment target = this.target;
        // A second unbind fails here instead of dereferencing views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvSortDesc = null;
        target.tvSortNew = null;
        target.tvSortHot = null;
        target.tvSortReply = null;
        target.llSort = null;
        target.mRflGeneral = null;
        target.iv_main_publish = null;
        target.mNestedScrollView = null;
        target.mUPMarqueeView = null;

        // Clearing the listeners removes the anonymous classes' hold on the fragment, so a
        // detached view no longer keeps it reachable.
        view2131299367.setOnClickListener(null);
        view2131299367 = null;
        view2131299366.setOnClickListener(null);
        view2131299366 = null;
        view2131299368.setOnClickListener(null);
        view2131299368 = null;
        view2131297345.setOnClickListener(null);
        view2131297345 = null;
    }
}
