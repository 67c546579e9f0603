/*
 * Binds EditCircleDescActivity's contentET, textHint and finishTV from the layout and sends
 * debounced taps on finishTV to toFinish. unbind reverses this once, clearing the fields and the
 * listener.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class EditCircleDescActivity_ViewBinding implements Unbinder {
    private EditCircleDescActivity target;

    private View finishTVView;

    public EditCircleDescActivity_ViewBinding(EditCircleDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups throw when an id is missing or has the wrong type, so the layout must hold all three
     * views.
     */
    public EditCircleDescActivity_ViewBinding(final EditCircleDescActivity target, View source) {
        this.target = target;

        target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
        target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.finishTV, "field 'finishTV' and method 'toFinish'");
        target.finishTV = Utils.castView(view, R.id.finishTV, "field 'finishTV'", TextView.class);
        finishTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, since target is already null.
     */
    @Override
    public void unbind() {
        EditCircleDescActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentET = null;
        target.textHint = null;
        target.finishTV = null;

        finishTVView.setOnClickListener(null);
        finishTVView = null;
    }
}
