/*
 * Binds SelectCircleInforPop's views from source into its package-private fields and attaches a
 * debounced click listener to eight of them, each forwarding the clicked view to
 * target.onViewClicked. Each clickable view is also kept in a private field here, so unbind can
 * remove its listener after the target's references are nulled. The constructor must run once
 * against the inflated layout, and unbind must be called at most once.
 */
package cn.net.vellazo.world.module.circle.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class SelectCircleInforPop_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks a binding that has already been released.
     */
    private SelectCircleInforPop target;

    /**
     * Clickable views are held separately from the target so their listeners can still be removed
     * in unbind after the target's fields are set to null.
     */
    private View insertCricleView;
    private View closeView;
    private View item1View;
    private View item2View;
    private View item3View;
    private View msgIvView;
    private View msgCancelView;
    private View msgCommitView;

    /**
     * source must contain every id listed. A required lookup that finds no view, or finds a view
     * of the wrong type, throws with the field name in its message.
     */
    public SelectCircleInforPop_ViewBinding(final SelectCircleInforPop target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the found view until that view is cast into the
        // target's field and stored in the matching private field here.
        View view;
        // Display-only views are bound without listeners.
        target.layoutPopSelectInfoItem1Cb = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item1_cb, "field 'layoutPopSelectInfoItem1Cb'", CheckBox.class);
        target.layoutPopSelectInfoItem1Iv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item1_iv, "field 'layoutPopSelectInfoItem1Iv'", ImageView.class);
        target.layoutPopSelectInfoItem1Tv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item1_tv, "field 'layoutPopSelectInfoItem1Tv'", TextView.class);
        target.layoutPopSelectInfoItem2Cb = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item2_cb, "field 'layoutPopSelectInfoItem2Cb'", CheckBox.class);
        target.layoutPopSelectInfoItem2Iv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item2_iv, "field 'layoutPopSelectInfoItem2Iv'", ImageView.class);
        target.layoutPopSelectInfoItem2Tv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item2_tv, "field 'layoutPopSelectInfoItem2Tv'", TextView.class);
        target.layoutPopSelectInfoItem3Iv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item3_iv, "field 'layoutPopSelectInfoItem3Iv'", ImageView.class);
        target.layoutPopSelectInfoItem3Tv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item3_tv, "field 'layoutPopSelectInfoItem3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.insert_cricle_tv, "field 'insertCricleTv' and method 'onViewClicked'");
        target.insertCricleTv = Utils.castView(view, R.id.insert_cricle_tv, "field 'insertCricleTv'", TextView.class);
        insertCricleView = view;
        // p0 is the tapped view, which onViewClicked uses to tell the views apart by id. Every
        // listener below has this same body.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click on the close icon reaches the dismiss branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_close, "field 'layoutPopSelectInfoClose' and method 'onViewClicked'");
        target.layoutPopSelectInfoClose = Utils.castView(view, R.id.layout_pop_select_info_close, "field 'layoutPopSelectInfoClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title container is bound but gets no listener.
        target.layoutPopSelectInfoTitle = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_title, "field 'layoutPopSelectInfoTitle'", LinearLayout.class);
        // Tapping the row itself, not just its checkbox, toggles the checkbox in onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_item1, "field 'layoutPopSelectInfoItem1' and method 'onViewClicked'");
        target.layoutPopSelectInfoItem1 = Utils.castView(view, R.id.layout_pop_select_info_item1, "field 'layoutPopSelectInfoItem1'", RelativeLayout.class);
        item1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same wiring as item1, for the second checkable row.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_item2, "field 'layoutPopSelectInfoItem2' and method 'onViewClicked'");
        target.layoutPopSelectInfoItem2 = Utils.castView(view, R.id.layout_pop_select_info_item2, "field 'layoutPopSelectInfoItem2'", RelativeLayout.class);
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on the third row reach onViewClicked, whose switch has no case for this id, so
        // they change nothing.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_item3, "field 'layoutPopSelectInfoItem3' and method 'onViewClicked'");
        target.layoutPopSelectInfoItem3 = Utils.castView(view, R.id.layout_pop_select_info_item3, "field 'layoutPopSelectInfoItem3'", RelativeLayout.class);
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The message field gets no listener. Only its neighbouring icon and the cancel and commit
        // views are clickable.
        target.layoutPopSelectInfoMsgEt = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_msg_et, "field 'layoutPopSelectInfoMsgEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_msg_iv, "field 'layoutPopSelectInfoMsgIv' and method 'onViewClicked'");
        target.layoutPopSelectInfoMsgIv = Utils.castView(view, R.id.layout_pop_select_info_msg_iv, "field 'layoutPopSelectInfoMsgIv'", ImageView.class);
        msgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and commit clicks are forwarded as well. Whether either has an effect is decided
        // solely by the switch in onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_msg_cancel, "field 'layoutPopSelectMsgCancel' and method 'onViewClicked'");
        target.layoutPopSelectMsgCancel = Utils.castView(view, R.id.layout_pop_select_msg_cancel, "field 'layoutPopSelectMsgCancel'", TextView.class);
        msgCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last clickable view. After it, all eight private view fields are set, which
        // unbind relies on when it calls setOnClickListener on each.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_msg_commit, "field 'layoutPopSelectMsgCommit' and method 'onViewClicked'");
        target.layoutPopSelectMsgCommit = Utils.castView(view, R.id.layout_pop_select_msg_commit, "field 'layoutPopSelectMsgCommit'", TextView.class);
        msgCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the binding in two steps: first every view field on the target, then the listeners
     * on the eight stored views.
     */
    @Override
    public void unbind() {
        SelectCircleInforPop target = this.target;
        // Because this.target is cleared before the views are touched, a second call fails here
        // instead of dereferencing the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the popup's view tree be collected even if the popup
        // object outlives it.
        target.layoutPopSelectInfoItem1Cb = null;
        target.layoutPopSelectInfoItem1Iv = null;
        target.layoutPopSelectInfoItem1Tv = null;
        target.layoutPopSelectInfoItem2Cb = null;
        target.layoutPopSelectInfoItem2Iv = null;
        target.layoutPopSelectInfoItem2Tv = null;
        target.layoutPopSelectInfoItem3Iv = null;
        target.layoutPopSelectInfoItem3Tv = null;
        target.insertCricleTv = null;
        target.layoutPopSelectInfoClose = null;
        target.layoutPopSelectInfoTitle = null;
        target.layoutPopSelectInfoItem1 = null;
        target.layoutPopSelectInfoItem2 = null;
        target.layoutPopSelectInfoItem3 = null;
        target.layoutPopSelectInfoMsgEt = null;
        target.layoutPopSelectInfoMsgIv = null;
        target.layoutPopSelectMsgCancel = null;
        target.layoutPopSelectMsgCommit = null;

        // Removing the listeners breaks each view's link back to the target through the anonymous
        // listener classes.
        insertCricleView.setOnClickListener(null);
        insertCricleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        msgIvView.setOnClickListener(null);
        msgIvView = null;
        msgCancelView.setOnClickListener(null);
        msgCancelView = null;
        msgCommitView.setOnClickListener(null);
        msgCommitView = null;
    }
}
