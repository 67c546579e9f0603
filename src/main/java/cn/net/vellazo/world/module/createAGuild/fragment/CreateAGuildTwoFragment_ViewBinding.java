/*
 * Connects a guild-creation fragment's view fields and its next-button click handler to an
 * inflated layout, and undoes that connection on unbind. The constructor looks up each required
 * view by id and assigns it to the target's field, cast to that field's type. It keeps the
 * button's view so that unbind can remove the click listener. unbind may run only once, because a
 * second call finds the target already null and throws.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CreateAGuildTwoFragment_ViewBinding implements Unbinder {
    private CreateAGuildTwoFragment target;

    private View nextBtnView;

    public CreateAGuildTwoFragment_ViewBinding(final CreateAGuildTwoFragment target, View source) {
        this.target = target;

        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", AppCompatEditText.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNext'");
        target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
        // The button view is held here because unbind nulls target.nextBtn before it removes the
        // listener, so it needs its own reference.
        nextBtnView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being handled, so a quick double tap calls onNext only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNext();
            }
        });
        target.weChatEt = Utils.findRequiredViewAsType(source, R.id.weChatEt, "field 'weChatEt'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        CreateAGuildTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.nameEt = null;
        target.numTv = null;
        target.recyclerView = null;
        target.nextBtn = null;
        target.weChatEt = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
