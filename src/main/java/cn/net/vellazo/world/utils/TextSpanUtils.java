/*
 * Builds styled text for one TextView by joining pieces and laying spans over the character range
 * each piece occupies in the joined string. The two-part helpers give each part one colour or one
 * absolute size. setTwoColors gives each of three parts both a colour and a size, and
 * unreadCountShowRule caps a count for display.
 */
package cn.net.vellazo.world.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextSpanUtils {

    /**
     * 在一个TextView上，多段文字，不同颜色
     */
    public static SpannableStringBuilder getTextTwoColor(String text1,int color1, String text2,int color2) {
        String text = text1 + "" +text2;

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        ForegroundColorSpan span1 = new ForegroundColorSpan(color1);//需要重复！
        style.setSpan(span1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(color2);//需要重复！
        // For "Ab" + "cde" the first span covers 0–2 and the second 2–5; each range needs its own
        // span object because setting an already attached span again moves it instead of adding a
        // second one.
        style.setSpan(span2, text1.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 在一个TextView上，多段文字，不同字体大小
     */
    public static SpannableStringBuilder getTextTwoSize(String text1,int size1, String text2,int size2) {
        String text = text1 + "" +text2;

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // AbsoluteSizeSpan with only an int treats the size as pixels, so callers pass pixel
        // values rather than sp.
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size1);//需要重复！
        style.setSpan(span1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2= new AbsoluteSizeSpan(size2);//需要重复！
        style.setSpan(span2, text1.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }


    //变色的TextView，普通字符串加上两个特殊符号（拼接）共三种颜色+大小
    public static SpannableString setTwoColors(String specialText1,int size1,int color1,String text, int size2, int color2,String specialText2,int size3, int color3) {
        String wholeText = specialText1 + text + specialText2;
        SpannableString spannableString = new SpannableString(wholeText);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        AbsoluteSizeSpan spSize1 = new AbsoluteSizeSpan( size1);

        // Ranges come from the part lengths: "[" + "abc" + "]" styles 0–1 with the first set, 1–4
        // with the second and 4–5 with the third.
        spannableString.setSpan(colorSpan1, 0, specialText1.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(spSize1, 0, specialText1.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        AbsoluteSizeSpan spSize2 = new AbsoluteSizeSpan( size2);

        spannableString.setSpan(colorSpan2, specialText1.length(), specialText1.length() + text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(spSize2, specialText1.length(), specialText1.length() + text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color3);
        AbsoluteSizeSpan spSize3 = new AbsoluteSizeSpan( size3);

        spannableString.setSpan(colorSpan3, specialText1.length() + text.length(), wholeText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(spSize3, specialText1.length() + text.length(), wholeText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;

    }
    public static String unreadCountShowRule(int unread) {
        // Caps the shown number at 99: 150 gives "99" and 7 gives "7"; values below zero pass
        // through unchanged.
        return String.valueOf(Math.min(unread, 99));
    }
}
