/*
 * Wires the activity's view fields and save click using Butter Knife. The constructor finds each
 * view by id under the source view and assigns it to the activity. It routes clicks on the save
 * view to saveInfo. The fields stay null until this runs, and unbind clears them again.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

public class CircleSelectRoleActivity_ViewBinding implements Unbinder {
    private CircleSelectRoleActivity target;

    private View saveTVView;

    public CircleSelectRoleActivity_ViewBinding(CircleSelectRoleActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CircleSelectRoleActivity_ViewBinding(final CircleSelectRoleActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type.
        target.selectRoleLabel = Utils.findRequiredViewAsType(source, R.id.selectRoleLabel, "field 'selectRoleLabel'", RelativeLayout.class);
        target.rolesRV = Utils.findRequiredViewAsType(source, R.id.rolesRV, "field 'rolesRV'", RecyclerView.class);
        target.nav_title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'nav_title'", NavView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'saveInfo'");
        target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextView.class);
        // Kept so unbind can remove the listener after the target's field is nulled.
        saveTVView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap does not
        // call saveInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveInfo();
            }
        });
    }

    @Override
    public void unbind() {
        CircleSelectRoleActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectRoleLabel = null;
        target.rolesRV = null;
        target.nav_title = null;
        target.saveTV = null;

        // Detaching the listener drops the view's reference to the activity.
        saveTVView.setOnClickListener(null);
        saveTVView = null;
    }
}
