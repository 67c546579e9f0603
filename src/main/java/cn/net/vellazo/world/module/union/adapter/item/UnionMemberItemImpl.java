/*
 * Binds one union row: member and thread counts, name, cover and icon, a join button that sends a
 * join request through LikeManager, and a tap that opens the union's detail page. The flag set
 * through setGridLayout decides whether the join button and the divider may show.
 */
package cn.net.vellazo.world.module.union.adapter.item;

import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class UnionMemberItemImpl extends AbsBaseViewItem<UnionAllBean.ContentListBean.SociatyListBean, BaseViewHolder> {

    boolean isGridLayout = false;

    public void setGridLayout(boolean gridLayout) {
        isGridLayout = gridLayout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UnionAllBean.ContentListBean.SociatyListBean data, int position) {
        holder.setText(R.id.mUnionAttentionTv, data.getMembers_text())
                .setText(R.id.mUnionArticleTv, data.getThreads_text())
                .setText(R.id.mUnionNameTv, data.getSociaty_name());
        holder.setVisibility(R.id.mUnionAddTv, View.VISIBLE);

        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mImageIv), data.getCover(), 1, 10);
        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mAvatarIv), data.getIcon(), 1, 10);

        holder.getView(R.id.mUnionAddTv).setOnClickListener(v -> {
            LikeManager.getInstance().getAttentionUnion(data.getId(), "申请加入" + data.getSociaty_name());

        });
        // The button's visibility is written several times and the last write wins. It ends up
        // visible only in list mode with a non-empty op.
        if (isGridLayout) {
            holder.setVisibility(R.id.mUnionAddTv, View.GONE);
        } else {
            holder.setVisibility(R.id.mUnionAddTv, View.VISIBLE);

        }

        //op为空时,不显示加入按钮
        if (TextUtils.isEmpty(data.getOp())) {
            holder.setVisibility(R.id.mUnionAddTv, View.GONE);
        }
        // Hides the divider on the last row by the count from getItemCount(); INVISIBLE keeps its
        // space. In grid mode every row hides it.
        if (position == getItemCount() - 1) {
            holder.setVisibility(R.id.mUnionLineView, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.mUnionLineView, View.VISIBLE);
        }
        if (isGridLayout) {
            holder.setVisibility(R.id.mUnionLineView, View.INVISIBLE);
        }

        // Routes by the id of the entry bound now, so a recycled row opens the right union.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().unionDetailMain(data.getId());
            }
        });


    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.union_item_member;
    }
}
