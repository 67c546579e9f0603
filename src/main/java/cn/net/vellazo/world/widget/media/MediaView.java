/*
 * A FrameLayout that shows a camera preview surface and the controls for recording video. The
 * controls are a record button with a progress ring, a camera-switch button, a flash toggle and a
 * chronometer for the elapsed recording time. All camera work goes to the CameraManager instance:
 * the surface callback hands over the surface and reopens the camera whenever it changes. The host
 * must call onResume and onPause to reopen or close the camera and to register or unregister the
 * accelerometer, whose readings rotate the switch icon and are passed to the manager. Failures to
 * open or switch the camera go to CameraListener, and a finished recording's file name goes to
 * MediaListener.
 */
package cn.net.vellazo.world.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.camera.CameraManager;
import cn.net.vellazo.world.widget.camera.CameraUtils;
import cn.net.vellazo.world.widget.camera.OnRecordListener;

/**
 * 1、录制视频
 * 2、录制时间显示
 * 3、切换摄像头与闪光灯
 */
public class MediaView extends FrameLayout implements SensorEventListener, View.OnClickListener {
    private Context mContext;
    private SurfaceView mSurfaceView;
    private ImageView mSwitchCamera;
    private ImageView mFlashCamera;
    private CircleMediaProgress mMediaStartIv;
    private SensorManager mSensorManager;
    private CameraListener mCameraListener;
    /**
     * Last rotation accepted from the accelerometer. It starts at 0, changes only when a new
     * non-negative value differs, and is the start angle of the next icon animation.
     */
    private int mSensorRotation;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so onResume opens the camera only
     * when there is a surface to preview into.
     */
    private boolean isSurfaceCreated;
    private Chronometer mChronometer;
    //camera
    private CameraManager cameraManager;

    public void setCameraListener(CameraListener mCameraListener) {
        this.mCameraListener = mCameraListener;
    }

    @Override
    public void onClick(View v) {
        if (v == mSwitchCamera) {
            // The switch result arrives through a callback. Only a false result is reported,
            // wrapped as an exception, and only when a camera listener is set.
            cameraManager.switchCamera(b -> {
                if (!b) {
                    if (mCameraListener != null) {
                        mCameraListener.onMediaError(new Exception("switch camera failed"));
                    }
                }
            });
        } else if (v == mFlashCamera) {
            // Flash state is read from the manager, not kept here; the icon is swapped to match
            // each toggle.
            if (!cameraManager.isOpenFlash) {
                cameraManager.openFlash();
                mFlashCamera.setBackgroundResource(R.drawable.ic_flash_close);
            } else {
                mFlashCamera.setBackgroundResource(R.drawable.ic_flash_open);
                cameraManager.closeFlash();
            }

        } else if (v == mMediaStartIv) {
            // Recording starts only with external storage present and FileUtil.getAvailableSize
            // reporting at least 50; otherwise a toast is shown and nothing changes.
            if (FileUtil.hasSDCard()) {
                if (FileUtil.getAvailableSize() < 50) {
                    ToastUtil.showToast(mContext, R.string.toast_sdcard_availablesize);
                } else {
                    // The same button toggles: while the manager reports RECORDING a tap stops it,
                    // and in any other status a tap starts a new recording with the listener
                    // below.
                    if (cameraManager.getRecordStatus() == RecorderStatus.RECORDING) {
                        cameraManager.stop();
                    } else {
                        cameraManager.record(new OnRecordListener() {
                            @Override
                            public void startRecord() {
                                // The base is reset in the start callback, not at the tap, so the
                                // displayed time counts from when recording actually begins.
                                mChronometer.setBase(SystemClock.elapsedRealtime());
                                mChronometer.start();
                                mMediaStartIv.setBackgroundResource(R.drawable.icon_camera_record);

                            }

                            @Override
                            public void onProgressChanged(int curtime, int totaltime) {
                                // The ring is driven by the current and total times the manager
                                // reports.
                                mMediaStartIv.setProgress(curtime, totaltime);
                            }

                            @Override
                            public void onRecordFinish(String videoFileName) {
                                // On finish the chronometer freezes and the button icon changes;
                                // the file name is forwarded as the save path only if a media
                                // listener is set.
                                mChronometer.stop();
                                mMediaStartIv.setBackgroundResource(R.drawable.icon_camera_stop);
                                if (mMediaListener != null) {
                                    mMediaListener.recodFinish(videoFileName);
                                }
                            }

                            @Override
                            public void saveFail() {

                            }
                        });

                    }
                }
            } else {
                ToastUtil.showToast(mContext, R.string.toast_sdcard_normal);
            }
        }
    }

    //摄像头错误回调
    public interface CameraListener {
        void onMediaClose();

        /**
         * Receives camera open and switch failures, each wrapped as an Exception with a short
         * message.
         */
        void onMediaError(Throwable e);
    }

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs exactly once per instance whichever
     * constructor the inflater uses.
     */
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        // Attaches the layout directly to this view, which is why the children below are found by
        // id on this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.post_media_layout, this, true);
        mChronometer = findViewById(R.id.mediaChronometer);
        mSurfaceView = findViewById(R.id.mediaSurface);
        mSwitchCamera = findViewById(R.id.mediaSwitchIv);
        mFlashCamera = findViewById(R.id.mediaFlashIv);
        mMediaStartIv = findViewById(R.id.mediaStartIv);
        mSurfaceView.getHolder().addCallback(surfaceViewCallBack);
        cameraManager = CameraManager.getInstance(mContext);
        // The switch button is shown only when the manager reports more than one camera;
        // playRotateAnimation checks the same condition.
        mSwitchCamera.setVisibility(cameraManager.hasMultiCamera() ? VISIBLE : GONE);
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mSwitchCamera.setOnClickListener(this);
        mFlashCamera.setOnClickListener(this);
        mMediaStartIv.setOnClickListener(this);
        mSurfaceView.getKeepScreenOn();
    }

    private SurfaceHolder.Callback surfaceViewCallBack = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            isSurfaceCreated = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // The holder and its new size go to the manager first; any open camera is then closed
            // and reopened so the preview restarts on the changed surface.
            cameraManager.setSurfaceHolder(holder, w, h);
            if (cameraManager.isOpened()) {
                cameraManager.close();
            }
            cameraManager.open(new CameraManager.Callback<Boolean>() {
                @Override
                public void onEvent(Boolean b) {
                    if (!b) {
                        if (mCameraListener != null) {
                            mCameraListener.onMediaError(new Exception("open camera failed"));
                        }
                    }
                }
            });

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The flag is cleared before closing, so a later onResume will not try to open the
            // camera without a surface.
            isSurfaceCreated = false;
            if (!cameraManager.isOpened()) {
                return;
            }
            cameraManager.close();
        }
    };

    //恢复预览
    public void onResume() {
        // If the surface is not ready yet, the camera is left closed here and surfaceChanged opens
        // it once the surface exists.
        if (!cameraManager.isOpened() && isSurfaceCreated) {
            cameraManager.open(b -> {
                if (!b) {
                    if (mCameraListener != null) {
                        mCameraListener.onMediaError(new Exception("open camera failed"));
                    }
                }
            });
        }
        // Paired with unregisterListener in onPause, so readings only arrive while the host is
        // resumed.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        mChronometer.setBase(SystemClock.elapsedRealtime());
        // The chronometer and progress ring are reset so a resumed view shows no leftover
        // recording time.
        mMediaStartIv.setProgress(0);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Only the x and y axes feed the rotation; negative results are discarded by the check
        // below.
        int rotation = CameraUtils.calculateSensorRotation(event.values[0], event.values[1]);
        // Acts only on a change, so steady readings do not restart the animation; the old value
        // serves as the animation start before it is overwritten.
        if (rotation >= 0 && rotation != mSensorRotation) {
            playRotateAnimation(mSensorRotation, rotation);
            cameraManager.setSensorRotation(rotation);
            mSensorRotation = rotation;
        }
    }

    //暂停预览
    public void onPause() {
        // The camera is closed only if open; sensor updates stop before the manager is paused.
        if (cameraManager.isOpened()) {
            cameraManager.close();
        }
        mSensorManager.unregisterListener(this);
        cameraManager.pause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Later camera callbacks then find a null listener and report nothing to a detached host.
        mCameraListener = null;
    }

    private void playRotateAnimation(int fromRotation, int toRotation) {
        if (!cameraManager.hasMultiCamera()) {
            return;
        }

        // The difference is wrapped into -180..180 so the icon turns the short way. For example,
        // from 270 to 0 the diff is -270, wrapped to 90, and the animation runs from -270 to -360,
        // a quarter turn.
        int diff = toRotation - fromRotation;
        if (diff > 180) {
            diff -= 360;
        } else if (diff < -180) {
            diff += 360;
        }

        // Angles are negated so the icon counter-rotates against the device and pivots about its
        // centre. setFillAfter keeps the final angle after the 200 ms run.
        RotateAnimation animation = new RotateAnimation(-fromRotation, -fromRotation - diff,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        mSwitchCamera.startAnimation(animation);
    }

    /**
     * 录制结果的回调
     */
    public interface MediaListener {
        /**
         * 录制完成
         *
         * @param savePath 视频文件保存路径
         */
        void recodFinish(String savePath);
    }

    /**
     * Set by the host; called only when a recording finishes.
     */
    private MediaListener mMediaListener;

    public void setMediaListener(MediaListener mMediaListener) {
        this.mMediaListener = mMediaListener;
    }
}
