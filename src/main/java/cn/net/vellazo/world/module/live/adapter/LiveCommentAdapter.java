/*
 * Renders each live comment row into one text view, coloured by whether the comment's uid matches
 * the logged-in user's id. The user's own rows are plain text in the highlight colour. Other rows
 * are built as HTML, so the nickname keeps the grey base colour and the content gets a darker font
 * tag.
 */
package cn.net.vellazo.world.module.live.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveCommentAdapter extends BaseQuickAdapter<ReplyCircleDetailBean, BaseViewHolder> {

    public LiveCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyCircleDetailBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        Resources resources = mContext.getResources();
        if (UserInfoControl.getUserId() == item.getUid()) {
            int colorChange = resources.getColor(R.color.gfan_color_00B4B4);
            textView.setText(item.getNickname() + ":" + item.getContent());
            textView.setTextColor(colorChange);
        } else {
            int colorOrigin = resources.getColor(R.color.gfan_color_999999);
            textView.setTextColor(colorOrigin);
            // Both values pass through String.valueOf and htmlEncode, so a null shows as the text
            // "null" and any markup typed by users is displayed literally rather than parsed by
            // Html.fromHtml.
            textView.setText(Html.fromHtml(String.format("%s: <font color=\"#333333\">%s",
                    TextUtils.htmlEncode(String.valueOf(item.getNickname())),
                    TextUtils.htmlEncode(String.valueOf(item.getContent())))));
        }
    }
}
