/*
 * Binds one row of a media timeline: time, title, source name and a rounded icon loaded through
 * Glide. Tapping a row opens its url in the web view page titled "详情".
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicMediaBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicMainMediaAdapter extends BaseQuickAdapter<TopicMediaBean, BaseViewHolder> {

    /**
     * Only the layout is given here; rows appear once data is set on the adapter.
     */
    public TopicMainMediaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicMediaBean item) {
        TextView tvTime = helper.getView(R.id.item_topic_item_media_tv_time);
        TextView tvDesc = helper.getView(R.id.item_topic_item_media_tv_desc);
        ImageView ivIcon = helper.getView(R.id.item_topic_item_media_iv_icon);
        TextView tvName = helper.getView(R.id.item_topic_item_media_tv_name);
        tvTime.setText(item.getTime());
        tvDesc.setText(item.getTitle());
        GlideUtils.loadCornerImageView(mContext, ivIcon, item.getIcon(), 2);
        tvName.setText(item.getSource());
        View viewTop = helper.getView(R.id.view_media_4);
        View viewBottom = helper.getView(R.id.view_media_2);
        // The adapter position decides the two connector views: the top one is hidden on the first
        // row and the bottom one on the last row, with both visible in between.
        int position = helper.getAdapterPosition();

        Log.i("lscxd", "getLayoutPosition====" + position);

        if (position == 0) {
            viewTop.setVisibility(View.INVISIBLE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        // Compared against getItemCount() - 1. For example, with four items only position 3 hides
        // its bottom connector.
        if (position == getItemCount() - 1) {
            viewBottom.setVisibility(View.INVISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }

        // Every row gets its own click listener. A row with no url shows a toast when it is tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as empty, so either case takes the
                // toast branch.
                if (TextUtils.isEmpty(item.getUrl())) {
                    ToastUtil.showToast(mContext, "链接是空的~");
                } else {
                    RouterUtils.getInstance().launchWebView("详情",  item.getUrl());
                }
            }
        });
    }
}
