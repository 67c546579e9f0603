/*
 * Describes per-stream video statistics as chainable setters that return VideoStats. Each carries
 * a StatisticDefineInt, Long or String annotation pairing a short label with the value 0, or with
 * the empty string for the resolution. Several labels repeat those in AudioStats and SenderStats.
 */
package com.netease.nrtc.monitor.statistics.fields;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineString;

public interface VideoStats {

    /**
     * The labels "u", "bn" and "bc" match those on the AudioStats methods, with the same long
     * parameters.
     */
    @StatisticDefineLong(a = "u", b = 0)
    VideoStats setUid(long uid);

    @StatisticDefineLong(a = "bn", b = 0)
    VideoStats videoBitrate(long bn);

    @StatisticDefineLong(a = "bc", b = 0)
    VideoStats videoDecoderBitrate(long bc);

    @StatisticDefineInt(a = "f", b = 0)
    VideoStats videoFps(int fps);

    @StatisticDefineInt(a = "i", b = 0)
    VideoStats videoFrameInterval(int fi);

    /**
     * This is the only string entry here, with the empty string as its annotation value.
     */
    @StatisticDefineString(a = "r", b = "")
    VideoStats videoResolution(String resul);

    @StatisticDefineInt(a = "vIbrsm", b = 0)
    VideoStats videoIframeBeforeRecoverSuccessMax(int vIbrsm);

    /**
     * The labels "vrr" and "vfkm" are also declared in SenderStats with int parameters.
     */
    @StatisticDefineInt(a = "vrr", b = 0)
    VideoStats videoRedundancyRate(int vrr);

    @StatisticDefineInt(a = "vnrgm", b = 0)
    VideoStats videoNotRecoverGapMax(int vnrgm);

    @StatisticDefineInt(a = "vlr", b = 0)
    VideoStats videoLostRate(int vlr);

    @StatisticDefineInt(a = "vfrr", b = 0)
    VideoStats videoFrameRecoverRatio(int vfrr);

    @StatisticDefineInt(a = "vfkm", b = 0)
    VideoStats videoFrameKMin(int vfkm);

    /**
     * The max and min methods here share the parameter name videoFNDM and are told apart only by
     * method name and label.
     */
    @StatisticDefineInt(a = "vfndmax", b = 0)
    VideoStats videoFrameNetDelayMax(int videoFNDM);

    @StatisticDefineInt(a = "vfndmin", b = 0)
    VideoStats videoFrameNetDelayMin(int videoFNDM);

    /**
     * The two ratio methods share a parameter name and differ by the "h" or "l" in their labels.
     */
    @StatisticDefineInt(a = "vrdohr", b = 0)
    VideoStats videoRenderDiftimeOverHighlevelRatio(int videRDORatio);

    @StatisticDefineInt(a = "vrdolr", b = 0)
    VideoStats videoRenderDiftimeOverLowlevelRatio(int videRDORatio);

    /**
     * The min/max pair of jitter-buffer delays follows the same pattern, with "min" and "max" at
     * the end of the label.
     */
    @StatisticDefineInt(a = "vJBbdmin", b = 0)
    VideoStats videoJBBufferDelayMin(int videoJBBD);

    @StatisticDefineInt(a = "vJBbdmax", b = 0)
    VideoStats videoJBBufferDelayMax(int videoJBBD);

}
