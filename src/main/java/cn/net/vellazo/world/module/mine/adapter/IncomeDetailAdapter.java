/*
 * Fills an income detail row with a signed, coloured rewards amount, a summary and a creation
 * time. Every row gets the same diamond icon.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.IncomeDetailBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailBean, BaseViewHolder> {

    public IncomeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailBean item) {
        TextView tvJewel = helper.getView(R.id.tv_income_detail_item_rewards);
        // Only type 1 counts as income, shown with a plus sign in the first colour. Every other
        // type gets a minus sign in the second colour. Example: type 1 with rewards 20 shows
        // "+20", and type 2 with rewards 20 shows "-20". Both branches set colour and text, so a
        // recycled row is fully reset.
        if (item.getType() == 1) {
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.gfan_color_fe3333));
            tvJewel.setText("+" + item.getRewards());
        } else {
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
            tvJewel.setText("-" + item.getRewards());
        }

        helper.setText(R.id.tv_income_detail_item_desp, item.getSummary());
        helper.setText(R.id.tv_income_detail_item_createTime, item.getCreateTimeString());

        ImageView ivSignImg = helper.getView(R.id.iv_withdraw_record_item_rewards);
        // The icon is the same bundled drawable for every row, loaded through the Glide helper
        // rather than set directly on the view.
        GlideUtils.loadAssetsToImageView(mContext, ivSignImg, R.drawable.task_list_diamond);
    }
}
