/*
 * Connects the owner management dialog's three tap targets to its handlers: the disband view calls
 * disband, the transfer view calls transfer, and the cancel view calls clickDismiss. Each uses a
 * DebouncingOnClickListener, which ignores repeated clicks in quick succession. Every found view
 * is kept in a field so unbind can detach its listener later, and unbind may run only once per
 * binding.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CircleOwerManagerDialog_ViewBinding implements Unbinder {
    private CircleOwerManagerDialog target;

    private View view2131296804;
    private View view2131296820;
    private View view2131296813;

    public CircleOwerManagerDialog_ViewBinding(CircleOwerManagerDialog target) {
        // Views are looked up under the dialog window's decor view, so the content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CircleOwerManagerDialog_ViewBinding(final CircleOwerManagerDialog target, View source) {
        this.target = target;

        View view;
        // The description string only names the bound method for the error thrown when the id is
        // not found in the layout.
        view = Utils.findRequiredView(source, R.id.dialog_disband, "method 'disband'");
        view2131296804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disband();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_transfer, "method 'transfer'");
        view2131296820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transfer();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_save_tv_cancel, "method 'clickDismiss'");
        view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDismiss();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target was nulled by the first. Clearing target releases
        // the dialog before the listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296804.setOnClickListener(null);
        view2131296804 = null;
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
    }
}
