/*
 * Binds one PostBean into a freshly inflated post card, and rebuilds the whole card on each call.
 * The card holds the author header, follow and manage buttons, a circle or topic label, the text,
 * a media area, a preview of the first reply, like, collect, comment and share actions, and a card
 * for a quoted link. setNetworkContent is the entry point and calls the private helpers in a fixed
 * order: the media area is set first, then the quote rules that override it. Click handlers
 * capture the bean and write back follow, like, count and collect state, so the bean stays in step
 * with what the buttons show. Two further helpers map a post into share and picture beans.
 */
package cn.net.vellazo.world.widget.post;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.manager.ImageManager;
import cn.net.vellazo.world.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.utils.TimeUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.ShowDetailTextView;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view in this card is created by setNetworkContent, so the widget shows nothing until that
 * method has been called at least once.
 */
public class PostNineWidget extends RelativeLayout {
    /**
     * The type argument decides which label sits in the header: TYPE_TOPIC shows the circle name
     * and hides the topic, and TYPE_CIRCLE does the opposite. Any other value leaves both labels
     * as the layout defines them.
     */
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_CIRCLE = 1;
    /**
     * The last dialog opened from the manage button. It is null until the first click and is
     * replaced on each click, so closeManagerDialog reaches only the most recent one.
     */
    private PostManagerDialog mManagerDialog;
    /**
     * The constructor's context, used for inflation, image loading, toasts, colours and the manage
     * dialog.
     */
    private Context mContext;
    /**
     * Both listeners are held in fields as well as in WeakReferences. The strong field reference
     * keeps each listener reachable while the widget lives, so LikeManager's weak reference is not
     * cleared before the result arrives. The next bind replaces both fields.
     */
    private OnFollowListener onFollowListener;
    private OnCancelFollowListener onCancelFollowListener;

    /**
     * Each constructor only stores the context; no child views exist until setNetworkContent runs.
     */
    public PostNineWidget(Context context) {
        super(context);
        mContext = context;
    }

    public PostNineWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
    }

    public PostNineWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
    }

    /**
     * isTempView hides the bottom divider and the attention row. isFollow controls whether the
     * follow button is wired at all. The bean passed in is mutated by the click handlers, so
     * callers that keep it see the updated state.
     */
    public void setNetworkContent(PostBean item, int type, boolean isTempView, boolean isFollow) {
        // Clearing and re-inflating makes the method safe to call again on a reused widget. Views,
        // listeners and spans from the previous bind are all dropped, and nothing from the old
        // post can stay visible.
        removeAllViews();
        // The layout is inflated with no parent, so the size attributes on its root are not
        // applied; addView then gives it the RelativeLayout's default wrap-content parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_post_list, null);
        addView(view);
        View mViewBottom = view.findViewById(R.id.view_bottom);
        RelativeLayout mRlAttention = view.findViewById(R.id.circle_detail_item_rl_attention);
        if (isTempView) {
            mViewBottom.setVisibility(GONE);
            mRlAttention.setVisibility(GONE);
        } else {
            mViewBottom.setVisibility(VISIBLE);
            mRlAttention.setVisibility(VISIBLE);
        }
        //关注按钮
        TextView tvAttention = view.findViewById(R.id.tv_circle_detail_attention);
        // With isFollow false the button is only hidden and gets no click handler, which suits
        // lists where following makes no sense.
        if (isFollow) {
            // The button is hidden on the viewer's own post but still gets its style and listener
            // below. Hiding it is enough to keep the user from following themselves.
            if (item.getUid() == UserInfoControl.getUserId()) {
                tvAttention.setVisibility(GONE);
            } else {
                tvAttention.setVisibility(VISIBLE);
            }
            // Only the value 1 counts as followed; 0 or any other value draws the not-followed
            // style.
            if (item.getIs_follow() == 1) {
                AttentionTextViewUtils.setAttentionStyle(mContext, tvAttention, true);
            } else {
                AttentionTextViewUtils.setAttentionStyle(mContext, tvAttention, false);
            }
            // The success callbacks change the button style and set is_follow. The failure
            // callbacks set is_follow back to its value before the request without touching the
            // style. Because the click handler reads is_follow to choose between follow and
            // cancel, the bean stays the single source for the next click.
            onFollowListener = new OnFollowListener() {
                @Override
                public void onFollowSuccess() {
                    AttentionTextViewUtils.setAttentionStyle(mContext, tvAttention, true);
                    ToastUtil.showToast(mContext, "关注成功");
                    item.setIs_follow(1);
                }

                @Override
                public void onFollowFailure(String msg) {
                    ToastUtil.showToast(mContext, msg);
                    item.setIs_follow(0);
                }
            };
            // LikeManager receives only a weak reference. If the widget and its listener fields
            // were collected before the response, the callback would have nowhere to go.
            WeakReference followListenerWeakReference = new WeakReference<>(onFollowListener);
            onCancelFollowListener = new OnCancelFollowListener() {
                @Override
                public void onCancelFollowSuccess() {
                    AttentionTextViewUtils.setAttentionStyle(mContext, tvAttention, false);
                    ToastUtil.showToast(mContext, "取消关注成功");
                    item.setIs_follow(0);
                }

                @Override
                public void onCancelFollowFailure(String msg) {
                    ToastUtil.showToast(mContext, msg);
                    item.setIs_follow(1);
                }
            };
            WeakReference cancelFollowListenerWeakReference = new WeakReference<>(onCancelFollowListener);
            // Logged-out users are sent to login and no request is made. Otherwise the current
            // is_follow picks the call: 1 cancels the follow and any other value follows.
            tvAttention.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        if (item.getIs_follow() == 1) {
                            LikeManager.getInstance().cancelFollow(item.getUid(), cancelFollowListenerWeakReference);
                        } else {
                            LikeManager.getInstance().follow(item.getUid(), followListenerWeakReference);
                        }
                    }
                }
            });
        } else {
            tvAttention.setVisibility(GONE);
        }

        //圆形的用户头像
        ImageView mCircleImageView = view.findViewById(R.id.iv_circle_detail_user_image);
        // The avatar is loaded as a circle, and a tap opens the author's user centre using the
        // same uid that the follow logic uses.
        GlideUtils.loadCircleImage(mContext, item.getAvatar(), mCircleImageView, true);
        mCircleImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext, item.getUid());
            }
        });
        TextView mNickname = view.findViewById(R.id.tv_circle_detail_nickname);//昵称
        mNickname.setText(item.getNickname());

        RelativeLayout rlManager = view.findViewById(R.id.rl_circle_detail_manager);//管理按钮
        String op = item.getOp();//帖子管理操作
        // The manage button shows only when the server sent a non-empty op string. The same string
        // is handed to the dialog, which decides what actions to offer.
        if (TextUtils.isEmpty(op)) {
            rlManager.setVisibility(GONE);
        } else {
            rlManager.setVisibility(VISIBLE);
        }
        // A new dialog is built on every click and stored in mManagerDialog, which lets
        // closeManagerDialog dismiss it later.
        rlManager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mManagerDialog = new PostManagerDialog(mContext, op, item);
                mManagerDialog.show();
            }
        });
        //所属圈子
        TextView tvCircle = view.findViewById(R.id.tv_circle_detail_circle);
        //标题
        TextView mTitle = view.findViewById(R.id.tv_circle_detail_content_title);

        RelativeLayout rlReply = view.findViewById(R.id.item_circle_detail_ll_reply);
        //话题
        TextView mTvTopic = view.findViewById(R.id.tv_circle_detail_topic);
        //评论数
        TextView mMessage = view.findViewById(R.id.tv_circle_detail_message);
        TextView mTvReplyContent = view.findViewById(R.id.tv_circle_detail_reply_content);
        //赞数
        TextView mLikeCount = view.findViewById(R.id.tv_circle_detail_like_count);
        //评论按钮
        ImageView mImgMessage = view.findViewById(R.id.iv_circle_detail_message);
        //收藏按钮
        LikeButton likeCollect = view.findViewById(R.id.like_circle_detail_collect);
        //赞按钮
        LikeButton likeLike = view.findViewById(R.id.like_circle_detail_like);
        //图片
        NineGridImageView nineGrid = view.findViewById(R.id.nine_image);
        //发布时间
        TextView tvTime = view.findViewById(R.id.tv_circle_detail_publish_time);
        //等级标题
        TextView tvUserTitle = view.findViewById(R.id.tv_circle_detail_user_label);
        //内容
        ShowDetailTextView tvDetail = view.findViewById(R.id.tv_detail);
        //整个点击
        LinearLayout llAllClick = view.findViewById(R.id.ll_click);
        //标签
        LinearLayout llTag = view.findViewById(R.id.ll_tag);

        //加v小图标
        ImageView ivV = view.findViewById(R.id.mVipIv);
        //视频播放图片
        ImageView ivVideo = view.findViewById(R.id.video_view);
        //视频播放图标
        ImageView videoViewIcon = view.findViewById(R.id.video_view_icon);
        //动图标识
        ImageView ivGif = view.findViewById(R.id.video_gif);
        //分享按钮
        LinearLayout shareLayout = view.findViewById(R.id.ll_post_share);

        LinearLayout llItem = view.findViewById(R.id.ll_reply);
        // The reply row, the comment icon and the reply preview all open the same comment page.
        // They pass the reply count captured at bind time and false for the image flag, so later
        // changes to the count are not seen until the next bind.
        clickReply(llItem, item.getTid(), false, item.getReply_count());

        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(item);
            }
        });
        //set value
        if (!TextUtils.isEmpty(item.getUser_vip_level())) {
            // Integer.valueOf throws NumberFormatException on a non-numeric level. An empty level
            // hides the V icon.
            if (Integer.valueOf(item.getUser_vip_level()) > 0) {
                ivV.setVisibility(VISIBLE);
            } else {
                ivV.setVisibility(INVISIBLE);
            }
        } else {
            ivV.setVisibility(INVISIBLE);
        }
        // For example, with type 2 and a non-empty topic list, the topic text is set further down
        // but the view stays GONE from here. Only the circle name is shown, and TextViewUtils
        // hides it again when that name is empty.
        if (type == TYPE_TOPIC) {
            mTvTopic.setVisibility(GONE);
            if (tvCircle != null) {
                tvCircle.setVisibility(View.VISIBLE);
                tvCircle.setText(item.getCircle_name());
                TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircle, item.getCircle_name());
            }
        } else if (type == TYPE_CIRCLE) {
            tvCircle.setVisibility(View.GONE);
            mTvTopic.setVisibility(View.VISIBLE);
        }
        // The circle label opens the circle page for every type. In TYPE_CIRCLE mode the view is
        // GONE, so it cannot be tapped.
        tvCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().circleMain(item.getCircle_id());
            }
        });
        //多个话题时只显示第一个
        List<PostBean.TopicListBeanX> listTopic = item.getTopic_list();
        // Only the first topic is shown, wrapped in # marks. The click opens that same first
        // topic's page, and an empty or null list hides the label.
        if (listTopic != null && listTopic.size() > 0) {
            mTvTopic.setText("#" + listTopic.get(0).getTopic_name() + "#");
            mTvTopic.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(listTopic.get(0).getTopic_id()));
        } else {
            mTvTopic.setVisibility(GONE);
        }
        // Only collected == 1 marks the collect button as set; any other value leaves it unset.
        if (item.getCollected() == 1) {
            likeCollect.setLiked(true);
        } else {
            likeCollect.setLiked(false);
        }
        tvTime.setText(item.getPub_time());
        tvUserTitle.setText(item.getUser_label());

        //赞按钮点赞事件
        likeLike.setLiked(item.getAdmired() == 1);
        // When the user is not logged in, each callback first puts the button back to its old
        // state and then opens login. Without that reset the button would look toggled with no
        // request sent.
        likeLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    likeLike.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(item.getTid());
                    // The count is raised locally before it is read back, so the label changes at
                    // once without waiting for the server. For example, 4 becomes 5 and the label
                    // shows "5". Liking also clears trampled in the bean.
                    item.setAdmire_count(item.getAdmire_count() + 1);
                    item.setTrampled(0);
                    item.setAdmired(1);

                    // A count of 0 or less hides the label but still writes 0. If the bean held
                    // -1, the like raises it to 0 and the label stays hidden.
                    if (item.getAdmire_count() <= 0) {
                        mLikeCount.setVisibility(INVISIBLE);
                        mLikeCount.setText(String.valueOf(0));
                    } else {
                        mLikeCount.setText(String.valueOf(item.getAdmire_count()));
                        mLikeCount.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    likeLike.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(item.getTid());
                    // The count is lowered locally. For example, going from 1 to 0 writes "0" and
                    // hides the label, while 3 to 2 shows "2". Unliking leaves trampled unchanged.
                    item.setAdmire_count(item.getAdmire_count() - 1);
                    if (item.getAdmire_count() <= 0) {
                        mLikeCount.setText(String.valueOf(0));
                        mLikeCount.setVisibility(INVISIBLE);
                    } else {
                        mLikeCount.setText(String.valueOf(item.getAdmire_count()));
                        mLikeCount.setVisibility(VISIBLE);
                    }
                    item.setAdmired(0);
                }
            }
        });
        //收藏按钮点击事件
        likeCollect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Collecting follows the same login guard as liking. Both directions call
                // LikeManager.collect with the post id, and only the local collected flag tells
                // the two cases apart.
                if (!UserInfoControl.isLogin()) {
                    likeCollect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().collect(item.getTid());
                    item.setCollected(1);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    likeCollect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().collect(item.getTid());
                    item.setCollected(0);
                }
            }
        });
        //评论按钮
        clickReply(mImgMessage, item.getTid(), false, item.getReply_count());

        //标题
        String strTitle = item.getTitle();
        //标签
        TextViewUtils.setTagText(mContext, item, llTag);
        // The title view is hidden when the title is empty. The tag row is filled from the whole
        // bean by TextViewUtils.
        TextViewUtils.setTextViewGoneWhenTextEmpty(mTitle, strTitle);

        //赞评数
        TextViewUtils.setTextCount(mMessage, item.getReply_count());
        // Both counts are first drawn here from the bean. The like listener above redraws
        // mLikeCount after each toggle.
        TextViewUtils.setTextCount(mLikeCount, item.getAdmire_count());

        List<PostBean.ReplyListBeanX> listAdmire = item.getReply_list();
        // Only the first reply is previewed, along with its attachment images. With no replies the
        // whole preview block is hidden, so no click handler or image list is set on it.
        if (listAdmire != null && listAdmire.size() > 0) {
            PostBean.ReplyListBeanX admireBean = listAdmire.get(0);
            setReplyText(mTvReplyContent, admireBean.getNickname(), admireBean.getContent());
            //评论的点击事件
            clickReply(rlReply, item.getTid(), false, item.getReply_count());
            RecyclerView recyclerView = view.findViewById(R.id.mCommentRecyclerView);
            CommentImageUtils.setCommentImageList(mContext, rlReply, recyclerView, admireBean.getAttachment_list(), -ScreenTools.dip2px(mContext, 15));
        } else {
            rlReply.setVisibility(GONE);
        }

        int attType = item.getAtt_type();//1.图片,2.视频
        // For images, the thumbnail URLs are copied in order into imgList, so index i in imgList
        // matches index i in image_list. Both the single-image path and the nine grid rely on that
        // match.
        if (attType == 1) {
            //图片
            List<String> imgList = new ArrayList<>();
            List<PostBean.ImageListBeanX> createImageList = item.getImage_list();
            if (createImageList != null) {
                int size = createImageList.size();
                for (int i = 0; i < size; i++) {
                    imgList.add(createImageList.get(i).getThumb_url());
                }
            }
            // Exactly one image is drawn large in ivVideo, sized from its width, height and image
            // type, with the play icon hidden. Zero images, two or more, or a null list go to the
            // nine grid instead.
            if (createImageList != null && createImageList.size() == 1) {
                nineGrid.setVisibility(GONE);
                ivVideo.setVisibility(View.VISIBLE);
                videoViewIcon.setVisibility(GONE);
                PostBean.ImageListBeanX image = item.getImage_list().get(0);
                int width = image.getWidth();
                int height = image.getHeight();
                int imageType = image.getImage_type();//0.普通图片,1.动图,2.长图
                // Image type 1 adds the GIF badge and type 2 adds the long-picture badge; any
                // other type hides the badge.
                ivVideo.setLayoutParams(ImageManager.getInstance().getImageLayoutParams(width, height, imageType));
                if (imageType == 1) {
                    ivGif.setBackgroundResource(R.drawable.ic_gif);
                    ivGif.setVisibility(VISIBLE);
                } else if (imageType == 2) {
                    ivGif.setBackgroundResource(R.drawable.long_pic_task);
                    ivGif.setVisibility(VISIBLE);
                } else {
                    ivGif.setVisibility(GONE);
                }
                // imgList.get(0) is safe here because the branch needs exactly one entry. A tap
                // opens the picture page at index 0.
                GlideUtils.loadCornerImageView(mContext, ivVideo, imgList.get(0), 3);
                ivVideo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoNewPicturePage(item, 0);
                    }
                });
            } else {
                // The grid path hides the single-image view, the play icon and the badge, so a
                // card reused after a video or single image does not keep them.
                setNineLayout(nineGrid, imgList, item);
                ivVideo.setVisibility(GONE);
                videoViewIcon.setVisibility(GONE);
                ivGif.setVisibility(GONE);
            }

        } else if (attType == 2) {
            //视频
            nineGrid.setVisibility(GONE);
            // The video path reuses ivVideo as the cover and shows the play icon over it. With no
            // video_info, the size and image are left as inflated, but a tap still opens the video
            // page by post id.
            ivGif.setVisibility(GONE);
            ivVideo.setVisibility(View.VISIBLE);
            videoViewIcon.setVisibility(View.VISIBLE);
            if (item.getVideo_info() != null) {
                int width = item.getVideo_info().getWidth();
                int height = item.getVideo_info().getHeight();
                ivVideo.setLayoutParams(ImageManager.getInstance().getVideoLayoutParams(width, height));
                // When there is no thumbnail URL, the video URL itself is passed to the image
                // loader as the cover source.
                if (TextUtils.isEmpty(item.getVideo_info().getThumb_url())) {
                    GlideUtils.loadCornerImageView(mContext, ivVideo, item.getVideo_info().getVideo_url(), 3);
                } else {
                    GlideUtils.loadCornerImageView(mContext, ivVideo, item.getVideo_info().getThumb_url(), 3);
                }
            }
            ivVideo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            });
        } else {
            //无附件
            nineGrid.setVisibility(GONE);
            // Any att_type other than 1 or 2 hides the grid and the cover view. The play icon and
            // badge keep their layout defaults.
            ivVideo.setVisibility(GONE);
        }
        String content = item.getContent();
        // Empty content hides the detail text. Otherwise ShowDetailTextView receives the raw
        // content through setMyText.
        if (TextUtils.isEmpty(content)) {
            tvDetail.setVisibility(GONE);
        } else {
            tvDetail.setVisibility(VISIBLE);
            tvDetail.setMyText(content);
        }
        //点击整个条目进入帖子详情
        llAllClick.setOnClickListener(v -> ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false));
        //引用 就不显示图片了
        if (item.getIs_quote() == 1) {
            // This must come after the media block, because it overrides the visibilities set
            // there. Quoted posts show no media and rely on the link card from setOtherContent
            // instead.
            nineGrid.setVisibility(GONE);
            ivGif.setVisibility(GONE);
            ivVideo.setVisibility(GONE);
            videoViewIcon.setVisibility(GONE);
        }
        // The quote card is set last. For is_quote 0 it only hides both cards, so a reused card
        // loses the previous post's link.
        setOtherContent(view, item);
    }

    /**
     * Same as the four-argument form, with the follow button enabled.
     */
    public void setNetworkContent(PostBean item, int type, boolean isTempView) {
        setNetworkContent(item, type, isTempView, true);
    }

    /**
     * 设置音视频链接
     */
    private void setOtherContent(View view, PostBean bean) {
        // Both link cards come from the inflated view, so this must run after the layout is added.
        RelativeLayout llVideo = (RelativeLayout) view.findViewById(R.id.rl_video);
        RelativeLayout llMusic = (RelativeLayout) view.findViewById(R.id.rl_music);

        final PostBean.ThreadLink quoteInfoBean = bean.getThreadLink();
        // Only is_quote 0 returns early. Any other value, including ones the media block above
        // does not treat as quoted, goes on to show a card.
        if (bean.getIs_quote() == 0) {
            llVideo.setVisibility(View.GONE);
            llMusic.setVisibility(View.GONE);
            return;
        }
        // A missing ThreadLink counts as type 0, which lands in the generic branch. The generic
        // branch is the only one that checks for null.
        int type = 0;
        if (quoteInfoBean != null) {
            type = quoteInfoBean.getType();
        }
        // Type 1 fills the music card with cover, title, duration, author and source. A tap opens
        // the link's source URL through the router.
        if (type == 1) {
            llVideo.setVisibility(View.GONE);
            llMusic.setVisibility(View.VISIBLE);
            ImageView ivMusicCover = view.findViewById(R.id.iv_music_cover);
            TextView tvMusicName = view.findViewById(R.id.tv_music_name);
            TextView tvMusicTime = view.findViewById(R.id.tv_music_time);
            TextView tvMusicAuthor = view.findViewById(R.id.tv_music_author);
            TextView tvMusicFrom = view.findViewById(R.id.tv_music_from);

            GlideUtils.loadImageRound(mContext, quoteInfoBean.getImageUrl(), R.drawable.publish_icon_link_default, 5,
                    true, false, MyRoundedCorners.BitmapFillet.LEFT, ivMusicCover);

            tvMusicName.setText(quoteInfoBean.getTitle());
            tvMusicTime.setText(TimeUtils.timeParse(quoteInfoBean.getTime()));
            tvMusicAuthor.setText(quoteInfoBean.getAuthor());
            tvMusicFrom.setText("来自:" + quoteInfoBean.getFrom());

            llMusic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(quoteInfoBean.getSourceUrl());
                }
            });

        } else if (type == 2) {
            // Type 2 shows the video card with its play icon, cover, title and source. A tap opens
            // the source URL.
            llVideo.setVisibility(View.VISIBLE);
            llMusic.setVisibility(View.GONE);
            ImageView ivVideoCover = view.findViewById(R.id.iv_video_cover);
            TextView tvVideoTitle = view.findViewById(R.id.tv_video_title);
            TextView tvVideoFrom = view.findViewById(R.id.tv_video_from);

            view.findViewById(R.id.iv_video_icon).setVisibility(View.VISIBLE);
            GlideUtils.loadImageRound(mContext, quoteInfoBean.getImageUrl(), R.drawable.publish_icon_link_default, 5,
                    true, false, MyRoundedCorners.BitmapFillet.LEFT, ivVideoCover);
            tvVideoTitle.setText(quoteInfoBean.getTitle());
            tvVideoFrom.setText("来自:" + quoteInfoBean.getFrom());

            llVideo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(quoteInfoBean.getSourceUrl());
                }
            });

        } else {
            // Any other type reuses the video card as a plain link: no play icon, the default link
            // image and no source line. The title and click are set only when a ThreadLink exists.
            llVideo.setVisibility(View.VISIBLE);
            llMusic.setVisibility(View.GONE);
            ImageView ivVideoCover = view.findViewById(R.id.iv_video_cover);
            TextView tvVideoTitle = view.findViewById(R.id.tv_video_title);
            TextView tvVideoFrom = view.findViewById(R.id.tv_video_from);

            view.findViewById(R.id.iv_video_icon).setVisibility(View.GONE);
            ivVideoCover.setImageResource(R.drawable.publish_icon_link_default);
            tvVideoFrom.setVisibility(View.GONE);
            if (quoteInfoBean != null) {
                tvVideoTitle.setText(String.valueOf(quoteInfoBean.getTitle()));

                llVideo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().intentPage(quoteInfoBean.getSourceUrl());
                    }
                });
            }
        }
    }

    /**
     * Writes "name:" in bold black, followed by the reply content with smileys turned into image
     * spans.
     */
    private void setReplyText(TextView textView, String name, String content) {
        // If either name or content is empty, nothing is written, so the view keeps the text it
        // had when inflated.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            return;
        }
        // The HTML content is first rendered into the view and read back as styled text, and then
        // the view is cleared. This keeps the HTML spans while letting the name go in front. For
        // example, name "Amy" and content "hi" give a bold "Amy:" followed by "hi".
        TextViewUtils.setHtmlText(mContext, textView, content);
        CharSequence text = textView.getText();
        textView.setText(null);
        SpannableString mSpanString = new SpannableString(name + ":");
        // The ClickableSpan is used here for its drawing hook: updateDrawState removes the
        // underline and sets black, fake-bold text on the name.
        mSpanString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                    ds.setColor(mContext.getResources().getColor(android.R.color.black));
                                    ds.setFakeBoldText(true);
                                }

                                @Override
                                public void onClick(View widget) {

                                }
                            }
                , 0, mSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The order of the appends puts the name first and then the content after smiley parsing.
        textView.append(mSpanString);
        textView.append(SmileyParser.getInstance().addScaledSmileySpans(text));
    }

    /**
     * Shares the post through GfanShareUtils, passing false as the second argument.
     */
    private void showShareDialog(PostBean item) {
        GfanShareUtils.showShareDialog(item, false);
    }


    /**
     * Gives the view a click handler that opens the comment page for tId. replyCount and replyImg
     * are fixed when the handler is made.
     */
    private void clickReply(View view, int tId, boolean replyImg, int replyCount) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoCommmentPage(tId, replyCount, replyImg);
            }
        });
    }

    /**
     * Sets the grid's images, then loads each child itself and marks GIF or long pictures from the
     * matching image_list entry.
     */
    private void setNineLayout(NineGridImageView<String> mNineGridView, List<String> imgList, PostBean item) {
        // Clicks go to the picture page at the tapped index, which matches image_list because
        // imgList was built in the same order.
        mNineGridView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String t) {

            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                RouterUtils.getInstance().gotoNewPicturePage(item, index);
            }
        });
        // The grid creates its child views from imgList here, so the child loop below has to run
        // after this call.
        mNineGridView.setImagesData(imgList);
        int childCount = mNineGridView.getChildCount();
        // Each child index i reads both imgList and image_list, so the grid must never create more
        // children than imgList has entries.
        for (int i = 0; i < childCount; i++) {
            WithTextImageView childImageView = (WithTextImageView) mNineGridView.getChildAt(i);
            // Children with an empty URL are left without an image or a type badge.
            String url = imgList.get(i);
            if (!TextUtils.isEmpty(url)) {
                if (item.getImage_list().get(i).getImage_type() == 1) {
                    childImageView.setImageType(WithTextImageView.TYPE_GIF);
                } else if (item.getImage_list().get(i).getImage_type() == 2) {
                    childImageView.setImageType(WithTextImageView.TYPE_LANG);
                } else {
                    childImageView.setImageType(WithTextImageView.TYPE_NONE);
                }
                GlideUtils.loadCornerImageView(mContext, childImageView, url, 3);
            }
        }
    }

    /**
     * 关闭管理对话框
     */
    public void closeManagerDialog() {
        // Does nothing before the manage button has been clicked, because the field is still null.
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }
    }

    /**
     * 将带有全角字符的字符串转换为半角字符
     */
    private String ToDBC(String str) {
        // Maps full-width characters to their ASCII forms through one char array. U+3000 (12288)
        // becomes a plain space, and 65281 to 65374 (U+FF01 to U+FF5E) drop by 65248 to 33 to 126.
        // For example, full-width A (65313) becomes 65.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 12288) {//全角空格
                chars[i] = ' ';
            } else if (chars[i] > 65280 && chars[i] < 65375) {//其他全角字符
                chars[i] -= 65248;
            }
        }
        return new String(chars);
    }

    /**
     * 分享图片用，图片需要自己拼接
     */
    private ShareImageBean createShareImageBean(PostBean item) {
        // The header uses circle logo, name and description, and the body uses the author and post
        // fields. ShareImageBean gets the type 1.
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTopLogoString(item.getCircle_logo());
        shareImageBean.setTopName(item.getCircle_name());
        shareImageBean.setTopDesc(item.getCircle_desc());

        shareImageBean.setContentLogoString(item.getAvatar());
        shareImageBean.setContentUserTitle(item.getUser_title());
        shareImageBean.setContentUserName(item.getUsername());
        shareImageBean.setContentTitle(item.getTitle());
        shareImageBean.setContentDesc(item.getContent());
        shareImageBean.setContentUserName(item.getNickname());
        shareImageBean.setContentPublishTime(item.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> list = new ArrayList<>();
        List<PostBean.ImageListBeanX> createImgList = item.getImage_list();
        if (createImgList != null) {
            for (PostBean.ImageListBeanX imageListBeanX : createImgList) {
                ShareImageBean.SimpleShareImageBean simpleShareImageBean = new ShareImageBean.SimpleShareImageBean();
                // The media type depends on the post, not the image: every entry gets 2 if the
                // post has a non-empty video URL, and 1 otherwise.
                simpleShareImageBean.setType(item.getVideo_info() != null && !TextUtils.isEmpty(item.getVideo_info().getVideo_url()) ? 2 : 1);
                simpleShareImageBean.setImageUrl(imageListBeanX.getImage_url());
                list.add(simpleShareImageBean);
            }
        }
        shareImageBean.setImageList(list);
        shareImageBean.setLinkMode(item.getLink_mode());
        shareImageBean.setType(1);
        return shareImageBean;
    }

    /**
     * 将帖子数据转换为 ImageOrVideoBean
     */
    private ImageOrVideoBean getImageOrVideoBean(PostBean item) {
        // Copies the post's display fields one by one into a new ImageOrVideoBean.
        ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
        imageOrVideoBean.setAvatar(item.getAvatar());
        imageOrVideoBean.setTitle(item.getTitle());
        imageOrVideoBean.setCollected(item.getCollected());
        imageOrVideoBean.setAdmired(item.getAdmired());
        imageOrVideoBean.setTid(item.getTid());
        imageOrVideoBean.setNickname(item.getNickname());
        imageOrVideoBean.setCircle_id(item.getCircle_id());
        imageOrVideoBean.setCircle_logo(item.getCircle_logo());
        imageOrVideoBean.setCircle_name(item.getCircle_name());
        imageOrVideoBean.setReply_count(item.getReply_count());
        imageOrVideoBean.setContent(item.getContent());
        imageOrVideoBean.setSummary(item.getSummary());
        imageOrVideoBean.setCircle_desc(item.getCircle_desc());
        imageOrVideoBean.setPub_time(item.getPub_time());
        // The image list is never null in the result: a post with no images gives an empty list,
        // and each entry keeps both the full and the thumbnail URL.
        List<ImageOrVideoBean.ImageListBean> listSimple = new ArrayList<>();
        List<PostBean.ImageListBeanX> list = item.getImage_list();
        if (list != null && list.size() > 0) {
            for (PostBean.ImageListBeanX imageListBeanX : list) {
                ImageOrVideoBean.ImageListBean simpleBean = new ImageOrVideoBean.ImageListBean();
                simpleBean.setImage_url(imageListBeanX.getImage_url());
                simpleBean.setThumb_url(imageListBeanX.getThumb_url());
                listSimple.add(simpleBean);
            }
        }
        imageOrVideoBean.setImage_list(listSimple);
        return imageOrVideoBean;
    }
}
