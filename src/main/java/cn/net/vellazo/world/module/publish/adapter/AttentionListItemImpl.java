/*
 * Renders one followed-user row: the avatar is loaded into mAvatarIV through GlideUtils'
 * rounded-corner loader, and the nickname goes into mNickNameTV.
 */
package cn.net.vellazo.world.module.publish.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AttentionBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class AttentionListItemImpl extends AbsBaseViewItem<AttentionBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_attention_list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, AttentionBean t, int position) {
        // The avatar and nickname come straight from the bean with no null handling here.
        ImageView imageView = viewHolder.getView(R.id.mAvatarIV);
        GlideUtils.loadCornerImageView(context, imageView, t.getPortrait(), 1);
        viewHolder.setText(R.id.mNickNameTV, t.getNickName());
    }

}
