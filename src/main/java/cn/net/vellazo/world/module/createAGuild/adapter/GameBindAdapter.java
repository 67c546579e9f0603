/*
 * Binds each GameDetailBean to a row that shows its game name cut by Utils.sub5 and its icon
 * loaded with rounded corners through GlideUtils.
 */
package cn.net.vellazo.world.module.createAGuild.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GameBindAdapter extends BaseQuickAdapter<GameDetailBean, BaseViewHolder> {

    public GameBindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean item) {
        helper.setText(R.id.titleTv, Utils.sub5(item.getGame_name()));
        ImageView iconIv = helper.getView(R.id.iconIv);
        // The values 3 and 10 go unchanged to GlideUtils.loadCornerImageView, which decides their
        // meaning.
        GlideUtils.loadCornerImageView(mContext, iconIv, item.getIcon(), 3, 10);
    }


}
