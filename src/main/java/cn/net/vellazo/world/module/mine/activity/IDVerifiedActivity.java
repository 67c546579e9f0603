/*
 * Collects a real name and ID number and submits them for real-name verification, then hands over
 * to the face-verification screen. UserInfoControl's auth status steers the flow. At status 2 the
 * fields are locked and prefilled from the presenter through onSuccessGetResult, and the submit
 * button goes straight to face verification. At any other status, submitting calls the presenter,
 * whose success callback sets status 2 and opens face verification. The view fields are assigned
 * by IDVerifiedActivity_ViewBinding.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.mvp.IDVerifiedContacts;
import cn.net.vellazo.world.module.mine.mvp.IDVerifiedPresent;
import cn.net.vellazo.world.utils.InputFilterUtils;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class IDVerifiedActivity extends GfanBaseActivity<IDVerifiedContacts.IView, IDVerifiedPresent>
        implements IDVerifiedContacts.IView {

    @Override
    protected IDVerifiedPresent initPresenter() {
        return new IDVerifiedPresent(mContext);
    }

    EditText mEtName;
    EditText mEtIDStyle;
    EditText mEtIDNumer;
    TextView mTvSubmit;
    TextView tvFace;
    LinearLayout llProgress;
    TextView tvProtocol;


    @Override
    protected void initViews() {
        super.initViews();
        this.enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // A transparent highlight stops the clickable span below from showing a coloured
        // background while it is pressed.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvProtocol.append("如有疑问可查看");
        SpannableString clickSpan = new SpannableString("《实名认证协议》");
        clickSpan.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("实名认证协议", "https://mp.weixin.qq.com/s/ZUD7qqUKgFpqqh8bX_jAZw");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_20b0e8));
            }
        }, 0, clickSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.append(clickSpan);
        // Without LinkMovementMethod, the TextView would not send touches to the span's onClick.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // setFilters replaces any filters already on the field, so the ID number is capped at 18
        // characters and has no other filter. The name field likewise keeps only the filter from
        // InputFilterUtils.
        mEtIDNumer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        mEtName.setFilters(new InputFilter[]{InputFilterUtils.createNonNumberInputFilter()});
        // Status 2 is the value that onSuccessGetUserRealnameAuthSubmit stores. Here it locks both
        // fields against editing and asks for the earlier submission so onSuccessGetResult can
        // fill them in.
        if (UserInfoControl.getUserAuthStatus() == 2) {
            mEtName.setFocusable(false);
            mEtIDNumer.setFocusable(false);
            mPresenter.getFaceSuccessResult();
        }
    }

    @Override
    public void onFailGetResult(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_verified_layout;
    }

    /**
     * The status is set to 2 before finish. When this screen opens again, initViews takes the
     * locked, prefilled path.
     */
    @Override
    public void onSuccessGetUserRealnameAuthSubmit() {
        RouterUtils.getInstance().launchFaceVerify();
        UserInfoControl.setUserAuthStatus(2);
        llProgress.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void onFailGetUserRealnameAuthSubmit(String msg) {
        llProgress.setVisibility(View.GONE);
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Called by the tv_face click listener. JacenUtils.isFastClick drops a repeated tap.
     */
    void clickSubmit() {
        if (JacenUtils.isFastClick()) return;
        // When already at status 2, nothing is resubmitted. The screen only checks that the
        // prefilled fields are non-empty (untrimmed) and silently does nothing otherwise.
        if (UserInfoControl.getUserAuthStatus() == 2) {
            if(TextUtils.isEmpty(mEtName.getText().toString()) ||
                    TextUtils.isEmpty(mEtIDNumer.getText().toString())){
                return;
            }
            RouterUtils.getInstance().launchFaceVerify();
            finish();
        } else {
            if (TextUtils.isEmpty(mEtName.getText().toString().trim()) ||
                    TextUtils.isEmpty(mEtIDNumer.getText().toString().trim())) {
                ToastUtil.showToast(mContext, "认证信息不能为空~");
                return;
            }
            llProgress.setVisibility(View.VISIBLE);
            // The empty check runs on trimmed text, so whitespace-only input is rejected above.
            String etName = mEtName.getText().toString().trim();
            String etIDNumer = mEtIDNumer.getText().toString().trim();
            Map<String, Object> params = new HashMap<>();

            params.put("idcard", etIDNumer);
            params.put("name", etName);
            mPresenter.getUserRealnameAuthSubmit(params);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * A null bean or empty values leave the fields as they are, so a partial result fills only
     * what it has.
     */
    @Override
    public void onSuccessGetResult(VerifySuccessBean verifySuccessBean) {
        if (null != verifySuccessBean) {
            if (!TextUtils.isEmpty(verifySuccessBean.getRealname()))
                mEtName.setText(verifySuccessBean.getRealname());
            if (!TextUtils.isEmpty(verifySuccessBean.getIdcard()))
                mEtIDNumer.setText(verifySuccessBean.getIdcard());
        }
    }
}
