/*
 * Makes a bright band sweep repeatedly across the text by setting a LinearGradient as the paint
 * shader. An animator shifts the gradient's local matrix each frame. startFilcker waits for layout
 * to learn the width, builds the gradient and starts an endless 1.5 s sweep. stop cancels the
 * animator and removes the shader. Detaching cancels the animator but keeps it, so attaching again
 * restarts it.
 */
package cn.net.vellazo.world.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * 闪光文字：一道亮光从左到右反复扫过文字（靓号显示用）
 */
public class TextFlickerView extends AppCompatTextView {

    private LinearGradient mGradient;
    private final Matrix mMatrix = new Matrix();
    private ValueAnimator mAnimator;

    public TextFlickerView(Context context) {
        this(context, null);
    }

    public TextFlickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFilcker() {
        stop();
        // Posted because the width is 0 before layout. If the width is still not positive, nothing
        // starts.
        post(() -> {
            int width = getWidth();
            if (width <= 0) return;
            int base = getCurrentTextColor();
            // The gradient spans from -width to 0, so it begins fully left of the text. CLAMP
            // extends the base color beyond both ends. With width 300, the white center moves from
            // -150 to 450 as the translation goes from 0 to 600.
            mGradient = new LinearGradient(-width, 0, 0, 0, new int[]{base, 0xFFFFFFFF, base},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(mGradient);
            // Cancels an animator left over from an earlier posted start.
            if (mAnimator != null) mAnimator.cancel();
            mAnimator = ValueAnimator.ofFloat(0, 2 * width);
            mAnimator.setDuration(1500);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mMatrix.setTranslate((float) animation.getAnimatedValue(), 0);
                mGradient.setLocalMatrix(mMatrix);
                invalidate();
            });
            mAnimator.start();
        });
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        getPaint().setShader(null);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator that the detach cancelled. One that is still running is left
        // alone.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // The reference is kept, so onAttachedToWindow can start the same sweep again.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
