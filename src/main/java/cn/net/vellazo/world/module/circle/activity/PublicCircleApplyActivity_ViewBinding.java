/*
 * Connects PublicCircleApplyActivity's twelve view fields and its two click handlers to views
 * found under a root view, and undoes that in unbind. The protocol link and the next-step button
 * are each both a field and a click target, so each is looked up once, cast to TextView and stored
 * for unbind. The description strings name the field or method in the error raised when a required
 * view is missing or has the wrong type. rlIdInfo gets no listener here, because the activity sets
 * one at runtime when the response calls for it.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PublicCircleApplyActivity_ViewBinding implements Unbinder {
    private PublicCircleApplyActivity target;

    /**
     * Held only so unbind can remove the protocol link's listener.
     */
    private View viewProtocol;

    private View viewNextStep;

    @UiThread
    public PublicCircleApplyActivity_ViewBinding(PublicCircleApplyActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicCircleApplyActivity_ViewBinding(final PublicCircleApplyActivity target, View source) {
        this.target = target;

        View view;
        target.icIdInfo = Utils.findRequiredViewAsType(source, R.id.ic_id_info, "field 'icIdInfo'", ImageView.class);
        target.tvIdInfo = Utils.findRequiredViewAsType(source, R.id.tv_id_info, "field 'tvIdInfo'", TextView.class);
        target.icMemberCount = Utils.findRequiredViewAsType(source, R.id.ic_member_count, "field 'icMemberCount'", ImageView.class);
        target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
        target.icPublishCount = Utils.findRequiredViewAsType(source, R.id.ic_publish_count, "field 'icPublishCount'", ImageView.class);
        target.tvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tvPublishCount'", TextView.class);
        target.icReport = Utils.findRequiredViewAsType(source, R.id.ic_report, "field 'icReport'", ImageView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.idCircleCheckboxProtocol = Utils.findRequiredViewAsType(source, R.id.id_circle_checkbox_protocol, "field 'idCircleCheckboxProtocol'", CheckBox.class);
        // One lookup serves both the field and the click handler, and the cast check uses the same
        // id.
        view = Utils.findRequiredView(source, R.id.circle_create_commit_portocol, "field 'circleCreateCommitPortocol' and method 'toShowPortocol'");
        target.circleCreateCommitPortocol = Utils.castView(view, R.id.circle_create_commit_portocol, "field 'circleCreateCommitPortocol'", TextView.class);
        viewProtocol = view;
        // Debounced, so a fast double tap opens the protocol page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShowPortocol();
            }
        });
        // The same view backs tvNestStep, whose colour and enabled state the activity changes, and
        // the clickNext handler.
        view = Utils.findRequiredView(source, R.id.nextStepTV, "field 'tvNestStep' and method 'clickNext'");
        target.tvNestStep = Utils.castView(view, R.id.nextStepTV, "field 'tvNestStep'", TextView.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        // Bound without a listener; onPublicInfoSuccess attaches one only for the failed and
        // unverified states.
        target.rlIdInfo = Utils.findRequiredViewAsType(source, R.id.rl_id_info, "field 'rlIdInfo'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PublicCircleApplyActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.icIdInfo = null;
        target.tvIdInfo = null;
        target.icMemberCount = null;
        target.tvMemberCount = null;
        target.icPublishCount = null;
        target.tvPublishCount = null;
        target.icReport = null;
        target.tvReport = null;
        target.idCircleCheckboxProtocol = null;
        target.circleCreateCommitPortocol = null;
        target.tvNestStep = null;
        target.rlIdInfo = null;

        // Removing the listeners drops the views' references back to the activity held by the
        // anonymous listeners.
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
    }
}
