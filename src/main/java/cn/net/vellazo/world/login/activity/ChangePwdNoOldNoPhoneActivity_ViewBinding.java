/*
 * Fills the activity's view fields by resource id and wires two clicks through
 * DebouncingOnClickListener: the code button calls getVerityCode and the submit button calls
 * getRetrievePsd. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind clears the target's fields and listeners; a second call throws because target is already
 * null.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ChangePwdNoOldNoPhoneActivity_ViewBinding implements Unbinder {
    private ChangePwdNoOldNoPhoneActivity target;

    private View viewRetrieveTvVerity;
    private View viewRetrieveTvOk;

    public ChangePwdNoOldNoPhoneActivity_ViewBinding(ChangePwdNoOldNoPhoneActivity target) {
        // Uses the window's decor view as the root for the id lookups, so the layout has to be in
        // place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdNoOldNoPhoneActivity_ViewBinding(final ChangePwdNoOldNoPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.retrieve_et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.retrieve_et_verity, "field 'mEtVerity'", EditText.class);
        // The description names both the field and the click method and is used in the error
        // raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.retrieve_tv_verity, "field 'mTvVerity' and method 'getVerityCode'");
        target.mTvVerity = Utils.castView(view, R.id.retrieve_tv_verity, "field 'mTvVerity'", TextView.class);
        // Kept so unbind can remove this click listener later.
        viewRetrieveTvVerity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerityCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.retrieve_tv_ok, "field 'mTvRetrieveOK' and method 'getRetrievePsd'");
        target.mTvRetrieveOK = Utils.castView(view, R.id.retrieve_tv_ok, "field 'mTvRetrieveOK'", TextView.class);
        viewRetrieveTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getRetrievePsd();
            }
        });
        target.mEtRetrievePsd = Utils.findRequiredViewAsType(source, R.id.retrieve_et_new_psd, "field 'mEtRetrievePsd'", EditText.class);
        target.mEtRetrievePsdOk = Utils.findRequiredViewAsType(source, R.id.retrieve_et_new_psd_ok, "field 'mEtRetrievePsdOk'", EditText.class);
        target.mCbDisplayPsd = Utils.findRequiredViewAsType(source, R.id.retrieve_cb_display_new_psd, "field 'mCbDisplayPsd'", CheckBox.class);
        target.mCbDisplayPsdOk = Utils.findRequiredViewAsType(source, R.id.retrieve_cb_display_new_psd_ok, "field 'mCbDisplayPsdOk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ChangePwdNoOldNoPhoneActivity target = this.target;
        // A second unbind fails here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtVerity = null;
        target.mTvVerity = null;
        target.mTvRetrieveOK = null;
        target.mEtRetrievePsd = null;
        target.mEtRetrievePsdOk = null;
        target.mCbDisplayPsd = null;
        target.mCbDisplayPsdOk = null;

        // Listeners are cleared so these views no longer call back into the activity.
        viewRetrieveTvVerity.setOnClickListener(null);
        viewRetrieveTvVerity = null;
        viewRetrieveTvOk.setOnClickListener(null);
        viewRetrieveTvOk = null;
    }
}
