/*
 * Binds TopicSearchActivity's list, search field and cancel button, and wires the cancel button's
 * click to clickCancel. It implements Unbinder directly, so no base views are bound or released.
 * The cancel view is looked up once and used both as the tvCancel field and as the click target.
 * unbind clears the activity's fields and the click listener; calling it a second time throws
 * IllegalStateException.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class TopicSearchActivity_ViewBinding implements Unbinder {
    private TopicSearchActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View cancelView;

    public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_search_rv, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.topic_search_et, "field 'editText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.topic_search_cancel, "field 'tvCancel' and method 'clickCancel'");
        // castView checks the already found view's type, so the field and the click target are the
        // same view object.
        target.tvCancel = Utils.castView(view, R.id.topic_search_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores repeated taps in quick succession, so clickCancel does
        // not start several reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        TopicSearchActivity target = this.target;
        // target is nulled on the first call, so this check makes any later call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.editText = null;
        target.tvCancel = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
