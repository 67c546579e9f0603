/*
 * Binds a mixed discussion list with two row layouts, chosen by each item's type: other users'
 * comments use the left layout and the user's own use the right. Both kinds show an avatar and the
 * comment text. Only other users' rows show a nickname. Each kind can show a quoted reply together
 * with a divider line.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicHotDisAdapter extends BaseMultiItemQuickAdapter<TopicHotDisMultiItem, BaseViewHolder> {

    /**
     * The list is a raw type. Each element must be a TopicHotDisMultiItem, because the adapter
     * asks each one for its item type and convert casts to it.
     */
    public TopicHotDisAdapter(List data) {
        super(data);
        addItemType(TopicHotDisMultiItem.OTHER_COM, R.layout.topic_hot_dis_item_layout_left);
        addItemType(TopicHotDisMultiItem.OWN_COM, R.layout.topic_hot_dis_item_layout_right);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicHotDisMultiItem item) {
        // The type comes from the holder, which was created from the item's getItemType. It
        // therefore matches the layout that was inflated, and the view ids looked up below exist
        // in it.
        int itemType = baseViewHolder.getItemViewType();
        // A type other than the two constants matches no case, so nothing is bound for it.
        switch (itemType) {
            case TopicHotDisMultiItem.OTHER_COM:
                ImageView ivOth = baseViewHolder.getView(R.id.iv_other_user);
                TextView tvOth = baseViewHolder.getView(R.id.tv_other_user_com);
                TextView tvName = baseViewHolder.getView(R.id.tv_user_name);
                TextView tvOthReply = baseViewHolder.getView(R.id.tv_other_user_relpy_com);
                GlideUtils.loadCircleImage(mContext, item.topicHotDiscussionBean.getAvatar(), ivOth, true);
                tvOth.setText(item.topicHotDiscussionBean.getContent());
                tvName.setText(item.topicHotDiscussionBean.getNickname());
                View View1 = baseViewHolder.getView(R.id.v_line1);
                // The reply line and divider are set both ways on every bind, so a reused row does
                // not keep a reply from its previous item.
                if (!TextUtils.isEmpty(item.topicHotDiscussionBean.getTo_reply_content())) {
                    tvOthReply.setVisibility(View.VISIBLE);
                    View1.setVisibility(View.VISIBLE);
                    // Shows the replied-to name and content joined by a colon, for example
                    // "Lin:see above".
                    tvOthReply.setText(item.topicHotDiscussionBean.getTo_nickname() + ":" + item.topicHotDiscussionBean.getTo_reply_content());
                }else {
                    tvOthReply.setVisibility(View.GONE);
                    View1.setVisibility(View.GONE);
                }
                break;
            // Own rows use the same reply rule but set no nickname, because the user's own name is
            // not shown on this side.
            case TopicHotDisMultiItem.OWN_COM:
                ImageView ivOwn = baseViewHolder.getView(R.id.iv_own_user);
                View View2 = baseViewHolder.getView(R.id.v_line2);
                GlideUtils.loadCircleImage(mContext, item.topicHotDiscussionBean.getAvatar(), ivOwn, true);
                TextView tvComOwn = baseViewHolder.getView(R.id.tv_own_user_com);
                TextView tvOwnReply = baseViewHolder.getView(R.id.tv_own_user_reply_com);
                tvComOwn.setText(item.topicHotDiscussionBean.getContent());
                if (!TextUtils.isEmpty(item.topicHotDiscussionBean.getTo_reply_content())) {
                    tvOwnReply.setVisibility(View.VISIBLE);
                    View2.setVisibility(View.VISIBLE);
                    tvOwnReply.setText(item.topicHotDiscussionBean.getTo_nickname() + ":" + item.topicHotDiscussionBean.getTo_reply_content());
                }else {
                    tvOwnReply.setVisibility(View.GONE);
                    View2.setVisibility(View.GONE);
                }
                break;
        }
    }
}
