/*
 * Measures how wide a string will draw with a given Paint, in whole pixels.
 */
package cn.net.vellazo.world.module.topic.view;

import android.graphics.Paint;

public class PaintUtils {


    /**
     * 计算字符串绘制所需的宽度
     */
    public static int getTheTextNeedWidth(Paint paint, String text) {
        // Sums the per-character widths from getTextWidths and rounds up, e.g. 3.2 + 4.5 = 7.7
        // gives 8; empty text gives 0.
        float[] widths = new float[text.length()];
        paint.getTextWidths(text, widths);
        float totalWidth = 0;
        for (float width : widths) {
            totalWidth = totalWidth + width;
        }
        return (int) Math.ceil(totalWidth);
    }

}
