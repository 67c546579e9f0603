/*
 * Binds the reward header. It takes the bean's user task list and shows it in a horizontally laid
 * out RecyclerView, where a JacenRecyclerViewAdapter draws each task with
 * HeaderWorldRewardsItemImpl.
 */
package cn.net.vellazo.world.module.home.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HeaderWorldRewardImpl extends AbsBaseViewItem<HomeNewRecommendTopBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeNewRecommendTopBean data, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRvWorldGift);
        // A new adapter and layout manager are created on every bind, so a recycled holder shows
        // the tasks of the bean bound now and not those of an earlier one.
        JacenRecyclerViewAdapter<HomeNewRecommendTopBean.UserTaskListBean> infoAdapter = new JacenRecyclerViewAdapter<>(context, data.getUser_task_list(), new HeaderWorldRewardsItemImpl());
        LinearLayoutManager infoManage = new LinearLayoutManager(context);
        // Horizontal orientation lays the task cards out in one row that scrolls sideways.
        infoManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(infoManage);
        recyclerView.setAdapter(infoAdapter);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.home_header_world_gift_layout;
    }

}
