/*
 * Screen that takes one camera photo, previews it, and sends it to the presenter as base64. The
 * submit button starts disabled and is enabled once a captured bitmap arrives in onActivityResult.
 * takePhoto asks for camera permission first and is called again from onPermissionsGranted. The
 * presenter answers through onSuccessFaceResult, onFailFaceResult or onRefreshSuccess, and each of
 * these dismisses the progress dialog opened on submit.
 */
package cn.net.vellazo.world.faceverification;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.UrlToBitmapUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * 人脸认证：实名信息提交后拍摄本人正脸照片上传，认证通过后进入认证成功页
 */
public class FaceVerifyActivity extends GfanBaseActivity<FaceVerifyContacts.IView, FaceVerifyPresenter> implements FaceVerifyContacts.IView {

    /**
     * Lets onActivityResult match the camera capture's result.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private ImageView ivFace;
    private TextView tvSubmit;
    private Bitmap mFace;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_verify;
    }

    @Override
    protected FaceVerifyPresenter initPresenter() {
        return new FaceVerifyPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("人脸认证");
        ivFace = findViewById(R.id.iv_face);
        tvSubmit = findViewById(R.id.tv_submit);
        // Stays disabled until a photo has been captured.
        tvSubmit.setEnabled(false);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> takePhoto());
        tvSubmit.setOnClickListener(v -> {
            // Each presenter callback dismisses this dialog.
            showDialog();
            mPresenter.getFaceResult(UrlToBitmapUtil.bitmapToBase64(mFace));
        });
    }

    private void takePhoto() {
        // Without camera permission, asks for it and stops; onPermissionsGranted then calls
        // takePhoto again.
        if (!checkPermissions(CAMERA)) {
            requestPermission(CAMERA, "人脸认证需要使用相机");
            return;
        }
        try {
            // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail bitmap
            // under the "data" extra, and that thumbnail is what gets uploaded.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this, "无法打开相机");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Retries the capture once permission is granted.
        takePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures or missing extras leave the previous photo and button state as they
        // were.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            mFace = (Bitmap) data.getExtras().get("data");
            if (mFace != null) {
                ivFace.setImageBitmap(mFace);
                tvSubmit.setEnabled(true);
            }
        }
    }

    @Override
    public void onSuccessFaceResult() {
        dismissDialog();
        // 认证状态由认证成功页从服务端取回
        ARouter.getInstance().build(ARouterConstants.GFAN_VERIFY_SUCCESS_ACTIVITY).navigation();
        // Closes this screen so that going back after success does not return here.
        finish();
    }

    @Override
    public void onFailFaceResult(String errMsg) {
        dismissDialog();
        ToastUtil.showToast(mContext, errMsg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
        // Only the dialog is dismissed; no other state changes on this callback.
        dismissDialog();
    }
}
