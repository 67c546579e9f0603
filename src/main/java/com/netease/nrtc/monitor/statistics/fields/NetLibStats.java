/*
 * Describes two integer statistics as chainable setters. The label "ov" and its method also appear
 * in SenderStats.
 */
package com.netease.nrtc.monitor.statistics.fields;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;

public interface NetLibStats {

    @StatisticDefineInt(a = "ov", b = 0)
    NetLibStats otherNetLibVersion(int otherNetlibVersion);

    @StatisticDefineInt(a = "a_p_volume", b = 0)
    NetLibStats setAudioPlaybackVolume(int AudioPlaybackVolume);
}
