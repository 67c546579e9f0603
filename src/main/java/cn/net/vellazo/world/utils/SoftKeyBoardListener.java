/*
 * Detects the soft keyboard by watching the window's visible height. Each global layout pass on
 * the decor view measures the visible frame and compares it with a stored baseline. A drop of more
 * than 200px reports a show, and a rise of more than 200px reports a hide, each with the
 * difference. setListener builds an instance and attaches the callback, and nothing here removes
 * the layout listener.
 */
package cn.net.vellazo.world.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 通过窗口可见区域的高度变化判断软键盘的弹出与收起
 */
public class SoftKeyBoardListener {

    /**
     * 可见高度变化超过该值才算键盘变化
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Zero means no baseline yet; it changes only on the first measurement or when a show or hide
     * fires, so smaller changes are judged against the old value.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first pass only records the baseline, so a keyboard already open at that point
            // is never reported.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // Example: baseline 2000 and visible 1200 gives keyBoardShow(800), and 1200 becomes
            // the new baseline.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
