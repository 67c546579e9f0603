/*
 * Reuses the base task-list item's binding with its own row layout. It then hides the
 * diamond-invite and type-name views, so these rows show only the other fields the base class
 * fills.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TaskBean;
import cn.net.vellazo.world.module.mine.adapter.impl.MineTaskListItemImpl;

import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MineTaskListCenterImpl extends MineTaskListItemImpl {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_mine_task_list_impl;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder mViewHolder, TaskBean mItem, int position) {
        // The base binding runs first, so hiding the two views afterwards overrides any visibility
        // that binding set on them.
        super.onBindViewHolder(mViewHolder, mItem, position);
        mViewHolder.setVisibility(R.id.mTaskDiamondInviteTV, View.GONE);
        mViewHolder.setVisibility(R.id.mTaskTypeNameTV, View.GONE);
    }
}
