/*
 * EditText for posts. Key events are offered to a KeyEventProxy first and go no further when it
 * reports them handled. Soft keyboard keys arrive through a wrapped input connection and hardware
 * keys through onKeyDown. Separately, a bare cursor that lands inside an IntegratedSpan is moved
 * to the nearer edge.
 */
package cn.net.vellazo.world.widget.Edit.mention.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import cn.net.vellazo.world.widget.Edit.mention.spanimpl.IntegratedSpan;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 发帖编辑框：@等整体Span不可拆开，退格整段删除，光标不会停在Span中间
 */
public class PostEditText extends EmoticonsEditText {

    private final KeyEventProxy mKeyEventProxy = new DefaultKeyEventProxy();

    public PostEditText(Context context) {
        this(context, null);
    }

    public PostEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // The wrapper is mutable and wraps whatever connection the parent created; if there is
        // none, null is returned unchanged.
        return target == null ? null : new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                Editable editable = getText();
                // The proxy gets first chance; when it returns true the key is not passed on to
                // the editor.
                if (editable != null && mKeyEventProxy.onKeyEvent(event, editable)) return true;
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // 软键盘的退格多以删除文字的方式送来，按退格键处理，Span末尾时整段删除
                if (beforeLength == 1 && afterLength == 0) {
                    // Soft keyboards often delete by text rather than by key event, so a
                    // one-character backward delete becomes delete key down and up that the proxy
                    // can see. The up event is sent only if the down one returned true; other
                    // delete sizes pass through unchanged.
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Editable editable = getText();
        // Hardware keys do not go through the input connection, so the proxy is consulted here as
        // well.
        if (editable != null && mKeyEventProxy.onKeyEvent(event, editable)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable editable = getText();
        // A selection with a range is left alone; only a bare cursor is adjusted.
        if (editable == null || selStart != selEnd) return;
        // 光标落在整体Span中间时移到离得近的一端
        for (IntegratedSpan span : editable.getSpans(selStart, selEnd, IntegratedSpan.class)) {
            // getSpans also returns spans that only touch the cursor, so the strict inside test
            // below skips a cursor already on a span edge.
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (selStart > start && selStart < end) {
                // The nearer edge wins and ties go to the end; e.g. for span 3..8, cursor 5 moves
                // to 3 and cursor 6 to 8. setSelection calls this method again, but the cursor is
                // then on an edge and stays.
                setSelection(selStart - start < end - selStart ? start : end);
                return;
            }
        }
    }
}
