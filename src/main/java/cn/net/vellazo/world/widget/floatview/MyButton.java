/*
 * Makes a button draggable inside its parent. Down records the raw pointer position and the
 * button's start position; a move past the touch slop turns into a drag that keeps the button
 * within the parent; up after a drag animates it to the nearer side edge. Gestures that never
 * become drags go to AppCompatButton, so normal press and click still work.
 */
package cn.net.vellazo.world.widget.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可拖动的悬浮按钮：在父布局内跟手移动，松手后贴到最近的左右边；没拖动时按普通点击处理
 */
public class MyButton extends AppCompatButton {

    private final int mTouchSlop;
    /**
     * Raw screen coordinates are used so the offsets do not shift as the button moves under the
     * finger.
     */
    private float mDownX, mDownY, mStartX, mStartY;
    private boolean mDragging;

    public MyButton(Context context) {
        this(context, null);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                // Until the finger travels past the slop, the gesture counts as a tap; once it
                // becomes a drag, the pressed look is cleared.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging && parent != null) {
                    // Clamps the position to [0, parent size − button size]; for example, a
                    // 200-wide button in a 1080-wide parent stays within x 0..880.
                    setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight())));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging && parent != null) {
                    // Example: with a 1080-wide parent and a 200-wide button at x=300, the centre
                    // is 400, which is less than 540, so the button slides to x=0.
                    boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                    // Consuming the up after a drag keeps super from seeing it, so no click fires.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
