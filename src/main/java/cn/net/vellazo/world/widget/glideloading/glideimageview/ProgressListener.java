/*
 * Single-method callback that receives a progress value as an integer percentage.
 */
package cn.net.vellazo.world.widget.glideloading.glideimageview;

public interface ProgressListener {
    void onProgress(int percentage);
}
