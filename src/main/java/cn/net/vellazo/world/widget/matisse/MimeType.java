/*
 * The image and video formats the picker can be limited to, each with its MIME string. of builds a
 * read-only set of them.
 */
package cn.net.vellazo.world.widget.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * 可选择的媒体类型
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        // EnumSet.of needs at least one type, so an empty set cannot be built here. Duplicates
        // collapse into one entry, and the unmodifiable wrapper stops callers from changing the
        // set.
        return Collections.unmodifiableSet(EnumSet.of(type, rest));
    }

    public String getMimeTypeName() {
        return mMimeTypeName;
    }
}
