/*
 * Handles three key presses in an Editable so each IntegratedSpan behaves as one unit: backspace
 * removes it whole, and the left or right arrow jumps over it. Each branch acts only on
 * ACTION_DOWN of its own key. It returns true once it has changed the text or the selection.
 * Otherwise control falls to the final false, so the caller's default handling runs.
 */
package cn.net.vellazo.world.widget.Edit.mention.view;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import cn.net.vellazo.world.widget.Edit.mention.spanimpl.IntegratedSpan;

/**
 * 默认情况下，对Backspace，向左，向右三个按键做了过滤
 * <li>
 * Backspace按键在{@link IntegratedSpan}的末尾按下时，删除整个{@link IntegratedSpan}。
 * </li>
 * <li>
 * 向左键在{@link IntegratedSpan}的末尾按下时，选区移动到{@link IntegratedSpan}的开头。
 * </li>
 * <li>
 * 向右键在{@link IntegratedSpan}的开头按下时，选区移动到{@link IntegratedSpan}的末尾。
 * </li>
 */
public class DefaultKeyEventProxy implements KeyEventProxy {
    @Override
    public boolean onKeyEvent(KeyEvent event, Editable editable) {
        // 退格键按下
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (end != start) {
                // 选中文字时，交给默认处理
                return false;
            } else {
                // With an empty range, getSpans also returns spans that start or end at the caret,
                // so a span ending exactly at the caret is found. For example, with "@Tom"
                // spanning 3..7 in "hi @Tom x", backspace at 7 deletes 3..7 in one step. Only the
                // first matching span is removed.
                IntegratedSpan[] spans = editable.getSpans(start, end,
                        IntegratedSpan.class);
                if (spans != null && spans.length > 0) {
                    for (IntegratedSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // 此时光标位于span末尾
                        if (spanEnd == start) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        // 向左键按下
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            int oldStart = Selection.getSelectionStart(editable);
            int oldEnd = Selection.getSelectionEnd(editable);
            IntegratedSpan[] spans = editable.getSpans(oldEnd, oldEnd,
                    IntegratedSpan.class);
            if (spans != null && spans.length > 0) {
                for (IntegratedSpan span : spans) {
                    int newStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // 此时光标位于span末尾
                    if (spanEnd == oldEnd) {
                        // oldStart is kept as the anchor, so a bare caret at 7 in the example
                        // moves to 3. An existing selection is instead extended or shrunk to the
                        // span start rather than collapsing.
                        Selection.setSelection(editable, oldStart, newStart);
                        return true;
                    }
                }
            }
        }
        // 向右键按下
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            int oldStart = Selection.getSelectionStart(editable);
            int oldEnd = Selection.getSelectionEnd(editable);
            IntegratedSpan[] spans = editable.getSpans(oldEnd, oldEnd,
                    IntegratedSpan.class);
            if (spans != null && spans.length > 0) {
                for (IntegratedSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // 此时光标位于span开头
                    if (spanStart == oldEnd) {
                        Selection.setSelection(editable, oldStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        // Also reached for key-up events, for other keys, and when no span borders the caret.
        return false;
    }
}
