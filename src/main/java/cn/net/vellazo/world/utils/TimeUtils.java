/*
 * Turns a duration in whole seconds, given as text, into a minutes:seconds string with each part
 * padded to two digits.
 */
package cn.net.vellazo.world.utils;

import android.text.TextUtils;

public class TimeUtils {
    public static String timeParse(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }else{

            try {
                String time = "";
                // Minutes are not wrapped into hours: "125" gives "02:05" and "3725" gives
                // "62:05". Text that is not a long comes back unchanged.
                long minute = Long.parseLong(duration) / 60;
                long second = Long.parseLong(duration) % 60;
                if (minute < 10) {
                    time += "0";
                }
                time += minute + ":";
                if (second < 10) {
                    time += "0";
                }
                time += second;
                return  time;
            } catch (Exception e) {
                return duration;
            }
        }

    }

}
