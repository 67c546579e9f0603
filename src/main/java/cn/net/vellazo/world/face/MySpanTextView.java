/*
 * Text view whose touch result, once a CustomLinkMovementMethod is attached, reports only whether
 * a span is pressed.
 */
package cn.net.vellazo.world.face;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.net.vellazo.world.module.post.rich.CustomLinkMovementMethod;

/**
 * 描述：自定义点击
 */

public class MySpanTextView extends AppCompatTextView {

    private CustomLinkMovementMethod mLinkTouchMovementMethod;
    public MySpanTextView(Context context) {
        this(context, null);
    }

    public MySpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Super runs first so normal text view handling still happens; its result is then replaced
        // by the span check, so touches outside spans count as unhandled.
        boolean res = super.onTouchEvent(event);
        if (mLinkTouchMovementMethod != null) {
            return mLinkTouchMovementMethod.isPressedSpan();
        }
        return res;
    }

    /**
     * Only stores the reference; it is not installed as the view's movement method here.
     */
    public void setLinkTouchMovementMethod(CustomLinkMovementMethod movementMethod) {
        this.mLinkTouchMovementMethod = movementMethod;
    }
}
