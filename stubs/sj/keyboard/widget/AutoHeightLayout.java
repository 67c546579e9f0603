// Replaces sj.keyboard.widget.AutoHeightLayout (XhsEmoticonsKeyboard, not served): a layout that watches its
// window for the soft keyboard, telling OnSoftPop(height) / OnSoftClose() and the keyboard's height.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public abstract class AutoHeightLayout extends RelativeLayout {
    private boolean softKeyboardPop;
    private int softKeyboardHeight;
    private int maxVisibleBottom;

    private final ViewTreeObserver.OnGlobalLayoutListener watcher = () -> {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        maxVisibleBottom = Math.max(maxVisibleBottom, visible.bottom);
        int keyboard = maxVisibleBottom - visible.bottom;
        if (keyboard > root.getHeight() / 5) {
            if (keyboard != softKeyboardHeight) {
                softKeyboardHeight = keyboard;
                onSoftKeyboardHeightChanged(keyboard);
            }
            if (!softKeyboardPop) {
                softKeyboardPop = true;
                OnSoftPop(keyboard);
            }
        } else if (softKeyboardPop) {
            softKeyboardPop = false;
            OnSoftClose();
        }
    };

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        super.onDetachedFromWindow();
    }

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    public void OnSoftPop(int height) {
    }

    public void OnSoftClose() {
    }
}
