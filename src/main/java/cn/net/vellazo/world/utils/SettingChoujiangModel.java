/*
 * Stores one on/off switch in the "appChouJiang" preferences file through a lazily cached
 * SharedPreferences handle. The switch reads as true until setChouJiangMode saves a value, and
 * apply updates memory at once while writing to disk in the background.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.vellazo.world.GfanApplication;

public class SettingChoujiangModel {
    public static final String APP_CONFIG = "appChouJiang";
    private static final String K_NIGHT_MODE = "choujiangisOpen";
    private static SharedPreferences sPref;

    private static SharedPreferences getPreferences() {
        if (null == sPref) {
            sPref = GfanApplication.getApp().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        }
        return sPref;
    }

    public static boolean isChouJiangMode(){
        return  getPreferences().getBoolean(K_NIGHT_MODE,true);
    }
    public static void setChouJiangMode(boolean isChecked) {
        getPreferences().edit().putBoolean(K_NIGHT_MODE, isChecked).apply();
    }
}
