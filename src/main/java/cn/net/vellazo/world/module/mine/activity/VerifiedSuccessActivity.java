/*
 * Screen shown after identity verification that displays the verified name and ID number along
 * with a tappable link to the verification agreement. initViews sets up the window and builds the
 * protocol line, then shows a dialog and asks the presenter for the result. The presenter answers
 * through onSuccessGetResult or onFailGetResult, and both close that dialog. On success the
 * returned status is also stored through UserInfoControl.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.mvp.VerifySuccessContacts;
import cn.net.vellazo.world.module.mine.mvp.VerifySuccessPresent;
import cn.net.vellazo.world.utils.RouterUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class VerifiedSuccessActivity extends GfanBaseActivity<VerifySuccessContacts.IView, VerifySuccessPresent> implements VerifySuccessContacts.IView {
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mIDNumer)
    TextView mIDNumer;
    @BindView(R.id.tv_face_success)
    TextView tvFace;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_face_flag)
    ImageView ivFaceFlag;
    @BindView(R.id.parents)
    ConstraintLayout parents;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        initTopMenu(parents);
        // LinkMovementMethod paints a highlight behind a pressed link. Making that colour
        // transparent keeps a tap from leaving a coloured block.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The plain prefix is appended first and the span text after it, so only the bracketed
        // title is clickable.
        tvProtocol.append("如有疑问可查看");
        SpannableString protocolText = new SpannableString("《实名认证协议》");
        // The span covers the whole bracketed title, from index 0 to protocolText.length(), so any
        // tap on it opens the agreement page.
        protocolText.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("实名认证协议",
                        "https://mp.weixin.qq.com/s/ZUD7qqUKgFpqqh8bX_jAZw");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Set after super.updateDrawState so this colour replaces whatever colour the
                // parent span applied.
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_20b0e8));
            }
        }, 0, protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.append(protocolText);
        // Without a LinkMovementMethod, taps on the TextView never reach the span's onClick.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog shown here stays up until the presenter calls one of the two result callbacks
        // below.
        showDialog();
        mPresenter.getFaceSuccessResult();
    }

    @Override
    protected VerifySuccessPresent initPresenter() {
        return new VerifySuccessPresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified_success_layout;
    }

    @Override
    public void onSuccessGetResult(VerifySuccessBean model) {
        // Dismissed before the null check, so the dialog closes even when model is null.
        dismissDialog();
        if (model != null) {
            // A null or empty name leaves the text already in the layout unchanged. The ID number
            // below follows the same rule.
            if (!TextUtils.isEmpty(model.getRealname())){
                mName.setText(model.getRealname());
            }
            if (!TextUtils.isEmpty(model.getIdcard())){
                mIDNumer.setText(model.getIdcard());
            }
            // The status is saved whenever model is non-null, even if both text fields were
            // skipped.
            UserInfoControl.setUserAuthStatus(model.getStatus());
        }
    }

    @Override
    public void onFailGetResult(String errMsg) {
        // On failure the dialog is only closed. errMsg is not shown, and both fields keep their
        // layout text.
        dismissDialog();
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse){}
}
