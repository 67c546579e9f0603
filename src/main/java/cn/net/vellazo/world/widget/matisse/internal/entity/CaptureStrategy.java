/*
 * Immutable setting for the capture step: whether to save into the shared public media folder or
 * the app's own external folder, and which FileProvider authority builds the file URI.
 */
package cn.net.vellazo.world.widget.matisse.internal.entity;

/**
 * 拍照保存方式：isPublic为true存到公共图片目录，authority为FileProvider的authority
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
