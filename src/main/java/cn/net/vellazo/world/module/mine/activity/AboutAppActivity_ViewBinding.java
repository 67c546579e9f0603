/*
 * Connects AboutAppActivity to its layout. It finds the version label and the official-site link
 * by id, and attaches debounced click listeners that call goAsGfOffical, goUpdate, goAppService
 * and goAppPrivate. It keeps each clicked view so that unbind can remove the listeners and clear
 * the activity's fields. A second call to unbind throws.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a repeated
     * call.
     */
    private AboutAppActivity target;

    private View viewOfficial;
    private View viewUpdate;
    private View viewService;
    private View viewPrivate;

    public AboutAppActivity_ViewBinding(AboutAppActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // The description string only labels the error that findRequiredViewAsType raises when the
        // id is missing or has the wrong type.
        target.mVer = Utils.findRequiredViewAsType(source, R.id.as_gf_app_ver, "field 'mVer'", TextView.class);
        // This one view serves both as the act_set_tv_as_gf_offical field and as the click target
        // for goAsGfOffical.
        view = Utils.findRequiredView(source, R.id.act_set_tv_as_gf_offical, "field 'act_set_tv_as_gf_offical' and method 'goAsGfOffical'");
        target.act_set_tv_as_gf_offical = Utils.castView(view, R.id.act_set_tv_as_gf_offical, "field 'act_set_tv_as_gf_offical'", TextView.class);
        viewOfficial = view;
        // DebouncingOnClickListener drops rapid repeated taps across bound views, so a double tap
        // on update sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAsGfOffical();
            }
        });
        view = Utils.findRequiredView(source, R.id.as_gf_app_update, "method 'goUpdate'");
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.as_gf_app_service, "method 'goAppService'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAppService();
            }
        });
        view = Utils.findRequiredView(source, R.id.as_gf_app_private, "method 'goAppPrivate'");
        viewPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAppPrivate();
            }
        });
    }

    @Override
    public void unbind() {
        AboutAppActivity target = this.target;
        // The target is read into a local and then nulled, so the rest of the method works on a
        // reference the binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVer = null;
        target.act_set_tv_as_gf_offical = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        viewOfficial.setOnClickListener(null);
        viewOfficial = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewPrivate.setOnClickListener(null);
        viewPrivate = null;
    }
}
