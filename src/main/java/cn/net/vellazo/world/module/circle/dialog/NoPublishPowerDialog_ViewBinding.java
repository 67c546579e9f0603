/*
 * Binds the no-permission dialog. It assigns tvHasPower, tvConfirm and tagFlowLayout, and wires
 * the confirm view's taps to clickDismiss through a debounced listener. unbind clears all three
 * fields and detaches that one listener.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

public class NoPublishPowerDialog_ViewBinding implements Unbinder {
    private NoPublishPowerDialog target;

    private View view2131299080;

    public NoPublishPowerDialog_ViewBinding(NoPublishPowerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoPublishPowerDialog_ViewBinding(final NoPublishPowerDialog target, View source) {
        this.target = target;

        View view;
        target.tvHasPower = Utils.findRequiredViewAsType(source, R.id.tv_has_power, "field 'tvHasPower'", TextView.class);
        // The view is found once as a plain View so the same object can take the click listener
        // and also be cast to TextView for tvConfirm. The description names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_dialog_power_confirm, "field 'tvConfirm' and method 'clickDismiss'");
        target.tvConfirm = Utils.castView(view, R.id.tv_dialog_power_confirm, "field 'tvConfirm'", TextView.class);
        view2131299080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDismiss();
            }
        });
        // initContent calls setVisibility and setAdapter on this field, so it must be bound before
        // that runs.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_dialog_power, "field 'tagFlowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        NoPublishPowerDialog target = this.target;
        // Bindings can be cleared only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHasPower = null;
        target.tvConfirm = null;
        target.tagFlowLayout = null;

        view2131299080.setOnClickListener(null);
        view2131299080 = null;
    }
}
