/*
 * Binds one ordinary row of the newer jewel ranking list, as a view item whose layout comes from
 * getViewHolderLayoutId. It sets the name, the price, the numeric rank and the jewel count, then
 * loads the sign, award and round portrait images. It picks a corner badge image from the rank.
 * Tapping the portrait opens the user's profile, and tapping the award icon opens the item's
 * redirect URL in a web view with an empty title.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class JewelRankingCommondImpl extends AbsBaseViewItem<JewelRankingNewBean.RankingVOListBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, JewelRankingNewBean.RankingVOListBean item, int position) {
        ImageView ivSignImg = helper.getView(R.id.iv_sign_img);
        ImageView ivAwardIcon = helper.getView(R.id.iv_award_icon);
        ImageView ivPortrait = helper.getView(R.id.iv_portrait);
        ImageView tvAwardName = helper.getView(R.id.tv_award_name);

        // The setters chain on the holder. The price view is hidden when getPrice is null or
        // empty, so a missing price leaves no blank or "null" text showing. The rank is turned
        // into text with String.valueOf.
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                .setVisibility(R.id.tv_price, TextUtils.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_ranking, String.valueOf(item.getRanking()))
                .setText(R.id.tv_jewel, item.getJewel() + "金钻");

        GlideUtils.loadNormalImageView(context, ivSignImg, item.getSignImg(), 3);
        GlideUtils.loadNormalImageView(context, ivAwardIcon, item.getAwardIcon(), 3);
        GlideUtils.loadCircleImage(context, item.getPortrait(), ivPortrait, false);

        // Ranks 4 to 10 get the first badge, 11 to 20 the second, and exactly 66, 100, 188 or 388
        // the third. Every other rank, including 1 to 3 and the rest from 21 up, clears the image,
        // so a recycled row keeps no stale badge. Example: rank 7 gets icon1, rank 15 gets icon2,
        // rank 188 gets icon3, and rank 50 gets none.
        int ranking = item.getRanking();
        if (ranking > 3 && ranking < 11) {
            tvAwardName.setImageResource(R.drawable.jr_first_right_botton_icon1);
        } else if (ranking > 10 && ranking < 21) {
            tvAwardName.setImageResource(R.drawable.jr_first_right_botton_icon2);
        } else if (ranking == 66 || ranking == 188 || ranking == 100 || ranking == 388) {
            tvAwardName.setImageResource(R.drawable.jr_first_right_botton_icon3);
        } else {
            tvAwardName.setImageDrawable(null);
        }

        // Listeners are attached on every bind and capture the current item, so a reused row
        // routes to the user it now shows.
        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().otherPeople(item.getUid());
            }
        });

        ivAwardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title argument is empty, so only the redirect URL tells the web view which
                // page to load.
                RouterUtils.getInstance().launchWebView("", item.getRedirectUrl());
            }
        });
    }

    /**
     * Returns the layout inflated for this ordinary-row view type.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.jewel_ranking_commond_item_layout;
    }
}
