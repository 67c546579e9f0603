/*
 * Renders each GameKeyBean as a name plus an expandable body built from HTML in item.value.
 * getClickableHtml parses the HTML with images supplied by ImageGetter. It then replaces every
 * URLSpan with a ClickableSpan that opens the link through RouterUtils.launchWebView, passing the
 * item's key as the name. convert sets LinkMovementMethod on the inner TextView so those spans
 * receive taps.
 */
package cn.net.vellazo.world.module.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v4.text.HtmlCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;
import cn.net.vellazo.world.module.game.htmlUtils.ImageGetter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.expendText.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GameDetailExpendAdapter extends BaseQuickAdapter<MyGameDetailBean.GameKeyBean, BaseViewHolder> {

    public GameDetailExpendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameDetailBean.GameKeyBean item) {
        helper.setText(R.id.nameTv, item.key);
        ExpandableTextView expandableTextView = helper.getView(R.id.expendDescEt);
        expandableTextView.setText(getClickableHtml(item.key, item.value, mContext, expandableTextView.getTextView()));
        // Without a LinkMovementMethod the TextView never dispatches touches to the
        // ClickableSpans, and the links would not respond.
        expandableTextView.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void setLinkClickable(final String name, final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan below, because the builder no longer
        // reports a range for a span once it is removed.
        final int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        final int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        final int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                final String url = urlSpan.getURL();
                // The item's key travels with the link's URL, so every link in one item opens
                // under the same name.
                RouterUtils.getInstance().launchWebView(name, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                // Links are drawn in a fixed green without an underline, overriding the text color
                // the TextView would otherwise use.
                ds.setColor(Color.parseColor("#00ce88"));
            }
        };
        // The original URLSpan is replaced; this span is added over the same range.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    public CharSequence getClickableHtml(String name, String html, Context context, TextView textView) {
        // The ImageGetter is tied to the target TextView so it can fetch images referenced in the
        // HTML; no tag handler is supplied.
        Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY,new ImageGetter(context, textView), null);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // The spans are gathered into an array before the loop, so removing and re-adding spans
        // inside it does not disturb the iteration; HTML without links returns the parsed text
        // unchanged.
        URLSpan[] urls = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(name, spannableStringBuilder, span);
        }
        return spannableStringBuilder;
    }
}
