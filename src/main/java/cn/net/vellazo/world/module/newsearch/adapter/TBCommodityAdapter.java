/*
 * Binds one product row per ShopBean: cover, title, optional coupon and diamond badges, arrival
 * price, a labelled struck-through list price and a buyer count. On tap it puts the whole bean
 * into a Bundle under "shopBean" and passes it to the router with the H5 jump URL.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TBCommodityAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public TBCommodityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBean item) {
        ImageView coverView = helper.getView(R.id.iv_cover);
        TextView nameView = helper.getView(R.id.tv_title);
        TextView quanView = helper.getView(R.id.tv_quan);
        TextView diamondView = helper.getView(R.id.tv_diamond);
        TextView priceView = helper.getView(R.id.tv_price);
        TextView originPriceView = helper.getView(R.id.tv_origin_price);
        TextView buyNumView = helper.getView(R.id.tv_buy_number);
        ImageView iv_quan = helper.getView(R.id.iv_quan);
        GlideUtils.loadCornerImageView(mContext, coverView, item.getPict_url(), new boolean[]{true, true, false, false});
        nameView.setText(item.getTitle());
        String quan = item.getCoupon_info();
        // An empty or null coupon hides both the coupon text and its icon. The else branch shows
        // them again, because a recycled row may have hidden them.
        if (TextUtils.isEmpty(quan)) {
            quanView.setVisibility(View.GONE);
            iv_quan.setVisibility(View.GONE);
        } else {
            quanView.setVisibility(View.VISIBLE);
            iv_quan.setVisibility(View.VISIBLE);
            quanView.setText(quan);
        }
        String diamond = item.getGoldenDiamond();
        // A diamond value of "12" shows "返12金钻", while an empty one hides the badge.
        if (!TextUtils.isEmpty(diamond)) {
            diamondView.setText("返" + diamond + "金钻");
            diamondView.setVisibility(View.VISIBLE);
        } else {
            diamondView.setVisibility(View.GONE);
        }
        // getArrivalPrice is shown as is, and no currency sign is added here.
        priceView.setText(item.getArrivalPrice());
        // Shows e.g. "淘宝价¥99.0"; setFlags below adds strike-through and keeps the other paint flags.
        originPriceView.setText("淘宝价" + "\u00A5" + item.getZk_final_price());
        //中划线
        originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The volume is shown as is, so 35 gives "35人购买", and the row stays visible even when it
        // is 0.
        buyNumView.setText(item.getVolume() + "人购买");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // putParcelable needs ShopBean to be Parcelable, and the receiving page must read
                // it under this same "shopBean" key.
                b.putParcelable("shopBean", item);
                // This overload carries the bundle along with the URL, and passes false as its
                // flag.
                RouterUtils.getInstance().intentPage(item.getH5JumpUrl(), b, false);
            }
        });
    }
}
