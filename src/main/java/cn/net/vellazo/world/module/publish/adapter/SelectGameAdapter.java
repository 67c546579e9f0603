/*
 * Binds each CircleBean in the game picker list: the game name goes into gameNameTv, the score
 * string into gameTimeTv, and the icon is loaded with rounded corners. The row layout comes from
 * the resource id passed to the constructor.
 */
package cn.net.vellazo.world.module.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectGameAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {
    public SelectGameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleBean item) {
        ImageView gameIconIv = helper.getView(R.id.gameIv);
        TextView gameNameTv = helper.getView(R.id.gameNameTv);
        TextView gameTimeTv = helper.getView(R.id.gameTimeTv);
        // The download view is hidden on every row, so the shared item layout shows no download
        // control in this list.
        helper.setVisible(R.id.gameDownTv, false);

        gameNameTv.setText(item.getGame_name());
        gameTimeTv.setText(item.getGame_score());
        GlideUtils.loadCornerImageView(mContext, gameIconIv, item.getIcon(), 2);
    }
}
