/*
 * List adapter that shows each circle member only as a circular avatar loaded from
 * getLeaguerImage.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupManageTopUserAdapter extends BaseQuickAdapter<GroupManageBean.CircleLeaguerListBean, BaseViewHolder> {
    public GroupManageTopUserAdapter() {
        super(R.layout.item_group_manage_top_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManageBean.CircleLeaguerListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_group_manage_top_user);
        GlideUtils.loadCircleImage(mContext, item.getLeaguerImage(), ivIcon, true);
    }
}
