/*
 * Two stateless helpers: one maps accelerometer readings to a device rotation, and the other picks
 * the preview size whose shape best matches the surface.
 */
package cn.net.vellazo.world.widget.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机相关计算
 */
public class CameraUtils {

    /**
     * 由加速度传感器x、y值算出手机朝向（0、90、180、270），倾斜不明显时返回-1
     */
    public static int calculateSensorRotation(float x, float y) {
        // Example: x=8, y=1 gives 270; x=-8 gives 90; y=9, x=2 gives 0; x=5, y=5 gives -1.
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            return x > 6 ? 270 : 90;
        } else if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            return y > 6 ? 0 : 180;
        }
        return -1;
    }

    /** 宽高比最接近目标（按竖屏，宽高互换比较）且不小于目标宽度的预览尺寸 */
    static Camera.Size findBestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) return null;
        // Long side over short side of the surface, or 16:9 when either is zero; camera sizes are
        // compared as width over height. Example: 1080x1920 gives 1.78, where 1920x1080 and
        // 1280x720 tie at zero difference and the wider one wins.
        float target = width > 0 && height > 0 ? (float) Math.max(width, height) / Math.min(width, height) : 16f / 9;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            if (diff < bestDiff || (diff == bestDiff && best != null && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
