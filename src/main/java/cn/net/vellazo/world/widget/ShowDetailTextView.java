/*
 * Shows post text cut to MAX_LINES lines with a colored ellipsis-and-more tail. setMyText stores
 * the full text. The first measure that finds more lines replaces the text with a truncated copy
 * and measures again.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 列表里的帖子正文：超过MAX_LINES行时截断，末尾显示“...全文”
 */
public class ShowDetailTextView extends AppCompatTextView {

    static final int MAX_LINES = 5;
    static final String ELLIPSIS = "...";
    static final String MORE = "全文";

    private CharSequence mFullText;
    /**
     * Set once the text has been cut, so the remeasure after setText does not cut the already
     * short text again; setMyText clears it.
     */
    private boolean mTruncated;

    public ShowDetailTextView(Context context) {
        this(context, null);
    }

    public ShowDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(CharSequence text) {
        mFullText = text == null ? "" : text;
        mTruncated = false;
        setText(mFullText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (mFullText == null || mTruncated || layout == null || layout.getLineCount() <= MAX_LINES) return;
        mTruncated = true;
        // getLineEnd of the last allowed line gives the number of characters that fit in MAX_LINES
        // lines.
        setText(truncate(mFullText, layout.getLineEnd(MAX_LINES - 1)));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 取前lastLineEnd个字符，给“...全文”腾出位置（去掉末尾换行） */
    static CharSequence truncate(CharSequence full, int lastLineEnd) {
        // Drops as many characters as the tail adds. Example: a fifth line ending at offset 120
        // keeps 115 characters, because the tail is five characters long.
        int end = Math.max(0, lastLineEnd - ELLIPSIS.length() - MORE.length());
        while (end > 0 && (full.charAt(end - 1) == '\n' || full.charAt(end - 1) == '\r')) end--;
        SpannableStringBuilder builder = new SpannableStringBuilder(full.subSequence(0, end)).append(ELLIPSIS);
        int start = builder.length();
        builder.append(MORE);
        builder.setSpan(new ForegroundColorSpan(0xFF00B4B4), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
