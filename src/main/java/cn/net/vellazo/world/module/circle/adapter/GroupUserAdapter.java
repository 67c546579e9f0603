/*
 * List adapter for circle members that shows each member's nickname next to a circular avatar
 * loaded through GlideUtils.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupUserAdapter extends BaseQuickAdapter<GroupManageBean.CircleLeaguerListBean, BaseViewHolder> {

    public GroupUserAdapter() {
        super(R.layout.item_group_user);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupManageBean.CircleLeaguerListBean item) {
        helper.setText(R.id.tv_user_name, item.getLeaguerNick());
        ImageView ivIcon = helper.getView(R.id.iv_user_icon);
        GlideUtils.loadCircleImage(mContext, item.getLeaguerImage(), ivIcon, true);
    }
}
