/*
 * Binds one ShopBean into a horizontal shop card. The card shows the picture with left rounded
 * corners, the final price, the struck-through zk_final_price, an optional diamond label and a
 * title with a leading icon chosen from user_type. onBindViewHolder runs for each bound position,
 * and getViewHolderLayoutId supplies the layout that holds the looked-up view ids. Tapping the
 * card routes to the item's h5JumpUrl.
 */
package cn.net.vellazo.world.module.circle.adapter.impl

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.net.vellazo.world.GfanApplication
import cn.net.vellazo.world.R
import cn.net.vellazo.world.bean.ShopBean
import cn.net.vellazo.world.module.shop.activity.ShopTaobaokeUtils
import cn.net.vellazo.world.utils.RouterUtils
import cn.net.vellazo.world.utils.TextViewUtils
import cn.net.vellazo.world.widget.glide.GlideUtils
import cn.net.vellazo.world.widget.glide.MyRoundedCorners

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder

class ThreadShopListItemImpl : AbsBaseViewItem<ShopBean, BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, data: ShopBean, position: Int) {
        val mShopIconIv = holder.getView<ImageView>(R.id.mShopIconIv)
        GlideUtils.loadCorner10ImageView(context, mShopIconIv, data.pict_url,
                MyRoundedCorners.BitmapFillet.LEFT
        )
        val mShopUnPayTv = holder.getView<TextView>(R.id.mShopUnPayTv)
        // Sets the diamond text even when goldenDiamond is empty; the check below then hides the
        // view, so an empty value never shows on screen.
        holder.setText(R.id.mShopPayTv, "¥" + data.arrivalPrice)
                .setText(R.id.mShopUnPayTv, "¥" + data.zk_final_price)
                .setText(R.id.mShopDiamondTv, "返钻${data.goldenDiamond}")
        if (TextUtils.isEmpty(data.goldenDiamond)) {
            holder.setVisibility(R.id.mShopDiamondTv, View.GONE)
        } else {
            holder.setVisibility(R.id.mShopDiamondTv, View.VISIBLE)
        }
        // ORs the strike-through bit into the existing paint flags, so other flags are kept. A
        // recycled view that already has the bit is left unchanged.
        mShopUnPayTv.paint.flags = mShopUnPayTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val layoutParams = holder.itemView.layoutParams
        // Each card is 70% of the screen width; with a 1080 px screen this gives (1080 *
        // 0.7).toInt() = 756 px.
        layoutParams.width = (GfanApplication.screenWidth * 0.7).toInt()
        holder.itemView.layoutParams = layoutParams
        TextViewUtils.setTextImageLeft(context,
                holder.getView<TextView>(R.id.mShopTitleTv),
                ShopTaobaokeUtils.getShopIconByUserType(data.user_type.toInt()),
                data.title)
        // Replaces any listener left from an earlier bind, so a recycled view always routes to the
        // current item's URL.
        holder.itemView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                RouterUtils.getInstance().intentPage(data.h5JumpUrl)
            }

        })

    }

    override fun getViewHolderLayoutId(): Int {
        return R.layout.item_thread_shop_list
    }


}
