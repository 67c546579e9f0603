/*
 * Connects the three clickable views of EditTopicDialog's layout to its click methods and
 * disconnects them again. The constructor looks up each view by id, keeps a reference to it and
 * sets a listener that calls the matching dialog method. unbind clears those listeners and
 * references and may be called only once.
 */
package cn.net.vellazo.world.module.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class EditTopicDialog_ViewBinding implements Unbinder {
    private EditTopicDialog target;

    private View editTopicView;
    private View deleteTopicView;
    private View cancelView;

    public EditTopicDialog_ViewBinding(EditTopicDialog target) {
        // Uses the window's decor view as the root to search, so the dialog's window must exist
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditTopicDialog_ViewBinding(final EditTopicDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The text names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_dialog_topic_edit, "method 'clickEditTopic'");
        editTopicView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEditTopic();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dialog_topic_delete, "method 'clickDeleteTopic'");
        deleteTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDeleteTopic();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_topic_cancel, "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw here instead of touching the already
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        editTopicView.setOnClickListener(null);
        editTopicView = null;
        deleteTopicView.setOnClickListener(null);
        deleteTopicView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
