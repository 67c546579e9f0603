/*
 * Binds mall message rows into a single notice item layout showing an icon, title, latest message,
 * date and an unread dot. Tapping a row calls LikeManager.updateOneMessages with the item id,
 * hides the dot at once, and routes to item.getUrl() through RouterUtils.
 */
package cn.net.vellazo.world.module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallMsgAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {
    public MallMsgAdapter(List<LikeAndCollectionBean> data) {
        super(R.layout.msg_notice_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, LikeAndCollectionBean item) {
        ImageView icon = helper.getView(R.id.ivIcon);
        ImageView iconRedPoint = helper.getView(R.id.ivMsgIcon);
        GlideUtils.loadCornerImageView(mContext, icon, item.getIcon(), 3);
        helper.setText(R.id.tvCircleName, item.getMessageTitle());

        helper.setText(R.id.tvNewMessage, item.getNewMessage());
        helper.setText(R.id.tvDate, item.getDate());
        // Status 0 shows the dot, and any other value hides it. Both branches are needed because a
        // recycled view may still show the previous row's state.
        if (item.getStatus() == 0) {
            iconRedPoint.setVisibility(View.VISIBLE);
        } else {
            iconRedPoint.setVisibility(View.GONE);
        }
        // The dot is hidden on the view only; item.getStatus() is unchanged. Rebinding this bean
        // therefore shows the dot again until the list data is replaced.
        helper.itemView.setOnClickListener(v -> {
            LikeManager.getInstance().updateOneMessages(item.getId());
            iconRedPoint.setVisibility(View.GONE);
            RouterUtils.getInstance().gotoYouzan(item.getUrl());
        });
    }
}
