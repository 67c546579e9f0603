/*
 * Fills one row of the 原力 award list from an AwardYlBean. It shows the time, a fixed title, the
 * description with the amount gained and the validity period. The icon is always hidden, and so is
 * the divider on the last row.
 */
package cn.net.vellazo.world.module.mine.award.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AwardYlBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YlAdapter extends BaseQuickAdapter<AwardYlBean, BaseViewHolder> {

    public YlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardYlBean item) {
        TextView awardNameTv = helper.getView(R.id.awardNameTv);
        TextView awardDescTv = helper.getView(R.id.awardDescTv);
        TextView awardValueTv = helper.getView(R.id.awardValueTv);
        ImageView awardIv = helper.getView(R.id.awardIv);
        TextView awardTimeTv = helper.getView(R.id.awardTimeTv);

        // A null item skips the text fields, but the icon and the divider are still handled below.
        if (item != null) {
            awardTimeTv.setText(String.valueOf(item.create_time));
            awardNameTv.setText("原力奖励");
            // For desc "签到" and cp_num 5, the text reads "签到   +5".
            awardDescTv.setText(item.desc + "   +" + item.cp_num);
            awardValueTv.setText("有效期:" + item.cp_period);
        }
        // Hidden outside the null check, so the icon is gone for every row.
        awardIv.setVisibility(View.GONE);

        View viewLine = helper.getView(R.id.viewLine);
        // Only the row at mData.size() - 1 hides its divider.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
