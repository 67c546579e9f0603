package cn.net.vellazo.world.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 设备、网络、分享图片等工具
 */
public class Util {

    /**
     * 请求头 platformCode 的值
     */
    public static final String platform_code = "android";

    /**
     * 微信分享缩略图上限 32K，小程序封面上限 128K
     */
    private static final int WX_THUMB_LIMIT = 32 * 1024;
    private static final int WX_MINI_THUMB_LIMIT = 128 * 1024;

    public static final int NET_NONE = -1;
    public static final int NET_MOBILE = 0;
    public static final int NET_WIFI = 1;

    public static int dip2px(Context context, float dpValue) {
        return ScreenTools.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return -1 无网络，0 移动网络，1 wifi
     */
    public static int getNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    public static boolean isNetConnected(Context context) {
        return getNetState(context) != NET_NONE;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return Build.SERIAL;
        }
    }

    public static boolean isChinaPhoneLegal(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 138****0000
     */
    public static String getHideMobileNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * ab****@xx.com
     */
    public static String getHideEmail(String email) {
        if (email == null || !email.contains("@")) {
            return email;
        }
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        String keep = name.length() > 2 ? name.substring(0, 2) : name;
        return keep + "****" + email.substring(at);
    }

    public static String byte2mbStr(long bytes) {
        return String.format(Locale.getDefault(), "%.2fM", bytes / 1024f / 1024f);
    }

    public static String byte2Speed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + "B/s";
        } else if (bytesPerSecond < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fK/s", bytesPerSecond / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fM/s", bytesPerSecond / 1024f / 1024f);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 微信分享缩略图，压缩到 32K 以内
     */
    public static byte[] getBitmapBytes(Bitmap bmp, boolean needRecycle) {
        return compressTo(bmp, WX_THUMB_LIMIT, needRecycle);
    }

    /**
     * 小程序封面，压缩到 128K 以内
     */
    public static byte[] bmpToByteArrayOut(Bitmap bmp, boolean needRecycle) {
        return compressTo(bmp, WX_MINI_THUMB_LIMIT, needRecycle);
    }

    private static byte[] compressTo(Bitmap bmp, int limit, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > limit && quality > 10) {
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 去掉 tab 条目的默认内边距和最小宽度，使标签按内容宽度排列
     */
    public static void modifyTabItem(ViewGroup tabLayout) {
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            tab.setMinimumWidth(0);
        }
    }
}
