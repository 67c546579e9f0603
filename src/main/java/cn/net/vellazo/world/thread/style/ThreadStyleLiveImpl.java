/*
 * Binds a live-stream row. It shows the stream name and a cornered cover taken from the post's
 * live info, and a row click opens the live video page for that stream's id.
 */
package cn.net.vellazo.world.thread.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * <pre>
 *     desc   : 直播
 * </pre>
 */
public class ThreadStyleLiveImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_live;
    }

    /**
     * The title, cover and click handler are set only when live info is present. Without it, they
     * are cleared so a recycled row does not show the previous item's content.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView imgCover = holder.getView(R.id.iv_cover);
        ImageView iv_Live_status = holder.getView(R.id.iv_live_type);

        // All shown content for this row comes from this nested object, not from the post's own
        // title or image fields.
        PostBean.LiveInfoBean liveInfoBean = data.getLive_telecast_info();

        if (liveInfoBean != null) {
            tvTitle.setText(liveInfoBean.getLive_name());
            GlideUtils.loadCornerImageView(context, imgCover, liveInfoBean.getLive_cover(),
                    3);
            // The listener captures this bind's liveInfoBean, so each rebind replaces it with one
            // tied to the current item's stream id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().gotoVideoLivePage(liveInfoBean.getId());
                }
            });
        } else {
            tvTitle.setText(null);
            imgCover.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }

    }
}
