/*
 * Binds TopicMediaActivity's title and two sort TextViews and wires the back icon's click to
 * clickBack. It extends the base recycler-view binding, so super binds the base views first and
 * super.unbind releases them last. unbind clears the activity's fields and the click listener;
 * calling it a second time throws IllegalStateException.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class TopicMediaActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
    private TopicMediaActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View ivBack;

    public TopicMediaActivity_ViewBinding(TopicMediaActivity target) {
        // The window's decor view is the root that every id lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    public TopicMediaActivity_ViewBinding(final TopicMediaActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_media_tv_title, "field 'tvTitle'", TextView.class);
        target.tvAsc = Utils.findRequiredViewAsType(source, R.id.topic_media_tv_asc, "field 'tvAsc'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.topic_media_tv_desc, "field 'tvDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.topic_media_iv_back, "method 'clickBack'");
        ivBack = view;
        // The debouncing listener ignores repeated taps that arrive in quick succession, so a fast
        // double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        TopicMediaActivity target = this.target;
        // target is nulled on the first call, so this check makes any later call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAsc = null;
        target.tvDesc = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        super.unbind();
    }
}
