/*
 * Binds one record row: the description, the amount with a 点 suffix, the validity period and the
 * creation time. The view with id cl is shown only on the row at position 0 and removed from
 * layout on every other row.
 */
package cn.net.vellazo.world.module.wallet.yuanli.item;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRecordBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WalletYuanLiRecordItemImpl extends AbsBaseViewItem<WalletYuanLiRecordBean.DataBean, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WalletYuanLiRecordBean.DataBean item, int layoutPosition) {

        // Visibility is set both ways on every bind because rows are recycled: a holder first used
        // at position 0 and later reused elsewhere must hide that view again. getCp_num is joined
        // as text, so 5 gives "5点".
        viewHolder.setVisibility(R.id.cl, layoutPosition == 0 ? View.VISIBLE : View.GONE)
                .setText(R.id.mYuanLiWayTv, item.getDesc())
                .setText(R.id.mYuanLiAddTv, item.getCp_num() + "点")
                .setText(R.id.mYuanLiValidTimeTv, item.getCp_period())
                .setText(R.id.mYuanLiGatTimeTv, item.getCreate_time());
    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wallet_item_yuanli_record;
    }
}
