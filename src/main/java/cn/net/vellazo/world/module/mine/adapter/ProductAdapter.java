/*
 * Binds the products of a single order, supplied at construction, into rows. Every row reads
 * order-level fields such as source, type, status, create time and user, alongside the product's
 * own title, count, price and jewel. Orders with source 4, called team orders in the code's
 * comments, swap the product image and title for the ordering user's avatar and name and hide the
 * time, count and price. Row clicks open order details through OrderUtils, except for team orders,
 * which show a toast.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.module.mine.OrderUtils;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductAdapter extends BaseQuickAdapter<OrderBean.OrderProductsBean, BaseViewHolder> {

    /**
     * Shared by every row, because all items belong to this one order.
     */
    private OrderBean orderBean;

    public ProductAdapter(OrderBean orderBean) {
        super(R.layout.item_order_product);
        this.orderBean = orderBean;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderProductsBean item) {
        // A null order binds nothing and attaches no listeners, so the row keeps whatever the
        // recycled holder last showed.
        if (orderBean == null)
            return;
        TextView tvReturnGoldNum = helper.getView(R.id.tv_return_gold_num);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source is checked at click time. Any source other than 4 opens details by
                // order type, URL and number.
                if (orderBean.getOrderSource() != 4) {
                    OrderUtils.toDetail(orderBean.getOrderType(), orderBean.getOrderUrl(), orderBean.getOrderNum());
                } else {
                    ToastUtil.showToast(mContext, "抱歉，团队订单无法查看详情");
                }
            }
        });
        helper.setText(R.id.tv_product_price, "¥ " + Utils.changeF2Y(item.getFacePrice()));
        helper.setText(R.id.tv_product_num, "x " + item.getProductSum());
        TextView tvProductTitle = helper.getView(R.id.tv_product_title);
        tvReturnGoldNum.setText("返" + item.getJewel() + "金钻");
        //已关闭的订单不返钻
        if (orderBean.getOrderType() == 3 &&
                TextUtils.equals("TRADE_CLOSED", orderBean.getOrderStatus())) {
            tvReturnGoldNum.setBackgroundResource(R.drawable.ic_return_gold_with_delete_line);
        } else if ((orderBean.getOrderType() == 1 || orderBean.getOrderType() == 2)
                && TextUtils.equals("13", orderBean.getOrderStatus())) {
            tvReturnGoldNum.setBackgroundResource(R.drawable.ic_return_gold_with_delete_line);
        }

        // In this library, setGone with true shows the view and false hides it. The label
        // therefore shows only when the product's jewel is nonzero, even for team orders, whose
        // text below uses the order's jewel instead.
        helper.setGone(R.id.tv_return_gold_num, item.getJewel() != 0);

        tvProductTitle.setText(item.getTitle());
        helper.setText(R.id.tv_order_time, "下单时间："
                + DateUtil.dateToStr(orderBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        ImageView ivProductImg = helper.getView(R.id.iv_product_img);
        // Only team orders react to an image tap. The ordering user's uid is compared with the
        // logged-in user to open the user's own page or another user's page.
        ivProductImg.setOnClickListener(view -> {
            if (orderBean.getOrderSource() == 4) {
                if (orderBean.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(mContext);
                } else {
                    RouterUtils.getInstance().otherPeople(orderBean.getUid());
                }
            }
        });
        if (orderBean.getOrderSource() == 4) {
            //团队订单
            tvReturnGoldNum.setText("返" + orderBean.getJewel() + "金钻");
            tvProductTitle.setText(orderBean.getUserName());
            GlideUtils.loadCircleImage(mContext, orderBean.getUserPortrait(),
                    ivProductImg, false);

            // The cast assumes the image sits in a RelativeLayout. Any other parent would throw
            // ClassCastException here. The 43dp size is only applied in this branch.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProductImg.getLayoutParams();
            layoutParams.width = ScreenTools.dip2px(mContext, 43.0F);
            layoutParams.height = ScreenTools.dip2px(mContext, 43.0F);
            ivProductImg.setLayoutParams(layoutParams);

            helper.setText(R.id.tv_share_mark, orderBean.getTeamOrderType());
            helper.setGone(R.id.tv_share_mark, !TextUtils.isEmpty(orderBean.getTeamOrderType()));

            helper.setGone(R.id.tv_order_time, false);
            helper.setGone(R.id.tv_product_num, false);
            helper.setGone(R.id.tv_product_price, false);

        } else {
            // Non-team rows hide the share mark and show the time and quantity. The price view is
            // hidden in both branches.
            helper.setGone(R.id.tv_share_mark, false);
            helper.setGone(R.id.tv_order_time, true);
            helper.setGone(R.id.tv_product_num, true);
            helper.setGone(R.id.tv_product_price, false);

            GlideUtils.loadImageRound(mContext, item.getIcon(), 0,
                    5, false, false, ivProductImg, 2);
        }


    }
}
