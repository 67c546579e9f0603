/*
 * Binds one balance-record row: it shows the amount text with a currency sign, the time and the
 * description, and colors the amount by whether the text contains a plus sign.
 */
package cn.net.vellazo.world.module.wallet.kejin.item;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WalletKeJinPayItemImpl extends AbsBaseViewItem<WalletKeJinPayBean.DataBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wallet_item_kejin_shopping;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WalletKeJinPayBean.DataBean data, int position) {
        // The amount text is inserted unchanged after the sign, so for example "+5.00" is shown as
        // "￥+5.00".
        holder.setText(R.id.mPayCountTv, String.format("￥%s", data.getBa_text())).
                setText(R.id.mTimeTv, data.getCreate_time()).
                setText(R.id.mContentTv, data.getDesc());

        // contains is called on the amount text, so that text must not be null. A "+" anywhere in
        // it selects the first color, and every other text gets the second.
        if (data.getBa_text().contains("+")) {
            holder.setTextColor(R.id.mPayCountTv, context.getResources().getColor(R.color.color_F84B62));
        } else {
            holder.setTextColor(R.id.mPayCountTv, context.getResources().getColor(R.color.gfan_color_333333));
        }
    }
}
