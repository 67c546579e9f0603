/*
 * An edit text that shows a clear icon at its right edge while it has focus and contains text, and
 * empties itself when that icon is tapped. The view registers itself as its own focus listener and
 * text watcher, and both keep the icon in step through setClearIconVisible. The touch handler
 * tests whether a release falls inside the icon's area. A horizontal shake animation is also
 * offered.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import cn.net.vellazo.world.R;

public class LoginClearEditText extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {
    private Context context;
    private Drawable mClearDrawable;
    /**
     * Mirrors the last focus change; onTextChanged updates the icon only while it is true.
     */
    private boolean hasFocus;

    public LoginClearEditText(Context context) {
        this(context, null);
    }

    public LoginClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable, so an icon set in the layout is
        // used; otherwise a default is loaded.
        this.mClearDrawable = getCompoundDrawables()[2];
        if (this.mClearDrawable == null) {
            this.mClearDrawable = getResources().getDrawable(R.drawable.lg_pwd_default);
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds rather than measuring it.
        this.mClearDrawable.setBounds(0, 0, this.mClearDrawable.getIntrinsicWidth(), this.mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // A view holds only one focus listener, so a listener set later by other code would
        // replace this one and stop the icon updates.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The text is cleared on release, not on press.
        if (this.mClearDrawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int i = (int) motionEvent.getX();
            boolean inIconColumn;
            // The icon column lies between the total right padding and the plain right padding.
            // For example, with width 300, total right padding 50 and right padding 10, x from 251
            // to 289 is accepted.
            if (i > getWidth() - getTotalPaddingRight() && i < getWidth() - getPaddingRight()) {
                inIconColumn = true;
            } else {
                inIconColumn = false;
            }
            i = this.mClearDrawable.getBounds().height();
            int y = (int) motionEvent.getY();
            // The icon is assumed to be vertically centred. For example, with a height of 100 and
            // an icon 40 tall, iconTop is 30 and a hit needs y from 31 to 69.
            int iconTop = (getHeight() - i) / 2;
            boolean inIconRow;
            if (y > iconTop && y < iconTop + i) {
                inIconRow = true;
            } else {
                inIconRow = false;
            }
            // Clears only when both tests pass; the event still goes on to the superclass, so
            // normal focus and cursor handling happen.
            if (inIconRow && inIconColumn) {
                setText("");
            }
        }
        // An IllegalArgumentException from the superclass is printed and the touch is reported as
        // unhandled instead of being thrown on.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable rightDrawable;
        if (visible) {
            rightDrawable = this.mClearDrawable;
        } else {
            rightDrawable = null;
        }
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    /**
     * Gaining focus shows the icon only when text is present; losing focus always hides it.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            boolean hasText;
            if (getText().length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }
            setClearIconVisible(hasText);
            return;
        }
        setClearIconVisible(false);
    }

    /**
     * While unfocused, text changes such as text set from code leave the icon hidden.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasText = true;
        if (this.hasFocus) {
            if (s.length() <= 0) {
                hasText = false;
            }
            setClearIconVisible(hasText);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    public void setShakeAnimation() {
        startAnimation(shakeAnimation(5));
    }

    /**
     * Swings the view horizontally by up to 10 pixels each way, repeating counts sine cycles
     * within one second; setShakeAnimation uses 5. It is static, so it can be applied to any view.
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000L);
        return translateAnimation;
    }
}
