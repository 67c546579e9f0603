/*
 * Holds one process-wide android.hardware.Camera session for preview, photos and video. A view
 * passes in its surface and size; open then picks a preview size, starts portrait preview and
 * reports success, and close and switchCamera release or reopen it. takePhoto writes a JPEG.
 * record drives a MediaRecorder that shares the unlocked camera, moving mRecordStatus forward and
 * running a main-thread progress task until stop or releaseRecorder sets it to RELEASED. open
 * needs setSurfaceHolder first, and record needs an open camera.
 */
package cn.net.vellazo.world.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.net.vellazo.world.widget.media.RecorderStatus;

/**
 * 共用的相机：打开/关闭预览、切换前后摄像头、闪光灯、拍照、录像（最长MAX_DURATION毫秒）
 */
public class CameraManager {

    public interface Callback<T> {
        void onEvent(T t);
    }

    static final int MAX_DURATION = 15000;
    private static final int PROGRESS_INTERVAL = 100;
    /**
     * One instance, so every screen shares the same camera and recording state.
     */
    private static CameraManager sInstance;

    private final Context mContext;
    /**
     * Main-looper handler, so progress callbacks run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    /**
     * The camera open uses; switchCamera flips it between back and front.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceHolder mSurfaceHolder;
    private int mSurfaceWidth, mSurfaceHeight;
    /**
     * Device rotation in degrees supplied from outside; outputRotation uses it for photo and video
     * orientation.
     */
    private int mSensorRotation;
    private MediaRecorder mMediaRecorder;
    private RecorderStatus mRecordStatus = RecorderStatus.INITIAL;
    private String mVideoPath;
    private OnRecordListener mRecordListener;
    private long mRecordStart;
    /**
     * True only while torch mode is on; open, close and setFlash keep it in step.
     */
    public boolean isOpenFlash;

    private CameraManager(Context context) {
        // Application context, since the singleton outlives any activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (sInstance == null) sInstance = new CameraManager(context);
        return sInstance;
    }

    public boolean hasMultiCamera() {
        return Camera.getNumberOfCameras() > 1;
    }

    public void setSurfaceHolder(SurfaceHolder holder, int width, int height) {
        mSurfaceHolder = holder;
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public void setSensorRotation(int rotation) {
        mSensorRotation = rotation;
    }

    public boolean isOpened() {
        return mCamera != null;
    }

    public RecorderStatus getRecordStatus() {
        return mRecordStatus;
    }

    public void open(Callback<Boolean> callback) {
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            // Preview size matched to the surface's shape; the camera default stays when no sizes
            // are listed.
            Camera.Size size = CameraUtils.findBestSize(parameters.getSupportedPreviewSizes(), mSurfaceWidth, mSurfaceHeight);
            if (size != null) parameters.setPreviewSize(size.width, size.height);
            // Continuous video focus is set only if the camera lists it, since setParameters can
            // reject unsupported values.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            // Rotates the preview 90 degrees for a portrait screen.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
            isOpenFlash = false;
            if (callback != null) callback.onEvent(true);
        } catch (Exception e) {
            // Any failure, such as the camera being in use, releases whatever was opened before
            // reporting false.
            close();
            if (callback != null) callback.onEvent(false);
        }
    }

    public void close() {
        // Recording is stopped before the camera is released, because the recorder is using it.
        if (mRecordStatus == RecorderStatus.RECORDING) stop();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        isOpenFlash = false;
    }

    /** 离开页面：停止录制并释放录制器 */
    public void pause() {
        if (mRecordStatus == RecorderStatus.RECORDING) stop();
        // releaseRecorder returns at once when stop has already released the recorder or none
        // exists.
        releaseRecorder();
    }

    public void switchCamera(Callback<Boolean> callback) {
        // The new id is set before close, so the reopen picks the other camera; the callback
        // reports whether that open worked.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        close();
        open(callback);
    }

    private void setFlash(String mode) {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        // A mode the camera does not list is ignored, leaving isOpenFlash unchanged.
        if (parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(mode)) return;
        parameters.setFlashMode(mode);
        mCamera.setParameters(parameters);
        isOpenFlash = Camera.Parameters.FLASH_MODE_TORCH.equals(mode);
    }

    public void openFlash() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlash() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private int outputRotation() {
        // Degrees to rotate the saved output. Example: the back camera with sensor rotation 90
        // gives 180, and the front camera with 0 gives 270, the +360 keeping the result
        // non-negative.
        return mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? (270 - mSensorRotation + 360) % 360 : (90 + mSensorRotation) % 360;
    }

    private File outputFile(String suffix) {
        // External cache when available, otherwise internal; file names are the current millis
        // plus the suffix.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    /** 拍照，回调保存的文件路径（失败为null） */
    public void takePhoto(Callback<String> callback) {
        if (mCamera == null) {
            callback.onEvent(null);
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // The rotation is recorded in the saved JPEG, not applied to the preview.
        parameters.setRotation(outputRotation());
        mCamera.setParameters(parameters);
        mCamera.takePicture(null, null, (data, camera) -> {
            File file = outputFile(".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                callback.onEvent(file.getAbsolutePath());
            } catch (IOException e) {
                callback.onEvent(null);
            }
            // Preview stops after takePicture, so it is restarted once the file has been written
            // or has failed.
            camera.startPreview();
        });
    }

    public void record(OnRecordListener listener) {
        if (mCamera == null) return;
        mRecordListener = listener;
        mVideoPath = outputFile(".mp4").getAbsolutePath();
        try {
            // The camera must be unlocked before MediaRecorder can use it; releaseRecorder
            // reconnects it afterwards.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            // Audio and video sources come before setProfile, and the output file and preview
            // before prepare, the order MediaRecorder requires.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setProfile(CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_480P));
            mMediaRecorder.setOrientationHint(outputRotation());
            // At the limit the recorder reports MAX_DURATION_REACHED, which the info listener
            // turns into a normal stop.
            mMediaRecorder.setMaxDuration(MAX_DURATION);
            mMediaRecorder.setOutputFile(mVideoPath);
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            mMediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stop();
            });
            mMediaRecorder.prepare();
            // INITIALIZED marks a prepared recorder that has not started yet.
            mRecordStatus = RecorderStatus.INITIALIZED;
            mMediaRecorder.start();
            mRecordStatus = RecorderStatus.RECORDING;
            mRecordStart = System.currentTimeMillis();
            listener.startRecord();
            mHandler.post(mProgressTask);
        } catch (Exception e) {
            // A failure at any step releases the recorder and reports saveFail; the status becomes
            // RELEASED only if a recorder exists.
            releaseRecorder();
            listener.saveFail();
        }
    }

    /**
     * Reports elapsed time every PROGRESS_INTERVAL ms while recording, capped at MAX_DURATION, and
     * stops rescheduling once the status leaves RECORDING. Example: 3.2 s in, it reports 3200 of
     * 15000.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mRecordStatus != RecorderStatus.RECORDING || mRecordListener == null) return;
            int progress = (int) Math.min(MAX_DURATION, System.currentTimeMillis() - mRecordStart);
            mRecordListener.onProgressChanged(progress, MAX_DURATION);
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public void stop() {
        if (mRecordStatus != RecorderStatus.RECORDING) return;
        // Cancels the pending progress tick so no update follows the finish.
        mHandler.removeCallbacks(mProgressTask);
        boolean saved = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录制时间太短时stop会失败，文件不可用
            saved = false;
        }
        // Released whether or not stop worked, which also sets the status to RELEASED.
        releaseRecorder();
        if (mRecordListener != null) {
            if (saved) mRecordListener.onRecordFinish(mVideoPath);
            else mRecordListener.saveFail();
        }
    }

    private void releaseRecorder() {
        if (mMediaRecorder == null) return;
        // After this, a new record call must build a fresh recorder.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        mRecordStatus = RecorderStatus.RELEASED;
        if (mCamera != null) {
            try {
                // Takes the camera back from the recorder so preview and later photos can use it
                // again.
                mCamera.reconnect();
            } catch (IOException | RuntimeException ignored) {
                // 相机已被关闭
            }
        }
    }
}
