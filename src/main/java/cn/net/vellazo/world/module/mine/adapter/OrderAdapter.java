/*
 * Renders an order card in three passes over one row. First the order status decides whether the
 * reward bar and the pay button show, then the order type picks the small platform icon, and last
 * the jewel status sets the reward tip, the second button and the time label. Later passes
 * overwrite views touched by earlier ones, so their order fixes what the user sees. The order's
 * products go into a nested list, and a reward claim is reported through CallBack with the order
 * id and source.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.module.mine.OrderUtils;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Receives reward-claim taps; it may be null, in which case the claim button does nothing.
     */
    private CallBack callBack;

    public OrderAdapter(CallBack callBack) {
        super(R.layout.item_order);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        View topView = helper.getView(R.id.item_order_top);
        View btnView = helper.getView(R.id.tv_order_btn);
        // The header and the main button share one action: orders whose source is 4 never open a
        // detail page, and all others pass type, URL and number to OrderUtils.toDetail.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOrderSource() != 4) {
                    OrderUtils.toDetail(item.getOrderType(), item.getOrderUrl(), item.getOrderNum());
                }
            }
        });
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOrderSource() != 4) {
                    OrderUtils.toDetail(item.getOrderType(), item.getOrderUrl(), item.getOrderNum());
                }
            }
        });
        helper.setText(R.id.tv_buy_channel, item.getOrderTypeValue());
        helper.setText(R.id.tv_buy_state, item.getOrderStatusValue());
        TextView secondBtnView = helper.getView(R.id.tv_order_second_btn), jewelGetTimeView = helper.getView(R.id.tv_return_gold_time);
        // btnText stays empty unless the status is 1, and an empty btnText later hides the main
        // button.
        String btnText = "", orderStatus;
        switch (item.getStatus()) {
            case 1:
                // setGone shows the view when its flag is true, so the reward bar appears only
                // when the order carries a nonzero jewel amount.
                helper.setGone(R.id.rl_bottom, item.getJewel() != 0);
                btnText = "去付款";
                break;
            case 2:
                // The main button's visibility is decided again below from the order type and
                // btnText, and that later call sets the result.
                helper.setGone(R.id.tv_order_btn, false);
                secondBtnView.setVisibility(View.VISIBLE);
                jewelGetTimeView.setVisibility(View.GONE);
                jewelGetTimeView.setText(item.getJewelGetTime());
                secondBtnView.setText("前去收货 >");
                helper.setText(R.id.tv_return_gold_tip, "确定收货7天后可领" + item.getJewel() + "金钻");
                helper.setGone(R.id.rl_bottom, item.getJewel() != 0);
                break;
            case 3:
            case 4:
                helper.setGone(R.id.rl_bottom, item.getJewel() != 0);
                break;
            default:
                // Other statuses fall back to the status string. TRADE_SUCCESS or any of the five
                // listed states shows the reward bar even with zero jewels, and any other string,
                // null included, hides it.
                orderStatus = item.getOrderStatus();
                String[] orderState = {"WAIT_SELLER_SEND_GOODS", "WAIT_BUYER_CONFIRM_GOODS", "WAIT_BUYER_PAY", "TRADE_PAID", "WAIT_CONFIRM"};
                secondBtnView.setEnabled(false);
                secondBtnView.setText("领取奖励");
                jewelGetTimeView.setVisibility(View.GONE);
                secondBtnView.setVisibility(View.VISIBLE);
                if (TextUtils.equals("TRADE_SUCCESS", orderStatus)) {
                    helper.setText(R.id.tv_return_gold_tip, "收货后可领" + item.getJewel() + "金钻");
                    helper.setGone(R.id.rl_bottom, true);
                } else if (Arrays.asList(orderState).contains(orderStatus)) {
                    helper.setText(R.id.tv_return_gold_tip, "确认收货后可领" + item.getJewel() + "金钻");
                    helper.setGone(R.id.rl_bottom, true);
                } else {
                    helper.setGone(R.id.rl_bottom, false);
                }
                break;
        }
        helper.setText(R.id.tv_order_btn, btnText);
        // The main button shows only for order type 3 with text, which means status 1; for
        // example, type 1 with status 1 still hides it.
        helper.setGone(R.id.tv_order_btn, item.getOrderType() == 3 && !TextUtils.isEmpty(btnText));
        switch (item.getOrderType()) {
            case 1:
                helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_taobao);
                break;
            case 5:
                helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_jd);
                break;
            case 2:
                helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_tmall);
                break;
            case 3:
                helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_youzan);
                break;
            case 4:
                helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_group);
                break;
            // Unknown order types get the same icon as type 1.
            default:
                helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_taobao);
                break;
        }
        // Every branch here rewrites the reward tip, so it replaces the tip text set in the status
        // switch above. The second button is made visible in all branches and is enabled only for
        // jewel status 3 and 4.
        switch (item.getJewelStatus()) {
            case 2:
                helper.setText(R.id.tv_return_gold_tip, "收货7天后可领" + item.getJewel() + "金钻");
                secondBtnView.setText("领取奖励");
                secondBtnView.setEnabled(false);
                jewelGetTimeView.setVisibility(View.VISIBLE);
                jewelGetTimeView.setText(item.getJewelGetTime());
                secondBtnView.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setText(R.id.tv_return_gold_tip, "此单可领" + item.getJewel() + "金钻");
                secondBtnView.setText("领取奖励");
                // Only a claimable order (jewel status 3) hands its id and source to CallBack.
                secondBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.clickBack(item.getId(), item.getOrderSource());
                        }
                    }
                });
                secondBtnView.setEnabled(true);
                jewelGetTimeView.setVisibility(View.VISIBLE);
                jewelGetTimeView.setText("待领取");
                secondBtnView.setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.setText(R.id.tv_return_gold_tip, "此单收货后奖励" + item.getJewel() + "金钻");
                secondBtnView.setText("查看金钻 >");
                // Rewards that were already claimed link to the income detail page instead.
                secondBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().launchIncomeDetail();
                    }
                });
                secondBtnView.setEnabled(true);
                jewelGetTimeView.setVisibility(View.VISIBLE);
                jewelGetTimeView.setText("已领取，已全额到账");
                secondBtnView.setVisibility(View.VISIBLE);
                break;
            default:
                secondBtnView.setVisibility(View.VISIBLE);
                jewelGetTimeView.setVisibility(View.GONE);
                secondBtnView.setText("领取奖励");
                helper.setText(R.id.tv_return_gold_tip, "确认收货7天后可领" + item.getJewel() + "金钻");
                secondBtnView.setEnabled(false);
                break;
        }
        // This runs after the type switch, so a source-4 order always shows the group icon
        // whatever its type.
        if (item.getOrderSource() == 4) {
            helper.setImageResource(R.id.iv_order_small, R.drawable.ic_small_group);
        }
        RecyclerView productRv = helper.getView(R.id.rv_product);
        // A new nested adapter, given this order, and a new layout manager are built on every
        // bind, and the adapter is then filled with the order's products.
        ProductAdapter productAdapter = new ProductAdapter(item);
        productRv.setLayoutManager(new LinearLayoutManager(mContext));
        productRv.setAdapter(productAdapter);
        productAdapter.setNewData(item.getOrderProducts());
    }

    /**
     * Implemented by the owner to handle a reward claim for an order id and its source.
     */
    public interface CallBack {
        void clickBack(int id, int orderSource);
    }
}
