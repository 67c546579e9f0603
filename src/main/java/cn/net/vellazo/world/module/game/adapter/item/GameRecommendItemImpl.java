/*
 * Binds the recommended-game header: name, summary, a background image and three actions. The
 * background uses the first cover image when Utils.checkListNotNull accepts the covers list, and
 * the icon otherwise. The action button is hidden when Utils.show returns true. Otherwise, a game
 * with platform_type 3 gets an open button that requires login, and every other game gets its text
 * and behaviour from GameDownUtils.setTextStatus.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.game.utils.GameDownUtils;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 推荐游戏
 */
public class GameRecommendItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_header;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final GameDetailBean data, int position) {
        holder.setText(R.id.gameNameTv, Utils.isEmptyStr(data.getGame_name()))
                .setText(R.id.descTv, Utils.isEmptyStr(data.getSummary()));
        TextView aboutTv = (TextView) holder.getView(R.id.aboutTv);
        TextView downTv = (TextView) holder.getView(R.id.downTv);
        TextView detailTv = (TextView) holder.getView(R.id.detailTv);
        //顶部图片
        ImageView bgIv = (ImageView) holder.getView(R.id.bgIv);
        // This link and detailTv open the same detail route for this game. They differ only in the
        // second argument: 2 here and 0 below.
        aboutTv.setOnClickListener(v -> {
            //相关攻略列表
            RouterUtils.getInstance().launchGameDetail(data.getId(), 2);
        });
        if (Utils.checkListNotNull(data.getCovers())) {
            GlideUtils.loadImage(context, data.getCovers().get(0).getImage_url(), bgIv);
        } else {
            GlideUtils.loadImage(context, data.getIcon(), bgIv);
        }
        if (Utils.show(context)) {
            // The button is set to INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            downTv.setVisibility(View.INVISIBLE);
        } else {
            downTv.setVisibility(View.VISIBLE);
            if (data.getPlatform_type() == 3) {
                downTv.setText("打开");
                downTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user is sent to the login route instead of the web page at
                        // the game's h5_url.
                        if (UserInfoControl.isLogin()) {
                            RouterUtils.getInstance().launchWebView("详情", data.getH5_url());
                        } else {
                            RouterUtils.getInstance().launchWechatLogin();
                        }
                    }
                });
            } else {
                GameDownUtils.setTextStatus(downTv, context, data);
            }
        }
        detailTv.setOnClickListener(v -> {
            //查看
            RouterUtils.getInstance().launchGameDetail(data.getId(), 0);
        });

    }

}
