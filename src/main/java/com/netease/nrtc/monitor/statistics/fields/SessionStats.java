/*
 * Describes session-level settings and identity as chainable setters that return SessionStats.
 * They use five annotation kinds, for boolean, float, int, long and string. Unlike the other
 * statistic interfaces, several annotation values here are not zero or empty. This matters when
 * comparing a set value against the annotation.
 */
package com.netease.nrtc.monitor.statistics.fields;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineBoolean;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineFloat;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineString;

public interface SessionStats {

    @StatisticDefineLong(a = "cid", b = 0)
    SessionStats setChannelId(long cid);

    @StatisticDefineLong(a = "uid", b = 0)
    SessionStats setUid(long uid);

    /**
     * The annotation value here is 200, not 0.
     */
    @StatisticDefineInt(a = "connect_state", b = 200)
    SessionStats setConnectState(int connectState);

    @StatisticDefineString(a = "turn_ip", b = "0.0.0.0")
    SessionStats setTurnIp(String turnIp);

    @StatisticDefineBoolean(a = "p2p", b = false)
    SessionStats setPeerToPeer(boolean pp);

    @StatisticDefineBoolean(a = "live", b = false)
    SessionStats setLive(boolean live);

    @StatisticDefineString(a = "push_url", b = "")
    SessionStats setPushUrl(String pushUrl);

    @StatisticDefineBoolean(a = "meeting", b = false)
    SessionStats setMeeting(boolean meeting);

    @StatisticDefineInt(a = "audio_JB_strategy", b = 0)
    SessionStats setAudioJBStrategy(int jbStrategy);

    @StatisticDefineInt(a = "apm_aec_type", b = 0)
    SessionStats setApmAecType(int apmAecType);

    @StatisticDefineInt(a = "apm_aec_delay", b = 0)
    SessionStats setApmAecDelay(int apmAecDelay);

    /**
     * This is the only float entry in any of these interfaces.
     */
    @StatisticDefineFloat(a = "apm_aec_nonlinear", b = 0.0f)
    SessionStats setApmAecNonlinear(float nonlinear);

    /**
     * This entry and the three that follow carry -1, while setApmAecType and setApmAecDelay above
     * carry 0.
     */
    @StatisticDefineInt(a = "apm_aec_compress_level", b = -1)
    SessionStats setApmAecCompressLevel(int apmAecCompressLevel);

    @StatisticDefineInt(a = "apm_agc_type", b = -1)
    SessionStats setApmAgcType(int apmAgcType);

    @StatisticDefineInt(a = "apm_ns_type", b = -1)
    SessionStats setApmNsType(int apmNsType);

    @StatisticDefineInt(a = "apm_ns_level", b = -1)
    SessionStats setApmNsLevel(int apmNsLevel);

    @StatisticDefineString(a = "proxy_ip", b = "")
    SessionStats setProxyIp(String proxyIp);

    /**
     * The three grayscale entries carry 1, 3 and 3. The label suffix matches the value for type1
     * and type3 but not for type4.
     */
    @StatisticDefineInt(a = "qos_grayscale_type1", b = 1)
    SessionStats setQosGrayScaleType1(int grayScaleType1);

    @StatisticDefineInt(a = "qos_grayscale_type3", b = 3)
    SessionStats setQosGrayScaleType3(int grayScaleType3);

    @StatisticDefineInt(a = "qos_grayscale_type4", b = 3)
    SessionStats setQosGrayScaleType4(int grayScaleType4);
}
