/*
 * Binds one candidate image for sharing. It loads the image from its path, shows the selected or
 * normal status icon and the scan tip only when the item is selected, and sends taps on the status
 * icon to the view holder's own click handling.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TaoBaoKeShareImageBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ShopTaoBaoKeShareImageImpl extends AbsBaseViewItem<TaoBaoKeShareImageBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_shop_taobaoke_share_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, TaoBaoKeShareImageBean item, int position) {
        GlideUtils.loadImageRound(context, item.getPath(), 0, 0, false, false, vh.getView(R.id.mShareImageIv), 0);
        vh.setImageResource(R.id.mShareImageStatusIv, item.isSelected() ? R.drawable
                .icon_shop_taobaoke_share_image_selected : R.drawable.icon_shop_taobaoke_share_image_normal);
        vh.setVisibility(R.id.mShareScanTipsTv, item.isSelected() ? View.VISIBLE : View.GONE);
        // The holder itself is the listener, so selection toggling is handled through the holder
        // and the adapter rather than in this binder.
        vh.getView(R.id.mShareImageStatusIv).setOnClickListener(vh);
    }
}
