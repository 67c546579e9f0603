/*
 * Static helpers used across the app. They cover null-safe checks and defaults, regex validation
 * with a toast on failure, masking and unit formatting, keyboard and clipboard calls, network and
 * device queries, and QR code rendering. The Bitmap-to-bytes helpers compress, then optionally
 * recycle the bitmap. getBitmapBytes and bmpToByteArrayOut share compressTo, which lowers JPEG
 * quality until the size fits. The only mutable state is lastClickTime, which every isFastClick
 * caller shares.
 */
package cn.net.vellazo.world.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.net.vellazo.world.common.CfSpUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用工具：判空、字符串处理、键盘、剪贴板、二维码，以及设备、网络、分享图片（旧名 Util 的方法也在这里）
 */
public class Utils {

    /**
     * 请求头 platformCode 的值
     */
    public static final String platform_code = "android";

    /**
     * 微信分享缩略图上限 32K，小程序封面上限 128K
     */
    private static final int WX_THUMB_LIMIT = 32 * 1024;
    private static final int WX_MINI_THUMB_LIMIT = 128 * 1024;

    /**
     * Return values of getNetState; isNetConnected tests only against NET_NONE.
     */
    public static final int NET_NONE = -1;
    public static final int NET_MOBILE = 0;
    public static final int NET_WIFI = 1;

    /**
     * The index equals the value, so lookups cover 0 through 10.
     */
    private static final String[] CN_NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Timestamp of the previous isFastClick call, shared by all callers; it starts at 0, so the
     * first call never counts as fast.
     */
    private static long lastClickTime;

    public static boolean checkListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static int getListSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean checkMapNotNull(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static String isEmptyStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static String getText(String str) {
        return str == null ? "" : str;
    }

    /**
     * 空值时返回 "0"，便于直接解析为数字
     */
    public static String getIsEmpty(String str) {
        // The result is "0" only for null or empty input; any other text comes back unchanged,
        // whether numeric or not.
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    public static String isEmptyStrInt(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    public static String isEmptyStrDouble(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    public static boolean isNumber(String str) {
        // Accepts digits only, so "12" passes while "-1", "1.5" and "" do not.
        return !TextUtils.isEmpty(str) && Pattern.matches("\\d+", str);
    }

    /**
     * 超过5个字时截取前5个字并加省略号
     */
    public static String sub5(String str) {
        if (str == null) {
            return "";
        }
        // Counts UTF-16 chars, e.g. "abcdefg" gives "abcde...".
        return str.length() > 5 ? str.substring(0, 5) + "..." : str;
    }

    /**
     * 去掉城市名末尾的“市”
     */
    public static String removeS(String city) {
        if (city != null && city.endsWith("市")) {
            // Only one trailing char is removed, and null is returned as null.
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * 1-10 转为中文数字，其余原样返回
     */
    public static String number2Upercase(int number) {
        // Range check against the array length makes 0 map to the first entry and anything above
        // 10 or below 0 fall through to digits.
        if (number >= 0 && number < CN_NUMBERS.length) {
            return CN_NUMBERS[number];
        }
        return String.valueOf(number);
    }

    /**
     * 分转元
     */
    public static String changeF2Y(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // Dividing by 100 always gives a finite decimal, so the exact divide cannot throw;
            // e.g. "12345" gives "123.45" and "5" gives "0.05".
            return new BigDecimal(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (NumberFormatException e) {
            // Text that BigDecimal cannot parse is returned as given.
            return amount;
        }
    }

    public static String changeF2Y(long amount) {
        return changeF2Y(String.valueOf(amount));
    }

    /**
     * 两个时间戳(毫秒)之间的秒数
     */
    public static int getTimeM(long start, long end) {
        // Integer division truncates toward zero, so 1999ms gives 1.
        return (int) ((end - start) / 1000);
    }

    /**
     * 下载进度百分比文字
     */
    public static String getDownPlan(int downloaded, int total) {
        if (total <= 0) {
            return "0%";
        }
        // The long multiply keeps downloaded * 100 from overflowing int; 50 of 200 gives "25%",
        // with fractions truncated.
        return (int) (downloaded * 100L / total) + "%";
    }

    /**
     * 是否隐藏广告/运营内容：服务端下发的配置 SP_CONFIG_SHOW 为 "1" 时隐藏
     */
    public static boolean show(Context context) {
        // True only when the stored config string equals "1"; the context argument is not read.
        return "1".equals(Cfsp.getInstance().getString(CfSpUtils.SP_CONFIG_SHOW));
    }

    /**
     * type 1 名称(中英文、数字、下划线, 1-20位) 3 真实姓名 4 身份证号 5 简介(不含特殊符号)
     */
    public static boolean isPatternMatch(Context context, String content, int type) {
        String regex;
        String tip;
        switch (type) {
            // Type 1 allows CJK, Latin letters, digits and underscore, 1 to 20 chars.
            case 1:
                regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9_]{1,20}$";
                tip = "只能输入中英文、数字和下划线";
                break;
            case 3:
                // Type 3 allows 2 to 20 CJK chars or the middle dot used in transliterated names.
                regex = "^[\\u4e00-\\u9fa5·]{2,20}$";
                tip = "请输入正确的姓名";
                break;
            case 4:
                // Type 4 takes either 15 digits or 17 digits followed by a digit, X or x; no
                // checksum is computed.
                regex = "^(\\d{15}|\\d{17}[\\dXx])$";
                tip = "请输入正确的身份证号";
                break;
            default:
                // Any other type, 2 included, rejects only the listed symbols, so an empty string
                // matches.
                regex = "^[^<>$%^&*|\\\\]*$";
                tip = "不能包含特殊字符";
                break;
        }
        // Null content fails without a regex call; the toast is shown only when a context is
        // given.
        boolean match = content != null && Pattern.matches(regex, content);
        if (!match && context != null) {
            ToastUtil.showToast(context, tip);
        }
        return match;
    }

    public static void closeDialog(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        // The token is the view's window token, so the view must be attached to a window for the
        // hide to find it.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            // The toast appears only after a clip was set.
            ToastUtil.showToast(context, "已复制到剪贴板");
        }
    }

    /**
     * 防止连续点击，两次点击间隔小于500ms返回true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The timestamp updates on every call, so clicks kept under 500ms apart keep returning
        // true.
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list is requested again in the loop below.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Only the process named exactly like the package counts, so secondary processes such
            // as "pkg:name" are ignored.
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 由 content uri 取文件路径
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file URIs carry the path directly and skip the content query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Reads the DATA column of the first row; a missing row, a missing column or any
            // exception leaves path null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in every case, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 生成二维码并显示到 ImageView
     */
    public static void zxing(String content, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(content) || imageView == null) {
            return;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Sets a quiet zone of one module around the code instead of the library's wider
            // default.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: index y * width + x matches the stride passed to setPixels.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any encoding or bitmap failure is printed and leaves the ImageView unchanged.
            e.printStackTrace();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return ScreenTools.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        // Resource metrics, so this can differ from ScreenTools.getHasVirtualWidth on devices with
        // system bars.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return -1 无网络，0 移动网络，1 wifi
     */
    public static int getNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        // Any connected type other than Wi-Fi, Ethernet included, is reported as NET_MOBILE.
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
            // Zero signals that the app's own package info could not be read.
            return 0;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing phone permission, yields "".
            return tm == null ? "" : tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber() {
        try {
            // Build.getSerial from API 26 on, Build.SERIAL below; an exception falls back to
            // Build.SERIAL.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return Build.SERIAL;
        }
    }

    public static boolean isChinaPhoneLegal(String phone) {
        // Exactly 11 digits, starting with 1 and a second digit from 3 to 9.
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
        // "13812345678" gives "138****5678"; anything from index 7 on is kept, so longer input
        // keeps its extra digits.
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
        // 1572864 bytes gives "1.50M"; the default locale decides the decimal separator.
        return String.format(Locale.getDefault(), "%.2fM", bytes / 1024f / 1024f);
    }

    public static String byte2Speed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + "B/s";
        } else if (bytesPerSecond < 1024 * 1024) {
            // 2048 gives "2.0K/s"; below 1024 the raw byte count is shown.
            return String.format(Locale.getDefault(), "%.1fK/s", bytesPerSecond / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fM/s", bytesPerSecond / 1024f / 1024f);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bitmap must be non-null; PNG is lossless, so the 100 quality argument does not
        // shrink the output.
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

    /**
     * Returns null for a null bitmap, otherwise JPEG bytes from the first quality that fits.
     */
    private static byte[] compressTo(Bitmap bmp, int limit, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality steps 100, 90, down to 10; if quality 10 is still over the limit, that larger
        // result is returned anyway.
        while (output.size() > limit && quality > 10) {
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (needRecycle) {
            // Recycling happens after compression, so the caller must not use the bitmap
            // afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 去掉 tab 条目的默认内边距和最小宽度，使标签按内容宽度排列
     */
    public static void modifyTabItem(ViewGroup tabLayout) {
        // Requires the first child to be a ViewGroup holding the tab views; otherwise nothing
        // changes.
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
