/*
 * Connects ReleaseFragment to its view through ButterKnife. It finds the required my_context_sort
 * view, stores it in mSort, and makes taps on it open the sort dropdown. unbind releases these
 * before the base binding is released, and calling it a second time throws.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment_ViewBinding;

public class ReleaseFragment_ViewBinding extends BaseRecycleViewFragment_ViewBinding {
    private ReleaseFragment target;
    private View mSortView;

    @UiThread
    public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws with this description if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.my_context_sort, "field 'mSort' and method 'getShowPopwindow'");
        target.mSort = Utils.castView(view, R.id.my_context_sort, "field 'mSort'", TextView.class);
        mSortView = view;
        // DebouncingOnClickListener drops repeated taps that arrive together, so the dropdown is
        // not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getShowPopwindow();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSort = null;
        mSortView.setOnClickListener(null);
        mSortView = null;
        super.unbind();
    }
}
