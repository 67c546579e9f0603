/*
 * Connects DiamondWithdrawActivity to its layout. It assigns the six view fields by id and
 * attaches debounced click listeners to the withdraw button and the rule link. Both listeners
 * forward to onViewClicked, which switches on the view id. unbind clears the fields, removes both
 * listeners, and throws if it is called twice.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class DiamondWithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until unbind; a null value marks the binding as already cleared.
     */
    private DiamondWithdrawActivity target;

    private View viewWithdrawWechat;
    private View viewWithdrawRule;

    public DiamondWithdrawActivity_ViewBinding(DiamondWithdrawActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DiamondWithdrawActivity_ViewBinding(final DiamondWithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
        // The withdraw button is both the tvWithdrawWechat field and a click target, so it is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
        target.tvWithdrawWechat = Utils.castView(view, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat'", TextView.class);
        viewWithdrawWechat = view;
        // The clicked view is passed through so onViewClicked can tell the withdraw button from
        // the rule link by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
        target.lDiamond = Utils.findRequiredViewAsType(source, R.id.l_diamond, "field 'lDiamond'", LinearLayout.class);
        target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.iv_diamond_bg, "field 'ivDiamondBg'", ImageView.class);
        // The rule link gets no field; it is kept in viewWithdrawRule only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.withdraw_rule, "method 'onViewClicked'");
        viewWithdrawRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiamondWithdrawActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiamonds = null;
        target.tvWithdrawWechat = null;
        target.tvMoney = null;
        target.etWithdrawMoney = null;
        target.lDiamond = null;
        target.ivDiamondBg = null;

        // Removing the listeners drops their captured activity reference, so the views no longer
        // keep the activity reachable.
        viewWithdrawWechat.setOnClickListener(null);
        viewWithdrawWechat = null;
        viewWithdrawRule.setOnClickListener(null);
        viewWithdrawRule = null;
    }
}
