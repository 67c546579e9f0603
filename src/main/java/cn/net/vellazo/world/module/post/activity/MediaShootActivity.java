/*
 * Screen for taking a photo or recording a video through one CameraVideoView, returning the
 * resulting path to the caller as a RESULT_OK extra. initViews injects the routed "type" extra and
 * uses it to hide one of the two mode buttons and choose the starting mode. The button handlers
 * openCamera and openMedia switch modes through selectFragment, which keeps currentPos in step
 * with the view. A photo path is returned at once. A recorded video first goes to a playback
 * screen, and its result comes back through onActivityResult.
 */
package cn.net.vellazo.world.module.post.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseFragment;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.camera.CameraVideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

//拍摄页面
public class MediaShootActivity extends GfanBaseActivity {
    int type;

    Button mShootCamera;
    Button mShootMedia;
    CameraVideoView mCameraVideoView;

    int currentPos = -1;
    private ArrayList<BaseFragment> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.post_shoot_activity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        fullScreen();
        // Injection must come before the type check below, or type stays 0 and the else branch
        // runs.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // Type 1 keeps only the photo button and uses mode 0, and type 2 keeps only the video
        // button and uses mode 1. Any other value, including 0 when the extra is missing, keeps
        // both buttons and starts in mode 0.
        if (type == 1) {
            mShootMedia.setVisibility(View.GONE);
            selectFragment(0);
            mShootCamera.setSelected(true);
        } else if (type == 2) {
            mShootCamera.setVisibility(View.GONE);
            selectFragment(1);
            mShootMedia.setSelected(true);
        } else {
            selectFragment(0);
            mShootCamera.setSelected(true);
        }
        mCameraVideoView.setCameraListener(new CameraVideoView.CameraListener() {
            @Override
            public void onCameraError(Throwable exception) {

            }

            @Override
            public void onCapture(String path) {
                LogUtils.i("photoPath=======>>>>>" + path);
                finish("INTENT_SHOOT_CAMERA_PATH", path);
                finish();
            }

            @Override
            public void onCameraClose() {

            }

            @Override
            public void recodFinish(String path) {
                LogUtils.i("videoPath=======>>>>>" + path);
                // The video path is not returned here; it is returned only if the playback
                // screen's result reaches onActivityResult below.
                RouterUtils.getInstance().launchVideoPlay(mContext, path,true);
            }

            @Override
            public void recordReadIng() {
                ToastUtil.showToast(mContext, R.string.toast_recording);
            }

            @Override
            public void onCaptureFail() {
                ToastUtil.showToast(mContext, R.string.toast_photo_fail);
            }
        });
    }

    void openCamera() {
        mShootCamera.setSelected(true);
        mShootMedia.setSelected(false);
        selectFragment(0);
    }

    void openMedia() {
        mShootCamera.setSelected(false);
        mShootMedia.setSelected(true);
        selectFragment(1);
    }

    private void selectFragment(int pos) {
        // currentPos starts at -1, so the first call always reaches setType; asking for the mode
        // already shown does nothing.
        if (currentPos == pos) return;
        mCameraVideoView.setType(pos);
        currentPos = pos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RouterUtils.REQUEST_VIDEO_PLAY && data != null) {
            boolean isRecord = data.getBooleanExtra("INTENT_SHOOT_IS_RECORD", false);
            String path = data.getStringExtra("INTENT_SHOOT_VIDEO_PATH");
            // The path is returned only when isRecord is false, which is also the value when the
            // extra is missing; otherwise this screen stays open.
            if (!isRecord) {
                finish("INTENT_SHOOT_VIDEO_PATH", path);
            }
        }
    }

    /**
     * Puts path under the given key and closes mContext with RESULT_OK, so the caller reads
     * INTENT_SHOOT_CAMERA_PATH or INTENT_SHOOT_VIDEO_PATH.
     */
    private void finish(String key, String path) {
        Intent intent = new Intent();
        intent.putExtra(key, path);
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }
}
