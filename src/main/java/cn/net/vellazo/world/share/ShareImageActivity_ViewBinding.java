/*
 * Binds ShareImageActivity's root scroll view and six click handlers from a view tree, then undoes
 * the binding through Unbinder. The constructor finds each required view by id and attaches a
 * DebouncingOnClickListener that forwards the tap to one method on the target. Each clickable view
 * is kept in a field so that unbind can detach its listener later. unbind clears target before
 * anything else, so a second call fails at the null check with IllegalStateException.
 */
package cn.net.vellazo.world.share;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ShareImageActivity_ViewBinding implements Unbinder {

    private ShareImageActivity target;

    private View view2131299353;
    private View view2131299337;
    private View view2131299345;
    private View view2131299343;
    private View view2131299344;
    private View view2131299336;

    public ShareImageActivity_ViewBinding(ShareImageActivity target) {
        // Searches the activity's whole window, because the source is the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShareImageActivity_ViewBinding(final ShareImageActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a NestedScrollView; the quoted text is
        // only used in that error message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", NestedScrollView.class);
        View view = Utils.findRequiredView(source, R.id.tv_share_image_we_chat, "method 'shareImageToWeChat'");
        // Kept so that unbind can remove this listener; the other five views are kept the same
        // way.
        view2131299353 = view;
        // The debouncing listener drops extra taps that arrive while an earlier click is still
        // pending, so one fast double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareImageToWeChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_image_circle, "method 'shareImageToCircle'");
        view2131299337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareImageToCircle();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_image_sina, "method 'shareImageToSina'");
        view2131299345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareImageToSina();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_image_qq, "method 'shareImageToQQ'");
        view2131299343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareImageToQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_image_save, "method 'saveImageToLocal'");
        view2131299344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveImageToLocal();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_image_cancel, "method 'clickCancel'");
        view2131299336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ShareImageActivity target = this.target;
        // The target is the marker of a live binding, so a second unbind fails here instead of
        // dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so views
        // that live longer than the binding cannot keep it reachable.
        view2131299353.setOnClickListener(null);
        view2131299353 = null;
        view2131299337.setOnClickListener(null);
        view2131299337 = null;
        view2131299345.setOnClickListener(null);
        view2131299345 = null;
        view2131299343.setOnClickListener(null);
        view2131299343 = null;
        view2131299344.setOnClickListener(null);
        view2131299344 = null;
        view2131299336.setOnClickListener(null);
        view2131299336 = null;
    }
}
