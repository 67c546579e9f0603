/*
 * Binds a saved-product row that works in two modes. In normal mode a tap opens the product page.
 * In edit mode a tap toggles the product's num_iid in a selection set, updates the check icon, and
 * reports the new count through EditCallback. The selection set belongs to this item binder and
 * persists across rebinds, and each bind reads it to restore the check icon. A share button opens
 * the share screen in either mode.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.shop.activity.ShopTaobaokeUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

public class ShopCommodityCollectItemImpl extends AbsBaseViewItem<ShopBean, BaseViewHolder> {
    /**
     * Edit mode decides both whether the check icon is visible and what a tap does.
     */
    private boolean isEditStatus = false;

    /**
     * Holds the num_iid values of the selected products. A set keeps each product at most once.
     */
    private Set<Long> shopSelectList = new HashSet<>();

    /**
     * Switching mode in either direction empties the selection. The rows only show this after they
     * are rebound.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
        shopSelectList.clear();
    }

    /**
     * Returns the live set, so anything the caller changes here changes the selection the rows
     * display.
     */
    public Set<Long> getShopSelectList() {
        return shopSelectList;
    }

    public void setEditCallback(EditCallback editCallback) {
        this.editCallback = editCallback;
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_shop_commodity_collect;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, ShopBean shopBean, int position) {
        GlideUtils.loadCornerImageView(context, vh.getView(R.id.mShopImageIv), shopBean.getPict_url(), 3);
        TextViewUtils.setTextImageLeft(context, vh.getView(R.id.mShopTitleTv), ShopTaobaokeUtils.getShopIconByUserType(
                (int) shopBean.getUser_type()), shopBean.getTitle());
        // If the volume is 0 or below, the sales count is made INVISIBLE rather than GONE, so it
        // still holds its layout space. The diamond text is always written, but it is hidden when
        // the reward string is empty.
        vh.setText(R.id.mShopCouponsTv, shopBean.getCoupon_info()).setVisibility(R.id.mShopCouponsTv,TextUtils.isEmpty
                (shopBean.getCoupon_info())?View.GONE:View.VISIBLE).setText(R.id.mShopBuyCountTv, String.format
                        ("销量:%s", shopBean.getVolume())).setVisibility(R.id.mShopBuyCountTv, shopBean
                        .getVolume() > 0 ? View.VISIBLE : View.INVISIBLE).setText(R.id.mTaoBaoPayTv,
                                shopBean.getZk_final_price()).setText(R.id.tv_diamond,"返"+shopBean.getGoldenDiamond()+"金钻").setVisibility(R.id.tv_diamond,TextUtils.isEmpty(shopBean.getGoldenDiamond()) ? View.GONE : View.VISIBLE).setText(R.id.mShopPayCountTv,
                                                shopBean.getArrivalPrice());

        ImageView imageView = vh.getView(R.id.mShopCollectSelectIv);
        imageView.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        // The selection is restored from the set on each bind, so a recycled row shows the right
        // state for its current product.
        imageView.setImageResource(shopSelectList.contains(shopBean.getNum_iid()) ? R.drawable
                .icon_choose_yellow_selected : R.drawable.icon_choose_round_normal);
        TextView mTaoBaoPayTv = vh.getView(R.id.mTaoBaoPayTv);
        mTaoBaoPayTv.getPaint().setFlags(mTaoBaoPayTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.itemView.setOnClickListener(v -> {

            // In edit mode a tap toggles the selection and returns early, so the product page
            // never opens.
            if (isEditStatus) {
                if (shopSelectList.contains(shopBean.getNum_iid())) {
                    shopSelectList.remove(shopBean.getNum_iid());
                } else {
                    shopSelectList.add(shopBean.getNum_iid());
                }
                if (editCallback != null) {
                    // The count sent back is the set size after the toggle. For example, selecting
                    // a third product sends 3.
                    editCallback.selectCount(shopSelectList.size());
                }
                // Only this row's icon is updated here. The adapter is not notified.
                imageView.setImageResource(shopSelectList.contains(shopBean.getNum_iid()) ?
                        R.drawable.icon_choose_yellow_selected : R.drawable.icon_choose_round_normal);
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("shopBean", shopBean);
            RouterUtils.getInstance().intentPage(shopBean.getH5JumpUrl(), bundle, false);
        });
        vh.getView(R.id.mShopShareTv).setOnClickListener(v -> RouterUtils.getInstance().gotoTaoBaoKeShareUI(shopBean));

    }

    /**
     * Lets the owning screen react to the number of selected products, for example by updating a
     * delete button.
     */
    public interface EditCallback {
        void selectCount(int count);
    }

    private EditCallback editCallback;
}
