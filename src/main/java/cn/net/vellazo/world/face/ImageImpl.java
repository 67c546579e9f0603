/*
 * Binds one entry of an image-picking grid: a string that is either a media path or URL, or the
 * marker add_image for the add button. Real entries show a close button whose clicks go to the
 * view holder, a rounded thumbnail, and a GIF or video badge chosen by file suffix. The add marker
 * shows the add icon and hides the close button.
 */
package cn.net.vellazo.world.face;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ImageImpl extends AbsBaseViewItem<String, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, String data, int position) {
        holder.setVisibility(R.id.closeIV, "add_image".equals(data) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.closeIV).setOnClickListener(holder);

        ImageView mImageIv = (ImageView) holder.getView(R.id.imageIV);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.constraintlayout).getLayoutParams();
        // Every term is converted from dp to pixels once, so it scales linearly with the
        // density.
        int recyclerPadding = 2 * ScreenTools.dip2px(context, 10) + ScreenTools.dip2px(context, 3) * 2 + ScreenTools.dip2px(context, 15 * 2);
        int cellWidth = (GfanApplication.screenWidth - recyclerPadding) / 3;//减去RecyclerView内边距除以3
        layoutParams.width = cellWidth;
        layoutParams.height = cellWidth;
        holder.getView(R.id.constraintlayout).setLayoutParams(layoutParams);

        //整体内容除以3
         recyclerPadding = 4 * ScreenTools.dip2px(context,15)+ScreenTools.dip2px(context,14*2);
        int width = (GfanApplication.screenWidth - recyclerPadding) / 3;
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) mImageIv.getLayoutParams();
        imageLayoutParams.width = width;
        imageLayoutParams.height = width;
        mImageIv.setLayoutParams(imageLayoutParams);
        mImageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if ("add_image".equals(data)) {
            GlideUtils.loadAssetsToImageView(context, mImageIv, R.drawable.publish_icon_image_add_default);
        } else {
            GlideUtils.loadCornerImageView(context, mImageIv, data, 3);
        }


        // The add marker ends in neither gif nor mp4, so both badges stay hidden for it.
        holder.setVisibility(R.id.mImageGifIv, data.endsWith("gif") ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.mVideoPlayIv, data.endsWith("mp4") ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_image;
    }
}
