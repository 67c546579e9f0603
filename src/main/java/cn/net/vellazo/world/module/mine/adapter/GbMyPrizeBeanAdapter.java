/*
 * Fills a prize row with a rounded cover image, the log description and the log time. It then
 * shows either the get text or the received icon, depending on the click status.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GbMyPrizeBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GbMyPrizeBeanAdapter extends BaseQuickAdapter<GbMyPrizeBean, BaseViewHolder> {


    public GbMyPrizeBeanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyPrizeBean item) {
        ImageView ivImg = helper.getView(R.id.gb_my_prize_iv_img);
        TextView tvTitle = helper.getView(R.id.gb_my_prize_tv_title);
        TextView tvGet = helper.getView(R.id.gb_my_prize_tv_get);
        TextView tvTime = helper.getView(R.id.gb_my_prize_tv_time);
        ImageView ivTrueGet = helper.getView(R.id.gb_my_prize_iv_true_get);

        GlideUtils.loadCornerImageView(mContext,ivImg, item.getCover(),2);

        tvTitle.setText(item.getLog_desc());
        tvTime.setText(item.getLog_time());

        // Status 0 shows the get text and hides the received icon. Any other status swaps them.
        // Each branch sets both views, so a recycled row never shows both or neither.
        if(item.getClick_status()==0){
            tvGet.setVisibility(View.VISIBLE);
            ivTrueGet.setVisibility(View.GONE);
        }else {
            tvGet.setVisibility(View.GONE);
            ivTrueGet.setVisibility(View.VISIBLE);
        }
    }
}
