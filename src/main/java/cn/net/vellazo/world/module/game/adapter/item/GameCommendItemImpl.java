/*
 * Binds one recommended game card in a JacenRecyclerViewAdapter list: type label, name, score,
 * reviewer count, summary, icon, and a banner taken from the first entry of the image list.
 * Tapping the mTvCircle view opens that game's detail page with mode 2.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameCommendItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int i) {
        // An empty type hides the label. A non-empty type sets the text and makes the label
        // visible again, which matters for a holder that was hidden on an earlier bind.
        if (TextUtils.isEmpty(data.getGameType())) {
            holder.getView(R.id.mGameTypeTv).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.mGameTypeTv, data.getGameType());
            holder.getView(R.id.mGameTypeTv).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.mGameNameTv, data.getGame_name());
        holder.setText(R.id.mGameGradeTv, String.valueOf(data.getGame_score()));
        // The reviewer count gets a Chinese suffix meaning "people commented", so 120 is shown as
        // "120人评论".
        holder.setText(R.id.mTvScoreNum, data.getScore_peoples() + "人评论");
        holder.setText(R.id.mGameContentTv, data.getSummary());
        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mGameAvatarIv), data.getIcon(), 1, 10);
        // The banner uses only the first image. With no images, the view is cleared so a recycled
        // holder does not keep the image it last loaded.
        if (Utils.checkListNotNull(data.getImage_list())) {
            GlideUtils.loadCornerImageView(context, holder.getView(R.id.mGameImageIv), data.getImage_list().get(0).getImage_url(), 3, 10);
        } else {
            ((ImageView) holder.getView(R.id.mGameImageIv)).setImageDrawable(null);
        }
        holder.getView(R.id.mTvCircle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the page by this card's game id; the second argument 2 differs from the 0
                // used by the FPS grid.
                RouterUtils.getInstance().launchGameDetail(data.getId(), 2);
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_commend;
    }
}
