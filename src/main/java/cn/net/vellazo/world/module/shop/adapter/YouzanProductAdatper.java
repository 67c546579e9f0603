/*
 * Binds one Youzan product card through BaseQuickAdapter's convert callback. It shows the image
 * with rounded top corners, the title, and a diamond reward only when the jewel count is positive.
 * The price is passed through Utils.changeF2Y before display. A struck-through original price
 * appears only when an origin value exists and differs from the raw price, and the iv_gfan_price
 * badge is shown in the opposite case. A tap opens the item's detail URL.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YouzanProductAdatper extends BaseQuickAdapter<YouzanListBean.ProductListBean.ItemsBean, BaseViewHolder> {
    public YouzanProductAdatper() {
        // The single layout passed to the adapter is used for every row.
        super(R.layout.item_youzan_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, YouzanListBean.ProductListBean.ItemsBean item) {
        ImageView productIconIv = holder.getView(R.id.iv_product_icon);
        GlideUtils.loadCornerImageView(mContext, productIconIv, item.getImage(), MyRoundedCorners.BitmapFillet.TOP);
        holder.setText(R.id.tv_product_name, item.getTitle());
        // In this library, setGone(id, true) makes the view visible and false sets it to GONE. A
        // jewel count of 0 or below therefore hides the reward.
        if (item.getJewel() > 0) {
            holder.setGone(R.id.tv_return_gold_num, true);
            holder.setText(R.id.tv_return_gold_num, "返"+item.getJewel()+"金钻");

        } else {
            holder.setGone(R.id.tv_return_gold_num, false);
        }
        holder.setText(R.id.tv_price, Utils.changeF2Y(item.getPrice()));

        TextView tv_origin_price_label = holder.getView(R.id.tv_origin_price_label);
        TextView tv_origin_price = holder.getView(R.id.tv_origin_price);

        // The comparison uses the raw price value, not the converted one shown on screen. For
        // example, an origin of "1990" with a price of 1990 counts as equal, so no original price
        // is shown.
        if (!TextUtils.isEmpty(item.getOrigin()) && !TextUtils.equals(item.getOrigin(), String.valueOf(item.getPrice()))) {
            holder.setGone(R.id.iv_gfan_price, false);
            //有原价
            tv_origin_price_label.setVisibility(View.VISIBLE);
            tv_origin_price.setVisibility(View.VISIBLE);
            // Both the label and the value are struck through so they read as one crossed-out
            // price.
            tv_origin_price.getPaint().setFlags(tv_origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_origin_price_label.getPaint().setFlags(tv_origin_price_label.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_origin_price.setText(item.getOrigin());
        } else {
            tv_origin_price_label.setVisibility(View.GONE);
            tv_origin_price.setVisibility(View.GONE);
            // When there is no distinct original price, the iv_gfan_price badge takes the place of
            // the hidden pair.
            holder.setGone(R.id.iv_gfan_price, true);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().gotoYouzan(item.getDetail_url());
            }
        });
    }
}
