/*
 * Connects the views in the retrieve-password layout to the activity's fields, and routes clicks
 * on four of them to onViewClicked. The constructor does the lookups and listener setup. unbind
 * reverses both and may run only once per instance.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
    private RetrievePwdActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners. The back button is
     * held only here, because the activity has no field for it.
     */
    private View loginTvAccountView;
    private View loginTvVerityView;
    private View tvNextView;
    private View ivAccountLoginBackView;

    public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.login_tv_account, "field 'tvLoginAccount' and method 'onViewClicked'");
        target.tvLoginAccount = Utils.castView(view, R.id.login_tv_account, "field 'tvLoginAccount'", TextView.class);
        loginTvAccountView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views need only a typed lookup; they get no click listener.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etLoginPhone'", LoginClearEditText.class);
        target.etLoginVerity = Utils.findRequiredViewAsType(source, R.id.login_et_verity, "field 'etLoginVerity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_tv_verity, "field 'tvLoginVerity' and method 'onViewClicked'");
        target.tvLoginVerity = Utils.castView(view, R.id.login_tv_verity, "field 'tvLoginVerity'", TextView.class);
        loginTvVerityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSentPhone = Utils.findRequiredViewAsType(source, R.id.tv_sent_phone, "field 'tvSentPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.login_tv_rule, "field 'tvLoginRule'", TextView.class);
        // The back image is bound for its click alone, with no target field.
        view = Utils.findRequiredView(source, R.id.iv_account_login_back, "method 'onViewClicked'");
        ivAccountLoginBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RetrievePwdActivity target = this.target;
        // A second call to unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to the views after
        // unbind.
        target.tvLoginAccount = null;
        target.etLoginPhone = null;
        target.etLoginVerity = null;
        target.tvLoginVerity = null;
        target.tvSentPhone = null;
        target.tvNext = null;
        target.tvLoginRule = null;

        // Removing each listener drops the listener's reference to the activity.
        loginTvAccountView.setOnClickListener(null);
        loginTvAccountView = null;
        loginTvVerityView.setOnClickListener(null);
        loginTvVerityView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivAccountLoginBackView.setOnClickListener(null);
        ivAccountLoginBackView = null;
    }
}
