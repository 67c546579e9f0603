/*
 * Keeps small values in private SharedPreferences files: the last enter date in "LastEnterTime", a
 * max id in "maxId" and an exchange flag in "exchangeGb". isTodayFirstEnter compares the stored
 * string with today's date formatted as yyyy-MM-dd. saveExitTime must therefore be given a string
 * in that same format, or the check keeps returning true on the same day.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.net.vellazo.world.GfanApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordEnterAppTimeUtil {
    public static boolean isTodayFirstEnter() {
        SharedPreferences sp = GfanApplication.getApp()
                .getSharedPreferences("LastEnterTime", Context.MODE_PRIVATE);
        // Before anything is saved, the fixed default differs from today's string, so the first
        // check returns true.
        String oldTime = sp.getString("EnterTime", "2019-06-18");
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        if (oldTime.equals(todayDate)) {
            Log.e("lscxd", "Time" + oldTime);
            return false;
        } else {
            Log.e("lscxd", "Time" + oldTime);
            Log.e("lscxd", "Time_todayDate" + todayDate);
            return true;
        }
    }

    public static void saveExitTime(String time) {
        SharedPreferences.Editor editor = GfanApplication.getApp()
                .getSharedPreferences("LastEnterTime", Context.MODE_PRIVATE).edit();
        editor.putString("EnterTime", time);
        editor.apply();
    }

    public static void saveMaxId(long maxId) {
        SharedPreferences.Editor editor = GfanApplication.getApp()
                .getSharedPreferences("maxId", Context.MODE_PRIVATE).edit();
        editor.putLong("maxId", maxId);
        editor.apply();
    }

    public static long getMaxId() {
        SharedPreferences sp = GfanApplication.getApp()
                .getSharedPreferences("maxId", Context.MODE_PRIVATE);
        // Returns 0 until saveMaxId has stored a value.
        return sp.getLong("maxId", 0);
    }

    /**
     * 保存兑换GB的标记
     */
    public static void saveIsExchangeGb(boolean isExchangeGb) {
        SharedPreferences.Editor editor = GfanApplication.getApp()
                .getSharedPreferences("exchangeGb", Context.MODE_PRIVATE).edit();
        // The flag uses the key name "maxId", as saveMaxId does, but lives in the separate
        // "exchangeGb" file, so the two values do not overwrite each other.
        editor.putBoolean("maxId", isExchangeGb);
        editor.apply();
    }

    public static boolean getIsExchangeGb() {
        SharedPreferences sp = GfanApplication.getApp()
                .getSharedPreferences("exchangeGb", Context.MODE_PRIVATE);
        return sp.getBoolean("maxId", false);
    }
}
