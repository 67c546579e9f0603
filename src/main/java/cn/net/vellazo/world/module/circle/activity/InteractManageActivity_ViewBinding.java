/*
 * Connects two list rows of the interact-manage screen to the activity's fields and click
 * handlers, and undoes that wiring on unbind. Each row is looked up by id, cast to CommonListItem,
 * and given a debounced listener that calls the matching navigation method on the activity.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class InteractManageActivity_ViewBinding implements Unbinder {
    private InteractManageActivity target;

    private View view2131298916;
    private View view2131297041;

    /**
     * With no explicit source view, the window's decor view is the root that the ids are searched
     * from.
     */
    public InteractManageActivity_ViewBinding(InteractManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InteractManageActivity_ViewBinding(final InteractManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails straight away when the id is absent from the layout, so a missing
        // row shows up when the activity binds rather than later as a null.
        view = Utils.findRequiredView(source, R.id.topicCLI, "field 'topicCLI' and method 'toTopicList'");
        target.topicCLI = Utils.castView(view, R.id.topicCLI, "field 'topicCLI'", CommonListItem.class);
        // The row is kept so that unbind can remove its listener.
        view2131298916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTopicList();
            }
        });
        view = Utils.findRequiredView(source, R.id.groupCLI, "field 'groupCLI' and method 'toGroupList'");
        target.groupCLI = Utils.castView(view, R.id.groupCLI, "field 'groupCLI'", CommonListItem.class);
        view2131297041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toGroupList();
            }
        });
    }

    @Override
    public void unbind() {
        InteractManageActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicCLI = null;
        target.groupCLI = null;

        // Removing the listeners drops the anonymous classes' references to the activity that is
        // being released.
        view2131298916.setOnClickListener(null);
        view2131298916 = null;
        view2131297041.setOnClickListener(null);
        view2131297041 = null;
    }
}
