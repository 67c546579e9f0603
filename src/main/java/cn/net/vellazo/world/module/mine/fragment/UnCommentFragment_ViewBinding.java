/*
 * Binds the fragment's browser field to the required view with id view when the fragment's layout
 * is inflated, and clears that field in unbind.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.youzan.androidsdkx5.YouzanBrowser;

public class UnCommentFragment_ViewBinding implements Unbinder {
    private UnCommentFragment target;

    public UnCommentFragment_ViewBinding(UnCommentFragment target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", YouzanBrowser.class);
    }

    @Override
    public void unbind() {
        UnCommentFragment target = this.target;
        // Calling unbind a second time throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
    }
}
