/*
 * Binds one face icon into a square cell of a seven-column grid, taking its drawable resource id
 * as the item data and mapping the value -1 to the delete icon.
 */
package cn.net.vellazo.world.face;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class FaceItemImpl extends AbsBaseViewItem<Integer, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, Integer data, int position) {
        if (data == -1) {
            data = R.drawable.face_delete;
        }
        GlideUtils.loadAssetsToImageView(context, (ImageView) holder.getView(R.id.mImageView), data);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Screen width minus 30dp and six 10dp gaps, split over seven columns; at 1080 pixels and
        // density 3 this is (1080 - 90 - 180) / 7 = 115.
        layoutParams.width = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 30) - ScreenTools.dip2px(context, 10) * 6) / 7;
        layoutParams.height = layoutParams.width;
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_imageview;
    }
}
