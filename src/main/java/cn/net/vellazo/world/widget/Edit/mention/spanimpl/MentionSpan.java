/*
 * Colours a mention or link as one span and marks it as an IntegratedSpan, which PostEditText
 * looks for to keep the cursor out of its interior. It stores the type, url and display name taken
 * from a SpanModel.
 */
package cn.net.vellazo.world.widget.Edit.mention.spanimpl;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.net.vellazo.world.bean.SpanModel;

/**
 * 编辑框里的@用户/链接/帖子等整体文字：整段着色，作为一体删除和移动光标
 */
public class MentionSpan extends ForegroundColorSpan implements IntegratedSpan {

    /** 1为@用户（显示时前面加@），其它为链接类 */
    public final int type;
    public final String url;
    public final String name;

    public MentionSpan(SpanModel spanModel) {
        super(0xFF00B4B4);
        type = spanModel.type;
        url = spanModel.url;
        name = spanModel.text;
    }

    /** 带本Span的显示文字，插入编辑框用 */
    public Spannable getSpanableString(Context context) {
        // For type 1 the text is "@" followed by the name; any other type shows the name alone.
        SpannableString spannable = new SpannableString(type == 1 ? "@" + name : String.valueOf(name));
        // EXCLUSIVE_EXCLUSIVE keeps text typed just before or after the mention out of the span,
        // so it covers only this text.
        spannable.setSpan(this, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
