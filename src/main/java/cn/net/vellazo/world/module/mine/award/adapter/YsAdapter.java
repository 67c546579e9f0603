/*
 * Fills one row of the 原石 award list from a WalletsBean.UserStoneBean. The time comes from the
 * outer bean. The name, description, per-day amount, period and circular cover image come from its
 * nested stone. The divider is hidden on the last row.
 */
package cn.net.vellazo.world.module.mine.award.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YsAdapter extends BaseQuickAdapter<WalletsBean.UserStoneBean, BaseViewHolder> {

    public YsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletsBean.UserStoneBean item) {
        TextView awardNameTv = helper.getView(R.id.awardNameTv);
        TextView awardDescTv = helper.getView(R.id.awardDescTv);
        TextView awardValueTv = helper.getView(R.id.awardValueTv);
        ImageView awardIv = helper.getView(R.id.awardIv);

        TextView awardTimeTv = helper.getView(R.id.awardTimeTv);
        awardTimeTv.setText(String.valueOf(item.getCreate_time()));
        WalletsBean.UserStoneBean.StoneBean stone = item.getStone();
        // When stone is null, the name, description, value and icon are not updated. A reused row
        // then keeps what it showed for an earlier item.
        if (stone != null) {
            awardNameTv.setText(String.valueOf(stone.getName() + "奖励"));
            awardDescTv.setText(stone.getDesc());
            // For cp_perday 2 and cp_period 7, the value reads "2(7天)".
            awardValueTv.setText(String.valueOf(stone.getCp_perday() + "(" + stone.getCp_period() + "天)"));
            GlideUtils.loadImageCircle(mContext, stone.getCover(), awardIv);

        }
        View viewLine = helper.getView(R.id.viewLine);
        // The divider is set on every bind, whether or not stone was present.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
