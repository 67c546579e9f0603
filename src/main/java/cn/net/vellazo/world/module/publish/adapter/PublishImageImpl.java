/*
 * Draws one square cell of the publish screen's image grid. The entry "add_image" is a placeholder
 * that shows the add drawable with the close button hidden. Any other string is treated as an
 * image source and loaded with rounded corners. Clicks on the close button go to the view holder
 * itself.
 */
package cn.net.vellazo.world.module.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class PublishImageImpl extends AbsBaseViewItem<String, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_publish_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, String t, int position) {
        viewHolder.setVisibility(R.id.closeIV, "add_image".equals(t) ? View.GONE : View.VISIBLE);
        // The holder is passed as the click listener, so it must implement View.OnClickListener.
        // The listener is set even while the button is hidden.
        viewHolder.getView(R.id.closeIV).setOnClickListener(viewHolder);
        ImageView imageIv = viewHolder.getView(R.id.imageIV);

        // Square cells: three columns across the screen minus the side margins
        int marginPX = ScreenTools.dip2px(context, 8);
        int spacingDp = ScreenTools.dip2px(context, 15);
        int totalMarginPX = (marginPX * 2) + spacingDp * 2;
        int numberColumns = 3;
        // Integer division rounds the width down. Example: if dip2px gives 16 and 30, the total
        // margin is 92, and on a 1080-wide screen each cell is (1080 - 92) / 3 = 329 pixels.
        int px = (GfanApplication.screenWidth - totalMarginPX) / numberColumns;

        // The same size is used for both dimensions to keep cells square. The RelativeLayout
        // parameters replace any layout rules from the item XML.
        imageIv.setLayoutParams(new RelativeLayout.LayoutParams(px, px));
        imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if ("add_image".equals(t)) {
            GlideUtils.loadAssetsToImageView(context, imageIv, R.drawable.publish_icon_image_add_default);
        } else {
            GlideUtils.loadCornerImageView(context, imageIv, t, 3);
        }
    }
}
