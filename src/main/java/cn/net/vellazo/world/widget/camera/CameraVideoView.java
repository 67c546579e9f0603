/*
 * A black frame holding a full-size SurfaceView and a square action button, driving the shared
 * CameraManager. The surface callbacks open the camera once the surface has a size, and pause and
 * close it when the surface goes away. The button takes a photo in capture mode or toggles
 * recording in record mode. Results and errors go out through CameraListener.
 */
package cn.net.vellazo.world.widget.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.net.vellazo.world.widget.media.RecorderStatus;

/**
 * 拍摄页的相机预览：type为0时点按钮拍照，为1时点按钮开始/停止录像；结果经CameraListener返回
 */
public class CameraVideoView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int TYPE_CAPTURE = 0;
    public static final int TYPE_RECORD = 1;

    /**
     * The shared singleton, so the recording state read here is the one record and stop change.
     */
    private final CameraManager mCameraManager;
    private final TextView mActionTv;
    private int mType = TYPE_CAPTURE;
    private boolean mCapturing;
    private CameraListener mCameraListener;

    public interface CameraListener {
        void onCameraError(Throwable exception);

        void onCapture(String path);

        void onCameraClose();

        void recodFinish(String path);

        /** 正在录像时不能拍照/切换 */
        void recordReadIng();

        void onCaptureFail();
    }

    public CameraVideoView(Context context) {
        this(context, null);
    }

    public CameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mCameraManager = CameraManager.getInstance(context);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 72 dp in pixels; the button sits centered at the bottom, half its size above the edge.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        mActionTv = new TextView(context);
        mActionTv.setGravity(Gravity.CENTER);
        mActionTv.setTextColor(Color.BLACK);
        mActionTv.setBackgroundColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = size / 2;
        addView(mActionTv, lp);
        mActionTv.setOnClickListener(v -> onAction());
        // Gives the button its first label for the starting capture type.
        updateAction();
    }

    public void setCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    /** 0拍照，1录像；录像中不切换 */
    public void setType(int type) {
        // Switching is refused while recording, and the listener is told through recordReadIng.
        if (mCameraManager.getRecordStatus() == RecorderStatus.RECORDING) {
            if (mCameraListener != null) mCameraListener.recordReadIng();
            return;
        }
        mType = type;
        updateAction();
    }

    private void updateAction() {
        boolean recording = mCameraManager.getRecordStatus() == RecorderStatus.RECORDING;
        // Capture mode always shows the photo label; record mode shows stop while recording and
        // record otherwise, and the background also marks a running recording.
        mActionTv.setText(mType == TYPE_CAPTURE ? "拍照" : recording ? "停止" : "录像");
        mActionTv.setBackgroundColor(recording ? 0xFFFF5B45 : Color.WHITE);
    }

    private void onAction() {
        if (mType == TYPE_CAPTURE) {
            // Ignores taps while a photo is in progress; the flag clears in the callback, which
            // also runs at once when no camera is open.
            if (mCapturing) return;
            mCapturing = true;
            mCameraManager.takePhoto(path -> {
                mCapturing = false;
                if (mCameraListener == null) return;
                if (path != null) mCameraListener.onCapture(path);
                else mCameraListener.onCaptureFail();
            });
        } else if (mCameraManager.getRecordStatus() == RecorderStatus.RECORDING) {
            // A tap during recording stops it; the outcome arrives through the listener passed
            // when recording started.
            mCameraManager.stop();
        } else {
            // Each start passes a new listener that refreshes the button on start, finish and
            // failure; progress is ignored here.
            mCameraManager.record(new OnRecordListener() {
                @Override
                public void onProgressChanged(int progress, int maxProgress) {
                }

                @Override
                public void onRecordFinish(String path) {
                    updateAction();
                    if (mCameraListener != null) mCameraListener.recodFinish(path);
                }

                @Override
                public void startRecord() {
                    updateAction();
                }

                @Override
                public void saveFail() {
                    updateAction();
                    if (mCameraListener != null) mCameraListener.onCameraError(new Exception("record failed"));
                }
            });
        }
    }

    /**
     * Opening waits for surfaceChanged, which supplies the size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The holder and size are passed first so open can choose a preview size for this surface.
        mCameraManager.setSurfaceHolder(holder, width, height);
        // An open camera is closed and reopened, so each surface change starts preview on the
        // current holder and size.
        if (mCameraManager.isOpened()) mCameraManager.close();
        mCameraManager.open(ok -> {
            if (!ok && mCameraListener != null) mCameraListener.onCameraError(new Exception("open camera failed"));
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops any recording and frees the recorder before the camera is released, since the
        // surface it previews to is gone.
        mCameraManager.pause();
        if (mCameraManager.isOpened()) mCameraManager.close();
        if (mCameraListener != null) mCameraListener.onCameraClose();
    }
}
