/*
 * Binds a post row that shows the reply and like counts, the title, the publish time, a tag label
 * and an optional cornered thumbnail. The attachment type decides the thumbnail. Type 1 uses the
 * first entry of the image list. Type 2 uses the video cover and also shows the small video badge.
 * Any other type hides the image area. A row click either posts a tab-change event or routes to
 * the post's URL.
 */
package cn.net.vellazo.world.thread.style;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 普通帖子（精华）
 * </pre>
 */
public class ThreadStyleGeneralCarefullyImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_carefully;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        RelativeLayout rlImage = holder.getView(R.id.rl_post_image);
        ImageView iv = holder.getView(R.id.iv_post_image);
        ImageView ivVideo = holder.getView(R.id.iv_post_video_small);
        TextView tvTitle = holder.getView(R.id.tv_post_title);
        TextView tvTime = holder.getView(R.id.tv_post_time);
        TextView tvTag = holder.getView(R.id.tv_post_top);
        TextView tvCommentNumber = holder.getView(R.id.tv_comment_number);
        TextView tvLikeNumber = holder.getView(R.id.tv_like_number);

        // Counts go through String.valueOf so setText receives text rather than an int, which it
        // would treat as a string resource id.
        tvCommentNumber.setText(String.valueOf(data.getReply_count()));
        tvLikeNumber.setText(String.valueOf(data.getAdmire_count()));

        // The label is shown only for a non-null, non-empty tag list; only its visibility is set
        // here, not its text.
        if (data.getTag_list() != null && data.getTag_list().size() > 0) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        int attType = data.getAtt_type();

        // Every branch below sets the image area's visibility explicitly, so a recycled row does
        // not keep the previous post's image area state.
        if (attType == 1) {
            ivVideo.setVisibility(View.GONE);
            List<PostBean.ImageListBeanX> image_list = data.getImage_list();

            if (image_list != null && image_list.size() > 0) {
                rlImage.setVisibility(View.VISIBLE);
                // Only the first image's thumbnail is loaded, with a corner value of 3, even when
                // the list holds several images.
                GlideUtils.loadCornerImageView(context, iv, data.getImage_list().get(0).getThumb_url(),
                        3);
            } else {
                rlImage.setVisibility(View.GONE);
            }
        } else if (attType == 2) {
            PostBean.VideoInfoBean video_info = data.getVideo_info();

            if (video_info != null) {
                String thumb_url = video_info.getThumb_url();

                // When the video info is present but the cover URL is empty, the image area is
                // hidden.
                if (!TextUtils.isEmpty(thumb_url)) {
                    rlImage.setVisibility(View.VISIBLE);
                    ivVideo.setVisibility(View.VISIBLE);
                    GlideUtils.loadCornerImageView(context, iv, thumb_url, 3);
                } else {
                    rlImage.setVisibility(View.GONE);
                }
            } else {
                rlImage.setVisibility(View.GONE);
            }
        } else {
            rlImage.setVisibility(View.GONE);
        }

        tvTime.setText(data.getPub_time());
        tvTitle.setText(data.getTitle());

        // An ext of exactly "link_to_circle" switches the home screen to the circle tab through
        // EventBus instead of opening a page. Any other ext, including null (TextUtils.equals
        // returns false), routes to the post URL.
        holder.getView(R.id.rl_root).setOnClickListener(v -> {
            if (TextUtils.equals(data.getExt(), "link_to_circle")) {
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                RouterUtils.getInstance().intentPage(data.getUrl());
            }
        });
    }
}
