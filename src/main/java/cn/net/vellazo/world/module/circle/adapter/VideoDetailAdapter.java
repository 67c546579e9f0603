/*
 * Pages through video posts one per item, each with a lazily set-up looping player, title, author
 * name and avatar, and an optional link to the post's circle. Posts only enter through addNewData,
 * which appends and notifies a single insert; the go-to-see flag is read at bind time, so it
 * should be set before rows are bound.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.video.CustomVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情的竖向分页：每页一个视频帖子（播放器、标题、作者），showGoToSee 时带“去看看”进入所在圈子
 */
public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.VideoDetailViewHolder> {

    private final Context mContext;
    /**
     * Owned by the adapter and only grown by appending; nothing here removes items.
     */
    private final List<PostBean> mData = new ArrayList<>();
    private boolean mShowGoToSee;

    public VideoDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * No redraw is triggered, so rows already bound keep their old visibility until rebound.
     */
    public void setShowGoToSee(boolean showGoToSee) {
        this.mShowGoToSee = showGoToSee;
    }

    public void addNewData(PostBean bean) {
        mData.add(bean);
        // The new item's index is size minus one, for example the third post added is announced at
        // index 2.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException from the list.
     */
    public PostBean getData(int position) {
        return mData.get(position);
    }

    @Override
    public VideoDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoDetailViewHolder holder, int position) {
        final PostBean bean = mData.get(position);
        PostBean.VideoInfoBean videoInfo = bean.getVideo_info();
        // Without video info the player is given no address or cover; the text and avatar are
        // still bound.
        if (videoInfo != null) {
            holder.gsyVideoPlayer.setUpLazy(videoInfo.getVideo_url(), true, null, null, bean.getTitle());
            holder.gsyVideoPlayer.loadCoverImage(videoInfo.getThumb_url());
        }
        holder.gsyVideoPlayer.setLooping(true);
        // Tags the player with this item's adapter position.
        holder.gsyVideoPlayer.setPlayPosition(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getNickname());
        GlideUtils.loadCircleImage(mContext, bean.getAvatar(), holder.ivAvatar, false);
        holder.tvGoToSee.setVisibility(mShowGoToSee ? View.VISIBLE : View.GONE);
        // A listener is attached even when the button is hidden; it captures this bind's post, so
        // the circle opened is that post's circle.
        holder.tvGoToSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().circleMain(bean.getCircle_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class VideoDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the page can reach the player through the holder.
         */
        public CustomVideoPlayer gsyVideoPlayer;
        TextView tvTitle;
        TextView tvName;
        ImageView ivAvatar;
        TextView tvGoToSee;

        VideoDetailViewHolder(View itemView) {
            super(itemView);
            gsyVideoPlayer = itemView.findViewById(R.id.video_view_item);
            tvTitle = itemView.findViewById(R.id.tv_video_detail_title);
            tvName = itemView.findViewById(R.id.tv_video_detail_name);
            ivAvatar = itemView.findViewById(R.id.iv_video_detail_avatar);
            tvGoToSee = itemView.findViewById(R.id.tv_video_detail_go_to_see);
        }
    }
}
