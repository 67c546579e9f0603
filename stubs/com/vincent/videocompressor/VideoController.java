// Stand-in for the video compressor (com.vincent.videocompressor, not served; it re-encodes with the
// device's MediaCodec). No encoder is here: convertVideo writes nothing and answers false
// (not converted), so callers keep the original file.
package com.vincent.videocompressor;

public class VideoController {
    private static final VideoController INSTANCE = new VideoController();

    public static VideoController getInstance() {
        return INSTANCE;
    }

    public boolean convertVideo(String sourcePath, String destinationPath, int quality, CompressProgressListener listener) {
        return false;
    }

    public interface CompressProgressListener {
        void onProgress(float percent);
    }
}
