/*
 * Binds one grid cell for a game: its name, passed through Utils.isEmptyStr, and its icon, loaded
 * with rounded corners by GlideUtils. GameNewFpsImpl and GameNewFirmImpl both use this cell for
 * their two-column grids, and their adapters handle the taps.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameNewFpsitem extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_item_fps_child;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        holder.setText(R.id.titleTv, Utils.isEmptyStr(data.getGame_name()));
        GlideUtils.loadCornerImageView(context, (ImageView) holder.getView(R.id.iconIv), data.getIcon(), 3, 10);
    }

}
