/*
 * Binds one member row of an order group: round avatar, name, jewel value, and a claim button
 * whose state follows the team status.
 */
package cn.net.vellazo.world.module.mine.adapter.impl;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class OrderGroupListItemImpl extends AbsBaseViewItem<OrderBean, BaseViewHolder> {
  @Override
  public int getViewHolderLayoutId() {
    return R.layout.item_order_group;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, OrderBean item, int position) {
    GlideUtils.loadCircleImage(context, item.getUserPortrait(),
        (ImageView) holder.getView(R.id.mAvatarIv), false);
    // Only team status 1 enables the button with 领取奖励; any other value disables it and shows 已领取.
    holder.setText(R.id.mNickNameTv, item.getUserName())
        .setText(R.id.mDescTv, item.getJewelShowValue())
        .setEnabled(R.id.mStatusTv, item.getTeamStatus() == 1)
        .setText(R.id.mStatusTv, item.getTeamStatus() == 1 ? "领取奖励" : "已领取");
    // The holder itself handles taps on the button.
    holder.getView(R.id.mStatusTv).setOnClickListener(holder);
  }

}
