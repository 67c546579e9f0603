/*
 * Binds one list row for a WalletYuanLi2GcBean.DataBean using the wallet_item_yuanli_2gc layout:
 * its gc_text goes to the content label and its create_time to the time label. Both values are
 * shown as given, with no formatting.
 */
package cn.net.vellazo.world.module.wallet.yuanli.item;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLi2GcBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WalletYuanLi2GcItemImpl extends AbsBaseViewItem<WalletYuanLi2GcBean.DataBean, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WalletYuanLi2GcBean.DataBean item, int layoutPosition) {
        //onBindViewHolder方法中实现数据的填充
        //第二个参数item，为viewHolder填充数据的数据源。
        viewHolder.setText(R.id.mContentTv, item.getGc_text()).setText(R.id.mTimeTv, item.getCreate_time());
    }

    //getViewHolderLayoutId用于获得对应viewHolder的布局id
    @Override
    public int getViewHolderLayoutId() {
        // The adapter inflates this layout for rows of this type, and onBindViewHolder looks up
        // mContentTv and mTimeTv inside it.
        return R.layout.wallet_item_yuanli_2gc;
    }


}
