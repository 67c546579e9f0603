/*
 * Binds one feed post as a union card. It uses the same layout ids as the game card, but the two
 * count slots show the post's thread and member texts, and a tap opens the union page for the
 * post's circle id. The avatar and the first image are loaded or cleared on every bind, so
 * recycled rows carry no stale pictures.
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
 * 类描述: 工会卡片样式
 */
public class ThreadStyleITS01Impl extends AbsBaseViewItem<PostBean,BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        // An empty logo skips the load and clears any image from a recycled row.
        if (!TextUtils.isEmpty(data.getCircle_logo())){
            GlideUtils.loadImage(context,data.getCircle_logo(),(ImageView) holder.getView(R.id.mGameAvatarIv));
        }else{
            ((ImageView) holder.getView(R.id.mGameAvatarIv)).setImageDrawable(null);
        }
        holder.setText(R.id.mGameCommendTv,data.getPub_time());
        holder.setText(R.id.mGameNameTv,data.getCircle_name());
        holder.setText(R.id.mGameContentTv,data.getContent());
        // The score and grade views are reused here for ready-made thread and member strings from
        // the post; no number formatting happens in this class.
        holder.setText(R.id.mTvScoreNum,data.getThreads_text());
        holder.setText(R.id.mGameGradeTv,data.getMembers_text());
        // Only the first image is loaded; an empty list clears the picture.
        if (Utils.checkListNotNull(data.getImage_list())){
            // The corner arguments 3 and 10 match the game card, so both card kinds draw the first
            // image with the same rounding.
            GlideUtils.loadCornerImageView(context,(ImageView) holder.getView(R.id.mGameImageIv), data.getImage_list().get(0).getImage_url(),3,10);
        }else{
            ((ImageView) holder.getView(R.id.mGameImageIv)).setImageDrawable(null);
        }
        // Each bind replaces the listener, so a recycled row always navigates with the circle id
        // of the post it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().unionDetailMain(data.getCircle_id());
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.gonghui_item_card_layout;
    }
}
