/*
 * Converts between dp and px and reads screen sizes from two sources. The resource display metrics
 * give the app's usable area, which can exclude system bars. getRealMetrics reads the default
 * display's full size, navigation-bar area included, and falls back to the resource metrics when
 * no WindowManager is returned. The two getHasVirtual methods are built on getRealMetrics.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算，含虚拟按键区域的真实宽高（旧名 ScreenUtil）
 */
public class ScreenTools {

    /** 没有 context 时（适配器在取得 context 之前初始化的字段）按系统的屏幕密度换算 */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        // Unlike dip2px, a null context is not handled here.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return {宽, 高}
     */
    public static int[] getScreenPixel(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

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
