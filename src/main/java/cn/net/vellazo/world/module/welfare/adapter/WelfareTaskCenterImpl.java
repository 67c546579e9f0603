/*
 * Binds the task-center card: it sets the title, fills a horizontal strip with the task entries of
 * every task group, and shows a prompt with the total reward still unclaimed. Each group's entries
 * are appended in order to one WelfareTaskCenterItemAdapter, so the groups appear end to end in
 * the strip. The header link opens the task center.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class WelfareTaskCenterImpl extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, WelfareBean data, int position) {
        if (data == null) {
            return;
        }
        TextView mTitleTV = holder.getView(R.id.welfare_tv_title);
        TextView mMoreTV = holder.getView(R.id.welfare_tv_more);
        RecyclerView mListRV = holder.getView(R.id.welfare_rv_list);
        mTitleTV.setText(data.getTypeName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mListRV.setLayoutManager(layoutManager);
        WelfareTaskCenterItemAdapter mAdapter = new WelfareTaskCenterItemAdapter(R.layout.welfare_task_center_item_layout);
        List<WelfareBean.TaskListBean> taskListBeans = data.getTaskList();
        // Running total of rewards across all groups. It counts only entries with status 2, the
        // state the item adapter treats as ready to claim. Groups that are null, or that have no
        // entries, are skipped entirely.
        int diamond = 0;
        for (int i = 0; i < taskListBeans.size(); i++) {
            WelfareBean.TaskListBean taskListBean = taskListBeans.get(i);
            if (taskListBean != null && taskListBean.getTaskUserVos() != null && taskListBean.getTaskUserVos().size() > 0) {
                for (int j = 0; j < taskListBean.getTaskUserVos().size(); j++) {
                    if (taskListBean.getTaskUserVos().get(j).getStatus() == 2) {
                        diamond = diamond + taskListBean.getTaskUserVos().get(j).getRewards();
                    }
                }
                // The prompt is rewritten after each non-empty group. Because diamond is not reset
                // between groups, the final text reflects the sum over all of them. For example,
                // unclaimed rewards of 10 in the first group and 5 in the second give "你还有15金钻未领取
                // >".
                if (diamond > 0) {
                    mMoreTV.setText("你还有" + diamond + "金钻未领取 >");
                } else {
                    mMoreTV.setText("做任务赚金钻 >");
                }
                // Appends at the current end of the adapter, so entries keep their group order.
                mAdapter.addData(mAdapter.getItemCount(), taskListBean.getTaskUserVos());
            }
        }
        mListRV.setAdapter(mAdapter);
        mMoreTV.setOnClickListener(view ->
                RouterUtils.getInstance().launchTaskCenter(0));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.welfare_task_center_layout;
    }
}
