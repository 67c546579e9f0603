/*
 * Renders group-chat rows with a name, member count and rounded cover. A tap either shows a
 * progress toast or passes the group id to the listener's onAddGroup. The bean's leader flag, read
 * at bind time, chooses between these two outcomes. The listener is supplied at construction and
 * is shared by every row.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.module.newcircle.listener.OnAddGroupListener;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupRoomAdapter extends BaseQuickAdapter<GroupRoonBean, BaseViewHolder> {

    private OnAddGroupListener mListener;
    private int mCircleId;
    private boolean mIsCircleOwner;


    public GroupRoomAdapter(int layoutRes, List<GroupRoonBean> data, OnAddGroupListener listener, int circleId, boolean isCircleOwner) {
        super(layoutRes, data);
        mListener = listener;
        mCircleId = circleId;
        mIsCircleOwner = isCircleOwner;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupRoonBean bean) {
        TextView groupNameTextView = (TextView) baseViewHolder.getView(R.id.tv_item_group_name);
        TextView groupNumberTextView = (TextView) baseViewHolder.getView(R.id.tv_item_group_number);
        groupNameTextView.setText(bean.getGroupName());
        // The member count is turned into text and formatted into the _322 string resource.
        groupNumberTextView.setText(String.format(mContext.getResources().getString(R.string._322), String.valueOf(bean.getUserNumber())));
        ImageView groupAvatarImageView = (ImageView) baseViewHolder.getView(R.id.iv_item_group_cover);
        // Captured when the row is bound, so the click uses the flag as it was then until the row
        // is bound again.
        boolean isAdd = bean.isIsLeager();
        //加载字圈群头像
        GlideUtils.loadCornerImageView(mContext, groupAvatarImageView, bean.getGroupUrl(), 2);
        //是否有权限进到群聊的显示
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true flag only shows a toast, and the listener is not called in that case.
                if (isAdd) {
                    ToastUtil.showToast(mContext, "正在进入群聊...");
                } else {
                    mListener.onAddGroup(bean.getGroupId());
                }
            }
        });
    }
}
