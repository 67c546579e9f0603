/*
 * Describes statistics for the sending side as chainable setters that return SenderStats. Each
 * carries an annotation whose type matches the parameter: Int, Long, Ints or String. The
 * annotation pairs a short string label with a value. Labels starting with "set_" sit on
 * client-set values, while "real_", "qos_" and plain labels sit on measured or adjusted ones.
 */
package com.netease.nrtc.monitor.statistics.fields;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInts;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineString;

public interface SenderStats {

    /**
     * Audio, P-frame and I-frame values each come as an "_n"/"_k" pair of longs with matching
     * label prefixes.
     */
    @StatisticDefineLong(a = "a_n", b = 0)
    SenderStats audioN(long aN);

    @StatisticDefineLong(a = "a_k", b = 0)
    SenderStats audioK(long aK);

    @StatisticDefineLong(a = "v_p_n", b = 0)
    SenderStats videoPFrameN(long vpn);

    @StatisticDefineLong(a = "v_p_k", b = 0)
    SenderStats videoPFrameK(long vpk);

    @StatisticDefineLong(a = "v_i_n", b = 0)
    SenderStats videoIFrameN(long vin);

    @StatisticDefineLong(a = "v_i_k", b = 0)
    SenderStats videoIFrameK(long vik);

    @StatisticDefineInt(a = "set_v_fps", b = 0)
    SenderStats videoClientSetFps(int cvsfs);

    /**
     * Three bitrate labels here, "vd_kbps", "vrl_kbps" and "pad_kbps", take ints, while the
     * "set_", "real_" and "qos_" kbps labels further down take longs.
     */
    @StatisticDefineInt(a = "vd_kbps", b = 0)
    SenderStats videoDelayNewBitrate(int vdnb);

    @StatisticDefineInt(a = "v_lost", b = 0)
    SenderStats setTxVideoLostRate(int vlr);

    @StatisticDefineInt(a = "v_fps", b = 0)
    SenderStats setTxVideoPacketsPerSecond(int vpps);

    @StatisticDefineInt(a = "a_cap_volume", b = 0)
    SenderStats audioCaptureVolume(int acv);

    @StatisticDefineInt(a = "a_volume", b = 0)
    SenderStats audioVolume(int av);

    @StatisticDefineInt(a = "rtt", b = 0)
    SenderStats setTxRtt(int trtt);

    @StatisticDefineInt(a = "rtt_mdev", b = 0)
    SenderStats setTxJitter(int tj);

    @StatisticDefineInt(a = "a_fps", b = 0)
    SenderStats setTxAudioPacketsPerSecond(int taps);

    @StatisticDefineInt(a = "a_lost", b = 0)
    SenderStats setTxAudioLostRate(int talr);

    @StatisticDefineInt(a = "tx_bw_kbps", b = 0)
    SenderStats upstreamBandwidth(int uKbps);

    @StatisticDefineInt(a = "vin", b = 0)
    SenderStats videoIframeNum(int vin);

    @StatisticDefineInt(a = "vljf", b = 0)
    SenderStats longJumpFrameFlag(int ljfF);

    @StatisticDefineInt(a = "vdfn", b = 0)
    SenderStats videoDropFrameNum(int vdf);

    @StatisticDefineInt(a = "vrl_kbps", b = 0)
    SenderStats videoRttAndLostNewBitrate(int vrlnKBP);

    /**
     * This is the only array parameter in the file. Its annotation value is the single int 1
     * rather than an array, and it is the only non-zero value among the numeric annotations here.
     */
    @StatisticDefineInts(a = "ld", b = 1)
    SenderStats lostDistribution(int[] ld);

    /**
     * The same label and method name appear in NetLibStats.
     */
    @StatisticDefineInt(a = "ov", b = 0)
    SenderStats otherNetLibVersion(int otherNetlibVersion);

    /**
     * The four entries from here form min/max pairs with labels ending in "min" and "max".
     */
    @StatisticDefineInt(a = "bndmin", b = 0)
    SenderStats bweNetDelayMin(int bndmin);

    @StatisticDefineInt(a = "bndmax", b = 0)
    SenderStats bweNetDelayMax(int bndmax);

    @StatisticDefineInt(a = "btamin", b = 0)
    SenderStats bweThresholdAdjustMin(int btamin);

    @StatisticDefineInt(a = "btamax", b = 0)
    SenderStats bweThresholdAdjustMax(int btamax);

    /**
     * The labels "vfkm" and "vrr" used here are also used in VideoStats.
     */
    @StatisticDefineInt(a = "vfkm", b = 0)
    SenderStats videoFrameKMin(int videoFKMin);

    @StatisticDefineInt(a = "vrr", b = 0)
    SenderStats videoRedundancyRate(int vrr);

    /**
     * This is the only string statistic on the sending side, and its annotation value is the empty
     * string.
     */
    @StatisticDefineString(a = "real_v_res", b = "")
    SenderStats videoSenderResolution(String videoSRes);

    @StatisticDefineInt(a = "arr", b = 0)
    SenderStats audioRedRate(int audioRR);

    /**
     * The "set_v_" labels take client-chosen rate, fps and quality, while the "qos_v_" pair takes
     * the rate and fps labelled as set by qos.
     */
    @StatisticDefineLong(a = "set_v_kbps", b = 0)
    SenderStats videoClientSetRate(long videoCSKbps);

    @StatisticDefineInt(a = "set_v_quality", b = 0)
    SenderStats videoClientSetQuality(int videoCSQ);

    /**
     * The "real_" encoder and network rates come as pairs, where the network label adds an "_n"
     * suffix to the encoder label.
     */
    @StatisticDefineLong(a = "real_a_kbps", b = 0)
    SenderStats audioEncoderRate(long audioER);

    @StatisticDefineLong(a = "real_a_kbps_n", b = 0)
    SenderStats audioNetworkRate(long audioNR);

    @StatisticDefineLong(a = "real_v_kbps", b = 0)
    SenderStats videoEncoderRate(long videoER);

    @StatisticDefineLong(a = "real_v_kbps_n", b = 0)
    SenderStats videoNetworkRate(long videoNR);

    @StatisticDefineInt(a = "pad_kbps", b = 0)
    SenderStats paddingSendBitrate(int psb);

    @StatisticDefineLong(a = "qos_v_kbps", b = 0)
    SenderStats videoQosSetRate(long videoQSR);

    @StatisticDefineInt(a = "qos_v_fps", b = 0)
    SenderStats videoQosSetFps(int videoQSF);

    @StatisticDefineInt(a = "v_cap_fps", b = 0)
    SenderStats videoCaptureFps(int videoCF);
}
