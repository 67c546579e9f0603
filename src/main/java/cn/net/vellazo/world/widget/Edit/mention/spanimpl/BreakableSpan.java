package cn.net.vellazo.world.widget.Edit.mention.spanimpl;

import android.text.Spannable;

/**
 * 可以设置断点的Span
 *
 */
public interface BreakableSpan {
    /**
     * @return true-可以在该span处设置断点，false-不能
     */
    boolean isBreak(Spannable spannable);
}
