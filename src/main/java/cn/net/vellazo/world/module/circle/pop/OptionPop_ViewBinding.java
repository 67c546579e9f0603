/*
 * Binder for OptionPop. The constructor looks up the three views in source, stores them in the
 * target's fields and hooks the commit view to target.onViewClicked, and unbind reverses all of
 * it. Construct it once per inflated view and call unbind at most once.
 */
package cn.net.vellazo.world.module.circle.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class OptionPop_ViewBinding implements Unbinder {
    private OptionPop target;

    /**
     * Kept so unbind can still detach the click listener after the target's own field has been
     * cleared.
     */
    private View commitView;

    public OptionPop_ViewBinding(final OptionPop target, View source) {
        this.target = target;

        View view;
        target.layoutPopOptionEt = Utils.findRequiredViewAsType(source, R.id.layout_pop_option_et, "field 'layoutPopOptionEt'", EditText.class);
        target.layoutPopOptionRv = Utils.findRequiredViewAsType(source, R.id.layout_pop_option_rv, "field 'layoutPopOptionRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_pop_option_commit, "field 'layoutPopOptionCommit' and method 'onViewClicked'");
        target.layoutPopOptionCommit = Utils.castView(view, R.id.layout_pop_option_commit, "field 'layoutPopOptionCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OptionPop target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPopOptionEt = null;
        target.layoutPopOptionRv = null;
        target.layoutPopOptionCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
