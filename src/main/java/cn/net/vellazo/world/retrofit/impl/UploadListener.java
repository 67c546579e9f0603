/*
 * Callback receiving the bytes written so far and the body's total length.
 */
package cn.net.vellazo.world.retrofit.impl;

/**
 * 上传进度回调
 */
public interface UploadListener {
    void onRequestProgress(long bytesWritten, long contentLength);
}
