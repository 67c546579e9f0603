/*
 * Finds nextBtn and jumpTv in the dialog's view and stores the button on the dialog. Debounced
 * clicks on the two views are routed to nextPost and jump. unbind undoes all of this exactly once.
 */
package cn.net.vellazo.world.module.createAGuild.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class GuildDialog_ViewBinding implements Unbinder {
    private GuildDialog target;

    private View           nextBtnView;
    private View           jumpTvView;

    public GuildDialog_ViewBinding(GuildDialog target) {
        // Searches the window's decor view, so the dialog's window must exist when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public GuildDialog_ViewBinding(GuildDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, using the given description, if the id is missing from source.
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'nextPost'");
        target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextPost();
            }
        });
        view = Utils.findRequiredView(source, R.id.jumpTv, "method 'jump'");
        jumpTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jump();
            }
        });
    }

    @Override
    public void unbind() {
        GuildDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextBtn = null;

        // Clearing the listeners drops the anonymous classes that hold target.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        jumpTvView.setOnClickListener(null);
        jumpTvView = null;

    }
}
