/*
 * Binds one category tile: a rounded icon, the favorites title, and a tap that opens the shop list
 * for that category.
 */
package cn.net.vellazo.world.module.shop.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MainShopTabImpl extends AbsBaseViewItem<MainShopTaobaoKeTabBean.CategoryBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_shop_tab;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, MainShopTaobaoKeTabBean.CategoryBean item, int position) {
        GlideUtils.loadCornerImageView(context, vh.getView(R.id.mIconIv), item.getCover(), 3);
        vh.setText(R.id.mContentTv, item.getFavorites_title());
        // The category id and title are both passed, so the list page gets the id for its query
        // and the title for display.
        vh.itemView.setOnClickListener(v -> RouterUtils.getInstance().gotoShopList(item.getFavorites_id(),
                item.getFavorites_title()));
    }
}
