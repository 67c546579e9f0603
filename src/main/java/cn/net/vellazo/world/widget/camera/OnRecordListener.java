/*
 * Callbacks reporting recording start, progress toward a maximum, the saved file path, or a save
 * failure.
 */
package cn.net.vellazo.world.widget.camera;

public interface OnRecordListener {
    void onProgressChanged(int progress, int maxProgress);

    void onRecordFinish(String path);

    void startRecord();

    void saveFail();
}
