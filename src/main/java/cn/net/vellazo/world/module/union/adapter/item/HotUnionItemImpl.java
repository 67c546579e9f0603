/*
 * Binds one hot-union entry to a card showing its name and a rounded cover loaded through
 * GlideUtils. Tapping the card opens that union's circle page through RouterUtils, using the
 * entry's id.
 */
package cn.net.vellazo.world.module.union.adapter.item;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HotUnionItemImpl extends AbsBaseViewItem<OtherUnionDetailBean.HotSociatyListBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, OtherUnionDetailBean.HotSociatyListBean data, int position) {
        holder.setText(R.id.mCircleNameTv, data.getSociaty_name());
        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mCircleAvatarIv), data.getCover(), 2);
        // The listener is set again on every bind, so a recycled card always routes to the id of
        // the entry it currently shows.
        holder.itemView.setOnClickListener(view -> {
            RouterUtils.getInstance().circleMain(data.getId());

        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_join_attention;
    }
}
