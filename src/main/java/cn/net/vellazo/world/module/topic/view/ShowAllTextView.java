/*
 * Cuts text to a chosen number of lines and ends it with "..." plus a clickable label. setMyText
 * stores the full text and shows it uncut. It then calls cutText, which measures the text with a
 * StaticLayout at the view's content width. When the view has no width yet, that cut is deferred
 * to a posted runnable. The line limit and the click listener must be set before setMyText,
 * because cutText reads them when it runs.
 */
package cn.net.vellazo.world.module.topic.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * 超过最大行数时截断正文，末尾加“...更多”文字（ShowAllSpan，可点击）
 */
public class ShowAllTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    /**
     * Integer.MAX_VALUE means the text is never cut until setMaxShowLines lowers it.
     */
    private int maxShowLines = Integer.MAX_VALUE;
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;
    /**
     * Kept so that a deferred cut can tell whether newer text has replaced this one in the
     * meantime.
     */
    private CharSequence fullText;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener) {
        this.onAllSpanClickListener = onAllSpanClickListener;
    }

    /**
     * 宽度未知（还没布局）时等布局后再截断
     */
    public void setMyText(CharSequence text, String more) {
        fullText = text;
        // The full text is shown first so the view has content while the cut waits for layout, or
        // when no cut is needed.
        setText(text);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // The posted runnable runs after the pending layout pass, when getWidth can be
            // positive.
            post(() -> {
                // 列表复用时只截断最后一次设置的文字
                if (fullText == text && getWidth() > 0) {
                    cutText(text, more, getWidth() - getPaddingLeft() - getPaddingRight());
                }
            });
            return;
        }
        cutText(text, more, width);
    }

    private void cutText(CharSequence text, String more, int width) {
        StaticLayout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxShowLines) {
            setText(text);
            return;
        }
        // Example: with maxShowLines 3, line index 2 is the last one kept; start and end are its
        // character offsets, and end leaves out trailing whitespace.
        int lastLine = maxShowLines - 1;
        int start = layout.getLineStart(lastLine);
        int end = layout.getLineVisibleEnd(lastLine);
        int tailWidth = PaintUtils.getTheTextNeedWidth(getPaint(), ELLIPSIS + more);
        // Drops one character at a time until the last line plus the tail fits. Example: width 300
        // and tail 60 means the line text may measure at most 240. If nothing fits, end reaches
        // start and the tail sits alone on that line.
        while (end > start && PaintUtils.getTheTextNeedWidth(getPaint(), text.subSequence(start, end).toString()) + tailWidth > width) {
            end--;
        }
        // Everything after end is dropped, including all lines beyond the limit.
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, end));
        builder.append(ELLIPSIS);
        int spanStart = builder.length();
        builder.append(more);
        // The span covers only the label, not the ellipsis, so only the label reacts to taps.
        builder.setSpan(new ShowAllSpan(getContext(), onAllSpanClickListener), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the clickable span would not be delivered.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
