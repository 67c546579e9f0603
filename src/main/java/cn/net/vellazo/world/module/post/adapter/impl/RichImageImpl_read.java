/*
 * Binds a read-only image block. It hides the layout's text field, loads the attachment URL into
 * the image view, and shows a GIF badge when the URL ends with "gif".
 */
package cn.net.vellazo.world.module.post.adapter.impl;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 图片 <br/>
 *
 */
public class RichImageImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, final int position) {
        final ImageView imageView = (ImageView) holder.getView(R.id.image);

        holder.setVisibility(R.id.content, View.GONE);

        String att_url = item.getAtt_url();
        // A null URL becomes an empty string so endsWith cannot throw; the badge is then hidden.
        if (att_url == null) {
            att_url = "";
        }

        // The check is case-sensitive on the raw URL: "a.gif" shows the badge, but "a.GIF" does
        // not.
        holder.setVisibility(R.id.mGifIv, att_url.endsWith("gif") ? View.VISIBLE : View.GONE);
        GlideUtils.loadRichImageRound(context, att_url, 0, 100, false, false, imageView, 3);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_image;
    }


}
