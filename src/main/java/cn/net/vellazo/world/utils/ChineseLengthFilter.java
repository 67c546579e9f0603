/*
 * Input filter that caps an EditText's text by width: chars below 128 count as 1 and all others as
 * 2. lengthFilter installs it and replaces any filters already set.
 */
package cn.net.vellazo.world.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 按字符宽度限制输入长度：汉字等非 ASCII 字符计 2，其余计 1
 */
public class ChineseLengthFilter implements InputFilter {

    private final int maxLength;

    private ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public static void lengthFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new ChineseLengthFilter(maxLength)});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the width left after the parts of dest that stay. E.g. max 10 with 4 ASCII chars
        // left gives 6, so pasting '中文中文' keeps three chars, because the fourth brings the width
        // to 8. Returning null accepts the whole input.
        int keep = maxLength - (length(dest, 0, dstart) + length(dest, dend, dest.length()));
        int used = 0;
        for (int i = start; i < end; i++) {
            used += source.charAt(i) < 128 ? 1 : 2;
            if (used > keep) {
                return source.subSequence(start, i);
            }
        }
        return null;
    }

    private static int length(CharSequence text, int from, int to) {
        int len = 0;
        for (int i = from; i < to; i++) {
            len += text.charAt(i) < 128 ? 1 : 2;
        }
        return len;
    }
}
