package cn.net.vellazo.world.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 含虚拟按键区域的屏幕真实宽高；其余换算见 ScreenTools
 */
public class ScreenUtil extends ScreenTools {

    public static int getHasVirtualWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getHasVirtualHight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }
}
