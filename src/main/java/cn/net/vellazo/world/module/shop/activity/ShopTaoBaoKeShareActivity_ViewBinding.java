/*
 * Binds the share screen's views from a root view into the activity's fields, and routes clicks on
 * four views to the activity's single onViewClicked handler. The one-argument constructor uses the
 * window's decor view as the root, while the two-argument one accepts any root. Each lookup uses
 * ButterKnife's required-view helpers, which throw when an id is absent or the view has the wrong
 * type. The four clickable views are kept in fields so that unbind can detach their listeners and
 * clear every bound field, and unbind can run only once.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ShopTaoBaoKeShareActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that its fields can be cleared; once it is set to null, later calls to
     * unbind know the binding is already gone.
     */
    private ShopTaoBaoKeShareActivity target;

    /**
     * Views that received click listeners, kept only so that unbind can remove those listeners
     * again.
     */
    private View view7f090333;
    private View view7f09031b;
    private View view7f090331;
    private View view7f090329;

    public ShopTaoBaoKeShareActivity_ViewBinding(ShopTaoBaoKeShareActivity target) {
        // Looks views up under the decor view, so the lookups succeed only if the activity's
        // layout has already been set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopTaoBaoKeShareActivity_ViewBinding(final ShopTaoBaoKeShareActivity target, View source) {
        this.target = target;

        View view;
        target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.mShareTitleTv, "field 'mShareTitleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mShareTklTv = Utils.findRequiredViewAsType(source, R.id.mShareTklTv, "field 'mShareTklTv'", TextView.class);
        // The copy view is both a bound field and a click source, so it is found once as a plain
        // View, then cast for the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.mShareTklCopyTv, "field 'mShareTklCopyTv' and method 'onViewClicked'");
        target.mShareTklCopyTv = Utils.castView(view, R.id.mShareTklCopyTv, "field 'mShareTklCopyTv'", TextView.class);
        view7f090333 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call this one handler, so it must tell the sources apart by
                // p0's id.
                target.onViewClicked(p0);
            }
        });
        target.mShareImageCl = Utils.findRequiredViewAsType(source, R.id.mShareImageCl, "field 'mShareImageCl'", ConstraintLayout.class);
        target.mShareImageTitleTv = Utils.findRequiredViewAsType(source, R.id.mShareImageTitleTv, "field 'mShareImageTitleTv'", TextView.class);
        target.mShareImagePayCountTv = Utils.findRequiredViewAsType(source, R.id.mShareImagePayCountTv, "field 'mShareImagePayCountTv'", TextView.class);
        target.mShareImageSourcePayTv = Utils.findRequiredViewAsType(source, R.id.mShareImageSourcePayTv, "field 'mShareImageSourcePayTv'", TextView.class);
        target.mShareImageImageIv = Utils.findRequiredViewAsType(source, R.id.mShareImageImageIv, "field 'mShareImageImageIv'", ImageView.class);
        target.mShareImageScanCodeIv = Utils.findRequiredViewAsType(source, R.id.mShareImageScanCodeIv, "field 'mShareImageScanCodeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mShareTipsTv, "field 'mShareTipsTv' and method 'onViewClicked'");
        target.mShareTipsTv = Utils.castView(view, R.id.mShareTipsTv, "field 'mShareTipsTv'", TextView.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two share-target views have no field on the activity; only their click listener is
        // bound.
        view = Utils.findRequiredView(source, R.id.mShareWeChatTv, "method 'onViewClicked'");
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mShareWeChatCircleTv, "method 'onViewClicked'");
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopTaoBaoKeShareActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareTitleTv = null;
        target.mRecyclerView = null;
        target.mShareTklTv = null;
        target.mShareTklCopyTv = null;
        target.mShareImageCl = null;
        target.mShareImageTitleTv = null;
        target.mShareImagePayCountTv = null;
        target.mShareImageSourcePayTv = null;
        target.mShareImageImageIv = null;
        target.mShareImageScanCodeIv = null;
        target.mShareTipsTv = null;

        // The anonymous listeners capture the final target, so removing them stops these views
        // from keeping the activity reachable.
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
    }
}
