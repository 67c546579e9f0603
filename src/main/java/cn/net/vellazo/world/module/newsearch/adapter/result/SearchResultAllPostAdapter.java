/*
 * Binds one post row in the search results: author avatar and nickname, the first topic, publish
 * time, like and collect buttons, a media area chosen by the post's attachment type, the body text
 * and, for quoting posts, a link card. Like and collect taps check login first. They then call
 * LikeManager with the post's tid and write the new state and count back into the same PostBean,
 * so a later rebind of that row shows what the user did. Media visibility is set in three steps:
 * first by att_type, then hidden again for quoting posts, and finally setOtherContent shows the
 * matching card.
 */
package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.manager.ImageManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.utils.TimeUtils;
import cn.net.vellazo.world.widget.ShowDetailTextView;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAllPostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {
    public SearchResultAllPostAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SearchResultAllPostAdapter(int layoutResId, @Nullable List<PostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        RelativeLayout rlSignAttention = helper.getView(R.id.circle_detail_item_rl_attention);
        ImageView ivUserPic = helper.getView(R.id.iv_circle_detail_user_image);

        GlideUtils.loadCircleImage(mContext, item.getAvatar(), ivUserPic, true);

        // Tapping the avatar opens the author's user center, looked up by uid.
        ivUserPic.setOnClickListener((View v) -> {
            RouterUtils.getInstance().gotoUserCenter(mContext, item.getUid());

        });

        TextView tvNickName = helper.getView(R.id.tv_circle_detail_nickname);
        tvNickName.setText(item.getNickname());
        TextView tvCircle = helper.getView(R.id.tv_circle_detail_circle);
        TextView tvContentTitle = helper.getView(R.id.tv_circle_detail_content_title);
        TextView tvTopic = helper.getView(R.id.tv_circle_detail_topic);
        TextView tvMessageCount = helper.getView(R.id.tv_circle_detail_message);
        TextView tvLikeCount = helper.getView(R.id.tv_circle_detail_like_count);
        ImageView ivMessage = helper.getView(R.id.iv_circle_detail_message);
        LikeButton likeButtonCollect = helper.getView(R.id.like_circle_detail_collect);
        LikeButton likeButtonLike = helper.getView(R.id.like_circle_detail_like);
        NineGridImageView ninePictureLayout = helper.getView(R.id.nine_image);
        TextView tvTime = helper.getView(R.id.tv_circle_detail_publish_time);
        ShowDetailTextView showDetailTextView = helper.getView(R.id.tv_detail);
        LinearLayout llClick = helper.getView(R.id.ll_click);
        ImageView ivVideoCover = helper.getView(R.id.video_view);
        ImageView ivPlayIcon = helper.getView(R.id.video_view_icon);
        ImageView ivGifTag = helper.getView(R.id.video_gif);

        List<PostBean.TopicListBeanX> topic_list = item.getTopic_list();
        // Only the first topic is shown and linked. An empty or null list hides the view, and a
        // row with a topic shows it again when a recycled row is rebound.
        if (topic_list != null && topic_list.size() > 0) {
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText("#" + topic_list.get(0).getTopic_name() + "#");
            tvTopic.setOnClickListener((View v) -> {
                RouterUtils.getInstance().gotoTopicMainPage(topic_list.get(0).getTopic_id());
            });
        } else {
            tvTopic.setVisibility(View.GONE);
        }


        // Only a collected value of exactly 1 shows the button as collected; 0 or any other value
        // shows it off.
        if (item.getCollected() == 1) {
            likeButtonCollect.setLiked(true);
        } else {
            likeButtonCollect.setLiked(false);
        }
        tvTime.setText(item.getPub_time());
        // As with collect, admired must be exactly 1 for the like button to show as liked.
        likeButtonLike.setLiked(item.getAdmired() == 1);
        likeButtonLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // When the user is logged out, the button has already flipped to liked. It is set
                // back to unliked and the login screen opens, and neither the bean nor LikeManager
                // is touched.
                if (!UserInfoControl.isLogin()) {
                    likeButtonLike.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // LikeManager gets the same like(tid) call on both like and unlike. The count and
                // flags below are only kept up to date locally in the bean.
                LikeManager.getInstance().like(item.getTid());

                // Worked example: a post with 4 likes becomes 5 and the label shows "5". trampled
                // is cleared and admired is set to 1, so a rebind matches the button.
                int i = item.getAdmire_count();
                i++;
                item.setAdmire_count(i);
                item.setTrampled(0);
                item.setAdmired(1);

                // If the count is still zero or below after the increment, the label is hidden and
                // 0 is written into it.
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setVisibility(View.INVISIBLE);
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                    tvLikeCount.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // An unlike while logged out puts the button back to liked and opens login,
                // leaving the bean unchanged.
                if (!UserInfoControl.isLogin()) {
                    likeButtonLike.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(item.getTid());

                // Unlike decrements the count: 1 becomes 0, so the label is set to "0" and made
                // invisible, while 5 becomes 4 and stays visible. trampled is left as it was.
                int i = item.getAdmire_count();
                i--;
                item.setAdmire_count(i);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                    tvLikeCount.setVisibility(View.INVISIBLE);
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                    tvLikeCount.setVisibility(View.VISIBLE);
                }

                item.setAdmired(0);

            }
        });

        likeButtonCollect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Collect uses the same login guard. collect(tid) is called on both collect and
                // uncollect; only the collected flag written into the bean differs.
                if (!UserInfoControl.isLogin()) {
                    likeButtonCollect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                LikeManager.getInstance().collect(item.getTid());
                item.setCollected(1);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    likeButtonCollect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(item.getTid());
                item.setCollected(0);
            }
        });
        // The title view is handled by TextViewUtils from the post title. Reply and like counts
        // are written from the bean on each bind.
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvContentTitle, item.getTitle());
        TextViewUtils.setTextCount(tvMessageCount, item.getReply_count());
        TextViewUtils.setTextCount(tvLikeCount, item.getAdmire_count());

        // att_type picks the media area: 1 means images and 2 means video. Any other value hides
        // the grid, cover, play icon and badge.
        int attType = item.getAtt_type();

        if (attType == 1) {        //图片
            // Thumbnail URLs are collected in image_list order, so index i in strings matches
            // index i in image_list. setNineLayout relies on that order.
            List<String> strings = new ArrayList<>();
            List<PostBean.ImageListBeanX> images = item.getImage_list();
            if (images != null) {
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    strings.add(images.get(i).getThumb_url());
                }
            }

            // With exactly one image, the single cover view is sized from the image's own width,
            // height and type. Several images go to the nine-grid instead, with the cover and tag
            // hidden.
            if (images != null && images.size() == 1) {
                ninePictureLayout.setVisibility(View.GONE);
                ivVideoCover.setVisibility(View.VISIBLE);
                ivPlayIcon.setVisibility(View.GONE);
                PostBean.ImageListBeanX imageListBeanX = item.getImage_list().get(0);
                int oldWidth = imageListBeanX.getWidth();
                int oldHeight = imageListBeanX.getHeight();
                int imageType = imageListBeanX.getImage_type();
                // ImageManager computes the cover's layout params from the source width, height
                // and image type. These replace any params a previous bind set on this view.
                ivVideoCover.setLayoutParams(ImageManager.getInstance().getImageLayoutParams(oldWidth, oldHeight, imageType));
                // Image type 1 shows the gif badge and type 2 the long-image badge; any other type
                // hides the badge.
                if (imageType == 1) {        //gif
                    ivGifTag.setBackgroundResource(R.drawable.ic_gif);
                    ivGifTag.setVisibility(View.VISIBLE);

                } else if (imageType == 2) {     //长图
                    ivGifTag.setBackgroundResource(R.drawable.long_pic_task);
                    ivGifTag.setVisibility(View.VISIBLE);
                } else {
                    ivGifTag.setVisibility(View.GONE);
                }
                // strings.get(0) is the thumbnail of the single image, loaded with corner radius
                // 3.
                GlideUtils.loadCornerImageView(mContext, ivVideoCover, strings.get(0), 3);
            } else if (!strings.isEmpty()) {
                setNineLayout(ninePictureLayout, strings, item);
                ninePictureLayout.setVisibility(View.VISIBLE);
                ivVideoCover.setVisibility(View.GONE);
                ivPlayIcon.setVisibility(View.GONE);
                ivGifTag.setVisibility(View.GONE);
            }

        } else if (attType == 2) {        //视频
            // The video branch always shows the cover and play icon and hides the grid and badge,
            // even when video_info is null.
            ninePictureLayout.setVisibility(View.GONE);
            ivGifTag.setVisibility(View.GONE);
            ivVideoCover.setVisibility(View.VISIBLE);
            ivPlayIcon.setVisibility(View.VISIBLE);
            if (item.getVideo_info() != null) {
                int oldWidth = item.getVideo_info().getWidth();
                int oldHeight = item.getVideo_info().getHeight();
                ivVideoCover.setLayoutParams(ImageManager.getInstance().getVideoLayoutParams(oldWidth, oldHeight));

                // When there is no thumbnail URL, the video URL itself is handed to Glide for the
                // cover; otherwise the thumbnail is used.
                if (TextUtils.isEmpty(item.getVideo_info().getThumb_url())) {
                    GlideUtils.loadCornerImageView(mContext, ivVideoCover, item.getVideo_info().getVideo_url(), 3);
                } else {
                    GlideUtils.loadCornerImageView(mContext, ivVideoCover, item.getVideo_info().getThumb_url(), 3);
                }
            }
            // The cover opens the video detail page for this post's tid.
            ivVideoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            });
        } else {
            ninePictureLayout.setVisibility(View.GONE);
            ivVideoCover.setVisibility(View.GONE);
            ivPlayIcon.setVisibility(View.GONE);
            ivGifTag.setVisibility(View.GONE);
        }

        String content = item.getContent();

        // Empty or null content hides the expandable text view; otherwise setMyText fills it.
        if (TextUtils.isEmpty(content)) {
            showDetailTextView.setVisibility(View.GONE);
        } else {
            showDetailTextView.setVisibility(View.VISIBLE);
            showDetailTextView.setMyText(content);
        }

        // The main click area opens the thread detail page with the post's link mode and tid. Both
        // boolean arguments are passed as false.
        llClick.setOnClickListener((View v) -> {
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false);
        });

        // This runs after the att_type branches, so a quoting post hides every media view whatever
        // its att_type. That leaves the space to the link card that setOtherContent shows.
        if (item.getIs_quote() == 1) {
            ninePictureLayout.setVisibility(View.GONE);
            ivGifTag.setVisibility(View.GONE);
            ivVideoCover.setVisibility(View.GONE);
            ivPlayIcon.setVisibility(View.GONE);
        }

        setOtherContent(helper, item);
    }

    /**
     * Shows at most one of the two link cards. An is_quote of 0 hides both and returns before
     * threadLink is read, while any other is_quote value requires a non-null threadLink. Link type
     * 1 fills the music card and type 2 the video card with its icon and source line. Any other
     * type fills the video card as a plain link with the default cover. All three cards open the
     * link's source URL through RouterUtils.
     */
    private void setOtherContent(BaseViewHolder helper, PostBean item) {
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        RelativeLayout rlMusic = helper.getView(R.id.rl_music);
        PostBean.ThreadLink threadLink = item.getThreadLink();
        if (item.getIs_quote() == 0) {
            rlVideo.setVisibility(View.GONE);
            rlMusic.setVisibility(View.GONE);
            return;
        }
        int type = threadLink.getType();
        if (type == 1) {
            rlVideo.setVisibility(View.GONE);
            rlMusic.setVisibility(View.VISIBLE);
            ImageView ivCover = helper.getView(R.id.iv_music_cover);
            TextView tvName = helper.getView(R.id.tv_music_name);
            TextView tvTime = helper.getView(R.id.tv_music_time);
            TextView tvLyricist = helper.getView(R.id.tv_music_author);
            TextView tvFrom = helper.getView(R.id.tv_music_from);

            // The cover loads with the default link drawable, radius 5 and the LEFT fillet option.
            GlideUtils.loadImageRound(mContext, threadLink.getImageUrl(), R.drawable.publish_icon_link_default, 5, true, false, MyRoundedCorners.BitmapFillet.LEFT, ivCover);
            tvName.setText(threadLink.getTitle());
            // The raw time value is formatted by TimeUtils.timeParse before it is shown.
            tvTime.setText(TimeUtils.timeParse(threadLink.getTime()));
            tvLyricist.setText(threadLink.getAuthor());
            // The source gets the label "来自:" in front, so a source of X shows as "来自:X".
            tvFrom.setText("来自:" + threadLink.getFrom());
            rlMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                }
            });
        } else if (type == 2) {
            rlVideo.setVisibility(View.VISIBLE);
            rlMusic.setVisibility(View.GONE);
            ImageView ivCover = helper.getView(R.id.iv_video_cover);
            TextView tvTitle = helper.getView(R.id.tv_video_title);
            TextView tvFrom = helper.getView(R.id.tv_video_from);
            ImageView ivIcon = helper.getView(R.id.iv_video_icon);
            // Type 2 turns the icon and source line back on, because the plain link branch hides
            // them on this shared card.
            ivIcon.setVisibility(View.VISIBLE);
            tvFrom.setVisibility(View.VISIBLE);

            GlideUtils.loadImageRound(mContext, threadLink.getImageUrl(), R.drawable.publish_icon_link_default, 5, true, false, MyRoundedCorners.BitmapFillet.LEFT, ivCover);
            tvTitle.setText(threadLink.getTitle());
            tvFrom.setText("来自:" + threadLink.getFrom());
            rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                }
            });
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            rlMusic.setVisibility(View.GONE);
            ImageView ivCover = helper.getView(R.id.iv_video_cover);
            TextView tvTitle = helper.getView(R.id.tv_video_title);
            TextView tvFrom = helper.getView(R.id.tv_video_from);
            ImageView ivIcon = helper.getView(R.id.iv_video_icon);
            // The plain link card hides the play icon and source line; a type 2 card shows them
            // again when the view is later reused.
            ivIcon.setVisibility(View.GONE);
            // The plain link card always uses the default drawable, never the link's image URL.
            ivCover.setImageResource(R.drawable.publish_icon_link_default);
            tvTitle.setText(threadLink.getTitle());
            tvFrom.setVisibility(View.GONE);
            rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                }
            });
        }
    }

    //多图内容布局动态处理
    private void setNineLayout(NineGridImageView<String> mNineGridImageView, List<String> imageList, PostBean item) {

        // The grid adapter leaves onDisplayImage empty and passes clicks to the base class. Images
        // are loaded by the loop below, after setImagesData has created the child views.
        mNineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
            }

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {

            }
        });

        mNineGridImageView.setImagesData(imageList);

        // Each child is cast to WithTextImageView and matched by index to both imageList and
        // item.getImage_list(). The grid must not have more children than there are images, or
        // get(i) throws.
        int itemCount = mNineGridImageView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            WithTextImageView imageView = (WithTextImageView) mNineGridImageView.getChildAt(i);
            String url = imageList.get(i);
            // Empty URLs are skipped, so that cell stays unloaded. Otherwise the cell is marked 1
            // for gif, 2 for a long image or 0 for anything else, then loaded with radius 3.
            if (!TextUtils.isEmpty(url)) {
                if (item.getImage_list().get(i).getImage_type() == 1) {
                    imageView.setImageType(1);      //gif

                } else if (item.getImage_list().get(i).getImage_type() == 2) {
                    imageView.setImageType(2);      //长图
                } else {
                    imageView.setImageType(0);
                }
                GlideUtils.loadCornerImageView(mContext, imageView, url, 3);
            }
        }
    }
}
