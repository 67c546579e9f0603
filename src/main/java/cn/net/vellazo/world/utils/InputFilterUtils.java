/*
 * Builds an InputFilter that strips every digit from typed or pasted text.
 */
package cn.net.vellazo.world.utils;

import android.text.InputFilter;

/**
 * 常用输入过滤器
 */
public class InputFilterUtils {

    /**
     * 过滤掉数字（如姓名输入框）
     */
    public static InputFilter createNonNumberInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isDigit(c)) {
                    kept.append(c);
                }
            }
            // Returning null when nothing was removed keeps the original source with its spans;
            // otherwise the digit-free string replaces it, e.g. 'a1b' becomes 'ab'.
            return kept.length() == end - start ? null : kept.toString();
        };
    }
}
