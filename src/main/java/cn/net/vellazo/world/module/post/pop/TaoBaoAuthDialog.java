/*
 * A dialog that asks the user to authorize, with an authorize button and a close icon. Clicks
 * reach onViewClicked and clickClose through ButterKnife bindings. The authorize click is only
 * forwarded to the AuthListener, so the caller decides what happens next and whether to dismiss;
 * the close icon dismisses the dialog.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseAlphaDialog;
import cn.net.vellazo.world.mvp.BaseMvp;

public class TaoBaoAuthDialog extends BaseAlphaDialog {
    @BindView(R.id.mAuthTv)
    TextView mAuthTv;

    /**
     * While null, taps on the authorize button are ignored.
     */
    private AuthListener authListener;

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    public interface AuthListener {
        void onAuth();
    }

    public TaoBaoAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_taobao_auth;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // The dialog works without a presenter.
        return null;
    }

    @OnClick(R.id.mAuthTv)
    public void onViewClicked() {
        if (authListener != null) {
            authListener.onAuth();
        }
    }

    @OnClick(R.id.iv_main_insert_ad_close)
    public void clickClose() {
        this.dismiss();
    }

    /**
     * mAuthTv is filled by the view binding, so this must be called after binding has run.
     */
    public void setAuthTv(String text) {
        mAuthTv.setText(text);
    }
}
