/*
 * Binds a jewel ranking row: the user name, the jewel count with its 金钻 suffix, and a round
 * portrait, all styled by rank. Ranks "1", "2" and "3" each get their own background and badge
 * drawable, with light text and no rank number. Any other rank value gets the plain card, dark
 * text and the rank string drawn on a circular badge. Tapping anywhere on the row opens that
 * user's profile through RouterUtils.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JewelRankingAdapter extends BaseQuickAdapter<JewelRankingBean, BaseViewHolder> {

    public JewelRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JewelRankingBean item) {
        LinearLayout rlJewelBg = helper.getView(R.id.rl_jewel_bg);
        ImageView ivPortrait = helper.getView(R.id.iv_portrait);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvJewel = helper.getView(R.id.tv_jewel);
        TextView tvRanking = helper.getView(R.id.tv_ranking);

        // The rank is compared as a string with TextUtils.equals, so a null rank is handled.
        // Values such as "01" or " 1" fall through to the default styling instead of first place.
        if (TextUtils.equals("1", item.getRanking())) {
            rlJewelBg.setBackgroundResource(R.drawable.jewel_first_bg);
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ccffffff));
            tvRanking.setBackgroundResource(R.drawable.jewel_first_icon);
            // The text is cleared because the badge image stands in for the number. A recycled row
            // may still hold a number from an ordinary rank.
            tvRanking.setText(null);
        } else if (TextUtils.equals("2", item.getRanking())) {
            rlJewelBg.setBackgroundResource(R.drawable.jewel_second_bg);
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ccffffff));
            tvRanking.setBackgroundResource(R.drawable.jewel_second_icon);
            tvRanking.setText(null);
        } else if (TextUtils.equals("3", item.getRanking())) {
            rlJewelBg.setBackgroundResource(R.drawable.jewel_third_bg);
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ccffffff));
            tvRanking.setBackgroundResource(R.drawable.jewel_third_icon);
            tvRanking.setText(null);
        } else {
            rlJewelBg.setBackgroundResource(R.drawable.welfare_shadow_bg);
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.gfan_color_666666));
            tvRanking.setBackgroundResource(R.drawable.shape_jewel_tv_circle_bg);
            tvRanking.setText(item.getRanking());
        }

        tvUserName.setText(item.getUserName());
        tvJewel.setText(item.getJewel() + "金钻");
        GlideUtils.loadCircleImage(mContext, item.getPortrait(), ivPortrait, false);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener captures the item bound here, and each bind replaces the
                // previous listener. A recycled row therefore always opens the profile of the user
                // it currently shows.
                RouterUtils.getInstance().otherPeople((int) item.getUid());
            }
        });
    }


}
