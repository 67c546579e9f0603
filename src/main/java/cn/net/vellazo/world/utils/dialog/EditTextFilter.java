/*
 * Input filter that caps the field at maxLength characters by trimming the inserted text to the
 * room left.
 */
package cn.net.vellazo.world.utils.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制最多 maxLength 个字符，超出部分截掉
 */
public class EditTextFilter implements InputFilter {

    private final int maxLength;

    public EditTextFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is maxLength minus the text that survives the edit; e.g. maxLength 10, dest
        // length 8 and 2 chars replaced leave 6, so keep is 4 and a 6-char paste is cut to its
        // first 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        // Returning empty rejects the insertion entirely, while returning null accepts the source
        // as typed.
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}
