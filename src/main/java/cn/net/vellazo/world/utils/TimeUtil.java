/*
 * Formats a second count as a clock string on top of TimeUtils.
 */
package cn.net.vellazo.world.utils;

import java.util.Locale;

/**
 * 秒数格式化；毫秒时长的解析见 TimeUtils.timeParse
 */
public class TimeUtil extends TimeUtils {

    /**
     * 不足一小时为 mm:ss，否则 HH:mm:ss
     */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // Example: 3725 gives hour 1, minute 2, second 5, formatted as "01:02:05"; 125 gives
        // "02:05".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return hour > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
                : String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
