/*
 * Binds the category dialog's views. It assigns tagFlowLayout on the dialog and routes taps on the
 * close icon to clickDismiss and on the confirm text to clickConfirm, both through debounced
 * listeners. The two clickable views are held so unbind can remove their listeners and release
 * them. unbind also clears tagFlowLayout on the dialog.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

public class EditSortDialog_ViewBinding implements Unbinder {
    private EditSortDialog target;

    private View view2131296815;
    private View view2131296817;

    public EditSortDialog_ViewBinding(EditSortDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditSortDialog_ViewBinding(final EditSortDialog target, View source) {
        this.target = target;

        View view;
        // onGetAllSortSuccess calls setAdapter on this field, so the binding must be in place
        // before that callback runs.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.dialog_sort_edit_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_sort_edit_iv_close, "method 'clickDismiss'");
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_sort_edit_tv_confirm, "method 'clickConfirm'");
        view2131296817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the dialog's field can still be cleared after
        // this.target is nulled.
        EditSortDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout = null;

        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131296817.setOnClickListener(null);
        view2131296817 = null;
    }
}
