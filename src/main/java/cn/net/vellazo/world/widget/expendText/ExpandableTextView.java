/*
 * Stacks a text view above a toggle label. setText first lays out the full text, then counts lines
 * in a posted runnable. Only when the text is longer than COLLAPSED_LINES does it show the toggle
 * and clamp the text. Each toggle click flips mCollapsed and reapplies the line limit and the
 * label.
 */
package cn.net.vellazo.world.widget.expendText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过COLLAPSED_LINES行时先收起，点“展开/收起”切换
 */
public class ExpandableTextView extends LinearLayout {

    static final int COLLAPSED_LINES = 3;
    private final TextView mTextView;
    private final TextView mToggleView;
    /**
     * Every setText resets this to true, so new text always starts collapsed.
     */
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(0xFF666666);
        mTextView.setTextSize(14);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggleView = new TextView(context);
        mToggleView.setTextColor(0xFF00B4B4);
        mToggleView.setTextSize(13);
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            applyState();
        });
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setText(CharSequence text) {
        mCollapsed = true;
        // Removing the earlier limit lets the line count reflect the full text rather than a count
        // that was already clamped.
        mTextView.setMaxLines(Integer.MAX_VALUE);
        mTextView.setText(text);
        mToggleView.setVisibility(GONE);
        // 先按全文排版，量出行数后再决定是否收起
        mTextView.post(() -> {
            boolean tooLong = mTextView.getLineCount() > COLLAPSED_LINES;
            mToggleView.setVisibility(tooLong ? View.VISIBLE : View.GONE);
            // Short text skips applyState, so it keeps no line limit and the toggle stays hidden.
            if (tooLong) applyState();
        });
    }

    private void applyState() {
        // Example: ten lines while collapsed show three, with the label "展开"; a click shows all
        // ten, with the label "收起".
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggleView.setText(mCollapsed ? "展开" : "收起");
    }
}
