/*
 * Runs the about screen: it shows a version label, opens web pages for the terms, the privacy
 * policy and the official site, and checks for app updates. goUpdate asks SettingPresenter for
 * version data, and the presenter answers through onSuccessVerCodeUpdate. That callback either
 * shows an up-to-date toast or builds an UpgradeDialog. When the server marks an update as forced,
 * the dialog's cancel button ends the process. The two TextView fields are assigned by
 * AboutAppActivity_ViewBinding, and initViews dereferences them, so binding must already have run
 * when it is called.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Process;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.world.module.mine.mvp.SettingContacts;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.world.utils.APKVersionCodeUtils;
import cn.net.vellazo.world.utils.ApplicationUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.update.packManager.PackInfo;
import cn.net.vellazo.world.utils.update.packManager.PackManager;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.List;

public class AboutAppActivity extends GfanBaseActivity<SettingContacts.IView, SettingPresenter> implements SettingContacts.IView {


    /**
     * Package-private so AboutAppActivity_ViewBinding, in the same package, can assign it
     * directly.
     */
    TextView mVer;
    TextView act_set_tv_as_gf_offical;

    /**
     * An empty value gives the plain label; otherwise it is added in parentheses, so version name
     * "2.1.0" with hotVersion "5" shows as the name followed by "V2.1.0(5)".
     */
    private String hotVersion = "";

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).
                statusBarDarkFont(true).
                init();
        String versionName = APKVersionCodeUtils.getVerName(this);
        if ("".equals(hotVersion)) {
            mVer.setText("星河V" + versionName);
        } else {
            mVer.setText("星河V" + versionName + "(" + hotVersion + ")");
        }
        // INVISIBLE hides the official-site link but keeps its layout space, so surrounding views
        // do not shift.
        if (Utils.show(this)) {
            act_set_tv_as_gf_offical.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_as_gf_app;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    /**
     * The result comes back asynchronously in onSuccessVerCodeUpdate, not from this call.
     */
    void goUpdate() {
        //来检查更新
        mPresenter.verCodeUpdate(null);
    }


    void goAppService() {
        RouterUtils.getInstance().launchWebView("《服务条款》", "https://app.example/docs/user_registration_protocol.html");
    }

    void goAppPrivate() {
        RouterUtils.getInstance().launchWebView("《隐私协议》", "https://app.example/docs/privacy_policy.html");
    }

    void goAsGfOffical() {
        RouterUtils.getInstance().launchWebView("星河官网", "https://www.app.example");
    }

    @Override
    public void onFailUpload(BaseResponse response) {

    }

    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> response) {

    }

    @Override
    public void onSuccessSetting(BaseResponse response) {

    }

    @Override
    public void onSuccessLookSetting(BaseResponse<SettingLookBean> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onSuccessCompre(List<File> zipFile) {

    }

    @Override
    public void onSuccessAdviseMsg(BaseResponse response) {

    }

    @Override
    public void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> response) {
        VerUpdateBean verUpdateBean = response.getResult();
        // Any status code other than "0" is ignored with no message; update_flag 0 means no newer
        // version, and any other value opens the dialog.
        if ("0".equals(response.getStatusCode())) {
            if (verUpdateBean.getUpdate_flag() == 0) {
                // Callers can silence the up-to-date toast through setShowToast; the update dialog
                // still appears whatever this flag is.
                if (showToast) {
                    ToastUtil.showToast(this, "已经是最新版本啦~");
                }
            } else {
                showUpdateDialog(verUpdateBean);
            }
        }
    }

    private void showUpdateDialog(VerUpdateBean updateBean) {
        String title = "V  " + updateBean.getVersion_name() + "\r\n\r\n";
        // is_coerce == 1 marks a forced update: the negative button is labelled as exit, and
        // negativeClick then kills the process.
        String cancelText = updateBean.getIs_coerce() == 1 ? "退出" : "稍后再说";
        UpgradeDialog customDialog = new UpgradeDialog(this);
        customDialog.setTitle(title)
                .setMessage(updateBean.getUpdate_desc())
                .setPositiveText("立即更新")
                .setNegativeText(cancelText)
                .setOnClickListener(new UpgradeDialog.CustomClickListener() {
                    @Override
                    public void positiveClick() {
                        // The pack info is looked up by this app's own package name; startDown
                        // receives the download URL and the dialog instance.
                        PackInfo packInfo = PackManager.getInstance().getPackInfo(getPackageName());
                        packInfo.startDown(AboutAppActivity.this, ApplicationUtil.getName(AboutAppActivity.this), "", "", updateBean.getDownload_url(), customDialog);
                    }


                    @Override
                    public void negativeClick() {
                        // The dialog is dismissed first, so for a forced update the exit happens
                        // only after the dialog is closed.
                        customDialog.getDialog().dismiss();
                        if (updateBean.getIs_coerce() == 1) {
                            exitMyApp();
                        }
                    }
                });
    }

    private void exitMyApp() {
        // Killing its own pid ends the whole app at once without finishing activities or running
        // their lifecycle callbacks.
        Process.killProcess(Process.myPid());
    }

    /**
     * Defaults to true, so an update check reports the up-to-date case unless it is turned off
     * beforehand.
     */
    private boolean showToast = true;

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

}
