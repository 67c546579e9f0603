/*
 * Prompts the user about an app package by showing a cover image, a name and a description. Its
 * action button either downloads the file from the given URL or installs it if the file is already
 * present. The file name is always apkName plus ".apk". Whether the file is present is checked
 * once in initContent and reused on click. Views come from the layout returned by getLayoutId and
 * are assigned by LoadAppDialog_ViewBinding.
 */
package cn.net.vellazo.world.module.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseCenterDialog;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class LoadAppDialog extends BaseCenterDialog {
    @BindView(R.id.iv_dialog_load_app)
    ImageView ivDialogLoadApp;
    @BindView(R.id.tv_dialog_load_app_name)
    TextView tvDialogLoadAppName;
    @BindView(R.id.tv_dialog_load_app_desc)
    TextView tvDialogLoadAppDesc;
    @BindView(R.id.tv_dialog_load_app_now)
    TextView mTvLoadApk;
    /**
     * Cached result of Downloader.isApkLoaded. If the file appears or vanishes while the dialog is
     * open, the click still follows this value.
     */
    private boolean mIsApkLoaded = false;
    private String mContent;
    private String mTitle;
    private String mCover;
    private String mLoadUrl;
    private String mApkName;

    /**
     * Leaves all content fields null; string concatenation then yields "null.apk" as the file
     * name.
     */
    public LoadAppDialog(Context context) {
        super(context);
    }

    public LoadAppDialog(Context context, String cover, String title, String content, String loadUrl, String apkName) {
        super(context);
        mCover = cover;
        mTitle = title;
        mContent = content;
        mLoadUrl = loadUrl;
        mApkName = apkName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_load_app;
    }

    @Override
    protected void initContent() {
        GlideUtils.loadCornerImageView(mContext, ivDialogLoadApp, mCover, 1);
        tvDialogLoadAppName.setText(mTitle);
        tvDialogLoadAppDesc.setText(mContent);
        // With apkName "demo" this checks "demo.apk". If the file is found, only the button text
        // changes, to install_now; otherwise the layout's own text stays.
        mIsApkLoaded = Downloader.isApkLoaded(mApkName + ".apk");
        if (mIsApkLoaded) {
            mTvLoadApk.setText(mContext.getResources().getString(R.string.install_now));
        }
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_dialog_load_app_cancel, R.id.tv_dialog_load_app_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_load_app_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_load_app_now:
                // Dismiss comes first in both branches, so the dialog is gone before the download
                // starts or the installer is called.
                dismiss();
                if (!mIsApkLoaded) {
                    new Downloader(mContext).downloadAPK(mLoadUrl, mApkName + ".apk");
                } else {
                    Downloader.installApk(mContext, mApkName + ".apk");
                }
                break;
            default:
                break;
        }
    }
}
