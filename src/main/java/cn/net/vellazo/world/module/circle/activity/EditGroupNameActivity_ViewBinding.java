/*
 * Connects an EditGroupNameActivity's views to its fields and click handlers, and later
 * disconnects them. The constructor finds the finish text, the group-name input and the clear icon
 * under a root view and casts each to its widget type. Debounced clicks on the finish text and the
 * clear icon go to toFinish and toClearEditText. The two clickable views are kept in fields so
 * that unbind can detach their listeners, and unbind may run only once per binding.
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

public class EditGroupNameActivity_ViewBinding implements Unbinder {
    private EditGroupNameActivity target;

    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    private View view2131299095;
    private View view2131297284;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditGroupNameActivity_ViewBinding(final EditGroupNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'toFinish'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view2131299095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish();
            }
        });
        target.etGroupname = Utils.findRequiredViewAsType(source, R.id.et_groupname, "field 'etGroupname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_editview, "field 'ivClearEditview' and method 'toClearEditText'");
        target.ivClearEditview = Utils.castView(view, R.id.iv_clear_editview, "field 'ivClearEditview'", ImageView.class);
        view2131297284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClearEditText();
            }
        });
    }

    @Override
    public void unbind() {
        EditGroupNameActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinish = null;
        target.etGroupname = null;
        target.ivClearEditview = null;

        view2131299095.setOnClickListener(null);
        view2131299095 = null;
        view2131297284.setOnClickListener(null);
        view2131297284 = null;
    }
}
