/*
 * Binds one circle entry in the horizontal joined-circles strip: its name, its logo loaded with a
 * corner value of 2, and a tap that routes to that circle's main page by its id.
 */
package cn.net.vellazo.world.module.main.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MainCircleJoinCircleImpl extends AbsBaseViewItem<MyCircleBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final MyCircleBean myCircleBean, int position) {
        holder.setText(R.id.mCircleNameTv, myCircleBean.getCircleName());
        GlideUtils.loadCornerImageView(context, (ImageView) holder.getView(R.id.mCircleAvatarIv), myCircleBean.getCircleLogo(), 2);
        // The lambda holds the bean bound at this moment, so a tap opens the circle shown by this
        // row through getId.
        holder.itemView.setOnClickListener(v -> RouterUtils.getInstance().circleMain(myCircleBean.getId()));
    }

    @Override
    public int getViewHolderLayoutId () {
        return R.layout.item_main_circle_join_attention;
    }
}
