/*
 * Lazily created singleton around one private SharedPreferences file. It is built from the
 * application context, so it holds no activity. Getters use fixed defaults (empty string, 0,
 * false) unless an overload takes one. Every write uses apply, which commits asynchronously while
 * reads see the new value at once.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.vellazo.world.GfanApplication;

/**
 * 应用的 SharedPreferences 封装（单例）
 */
public class Cfsp {

    private static final String SP_NAME = "gfan_sp";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Cfsp sInstance;
    private final SharedPreferences mSp;

    private Cfsp(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static Cfsp getInstance() {
        if (sInstance == null) {
            synchronized (Cfsp.class) {
                if (sInstance == null) {
                    sInstance = new Cfsp(GfanApplication.getApp());
                }
            }
        }
        return sInstance;
    }

    /**
     * Absent keys come back as an empty string, not null; use the two-argument overload to tell
     * them apart.
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return mSp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return mSp.getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    /**
     * clear removes every key stored in this preferences file, including keys written through
     * other code.
     */
    public void removeAll() {
        mSp.edit().clear().apply();
    }
}
