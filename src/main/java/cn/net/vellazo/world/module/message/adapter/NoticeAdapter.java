/*
 * Binds notice rows into the same item layout the mall adapter uses, showing an icon, title,
 * latest message, date and an unread dot. Tapping a row calls LikeManager.updateOneMessages with
 * the item id, hides the dot, and opens item.getUrl() through RouterUtils.intentPage.
 */
package cn.net.vellazo.world.module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewNoticeListBean;
import cn.net.vellazo.world.bean.NoticeListBean;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NewNoticeListBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeListBean> data) {
        super(R.layout.msg_notice_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewNoticeListBean item) {
        ImageView icon = helper.getView(R.id.ivIcon);
        ImageView iconRedPoint = helper.getView(R.id.ivMsgIcon);
        GlideUtils.loadCornerImageView(mContext, icon, item.getIcon(), 3);
        helper.setText(R.id.tvCircleName, item.getMessageTitle());
        helper.setText(R.id.tvNewMessage, item.getNewMessage());
        helper.setText(R.id.tvDate, item.getDate());
        // Status 0 shows the dot, and any other value hides it. Both branches are set because a
        // recycled view may still show the previous row's state.
        if (item.getStatus() == 0) {
            iconRedPoint.setVisibility(View.VISIBLE);
        } else {
            iconRedPoint.setVisibility(View.GONE);
        }
        // Only the view's dot is hidden here; the bean's status stays as it was. Rebinding the
        // same bean therefore shows the dot again until the list data is refreshed.
        helper.itemView.setOnClickListener(v -> {
            LikeManager.getInstance().updateOneMessages(item.getId());
            iconRedPoint.setVisibility(View.GONE);
            RouterUtils.getInstance().intentPage(item.getUrl());
        });

    }
}
