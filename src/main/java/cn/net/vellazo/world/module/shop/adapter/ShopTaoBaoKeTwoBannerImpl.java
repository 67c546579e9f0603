/*
 * Binds one channel cell for the five-column grid in MainShopTaobaoKeTabImpl. The icon is a square
 * sized to a fifth of the screen width after margins, and tapping it opens the channel URL.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShopTaobaokeTwoBannerBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ShopTaoBaoKeTwoBannerImpl extends AbsBaseViewItem<ShopTaobaokeTwoBannerBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_shop_taobaoke_two_banner;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, ShopTaobaokeTwoBannerBean item, int position) {
        ImageView imageIv = vh.getView(R.id.mImageIv);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageIv.getLayoutParams();
        // Width and height share one value, so the icon stays square. For example, with a 1080 px
        // screen and 90 dp converting to 270 px, the side is (1080 - 270) / 5 = 162 px.
        layoutParams.width = layoutParams.height = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 90)) / 5;
        imageIv.setLayoutParams(layoutParams);
        GlideUtils.loadImageRound(context, item.getIcon(), 0, 0, false, false, imageIv, 0);
        // Only the icon is clickable, not the name text below it.
        imageIv.setOnClickListener(v -> {
            RouterUtils.getInstance().intentPage(item.getUrl());
        });
        vh.setText(R.id.mContentTv, item.getName());
    }
}
