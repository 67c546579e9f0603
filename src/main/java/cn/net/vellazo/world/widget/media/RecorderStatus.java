/*
 * Recorder lifecycle states; MediaView checks only RECORDING to toggle recording.
 */
package cn.net.vellazo.world.widget.media;

public enum RecorderStatus {
    INITIAL,
    INITIALIZED,
    RECORDING,
    RELEASED
}
