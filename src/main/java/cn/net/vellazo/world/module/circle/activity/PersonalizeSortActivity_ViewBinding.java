/*
 * Binds the sort screen's RecyclerView to PersonalizeSortActivity.sortRV, and unbind clears it
 * again. The view is searched under the window's decor view unless another root is passed in.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PersonalizeSortActivity_ViewBinding implements Unbinder {
    private PersonalizeSortActivity target;

    public PersonalizeSortActivity_ViewBinding(PersonalizeSortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalizeSortActivity_ViewBinding(PersonalizeSortActivity target, View source) {
        this.target = target;

        // The lookup fails immediately if the id is missing or the view is not a RecyclerView.
        target.sortRV = Utils.findRequiredViewAsType(source, R.id.sortRV, "field 'sortRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalizeSortActivity target = this.target;
        // A second unbind throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortRV = null;
    }
}
