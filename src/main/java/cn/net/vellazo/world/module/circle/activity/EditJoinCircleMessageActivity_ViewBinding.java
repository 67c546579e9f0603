/*
 * Connects an EditJoinCircleMessageActivity's content input, counter text and finish text to its
 * fields. Debounced clicks on the finish text call toFinish. unbind clears those fields and
 * removes the listener, and it may be called only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class EditJoinCircleMessageActivity_ViewBinding implements Unbinder {
    private EditJoinCircleMessageActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the finish view.
     */
    private View view2131296944;

    public EditJoinCircleMessageActivity_ViewBinding(EditJoinCircleMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditJoinCircleMessageActivity_ViewBinding(final EditJoinCircleMessageActivity target, View source) {
        this.target = target;

        View view;
        target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
        target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
        // The finish view is both stored in a field and given a click handler, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.finishTV, "field 'finishTV' and method 'toFinish'");
        target.finishTV = Utils.castView(view, R.id.finishTV, "field 'finishTV'", TextView.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish();
            }
        });
    }

    @Override
    public void unbind() {
        EditJoinCircleMessageActivity target = this.target;
        // Throws on a second call, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentET = null;
        target.textHint = null;
        target.finishTV = null;

        view2131296944.setOnClickListener(null);
        view2131296944 = null;
    }
}
