/*
 * Counts today's seconds of app use for a usage task. startRecord loads the stored count and
 * schedules mTick on the main looper. Each tick adds one second, saves the count and posts an
 * AppUserRecordEB. checkDate runs at start and before every tick, and resets the date, count and
 * finished flag when the local calendar day changes. finishRecord stops the loop and marks the day
 * finished, so startRecord returns early until the date rolls over.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.eventbus.AppUserRecordEB;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当天使用时长记录（任务“使用 30 分钟”）：登录后每秒累加并发出 AppUserRecordEB，
 * 按日期保存，跨天从 0 开始；任务完成后当天不再记录
 */
public class AppRecordUtils {

    private static final String SP_NAME = "app_record";
    private static final String KEY_DATE = "date";
    private static final String KEY_SECOND = "second";
    private static final String KEY_FINISHED = "finished";
    private static final long TICK = 1000;

    private static AppRecordUtils sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SharedPreferences mSp;
    private boolean mRecording;
    private int mSecond;

    /**
     * Each run checks for a new day first, so the first tick after midnight posts 1 and not
     * yesterday's total plus one. It then reschedules itself, which keeps the loop alive until
     * stopRecord removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            checkDate();
            mSecond++;
            mSp.edit().putInt(KEY_SECOND, mSecond).apply();
            EventBus.getDefault().post(new AppUserRecordEB(mSecond));
            mHandler.postDelayed(this, TICK);
        }
    };

    private AppRecordUtils() {
        mSp = GfanApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AppRecordUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AppRecordUtils();
        }
        return sInstance;
    }

    public void startRecord() {
        checkDate();
        // The mRecording guard stops a second start from queuing a second mTick, which would count
        // two seconds per real second.
        if (mRecording || mSp.getBoolean(KEY_FINISHED, false)) {
            return;
        }
        mSecond = mSp.getInt(KEY_SECOND, 0);
        mRecording = true;
        mHandler.postDelayed(mTick, TICK);
    }

    public void stopRecord() {
        mRecording = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * 当天的任务已完成
     */
    public void finishRecord() {
        stopRecord();
        mSp.edit().putBoolean(KEY_FINISHED, true).apply();
    }

    private void checkDate() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!today.equals(mSp.getString(KEY_DATE, null))) {
            mSp.edit().putString(KEY_DATE, today).putInt(KEY_SECOND, 0).putBoolean(KEY_FINISHED, false).apply();
            mSecond = 0;
        }
    }
}
