/*
 * Connects the application status screen to its layout. The constructor looks up each required
 * view under a root view, stores it in the activity's field, and routes clicks on the next button
 * to the activity's onViewClicked. unbind later clears those fields and the listener. Binding must
 * happen before the activity reads the fields, and unbind may run only once per binding.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

public class PublicCircleApplyStatusActivity_ViewBinding implements Unbinder {
    private PublicCircleApplyStatusActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view that received it.
     */
    private View tvNextView;

    /**
     * Uses the window's decor view as the search root, so the content layout must already be set
     * when this runs.
     */
    public PublicCircleApplyStatusActivity_ViewBinding(PublicCircleApplyStatusActivity publicCircleApplyStatusActivity) {
        this(publicCircleApplyStatusActivity, publicCircleApplyStatusActivity.getWindow().getDecorView());
    }

    public PublicCircleApplyStatusActivity_ViewBinding(final PublicCircleApplyStatusActivity publicCircleApplyStatusActivity, View view) {
        this.target = publicCircleApplyStatusActivity;
        publicCircleApplyStatusActivity.navTitle = Utils.findRequiredViewAsType(view, R.id.nav_title, "field 'navTitle'", NavView.class);
        publicCircleApplyStatusActivity.stateIcon = Utils.findRequiredViewAsType(view, R.id.stateIcon, "field 'stateIcon'", ImageView.class);
        publicCircleApplyStatusActivity.stateValue = Utils.findRequiredViewAsType(view, R.id.stateValue, "field 'stateValue'", TextView.class);
        publicCircleApplyStatusActivity.stateDescTop = Utils.findRequiredViewAsType(view, R.id.stateDescTop, "field 'stateDescTop'", TextView.class);
        publicCircleApplyStatusActivity.stateDescCenter = Utils.findRequiredViewAsType(view, R.id.stateDescCenter, "field 'stateDescCenter'", TextView.class);
        publicCircleApplyStatusActivity.stateDescBottom = Utils.findRequiredViewAsType(view, R.id.stateDescBottom, "field 'stateDescBottom'", TextView.class);
        // One lookup serves both the tvNext field and the click target. A missing id throws with
        // this description, which names both the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        publicCircleApplyStatusActivity.tvNext = Utils.castView(findRequiredView, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = findRequiredView;
        // The debouncing listener ignores clicks that follow a handled one until the main thread
        // re-enables it, so a quick double tap calls onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicCircleApplyStatusActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublicCircleApplyStatusActivity publicCircleApplyStatusActivity = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // again.
        if (publicCircleApplyStatusActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        publicCircleApplyStatusActivity.navTitle = null;
        publicCircleApplyStatusActivity.stateIcon = null;
        publicCircleApplyStatusActivity.stateValue = null;
        publicCircleApplyStatusActivity.stateDescTop = null;
        publicCircleApplyStatusActivity.stateDescCenter = null;
        publicCircleApplyStatusActivity.stateDescBottom = null;
        publicCircleApplyStatusActivity.tvNext = null;
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;
    }
}
