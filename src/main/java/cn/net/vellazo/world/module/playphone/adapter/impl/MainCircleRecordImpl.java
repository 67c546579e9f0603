/*
 * Binds one recently viewed circle in the horizontal strip: a rounded logo from the image url and
 * the circle name.
 */
package cn.net.vellazo.world.module.playphone.adapter.impl;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MainCircleRecordImpl extends AbsBaseViewItem<MainCircleRecordBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleRecordBean data, final int position) {

        GlideUtils.loadImageRound(context, data.getImageUrl(), 0, 5, true, false, ((ImageView) holder.getView(R.id.mAvatarIV)), 2);

        holder.setText(R.id.mCircleNameTV, data.getCircleName());
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_recently;
    }

}
