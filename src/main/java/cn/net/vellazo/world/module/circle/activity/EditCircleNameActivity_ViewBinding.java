/*
 * Binds EditCircleNameActivity's editor, clear icon and finish button from the layout and wires
 * debounced taps: the clear icon goes to toClearEditText and finishTV to toFinish. unbind removes
 * both listeners and clears the fields, and works only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class EditCircleNameActivity_ViewBinding implements Unbinder {
    private EditCircleNameActivity target;

    private View clearEditTextIVView;
    private View finishTVView;

    public EditCircleNameActivity_ViewBinding(EditCircleNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when its id is missing or its view has another type.
     */
    public EditCircleNameActivity_ViewBinding(final EditCircleNameActivity target, View source) {
        this.target = target;

        target.circleNameET = Utils.findRequiredViewAsType(source, R.id.circleNameET, "field 'circleNameET'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.clearEditTextIV, "field 'clearEditTextIV' and method 'toClearEditText'");
        target.clearEditTextIV = Utils.castView(view, R.id.clearEditTextIV, "field 'clearEditTextIV'", ImageView.class);
        clearEditTextIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClearEditText();
            }
        });
        // The local view variable is reused for the second clickable view. Each view is first
        // saved in its own field so unbind can detach both listeners.
        view = Utils.findRequiredView(source, R.id.finishTV, "field 'finishTV' and method 'toFinish'");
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
     * Throws IllegalStateException when the bindings were already cleared.
     */
    @Override
    public void unbind() {
        EditCircleNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.circleNameET = null;
        target.clearEditTextIV = null;
        target.finishTV = null;

        clearEditTextIVView.setOnClickListener(null);
        clearEditTextIVView = null;
        finishTVView.setOnClickListener(null);
        finishTVView = null;
    }
}
