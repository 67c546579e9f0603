/*
 * Describes one set of audio statistics as a chain of setters. Each method returns AudioStats, so
 * calls can be chained. Each carries a StatisticDefineInt or StatisticDefineLong annotation that
 * pairs a short string label with a value of the parameter's type, 0 throughout this file.
 */
package com.netease.nrtc.monitor.statistics.fields;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;

public interface AudioStats {

    /**
     * The labels "u", "bn" and "bc" are also used in VideoStats, where they sit on methods with
     * the same parameter types.
     */
    @StatisticDefineLong(a = "u", b = 0l)
    AudioStats setUid(long uid);

    @StatisticDefineInt(a = "c", b = 0)
    AudioStats voiceCount(int vc);

    @StatisticDefineInt(a = "g", b = 0)
    AudioStats voiceGap(int vg);

    @StatisticDefineInt(a = "alr", b = 0)
    AudioStats audioLostRate(int alr);

    @StatisticDefineLong(a = "bn", b = 0)
    AudioStats audioBitrate(long bn);

    @StatisticDefineLong(a = "bc", b = 0)
    AudioStats audioDecoderBitrate(long bc);

    /**
     * The nine methods from here to the end all use labels that begin with "jb" and take int
     * values.
     */
    @StatisticDefineInt(a = "jbN", b = 0)
    AudioStats audiojbNormal(int jbN);

    @StatisticDefineInt(a = "jbM", b = 0)
    AudioStats audiojbMiss(int jbM);

    @StatisticDefineInt(a = "jbF", b = 0)
    AudioStats audiojbFec(int jbF);

    @StatisticDefineInt(a = "jbP", b = 0)
    AudioStats audiojbPlc(int jbP);

    @StatisticDefineInt(a = "jbB", b = 0)
    AudioStats audiojbBlank(int jbB);

    @StatisticDefineInt(a = "jbC", b = 0)
    AudioStats audiojbCng(int jbC);

    @StatisticDefineInt(a = "jbD", b = 0)
    AudioStats audiojbDelay(int jbD);

    @StatisticDefineInt(a = "jbFS", b = 0)
    AudioStats audiojbFramelistSize(int jbFSize);

    @StatisticDefineInt(a = "jbFES", b = 0)
    AudioStats audiojbFramelistEffSize(int jbFESize);

    @StatisticDefineInt(a = "jbEL", b = 0)
    AudioStats audiojbEffLevel(int jbEL);
}
