/*
 * Binds withdrawal records into list rows: a fixed diamond icon, the description, the creation
 * time, the coins spent and the cash amount.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WithdrawRecordBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {

  public WithdrawRecordAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, WithdrawRecordBean item) {
    ImageView imageView = helper.getView(R.id.iv_withdraw_record_item_rewards);
    // The icon is the same drawable for every record.
    GlideUtils.loadAssetsToImageView(mContext, imageView, R.drawable.task_list_diamond);
    //描述
    helper.setText(R.id.tv_withdraw_record_item_desp, item.getDesp());
    //提现时间
    helper.setText(R.id.tv_withdraw_record_item_createTime, item.getCreateTimeString());
    //回币
    helper.setText(R.id.tv_withdraw_record_item_rewards, "-" + item.getRewards());
    //金额（元）
    helper.setText(R.id.tv_withdraw_record_item_money, item.getMoneyString() + "元");
  }
}
