/*
 * Connects NoticeActivity's back button to goBack and its mark-all-read text to allRead, in
 * addition to what the parent binding handles. Both views are required: a missing one makes the
 * constructor fail. References to both views are kept so unbind can remove their listeners, and
 * unbind works only once before handing over to the parent's unbind.
 */
package cn.net.vellazo.world.module.message.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class NoticeActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
    private NoticeActivity target;

    private View ivBackView;
    private View msgTvAllReadView;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Binding against the decor view lets the ids be found anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
        ivBackView = view;
        // Debouncing drops quick repeat taps, so back calls finish only once per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_tv_all_read, "method 'allRead'");
        msgTvAllReadView = view;
        // Debouncing also stops a double tap from sending getNoticeAllRead twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allRead();
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null by the first unbind, so a repeat call throws instead.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are removed before the view references are dropped, so these views can no
        // longer call into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        msgTvAllReadView.setOnClickListener(null);
        msgTvAllReadView = null;

        super.unbind();
    }
}
