/*
 * Binds a read-only video block by hiding the editable field of the video layout and loading the
 * attachment URL into the image view, with the same layout the editable video row uses.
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
 * 视频 <br/>
 */
public class RichVideoImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, final int position) {
         ImageView imageView = (ImageView) holder.getView(R.id.image);

        holder.setVisibility(R.id.content, View.GONE);
        // Unlike the read-only image row, a null att_url goes to the loader unchanged.
        GlideUtils.loadCornerImageView(context,imageView,item.getAtt_url(), 3,100);

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_video;
    }


}
