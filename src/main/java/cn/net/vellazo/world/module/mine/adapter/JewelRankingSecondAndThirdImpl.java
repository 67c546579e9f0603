/*
 * Binds a highlighted row of the newer jewel ranking list with the layout from
 * getViewHolderLayoutId. It shows the award name, user name, price and jewel count, and loads the
 * sign, award and round portrait images. Tapping the portrait opens the user's profile. The detail
 * text and the award icon both open the item's redirect URL in a web view with an empty title, so
 * either one leads to the same page.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class JewelRankingSecondAndThirdImpl extends AbsBaseViewItem<JewelRankingNewBean.RankingVOListBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, JewelRankingNewBean.RankingVOListBean item, int position) {
        ImageView ivSignImg = helper.getView(R.id.iv_sign_img);
        ImageView ivAwardIcon = helper.getView(R.id.iv_award_icon);
        ImageView ivPortrait = helper.getView(R.id.iv_portrait);

        // Here price visibility is never toggled and no rank badge logic runs. Each field is
        // simply overwritten from the item on every bind.
        helper.setText(R.id.tv_award_name, item.getAwardName())
                .setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_jewel, item.getJewel() + "金钻");

        GlideUtils.loadNormalImageView(context, ivSignImg, item.getSignImg(), 3);
        GlideUtils.loadNormalImageView(context, ivAwardIcon, item.getAwardIcon(), 3);
        GlideUtils.loadCircleImage(context, item.getPortrait(), ivPortrait, false);

        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().otherPeople(item.getUid());
            }
        });

        // tv_goto_detail is looked up inline, so this layout must contain that id for the listener
        // to attach.
        helper.getView(R.id.tv_goto_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchWebView("", item.getRedirectUrl());
            }
        });

        // This listener has the same target as the detail text above. Changing the destination
        // means editing both listeners.
        ivAwardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchWebView("", item.getRedirectUrl());
            }
        });
    }

    /**
     * Returns the layout inflated for this item type. The binding above matches
     * JewelRankingTopOneImpl, so this layout id is what sets the two row styles apart.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.jewel_ranking_second_and_third_item_layout;
    }
}
