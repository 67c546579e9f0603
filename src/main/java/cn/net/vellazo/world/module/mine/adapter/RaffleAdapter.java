/*
 * Binds raffle entries into rows. Each row shows the logo with rounded corners, the event name, an
 * applied badge when userStatus is 1, and one status line whose text, color and visibility depend
 * on the event status.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RaffleBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RaffleAdapter extends BaseQuickAdapter<RaffleBean, BaseViewHolder> {
    public RaffleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RaffleBean date) {

        ImageView logo = helper.getView(R.id.raffle_item_iv_logo);
        TextView title = helper.getView(R.id.raffle_item_tv_title);
        TextView tv_time = helper.getView(R.id.raffle_item_tv_time);
        TextView tv_has_applied_for_icon = helper.getView(R.id.raffle_item_tv_has_applied_for_icon);

        // A null item leaves every view as the recycled holder last had it.
        if (date != null) {
            GlideUtils.loadCornerImageView(mContext,logo,date.getPicture(),3);
            title.setText(date.getEventName());
            if(date.getUserStatus() == 1){
                tv_has_applied_for_icon.setVisibility(View.VISIBLE);
            }else {
                tv_has_applied_for_icon.setVisibility(View.GONE);
            }

            //活动状态 1活动中 3已开奖 其余开奖中
            int status = date.getStatus();
            // The status line's color is set in every branch, because a recycled row may still
            // carry the red used for status 3. In status 1 the line is hidden when there is no
            // end-time string, so an empty or null value never shows.
            if (status == 1) {
                tv_time.setTextColor(Color.parseColor("#999999"));
                if(!TextUtils.isEmpty(date.getEndTimeStr())){
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(date.getEndTimeStr());
                }else {
                    tv_time.setVisibility(View.GONE);
                }

            } else if (status == 3) {
                // Status 3 and every status other than 1 always show the line, with fixed text.
                // Only status 3 uses the red color.
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("已开奖");
                tv_time.setTextColor(Color.parseColor("#fe3333"));
            } else {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("开奖中");
                tv_time.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
