package cn.net.vellazo.world.module.mine.myys.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

/**
 * Fills the history fragment's two view fields from the inflated view tree by id and clears them
 * again. The constructor expects both ids present with matching types, or `findRequiredViewAsType`
 * fails. `unbind` works once, because it nulls `target` first and a later call finds it null.
 */
public class MyYsHistoryFragment_ViewBinding implements Unbinder {
    private MyYsHistoryFragment target;

    @UiThread
    public MyYsHistoryFragment_ViewBinding(MyYsHistoryFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.cl_empty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'cl_empty'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MyYsHistoryFragment target = this.target;
        // Throws on a second call, so the fields are cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.cl_empty = null;
    }
}
