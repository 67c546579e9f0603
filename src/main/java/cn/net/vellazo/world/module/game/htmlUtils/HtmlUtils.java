/*
 * Turns an HTML string into styled text whose links are overlaid with an extra clickable span,
 * fetching images through ImageGetter for the given TextView. getClickableHtml parses the HTML,
 * copies it into a mutable builder, and then passes each link span to setLinkClickable.
 */
package cn.net.vellazo.world.module.game.htmlUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.text.HtmlCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class HtmlUtils {

    /**
     * 让TextView中的超链接文字成为可点击的
     *
     * @param stringBuilder 富文本
     * @param urlSpan       Span
     */
    private static void setLinkClickable(final SpannableStringBuilder stringBuilder, final URLSpan urlSpan) {
        // Reading the link's own start, end and flags lets the new span cover exactly the same
        // characters with the same span behavior.
        int start = stringBuilder.getSpanStart(urlSpan);
        int end = stringBuilder.getSpanEnd(urlSpan);
        int flags = stringBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                urlSpan.getURL();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links are drawn without an underline and in the color parsed from the hex
                // string, replacing the paint's defaults.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#00ce88"));
            }
        };
        stringBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 将html内容转为富文本，并通过setLinkClickable让其中的链接可点击
     *
     * @param content  原内容
     * @param context  需要设置的Context
     * @param textView 显示内容的TextView
     * @return 返回设置后的Html
     */
    public static CharSequence getClickableHtml(String content, Context context, TextView textView) {
        // Parses in legacy mode, with images going through an ImageGetter bound to this TextView;
        // the null tag handler leaves unknown tags unhandled.
        Spanned spannedHtml = HtmlCompat.fromHtml(content,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                new ImageGetter(context, textView), null);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // The URLSpan array is taken before the loop adds any clickable spans, so each link is
        // handled exactly once.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }
}
