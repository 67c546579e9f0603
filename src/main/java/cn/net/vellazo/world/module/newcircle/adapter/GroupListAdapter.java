/*
 * Shows groups as plain text rows using a shared list item layout, with the centered text shown
 * and the right arrow hidden.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GroupRoonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupRoonBean, BaseViewHolder> {
    public GroupListAdapter(List<GroupRoonBean> data) {
        super(R.layout.item_common_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRoonBean item) {
        helper.setVisible(R.id.leftCenterTV, true);
        helper.setVisible(R.id.rightNarrow, false);
        // For example, name "Chat" with a max of 200 shows "Chat(200人)".
        helper.setText(R.id.leftCenterTV, item.getGroupName() + "(" + (item.getGroupMax()) + "人)");
    }
}
