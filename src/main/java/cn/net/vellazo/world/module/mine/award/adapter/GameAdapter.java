/*
 * Fills one row of the game gift pack award list from an AwardGameBagBean. The row shows the game
 * icon, the game name, the gift name, the time and the gift code. Tapping the code copies it to
 * the clipboard. The divider under the row is hidden for the last row only.
 */
package cn.net.vellazo.world.module.mine.award.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AwardGameBagBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GameAdapter extends BaseQuickAdapter<AwardGameBagBean, BaseViewHolder> {

    public GameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardGameBagBean item) {
        TextView awardNameTv = helper.getView(R.id.awardNameTv);
        TextView awardDescTv = helper.getView(R.id.awardDescTv);
        TextView awardValueTv = helper.getView(R.id.awardValueTv);
        TextView awardCodeTv = helper.getView(R.id.awardCodeTv);
        ImageView awardIv = helper.getView(R.id.awardIv);


        // This row shows a code rather than a value, so the code view is made visible and the
        // value view hidden.
        awardCodeTv.setVisibility(View.VISIBLE);
        awardValueTv.setVisibility(View.GONE);

        TextView awardTimeTv = helper.getView(R.id.awardTimeTv);
        awardTimeTv.setText(String.valueOf(item.create_time_str));
        awardNameTv.setText(String.valueOf(item.game_name + "奖励"));
        awardDescTv.setText(item.gift_name);
        // Loads the game icon into awardIv with a circular crop.
        GlideUtils.loadImageCircle(mContext, item.game_icon, awardIv);
        awardCodeTv.setText(item.novice);

        // The listener is set again on every bind, so a reused row copies the code of the item it
        // currently shows.
        awardCodeTv.setOnClickListener(v -> {
            Utils.copyToClipboard(mContext, item.novice);
        });

        View viewLine = helper.getView(R.id.viewLine);
        // With three items, positions 0 and 1 show the divider and position 2 hides it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
