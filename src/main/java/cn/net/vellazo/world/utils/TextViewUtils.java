/*
 * Sets content on TextViews. It hides views for empty text or zero counts, builds tag chips for a
 * post and puts an inline image before text. The main path, setHtmlText, renders one line of
 * BBCode through HTML. It first resets styles a previous call may have left, then strips
 * recognised outer wrappers and adjusts size, gravity or a left drawable for each. The rest is
 * converted with BBCodeParse.bbcode2Html and Html.fromHtml, using a custom image lookup and link
 * handling.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.post.rich.BBCodeParse;
import cn.net.vellazo.world.module.post.rich.CustomLinkMovementMethod;

public class TextViewUtils {
    /**
     * 设置TextView内容，内容为空时隐藏
     */
    public static void setTextViewGoneWhenTextEmpty(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }


    public static void setTagText(Context context, PostBean bean, LinearLayout ll_tag_name) {

        // Clearing first makes a repeated call on the same layout replace the chips instead of
        // appending to them.
        ll_tag_name.removeAllViews();
        if (Utils.checkListNotNull(bean.getTag_list())) {
            for (int i = 0; i < bean.getTag_list().size(); i++) {
                PostBean.ThreadTagInfoDto threadTagInfoDto = bean.getTag_list().get(i);
                TextView textView = new TextView(context);
                textView.setTextSize(12);
                // Color.parseColor throws for a malformed string, so each tag's text, border and
                // background colours must be strings it accepts, such as "#FF8800".
                textView.setTextColor(Color.parseColor(threadTagInfoDto.getColor()));
                textView.setText(threadTagInfoDto.getTag_name());
                textView.setGravity(Gravity.CENTER);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ScreenTools.dip2px(context, 2.5f));
                gradientDrawable.setStroke(ScreenTools.dip2px(context, 0.5f), Color.parseColor(threadTagInfoDto.getBorder_color()));
                gradientDrawable.setColor(Color.parseColor(threadTagInfoDto.getBg_color()));
                textView.setBackgroundDrawable(gradientDrawable);
                // Each chip is a fixed 18dp square, centred in the row, with a 4dp gap to its
                // right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenTools.dip2px(context, 18), ScreenTools.dip2px(context, 18));
                params.gravity = Gravity.CENTER;
                params.rightMargin = ScreenTools.dip2px(context, 4);
                ll_tag_name.addView(textView, params);
            }
        }

    }


    /**
     * 设置带html的text
     *
     * @param text     普通字符串 或者 html化的字符串
     */
    public static void setHtmlText(Context ctx, TextView textView, String text) {
        // Passes isDefaultSize as false, so the text size is left as it is unless a heading
        // wrapper changes it.
        setHtmlText(ctx,textView,text,false);
    }

    /**
     * 设置带html的text
     *
     * @param text     普通字符串 或者 html化的字符串
     */
    public static void setHtmlText(Context ctx, TextView textView, String text, boolean isDefaultSize) {
        if (ctx == null || textView == null) {
            return;
        }
        // The size is reset only when asked; otherwise a size set by an earlier [h2] or [h3] line
        // on the same view stays.
        if (isDefaultSize) {
            textView.setTextSize(15);
        }
        // Bold, gravity and compound drawables are reset on every call so that a view given a new
        // line does not keep a previous line's centring or quote or list marker.
        textView.getPaint().setFakeBoldText(false);
        textView.setGravity(Gravity.LEFT);
        textView.setCompoundDrawables(null,null,null,null);

        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            // The checks run in the order h2, h3, center, quote, list on the text left by the
            // previous check. "[h2][center]T[/center][/h2]" becomes "T" at size 18, centred.
            // "[center][h2]T[/h2][/center]" is only centred and passes "[h2]T[/h2]" on to the
            // BBCode converter.
            if (text.startsWith("[h2]") && text.endsWith("[/h2]")) {
                // replace removes every occurrence of the tag, not only the outer pair.
                text = text.replace("[h2]", "");
                text = text.replace("[/h2]", "");
                textView.setTextSize(18);
            }
            if (text.startsWith("[h3]") && text.endsWith("[/h3]")) {
                text = text.replace("[h3]", "");
                text = text.replace("[/h3]", "");
                textView.setTextSize(16);
            }
            if (text.startsWith("[center]") && text.endsWith("[/center]")) {
                text = text.replace("[center]", "");
                text = text.replace("[/center]", "");
                textView.setGravity(Gravity.CENTER);
            }
            if (text.startsWith("[quote]") && text.endsWith("[/quote]")) {
                text = text.replace("[quote]", "");
                text = text.replace("[/quote]", "");
                textView.setGravity(Gravity.LEFT);
                // Quote and list lines get a left compound drawable sized to its intrinsic width
                // and minimum height, which needs setBounds before setCompoundDrawables will draw
                // it.
                Drawable drawable= ctx.getResources().getDrawable(R.drawable.shape_rich_cite);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
            }
            if (text.startsWith("[ul][li]") && text.endsWith("[/li][/ul]")) {
                text = text.replace("[ul][li]", "");
                text = text.replace("[/li][/ul]", "");
                textView.setGravity(Gravity.LEFT);
                Drawable drawable= ctx.getResources().getDrawable(R.drawable.shape_rich_list);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
            }


            // The movement method is what makes links in the converted HTML respond to taps.
            textView.setMovementMethod(CustomLinkMovementMethod.getInstance(ctx.getApplicationContext()));
            // The image getter picks the icon by the image source: one containing "thread" gets
            // icon_edit_prodect, otherwise one containing "related" gets icon_edit_tiezi, and
            // anything else gets the link icon. Unknown tags reach the empty tag handler, so only
            // their inner text shows.
            textView.setText(Html.fromHtml(BBCodeParse.bbcode2Html(text), source -> {
                Drawable drawable;
                if (!TextUtils.isEmpty(source) && source.contains("thread")) {
                    drawable = ctx.getResources().getDrawable(R.drawable.icon_edit_prodect);
                } else if (!TextUtils.isEmpty(source) && source.contains("related")) {
                    drawable = ctx.getResources().getDrawable(R.drawable.icon_edit_tiezi);
                } else {
                    drawable = ctx.getResources().getDrawable(R.drawable.icon_edit_link);
                }

                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getMinimumHeight());

                return drawable;
            }, (opening, tag, output, xmlReader) -> {

            }));
        }
    }


    /**
     * 统一展示数字
     * 数量为0时隐藏
     */
    public static void setTextCount(TextView textView, int count) {
        if (textView == null) {
            return;
        }
        // INVISIBLE keeps the view's space so neighbouring views do not shift; a negative count is
        // shown as it is.
        if (count == 0) {
            textView.setText(String.valueOf(0));
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(count));
        }
    }


    public static void setTextImageLeft(Context context, TextView textView, int res, String text) {
        if (textView == null || context == null || res == 0) {
            return;
        }
        if (text == null) {
            text = "";
        }
        // 用图片替换首个占位字符
        ImageSpan imageSpan = new ImageSpan(context, res);
        // The ". " prefix gives index 0 as a placeholder for the ImageSpan to cover, plus a space
        // between image and text; a null text shows only the image.
        SpannableString spannableString = new SpannableString(". " + text);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
