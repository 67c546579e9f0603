/*
 * Shows short or long toasts through one shared static Toast, and builds separate toasts from a
 * custom layout. Each public showToast variant ends in the private one, which drops unwanted
 * messages, then either creates the shared toast or updates its duration and text. Static fields
 * keep the last message and two timestamps across calls and screens. cancelToase hides the shared
 * toast.
 */
package cn.net.vellazo.world.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;

public class ToastUtil {
    private static Toast toast;
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg;

    public static void showToast(Context context, String msg) {
        showToast(context, msg, true);
    }

    public static void showLongToast(Context context, String msg) {
        showToast(context, msg, false);
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param msg
     * @param isShort
     */
    private static void showToast(Context context, String msg, boolean isShort) {
        // A null context, empty text and certain error messages are dropped silently: three
        // phrases are matched anywhere in the text and one only as the whole text.
        if (context == null || TextUtils.isEmpty(msg) || msg.contains("系统错误") || msg.contains("其他错误") || msg.contains("解析错误") || ("连接异常").equals(msg)) {
            return;
        }
        if (toast == null) {
            // The application context keeps the shared static Toast from holding an Activity. The
            // short or long duration is set on every call, and later calls reuse the toast.
            toast = Toast.makeText(context.getApplicationContext(), msg, isShort ? (Toast.LENGTH_SHORT) : (Toast.LENGTH_LONG));
            toast.setText(msg);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            toast.setDuration(isShort ? (Toast.LENGTH_SHORT) : (Toast.LENGTH_LONG));
            // A repeat of the previous text is shown again without resetting the text, and only
            // when the clock has moved on since the stored time.
            if (!TextUtils.isEmpty(msg) && msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        // oneTime always ends holding twoTime, the time of the latest call that reused the toast.
        oneTime = twoTime;
    }

    public static void cancelToase() {
        if (toast == null) {
            return;
        } else {
            toast.cancel();
        }
    }

    public static void showToast(Context context, int msgId) {
        if (context == null)
            return;
        showToast(context.getApplicationContext(), context.getString(msgId));
    }

    public static Toast showGfanToast(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);
        textView.setText(msg);
        // The context must be an Activity or the cast throws. The toast sits a tenth of the
        // display height above the bottom, for example 192 pixels on a 1920-pixel display.
        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, height / 10);
        // The toast is returned unshown, so the caller must call show().
        return toast;

    }

    public static Toast showGfanToast(Context context, int msgId) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);
        textView.setText(msgId);

        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, height / 10);
        return toast;

    }
}
