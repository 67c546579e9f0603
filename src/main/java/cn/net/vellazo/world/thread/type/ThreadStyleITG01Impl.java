/*
 * Binds one feed post as a game card: the circle logo and the first attached image load through
 * GlideUtils, five text views are filled from the post, and tapping the row opens the game detail
 * page for the post's game id. Both image views are either loaded or cleared on every bind, so a
 * recycled holder never keeps a picture from its previous post.
 */
package cn.net.vellazo.world.thread.type;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * .━━━━━━神兽出没━━━━━━
 * 　　　┃┃　　　┃┃
 * 　　　┃┃　　　┻┃
 * 　　　┃　　　　　　　┃
 * 　　　┃　　　━　　　┃
 * 　　　┃　┳┛　┗┳　┃
 * 　　　┃　　　　　　　┃
 * 　　　┃　　　┻　　　┃
 * 　　　┃　　　　　　　┃
 * 　　　┗━━┓　　　┏━┛
 * 　　　　　┃　　　┃
 * 　　　　　┃　　　┃
 * 　　　　　┃　　　┗━━━┓
 * 　　　　　┃　　　　　　　┣┓
 * 　　　　　┃　　　　　　　┏┛
 * 　　　　　┗┓┓┏━┳┓┏┛
 * 　　　　　　┃┫┫　┃┫┫
 * 　　　　　　┗┻┛　┗┻┛
 *
 * .━━━━━━神兽保佑━━━━━━
 * .
 * 项目名称:  world
 * 类描述: 游戏卡片样式实现类
 */
public class ThreadStyleITG01Impl extends AbsBaseViewItem<PostBean,BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        // No load on an empty logo; the recycled avatar view is cleared instead.
        if (!TextUtils.isEmpty(data.getCircle_logo())){
            GlideUtils.loadImage(context,data.getCircle_logo(),(ImageView) holder.getView(R.id.mGameAvatarIv));
        }else{
            ((ImageView) holder.getView(R.id.mGameAvatarIv)).setImageDrawable(null);
        }
        // The texts go straight to the holder with no empty checks, so what shows for a missing
        // value depends on BaseViewHolder.setText.
        holder.setText(R.id.mGameCommendTv,data.getPub_time());
        holder.setText(R.id.mGameNameTv,data.getCircle_name());
        holder.setText(R.id.mGameContentTv,data.getContent());
        holder.setText(R.id.mTvScoreNum,data.getScore_peoples_text());
        // The game score goes through String.valueOf, so it shows exactly as Java prints that
        // value, with no rounding or formatting in this class.
        holder.setText(R.id.mGameGradeTv,String.valueOf(data.getGame_score()));
        // Only the first image is shown; an empty or null list clears the image view.
        if (Utils.checkListNotNull(data.getImage_list())){
            // The first image loads through loadCornerImageView with the extra arguments 3 and 10,
            // the same pair the union card passes.
            GlideUtils.loadCornerImageView(context,(ImageView) holder.getView(R.id.mGameImageIv), data.getImage_list().get(0).getImage_url(),3,10);
        }else{
            ((ImageView) holder.getView(R.id.mGameImageIv)).setImageDrawable(null);
        }
        // A new listener is set on every bind so the click uses the post bound last to this row;
        // the second argument 0 goes to launchGameDetail unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchGameDetail(data.getGame_id(),0);
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_card_layout;
    }
}
