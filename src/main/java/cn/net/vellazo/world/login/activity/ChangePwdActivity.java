/*
 * Runs the change-password screen: three password fields, three show/hide check boxes and a submit
 * button that stays disabled until all three fields hold text. On submit, getChangePsd checks the
 * input in a fixed order: old password present, new password at least 6 characters, confirmation
 * present, then confirmation equal to the new password. It packs userId, oldPassword and
 * newPassword into a map for the presenter. The outcome returns through onSuccessChangePsd, which
 * toasts and closes the screen, or onFailChangePsd, which shows the server's status reason.
 */
package cn.net.vellazo.world.login.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.login.mvp.ChangePwdContacts;
import cn.net.vellazo.world.login.mvp.ChangePwdPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends GfanBaseActivity<ChangePwdContacts.IView, ChangePwdPresenter> implements ChangePwdContacts.IView {

    @BindView(R.id.change_account_et_old_psd)
    EditText mEtChangeOldPsd;
    @BindView(R.id.change_account_et_new_psd)
    EditText mEtChangeNewPsd;
    @BindView(R.id.change_account_et_new_psd_ok)
    EditText mEtChangeNewPsdOk;
    @BindView(R.id.change_account_cb_display_old_psd)
    CheckBox mCbDisplayOldPsd;
    @BindView(R.id.change_accont_cb_display_new_psd)
    CheckBox mCbDisplayNewPsd;
    @BindView(R.id.change_account_cb_display_new_psd_ok)
    CheckBox mCbDisplayNewPsdOk;
    @BindView(R.id.change_account_tv_ok)
    TextView mTvChangePsd;

    /**
     * Sets up the window and title, passes 15 to EditTextUtils for each field, and attaches an
     * identical watcher to each field. The number 15 matches the upper end of the 6–15 range named
     * in the submit toast. The button's state before the first keystroke comes from the layout,
     * since nothing here sets it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setTitle("修改密码");
        EditTextUtils.setEditTextInhibitInputSpace(mEtChangeOldPsd,15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtChangeNewPsd,15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtChangeNewPsdOk,15);

        mEtChangeOldPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtChangeOldPsd.getText()) && !TextUtils.isEmpty(mEtChangeNewPsd.getText()) && !TextUtils.isEmpty(mEtChangeNewPsdOk.getText())) {
                    mTvChangePsd.setEnabled(true);
                    mTvChangePsd.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvChangePsd.setEnabled(false);
                    mTvChangePsd.setBackgroundResource(R.drawable.login_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtChangeNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtChangeOldPsd.getText()) && !TextUtils.isEmpty(mEtChangeNewPsd.getText()) && !TextUtils.isEmpty(mEtChangeNewPsdOk.getText())) {
                    mTvChangePsd.setEnabled(true);
                    mTvChangePsd.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvChangePsd.setEnabled(false);
                    mTvChangePsd.setBackgroundResource(R.drawable.login_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtChangeNewPsdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtChangeOldPsd.getText()) && !TextUtils.isEmpty(mEtChangeNewPsd.getText()) && !TextUtils.isEmpty(mEtChangeNewPsdOk.getText())) {
                    mTvChangePsd.setEnabled(true);
                    mTvChangePsd.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvChangePsd.setEnabled(false);
                    mTvChangePsd.setBackgroundResource(R.drawable.login_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initListener();
    }

    /**
     * Each check box toggles only its own field between visible and masked text.
     */
    private void initListener() {

        mCbDisplayOldPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mEtChangeOldPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Moves the cursor back to the end after the input type swap, so further typing
                // appends to the existing text.
                mEtChangeOldPsd.setSelection(mEtChangeOldPsd.getText().length());
            } else {
                // Masking needs TYPE_CLASS_TEXT together with the password variation. The visible
                // branch pairs its variation with the same class.
                mEtChangeOldPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtChangeOldPsd.setSelection(mEtChangeOldPsd.getText().length());
            }
        });
        mCbDisplayNewPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {

            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mEtChangeNewPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtChangeNewPsd.setSelection(mEtChangeNewPsd.getText().length());
            } else {
                mEtChangeNewPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtChangeNewPsd.setSelection(mEtChangeNewPsd.getText().length());
            }
        });
        mCbDisplayNewPsdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mEtChangeNewPsdOk.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtChangeNewPsdOk.setSelection(mEtChangeNewPsdOk.getText().length());
            } else {
                mEtChangeNewPsdOk.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtChangeNewPsdOk.setSelection(mEtChangeNewPsdOk.getText().length());
            }
        });
    }

    @OnClick({R.id.change_account_tv_ok})
    void getChangePsd() {
        String oldPsd = mEtChangeOldPsd.getText().toString().trim();
        String newPsd = mEtChangeNewPsd.getText().toString().trim();
        String newPsdOk = mEtChangeNewPsdOk.getText().toString().trim();
        if (checkEditText(mEtChangeOldPsd, "密码不能为空")) {
            if (newPsd.length() < 6) {
                ToastUtil.showToast(ChangePwdActivity.this, "请输入6-15位数字或字母密码");
            } else {
                if (checkEditText(mEtChangeNewPsdOk, "请再次输入密码")) {
                    if (newPsd.equals(newPsdOk)) {
                        // The trimmed old and new passwords go to the presenter. The user id is
                        // turned into a string by concatenating it with "".
                        Map map = new HashMap<String, String>();
                        map.put("userId", "" + UserInfoControl.getUserId());
                        map.put("newPassword", newPsd);
                        map.put("oldPassword", oldPsd);
                        mPresenter.getChangePsd(map);
                    } else {
                        Toast.makeText(ChangePwdActivity.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                        // Clearing the confirmation fires its watcher, which disables the button
                        // until the user types it again.
                        mEtChangeNewPsdOk.setText("");
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessChangePsd(BaseResponse result) {
        ToastUtil.showToast(mContext, "修改密码成功！");
        finish();
    }

    /**
     * Returns true only when the trimmed text is non-empty, and also clears any error marker on
     * that field. On failure it shows the supplied message as a toast and leaves the field's error
     * state untouched.
     */
    private boolean checkEditText(EditText et_phone, String text) {
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.showToast(ChangePwdActivity.this, text);
            return false;
        } else {
            et_phone.setError(null);
            return true;
        }
    }

    @Override
    public void onFailChangePsd(BaseResponse result) {
        ToastUtil.showToast(mContext, result.getStatus().getStatusReason());
    }

    @Override
    protected ChangePwdPresenter initPresenter() {
        return new ChangePwdPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onRefreshSuccess(BaseResponse result) {

    }
}
