/*
 * Shows a rich paragraph read-only in the editor's layout, hiding the edit field and filling the
 * text view instead. The content is BBCode. A wrapping heading, center, quote or list tag is
 * stripped and turned into text size, gravity or a left drawable. The rest is converted to HTML
 * and then to styled text with clickable links.
 */
package cn.net.vellazo.world.module.post.adapter.impl;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.post.rich.BBCodeParse;
import cn.net.vellazo.world.module.post.rich.CustomLinkMovementMethod;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.utils.LogUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RichEditImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder helper, RichVo item, int position) {

         helper.setVisibility(R.id.content, View.GONE)
                    .setVisibility(R.id.contentTV, View.VISIBLE);

        setContent(helper.getView(R.id.contentTV), item.getContent());

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_edit;
    }

    private void setContent(TextView contentTV, String content){

        // Style is reset first because a recycled view keeps the previous item's size, weight,
        // gravity and drawable.
        contentTV.setTextSize(15);

        contentTV.getPaint().setFakeBoldText(false);
        contentTV.setGravity(Gravity.LEFT);
        contentTV.setCompoundDrawables(null, null, null, null);

        if(TextUtils.isEmpty(content)){
            contentTV.setText("");
            return;
        }

        //字体大小处理
        if(content.startsWith("[h2]") && content.endsWith("[/h2]")){
            // Checks run in sequence on the already stripped text, so
            // "[h2][center]x[/center][/h2]" ends as "x" at size 18 and centered. By contrast,
            // "[center][h2]x[/h2][/center]" loses only its center tags, and the h2 tags go on to
            // the converter. replace removes every occurrence of a tag, not only the outer pair.
            content = content.replace("[h2]", "").replace("[/h2]", "");
            contentTV.setTextSize(18);

        }
        if(content.startsWith("[h3]") && content.endsWith("[/h3]")){
            content = content.replace("[h3]", "").replace("[/h3]", "");
            contentTV.setTextSize(16);
        }

        //居中处理
        if(content.startsWith("[center]") && content.endsWith("[/center]")){
            content = content.replace("[center]", "").replace("[/center]", "");
            contentTV.setGravity(Gravity.CENTER);
        }

        //块级引用
        if(content.startsWith("[quote]") && content.endsWith("[/quote]")){
            content = content.replace("[quote]", "").replace("[/quote]", "");
            contentTV.setGravity(Gravity.LEFT);
            Drawable leftCite = context.getResources().getDrawable(R.drawable.shape_rich_cite);
            leftCite.setBounds(0, 0, leftCite.getIntrinsicWidth(), leftCite.getMinimumHeight());
            contentTV.setCompoundDrawables(leftCite, null, null, null);
        }

        //列表
        if(content.startsWith("[ul][li]") && content.endsWith("[/li][/ul]")){
            content = content.replace("[ul][li]", "").replace("[/li][/ul]", "");
            contentTV.setGravity(Gravity.LEFT);
            Drawable leftCite = context.getResources().getDrawable(R.drawable.shape_rich_list);
            leftCite.setBounds(0, 0, leftCite.getIntrinsicWidth(), leftCite.getMinimumHeight());
            contentTV.setCompoundDrawables(leftCite, null, null, null);
        }

        // Needed for link spans in the converted text to react to taps.
        contentTV.setMovementMethod(CustomLinkMovementMethod.getInstance(context.getApplicationContext()));

        contentTV.setText(Html.fromHtml(BBCodeParse.bbcode2Html(content), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {

                Drawable drawable;
                // Image sources containing "thread" get one icon and those containing "related"
                // another, checked in that order. Any other source, empty included, gets the link
                // icon, sized to its intrinsic width and minimum height.
                if (!TextUtils.isEmpty(s) && s.contains("thread")) {
                    drawable = context.getResources().getDrawable(R.drawable.icon_edit_prodect);
                } else if (!TextUtils.isEmpty(s) && s.contains("related")) {
                    drawable = context.getResources().getDrawable(R.drawable.icon_edit_tiezi);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.icon_edit_link);
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());

                return drawable;
            }
        }, (opening, tag, output, xmlReader) -> {

            // Html calls this handler for tags it does not recognise; it only logs them, so they
            // add nothing to the output.
            LogUtil.i("wsc", String.format("opening = %s , tag = %s ,output = %s xmlReader = %s", opening, tag, output.toString(), xmlReader));
        }));

    }
}
