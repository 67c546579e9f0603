/*
 * Binds the joined-circles row: it builds a horizontal nested list whose entries are drawn by
 * MainCircleJoinCircleImpl, and shows a link to the full joined list when there are more than ten
 * circles. When the list is empty, it hides the whole row.
 */
package cn.net.vellazo.world.module.main.circle.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class MainCircleJoinCircleItemImpl extends AbsBaseViewItem<MainCircleJoinBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleJoinBean mainCircleJoinBean, int position) {
        // The link shows only above ten, so a count of 11 makes it visible and a count of 10 hides
        // it.
        holder.setVisibility(R.id.mCircleListTv, mainCircleJoinBean.getCircleNumber() > 10 ? View.VISIBLE : View.GONE);

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mLinearSlidingTabLayout);

        // A new adapter is built from getSocialCirclesDtos on every bind, so a recycled row shows
        // the current bean's circles rather than an earlier one's.
        JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter<>(context, mainCircleJoinBean.getSocialCirclesDtos(), new MainCircleJoinCircleImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);

        holder.getView(R.id.mCircleListTv).setOnClickListener(v -> RouterUtils.getInstance().launchMainCircleJoined());

        // An empty list overrides the count rule and hides the header, the link and the list;
        // otherwise the link keeps the visibility set from the count above.
        if (adapter.getItemCount() == 0) {
            holder.setVisibility(R.id.tv, View.GONE)
                    .setVisibility(R.id.mCircleListTv, View.GONE)
                    .setVisibility(R.id.mLinearSlidingTabLayout, View.GONE);
        } else {
            holder.setVisibility(R.id.tv, View.VISIBLE)
                    .setVisibility(R.id.mLinearSlidingTabLayout, View.VISIBLE);
        }
    }

    @Override
    public int getViewHolderLayoutId () {
        return R.layout.item_main_circle_join_circile_item;
    }
}
