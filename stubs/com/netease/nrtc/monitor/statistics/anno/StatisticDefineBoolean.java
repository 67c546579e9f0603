// Replaces com.netease.nrtc.monitor.statistics.anno.StatisticDefineBoolean (NetEase NRTC SDK, not served): names a
// statistics field (a) and its default value (b) on a setter of the nrtc stats interfaces.
package com.netease.nrtc.monitor.statistics.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StatisticDefineBoolean {
    String a();

    boolean b();
}
