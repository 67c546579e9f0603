/*
 * Binds one product card in a two-column result grid from a ShopBean. It sizes the cover image to
 * half the screen width, loads the cover with rounded top corners, and fills the title, coupon,
 * diamond reward, price, struck-through list price and sales count. A coupon or diamond row is
 * shown only when its string is non-empty. Tapping the card opens the bean's H5 jump URL and
 * passes the bean along.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class DoubleRowTBImpl extends AbsBaseViewItem<ShopBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_tb_search_result;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, final ShopBean item, int position) {
        ImageView iv_cover = (ImageView) vh.getView(R.id.iv_cover);
        TextView tv_title = (TextView) vh.getView(R.id.tv_title);
        TextView tv_quan = (TextView) vh.getView(R.id.tv_quan);
        TextView tv_diamond = (TextView) vh.getView(R.id.tv_diamond);
        TextView tv_price = (TextView) vh.getView(R.id.tv_price);
        TextView tv_origin_price = (TextView) vh.getView(R.id.tv_origin_price);
        TextView tv_buy_number = (TextView) vh.getView(R.id.tv_buy_number);

        ImageView iv_quan = (ImageView) vh.getView(R.id.iv_quan);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_cover.getLayoutParams();
        // The cover is a square sized to half the screen width after 40 dp of margins. For
        // example, with a 1080 px screen and 40 dp converting to 120 px, each side is (1080 - 120)
        // / 2 = 480 px.
        layoutParams.width = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 40)) / 2;
        layoutParams.height = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 40)) / 2;
        iv_cover.setLayoutParams(layoutParams);

        GlideUtils.loadCornerImageView(context, iv_cover, item.getPict_url(), MyRoundedCorners.BitmapFillet.TOP);

        tv_title.setText(item.getTitle());

        String coupon_info = item.getCoupon_info();
        // The coupon text and its icon are shown or hidden together, so a recycled row never keeps
        // a previous item's coupon.
        if (TextUtils.isEmpty(coupon_info)) {
            tv_quan.setVisibility(View.GONE);
            iv_quan.setVisibility(View.GONE);
        } else {
            tv_quan.setVisibility(View.VISIBLE);
            iv_quan.setVisibility(View.VISIBLE);
            tv_quan.setText(coupon_info);
        }


        // user type 1 is a Tmall shop
        boolean isTmall=item.getUser_type()==1;
        String goldenDiamond = item.getGoldenDiamond();
        // The diamond reward label appears only when the reward string is non-empty. It is set to
        // GONE otherwise, so it takes no space.
        if (!TextUtils.isEmpty(goldenDiamond)) {
            tv_diamond.setText("返" + goldenDiamond + "金钻");
            tv_diamond.setVisibility(View.VISIBLE);
        }else {
            tv_diamond.setVisibility(View.GONE);
        }



        // The arrival price is the main price. The list price below it is prefixed with a store
        // label chosen by isTmall.
        tv_price.setText(item.getArrivalPrice());
        String zk_final_price = item.getZk_final_price();
        if (isTmall) {
            tv_origin_price.setText("天猫价¥" + zk_final_price);
        } else {
            tv_origin_price.setText("淘宝价¥" + zk_final_price);
        }
        // The strike-through flag is OR-ed into the existing paint flags so the other flags are
        // kept.
        tv_origin_price.getPaint().setFlags(tv_origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_buy_number.setText(item.getVolume() + "人购买");

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The whole bean travels to the target page under the key "shopBean", together
                // with its H5 jump URL.
                bundle.putParcelable("shopBean", item);
                RouterUtils.getInstance().intentPage(item.getH5JumpUrl(), bundle, false);
            }
        });
    }
}
