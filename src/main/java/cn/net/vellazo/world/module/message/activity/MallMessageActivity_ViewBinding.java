/*
 * Connects MallMessageActivity's back button to goBack and its mark-all-read text to allRead, in
 * addition to the views the parent binding handles. The constructor looks up both views, failing
 * if either is missing, and keeps them so unbind can detach their listeners. unbind may succeed
 * only once: it clears this class's references and then lets the parent clear its own.
 */
package cn.net.vellazo.world.module.message.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class MallMessageActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
    private MallMessageActivity target;

    private View ivBackView;
    private View msgTvAllReadView;

    @UiThread
    public MallMessageActivity_ViewBinding(MallMessageActivity target) {
        // Uses the window's decor view as the root, so both ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallMessageActivity_ViewBinding(final MallMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
        ivBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back
        // finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_tv_all_read, "method 'allRead'");
        msgTvAllReadView = view;
        // The same debouncing keeps a double tap on mark-all-read from sending two readAll
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allRead();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching the listeners first stops later clicks from reaching the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        msgTvAllReadView.setOnClickListener(null);
        msgTvAllReadView = null;

        super.unbind();
    }
}
