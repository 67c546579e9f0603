/*
 * Builds a row of single-digit EditText cells of equal width, their count taken from the
 * vcvEtNumber attribute with six as the default. Typing a digit moves focus to the next cell.
 * Delete on an empty cell clears the previous one and focuses it. After every change the cells are
 * joined and passed to onTextChange, and onComplete follows once every cell holds a digit.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;

/**
 * 验证码输入框：每格一位数字，输入后跳到下一格，空格时退格回到上一格；
 * 每次变化回调onTextChange，填满所有格时回调onComplete
 */
public class VerificationCodeView extends LinearLayout {

    /**
     * One cell per code digit; its length is the count the joined text must reach before
     * onComplete.
     */
    private final EditText[] mEditTexts;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        int number = ta.getInt(R.styleable.VerificationCodeView_vcvEtNumber, 6);
        ta.recycle();
        mEditTexts = new EditText[number];
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < number; i++) {
            final int index = i;
            EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Caps each cell at one character, which lets onChanged treat a full-length string as
            // every cell filled.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves on only after a character is entered and never past the last cell;
                    // clearing a cell leaves focus where it is.
                    if (s.length() > 0 && index < mEditTexts.length - 1) mEditTexts[index + 1].requestFocus();
                    onChanged();
                }
            });
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Acts only on the down event in an already empty cell that is not the first, so
                // deleting a digit from a filled cell still uses the normal delete.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mEditTexts[index].length() == 0 && index > 0) {
                    // Clearing the previous cell triggers that cell's watcher, so the listener
                    // hears of the change without an extra call here.
                    mEditTexts[index - 1].setText("");
                    mEditTexts[index - 1].requestFocus();
                    // Returning true consumes the key so the empty cell does not also handle it.
                    return true;
                }
                return false;
            });
            // Zero width with weight 1 shares the row equally among the cells.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(editText, lp);
            mEditTexts[i] = editText;
        }
    }

    private void onChanged() {
        // Example with six cells holding 1, 2, 3 and three empty ones: content is "123", so only
        // onTextChange fires.
        StringBuilder content = new StringBuilder();
        for (EditText editText : mEditTexts) content.append(editText.getText());
        if (onCodeFinishListener == null) return;
        onCodeFinishListener.onTextChange(this, content.toString());
        if (content.length() == mEditTexts.length) onCodeFinishListener.onComplete(this, content.toString());
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }
}
