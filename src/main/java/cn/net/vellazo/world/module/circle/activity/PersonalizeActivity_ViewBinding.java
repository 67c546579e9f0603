/*
 * Binds the personalize screen's four CommonListItem rows to activity fields and gives each, plus
 * finishRL, a debounced click handler. Tapping a row calls showDialogCard, openMenuWindow, toRole
 * or toSort, and tapping finishRL calls toSubmitInfo. unbind nulls the four fields and removes all
 * five listeners, and throws if it is called a second time.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class PersonalizeActivity_ViewBinding implements Unbinder {
    private PersonalizeActivity target;

    private View view2131298202;
    private View view2131297660;
    private View view2131298647;
    private View view2131298791;
    private View view2131296943;

    /**
     * Searches the window's decor view when no other root is given.
     */
    public PersonalizeActivity_ViewBinding(PersonalizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalizeActivity_ViewBinding(final PersonalizeActivity target, View source) {
        this.target = target;

        View view;
        // The string names both the field and the method, so an error for a missing id points at
        // both.
        view = Utils.findRequiredView(source, R.id.nickNameRL, "field 'nickNameRL' and method 'showDialogCard'");
        // castView checks that the found view is a CommonListItem before it is assigned.
        target.nickNameRL = Utils.castView(view, R.id.nickNameRL, "field 'nickNameRL'", CommonListItem.class);
        view2131298202 = view;
        // DebouncingOnClickListener ignores a tap that closely follows another, so a fast double
        // tap opens one dialog instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialogCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoRL, "field 'logoRL' and method 'openMenuWindow'");
        target.logoRL = Utils.castView(view, R.id.logoRL, "field 'logoRL'", CommonListItem.class);
        view2131297660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMenuWindow();
            }
        });
        view = Utils.findRequiredView(source, R.id.roleRL, "field 'roleRL' and method 'toRole'");
        target.roleRL = Utils.castView(view, R.id.roleRL, "field 'roleRL'", CommonListItem.class);
        view2131298647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRole();
            }
        });
        view = Utils.findRequiredView(source, R.id.sortRL, "field 'sortRL' and method 'toSort'");
        target.sortRL = Utils.castView(view, R.id.sortRL, "field 'sortRL'", CommonListItem.class);
        view2131298791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSort();
            }
        });
        // finishRL only gets a click handler and is not stored on the activity, so unbind has no
        // field to null for it.
        view = Utils.findRequiredView(source, R.id.finishRL, "method 'toSubmitInfo'");
        // Kept here so unbind can still detach its listener.
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSubmitInfo();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalizeActivity target = this.target;
        // Once target is cleared, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickNameRL = null;
        target.logoRL = null;
        target.roleRL = null;
        // Clearing the fields keeps the activity from holding views after its layout is released.
        target.sortRL = null;

        // Each listener is removed before its view reference is dropped, in the same order the
        // views were bound.
        view2131298202.setOnClickListener(null);
        view2131298202 = null;
        view2131297660.setOnClickListener(null);
        view2131297660 = null;
        view2131298647.setOnClickListener(null);
        view2131298647 = null;
        view2131298791.setOnClickListener(null);
        view2131298791 = null;
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
    }
}
