/*
 * Input filter that builds the text the edit would produce and rejects the edit when that text has
 * a second decimal point, more fractional digits than allowed, or any point at all when digits is
 * 0.
 */
package cn.net.vellazo.world.utils.editFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数；digits 为 0 时不能输入小数点
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text after the edit: dest before the replaced range, then the new source, then dest
        // after that range.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        // E.g. with digits 2, "3.14" passes but "3.141" has 3 digits after the point and is
        // rejected; returning "" drops the typed source.
        if (digits == 0 || result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
