/*
 * Binds a single gift card inside a game row's horizontal list, showing the gift icon, title,
 * claimed count over total, and description.
 */
package cn.net.vellazo.world.module.mine.game.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyGameGiftAdapter extends BaseQuickAdapter<GameDetailBean.TopListBean.GiftListBean, BaseViewHolder> {

    public MyGameGiftAdapter(int item) {
        super(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.TopListBean.GiftListBean item) {
        // The view ids reuse names from the game row layout, so gameMoreIv holds the gift icon and
        // gameLookTv holds the description.
        TextView gameTitle = helper.getView(R.id.gameNameTv);
        TextView gameTime = helper.getView(R.id.gameTimeTv);
        TextView gameCdk = helper.getView(R.id.gameLookTv);
        ImageView gameIcon = helper.getView(R.id.gameMoreIv);
        // An empty icon URL skips loading and clears the image a recycled card may still show.
        if (!TextUtils.isEmpty(item.getIcon())){
            GlideUtils.loadImage(mContext,item.getIcon(),gameIcon);
        } else {
            gameIcon.setImageDrawable(null);
        }
        gameTitle.setText(String.valueOf(item.getTitle()));
        // Current and total counts are joined with a slash, for example 3 and 10 become "3/10".
        gameTime.setText(String.valueOf(item.getCurrent_count() + "/" + item.getTotal_count()));
        gameCdk.setText(String.valueOf(item.getDescription()));
    }
}
