/*
 * Connects ProductPublishActivity's three view fields and its two click handlers to views found
 * under a root view, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as that root. The description strings name the field or method in the error
 * raised when a required view is missing or has the wrong type. The two clickable views are kept
 * so that unbind can remove their listeners.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ProductPublishActivity_ViewBinding implements Unbinder {
    private ProductPublishActivity target;

    /**
     * Kept only so unbind can clear the listener it attached.
     */
    private View viewPublishBtn;
    private View viewBack;

    @UiThread
    public ProductPublishActivity_ViewBinding(ProductPublishActivity target) {
        // Uses the whole window as the search root, so this binding must be created after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductPublishActivity_ViewBinding(final ProductPublishActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.product_publish_et, "field 'editText'", EditText.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.product_publish_rating_bar, "field 'ratingBar'", RatingBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_publish_rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.product_publish_btn, "method 'clickPublish'");
        viewPublishBtn = view;
        // The debouncing listener drops a second tap that arrives before the first one has been
        // handled, so a fast double tap does not call clickPublish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPublish();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_publish_iv_back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductPublishActivity target = this.target;
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.ratingBar = null;
        target.recyclerView = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous listener classes.
        viewPublishBtn.setOnClickListener(null);
        viewPublishBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
