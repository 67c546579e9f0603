/*
 * Binds UnionGiftDetailActivity's eight views by id and routes clicks on getAwardTv and shareTv to
 * getAward and share. Both click handlers use DebouncingOnClickListener, which ignores a rapid
 * repeat click. The clicked views are also kept in getAwardTvView and shareTvView so that unbind
 * can detach their listeners. unbind nulls every bound field and may run only once.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class UnionGiftDetailActivity_ViewBinding implements Unbinder {
    private UnionGiftDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners. shareTv has no matching field on the
     * activity.
     */
    private View getAwardTvView;
    private View shareTvView;

    @UiThread
    public UnionGiftDetailActivity_ViewBinding(UnionGiftDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionGiftDetailActivity_ViewBinding(final UnionGiftDetailActivity target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.giftNumTv, "field 'giftNumTv'", TextView.class);
        target.getNumTv = Utils.findRequiredViewAsType(source, R.id.getNumTv, "field 'getNumTv'", TextView.class);
        View view;
        // The same view fills the getAwardTv field and receives the click listener. A missing view
        // produces an error message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.getAwardTv, "field 'getAwardTv' and method 'getAward'");
        target.getAwardTv = Utils.castView(view, R.id.getAwardTv, "field 'getAwardTv'", TextView.class);
        getAwardTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAward();
            }
        });
        target.awardCodeTv = Utils.findRequiredViewAsType(source, R.id.awardCodeTv, "field 'awardCodeTv'", TextView.class);
        target.introTv = Utils.findRequiredViewAsType(source, R.id.introTv, "field 'introTv'", TextView.class);
        target.propTv = Utils.findRequiredViewAsType(source, R.id.propTv, "field 'propTv'", TextView.class);
        // shareTv is looked up only to attach the share click handler. No activity field is set
        // for it.
        view = Utils.findRequiredView(source, R.id.shareTv, "method 'share'");
        shareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        UnionGiftDetailActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.giftNumTv = null;
        target.getNumTv = null;
        target.getAwardTv = null;
        target.awardCodeTv = null;
        target.introTv = null;
        target.propTv = null;

        // Removing the listeners drops their captured reference to the activity, so the detached
        // views no longer call getAward or share.
        getAwardTvView.setOnClickListener(null);
        getAwardTvView = null;
        shareTvView.setOnClickListener(null);
        shareTvView = null;
    }
}
