/*
 * Binds share-image entries to rows of a BaseQuickAdapter list. convert loads each item's image
 * URL into the row image through GlideUtils, passing 2 as the last argument. It then sets the
 * visibility of two badge icons from the item's type and URL.
 */
package cn.net.vellazo.world.share.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageShareAdapter  extends BaseQuickAdapter<ShareImageBean.SimpleShareImageBean , BaseViewHolder>{


    public ImageShareAdapter(int layoutResId, List<ShareImageBean.SimpleShareImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareImageBean.SimpleShareImageBean item) {
        ImageView iv = helper.getView(R.id.iv_share_image_item);
        GlideUtils.loadCornerImageView(mContext,iv,item.getImageUrl(),2);

        ImageView smallVideoIcon = helper.getView(R.id.iv_small_video_icon);
        ImageView smallGifIcon = helper.getView(R.id.iv_small_gif_icon);


        // Type 2 shows the video badge and every other type hides it. Both branches set the
        // visibility, so a reused row view never keeps the previous item's badge.
        if (item.getType() == 2){
            smallVideoIcon.setVisibility(View.VISIBLE);
        }else {
            smallVideoIcon.setVisibility(View.GONE);
        }

        // Only the URL suffix drives the GIF badge: "a.gif" shows it and "a.jpg" hides it.
        // endsWith is case-sensitive, so "a.GIF" hides it.
        if (item.getImageUrl().endsWith("gif")){
            smallGifIcon.setVisibility(View.VISIBLE);
        }else {
            smallGifIcon.setVisibility(View.GONE);
        }
    }
}
