/*
 * Fills an exchange record row with a cover image, a title, the exchange time string and the
 * exchange money string.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GbMyRecordBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GbMyRecordAdapter extends BaseQuickAdapter<GbMyRecordBean, BaseViewHolder> {


    public GbMyRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyRecordBean item) {
        ImageView ivImg = helper.getView(R.id.gb_my_record_iv_img);
        TextView tvTitle = helper.getView(R.id.gb_my_record_tv_title);
        TextView tvTime = helper.getView(R.id.gb_my_record_tv_time);
        TextView tvGb = helper.getView(R.id.gb_my_record_tv_gb);


        // Every view is overwritten on each bind and no visibility or colour is toggled. Recycled
        // rows therefore need no reset step.
        GlideUtils.loadCornerImageView(mContext,ivImg, item.getCover(),1);
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getExchange_time_str());
        tvGb.setText(item.getExchange_money_str());
    }
}
