/*
 * Shows one image per GameKeyBean, treating item.value as the image source and loading it into
 * iconIv through GlideUtils.loadImageRound. item.key is not displayed.
 */
package cn.net.vellazo.world.module.game.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GameDetailPicAdapter extends BaseQuickAdapter<MyGameDetailBean.GameKeyBean, BaseViewHolder> {

    public GameDetailPicAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameDetailBean.GameKeyBean item) {
        ImageView imageIv = helper.getView(R.id.iconIv);
        GlideUtils.loadImageRound(mContext, item.value, 0, 6, true, false, imageIv, 3);
    }
}
