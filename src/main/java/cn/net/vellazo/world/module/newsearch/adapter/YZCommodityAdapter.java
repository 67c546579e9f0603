/*
 * Binds product rows from a list of item beans. Each row shows a cover, a title, an optional
 * struck-through original price with its coupon label, a diamond badge when the jewel count is
 * positive, and the price converted by Utils.changeF2Y. Tapping a row sends the item's detail URL
 * to the router.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 有赞
 */
public class YZCommodityAdapter extends BaseQuickAdapter<YouzanListBean.ProductListBean.ItemsBean, BaseViewHolder> {

    public YZCommodityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YouzanListBean.ProductListBean.ItemsBean item) {
        ImageView coverView = helper.getView(R.id.iv_cover);
        TextView nameView = helper.getView(R.id.tv_title);
        TextView quanView = helper.getView(R.id.tv_quan);
        TextView diamondView = helper.getView(R.id.tv_diamond);
        TextView priceView = helper.getView(R.id.tv_price);
        TextView originPriceView = helper.getView(R.id.tv_origin_price);
        GlideUtils.loadCornerImageView(mContext, coverView, item.getImage(), new boolean[]{true, true, false, false});
        nameView.setText(item.getTitle());
        String originStr = item.getOrigin();
        // The original price and the coupon label share one condition, and an empty or null origin
        // hides both. quanView's text is never set here, so it shows whatever the layout holds.
        if (TextUtils.isEmpty(originStr)) {
            originPriceView.setVisibility(View.GONE);
            quanView.setVisibility(View.GONE);
        } else {
            originPriceView.setVisibility(View.VISIBLE);
            originPriceView.setText(originStr);
            //中划线
            originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            quanView.setVisibility(View.VISIBLE);
        }
        // A jewel count of 3 shows "返3金钻", and zero or a negative count hides the badge.
        if (item.getJewel() > 0) {
            diamondView.setVisibility(View.VISIBLE);
            diamondView.setText("返" + item.getJewel() + "金钻");
        } else {
            diamondView.setVisibility(View.GONE);
        }
        // The currency escape is put before the value returned by changeF2Y, and the conversion
        // rule lives in Utils.
        priceView.setText("\u00A5" + Utils.changeF2Y(item.getPrice()));
        // Each bind replaces the previous listener, so the URL opened always belongs to the
        // current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().gotoYouzan(item.getDetail_url());
            }
        });


    }
}
