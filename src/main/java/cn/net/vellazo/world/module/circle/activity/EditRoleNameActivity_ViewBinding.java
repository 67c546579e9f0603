/*
 * Connects an EditRoleNameActivity's name input, clear icon and finish text to its fields.
 * Debounced clicks on the clear icon call toClearEditText, and clicks on the finish text call
 * toFinish. Both clickable views are kept so that unbind can detach their listeners. unbind clears
 * every bound field and may run only once.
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

public class EditRoleNameActivity_ViewBinding implements Unbinder {
    private EditRoleNameActivity target;

    /**
     * Each of these two fields holds one clickable view, so that unbind can remove its listener
     * later.
     */
    private View view2131296674;
    private View view2131296944;

    public EditRoleNameActivity_ViewBinding(EditRoleNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing under source, so a layout without any of
     * these three views fails here.
     */
    public EditRoleNameActivity_ViewBinding(final EditRoleNameActivity target, View source) {
        this.target = target;

        View view;
        target.roleNameET = Utils.findRequiredViewAsType(source, R.id.roleNameET, "field 'roleNameET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clearEditTextIV, "field 'clearEditTextIV' and method 'toClearEditText'");
        target.clearEditTextIV = Utils.castView(view, R.id.clearEditTextIV, "field 'clearEditTextIV'", ImageView.class);
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClearEditText();
            }
        });
        // The shared view variable is reassigned here; the clear icon is still reachable through
        // the field set above.
        view = Utils.findRequiredView(source, R.id.finishTV, "field 'finishTV' and method 'toFinish'");
        target.finishTV = Utils.castView(view, R.id.finishTV, "field 'finishTV'", TextView.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish();
            }
        });
    }

    @Override
    public void unbind() {
        EditRoleNameActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roleNameET = null;
        target.clearEditTextIV = null;
        target.finishTV = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
    }
}
