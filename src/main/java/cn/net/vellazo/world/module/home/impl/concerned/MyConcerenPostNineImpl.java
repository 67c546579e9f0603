/*
 * Binds one post into a list row of a followed-content feed: the header and footer, author,
 * circle, topic, text, first reply, and the like, comment and share controls. It also shows one
 * media block, chosen from the post's attachment type (single image, nine-grid or inline video),
 * or a quoted music, video or link card. onBindViewHolder reads the PostBean and hands parts of
 * the work to setLike, setNineLayout, setOtherContent and initFollow. Its click listeners navigate
 * through RouterUtils and report events through statisticsData. Fields are shared by every row
 * this item binds: isShowAttention and needMute are read by listeners, and mTopic_id and
 * mTopic_name are filled right before each statistics call. Like and follow taps update the bean
 * and the views at once, then pass the request to LikeManager or TopicManager.
 */
package cn.net.vellazo.world.module.home.impl.concerned;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.face.MySpanTextView;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.manager.ImageManager;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.rich.CustomLinkMovementMethod;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.module.topic.view.ShowAllTextView;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.utils.TimeUtils;
import cn.net.vellazo.world.utils.TopicManager;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"UnusedDeclaration", "NullableProblems", "unchecked"})
public class MyConcerenPostNineImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    // Set to the tid of the post whose share button was tapped last; stays -1 until the first
    // share.
    private int mTid = -1;
    // Recomputed at the start of each bind, so a value passed to setShowAttention is overwritten
    // before bind reads it.
    private boolean isShowAttention = false;
    // Topic id and name of the post being reported, filled right before each statistics call by
    // the row click or loadTopic; 0 and null mean no topic.
    private int mTopic_id;
    private String mTopic_name;

    public void setShowAttention(boolean showAttention) {
        isShowAttention = showAttention;
    }

    // Builds a string map and sends it with the event name to
    // DataStatisticsManager.statisticsDuration. circleId, circleName, clickTime and clickSource
    // are always added. tid is added only when positive, and topicId, topicName and
    // firstReservedField only when topicId is positive. For example, a call with tid 0 and topicId
    // 0 sends a map with only those four keys.
    private void statisticsData(String event,
                                int circleId,
                                String circleName,
                                String clickSource,
                                int tid, int topicId, String topicName, String firstReservedField) {
        long currentTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        map.put("circleName", circleName);
        // Stamps the event with the device time at the moment of the call, formatted as
        // year-month-day hour:minute:second.
        map.put("clickTime", DateUtil.dateToStr(currentTime, "yyyy-MM-dd HH:mm:ss"));
        map.put("clickSource", clickSource);
        if (tid > 0) {
            map.put("tid", String.valueOf(tid));
        }
        if (topicId > 0) {
            map.put("topicId", String.valueOf(topicId));
            map.put("topicName", topicName);
            map.put("firstReservedField", firstReservedField);
        }

        DataStatisticsManager.statisticsDuration(context, event, map);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final PostBean bean, int position) {
        LinearLayout item_main_ll = holder.getView(R.id.item_ll);
        holder.getView(R.id.tv_title_content);
        TextView tvAttention = holder.getView(R.id.layout_topic_attention);
        // The follow button shows only when is_follow is 0 and the author is not the logged-in
        // user. is_follow 0 with a uid equal to the current user id still hides it.
        if (bean.getIs_follow() == 0) {
            if (bean.getUid() == UserInfoControl.getUserId()) {
                isShowAttention = false;
            } else {
                isShowAttention = true;
            }
        } else {
            isShowAttention = false;
        }
        tvAttention.setVisibility(isShowAttention ? View.VISIBLE : View.GONE);
        // Captured per row because isShowAttention is shared by all rows and may hold another
        // row's value by the time the video shade is tapped.
        final boolean attentionShown = isShowAttention;
        // Styles the button from is_follow before any click flips it.
        initFollow(bean, tvAttention);
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged out opens login and leaves the follow state and bean
                // unchanged.
                if (UserInfoControl.isLogin()) {
                    checkIsFollow(bean, tvAttention, true);
                } else {
                    RouterUtils.getInstance().launchLogin();
                }
            }
        });
        final RelativeLayout circle_rl = holder.getView(R.id.rl_item_new_home_circle);
        ImageView circleIcon = holder.getView(R.id.iv_item_new_home_circle_icon);
        TextView circleName = holder.getView(R.id.tv_item_new_home_circle_name);
        TextView pubTime = holder.getView(R.id.tv_item_new_home_user_pub_time);
        TextView userTitle = holder.getView(R.id.tv_item_new_home_user_title);
        ImageView videoThumb = holder.getView(R.id.iv_item_new_home_video_thumb);
        NineGridImageView nineLayout = holder.getView(R.id.nine_new_home_item);

        //话题
        TextView circle_detail_topic = holder.getView(R.id.tv_circle_detail_topic);
        LinearLayout commentLayout = holder.getView(R.id.ll_item_new_home_reply);
        MySpanTextView commentContent = holder.getView(R.id.tv_item_new_home_reply);

        ImageView userIcon = holder.getView(R.id.iv_item_new_home_user);
        TextView userName = holder.getView(R.id.tv_item_new_home_user_name);
        TextView userLabel = holder.getView(R.id.tv_item_new_home_user_label);
        TextView shareView = holder.getView(R.id.iv_item_new_home_share);
        LikeButton likeButton = holder.getView(R.id.like_item_new_home_admire);
        TextView tvLikeCount = holder.getView(R.id.tv_item_new_home_admire_count);
        ImageView messageView = holder.getView(R.id.iv_item_new_home_reply);
        TextView tvReplyCount = holder.getView(R.id.tv_item_new_home_reply_count);
        TextView tvPostTitle = holder.getView(R.id.tv_item_new_home_title);
        ShowAllTextView mTvPostBasePostTitle = holder.getView(R.id.tv_item_new_hone_content);


        SampleCoverVideo sampleCoverVideo = holder.getView(R.id.video_item_player);

        //覆盖在播放器上（为了拦截点击事件）
        View mVideoShadeView = holder.getView(R.id.mVideoShadeView);
        ImageView video_gif = holder.getView(R.id.video_gif);
        // The header and footer are toggled per post. The header text is the attention title when
        // isShowOtherTitle is true, and the recommend title otherwise.
        holder.setVisibility(R.id.include_header, bean.isShowTitle() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.include_item_footer, bean.isShowBottom() ? View.VISIBLE : View.GONE)
                .setText(R.id.include_item_header, bean.isShowOtherTitle() ? bean.getAttentionTitle() : bean.getRecommendTitle())
                .setText(R.id.include_item_footer_take_more_tv, "更多关注 >");
        View view = holder.getView(R.id.include_item_footer);
        view.setOnClickListener(v -> RouterUtils.getInstance().launchMyConcerned());


        // A tap on the row body opens the post detail, then reports click_content with source 关注
        // and the post's first topic.
        item_main_ll.setOnClickListener(v -> {
            // The fast-click check runs before navigation. A tap that isFastClick(1000) flags
            // therefore neither opens another page nor sends an event; the other listeners use the
            // same guard.
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), true, false);
            // Only the first topic of the post is reported. mTopic_id and mTopic_name are reset
            // to 0 and null for each click, and the like and unlike statistics reload them from
            // their own post. 0 suppresses the topic fields.
            mTopic_id = 0;
            mTopic_name = null;
            List<PostBean.TopicListBeanX> topic_list = bean.getTopic_list();
            if (topic_list != null && topic_list.size() > 0) {
                PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
                if (topicListBeanX != null) {
                    mTopic_id = topicListBeanX.getTopic_id();
                    mTopic_name = topicListBeanX.getTopic_name();
                }
            }
            statisticsData("click_content",
                    bean.getCircle_id(),
                    bean.getCircle_name(),
                    "关注",
                    bean.getTid(),
                    mTopic_id,
                    mTopic_name,
                    bean.getView_mode()
            );
        });
        // Looping is set on every bind, whatever the attachment type.
        sampleCoverVideo.setLooping(true);
        // A tap on the shade decides what happens. An idle player starts and shows its buffering
        // UI. A player that is still preparing is left alone. A playing player hands off to the
        // video detail page.
        mVideoShadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                if (!sampleCoverVideo.isPlaying()) {
                    if (!sampleCoverVideo.isPreparing()) {
                        sampleCoverVideo.startPlayLogic();
                        sampleCoverVideo.changeUiToPlayingBufferingShow();
                    }
                } else {
                    // Clearing needMute makes later onPrepared callbacks skip the mute call, for
                    // any row this item binds.
                    needMute = false;
                    try {
                        // The event carries the holder's layout position, the source tag Recommon,
                        // and isAttention, which is the inverse of whether this row showed the
                        // follow button.
                        VideoRePlayEB videoRePlayEB = new VideoRePlayEB(-1, holder.getLayoutPosition(), "Recommon");
                        videoRePlayEB.isAttention = !attentionShown;
                        EventBus.getDefault().post((videoRePlayEB));
                        // Play state is saved and the player is set as the manager's last listener
                        // before navigation. Exceptions from these steps are printed, and
                        // navigation still runs.
                        SwitchUtil.savePlayState(sampleCoverVideo);
                        sampleCoverVideo.getGSYVideoManager().setLastListener(sampleCoverVideo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cast needs the item's context to be an Activity. The post and this
                    // player instance are passed along.
                    RouterUtils.getInstance().gotoVideoDetailPage((Activity) context, bean.getTid(), bean, "Recommon", sampleCoverVideo, "view");
                }

            }
        });

        //设置用户头像
        GlideUtils.loadCircleImage(context, bean.getAvatar(), userIcon, true);

        // A tap on the avatar or the name opens the own-profile page when the post's uid matches
        // the logged-in id, and that user's profile otherwise.
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                if (bean.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(bean.getUid());
                }
            }
        });
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                if (bean.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(bean.getUid());
                }
            }
        });


        final int tid = bean.getTid();
        //设置标题
        tvPostTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        tvPostTitle.setText(bean.getTitle());
        //设置圈名称
        circleName.setText(bean.getCircle_name());

        String personalizedSignature = bean.getPersonalizedSignature();
        if (TextUtils.isEmpty(personalizedSignature)) {
            userTitle.setVisibility(View.GONE);
        } else {
            userTitle.setVisibility(View.GONE);
            userTitle.setText(personalizedSignature);
        }

        // Sets the initial count and liked state, and installs the listener that keeps both in
        // step with bean.
        setLike(bean, likeButton, tvLikeCount);
        int replyCount = bean.getReply_count();

        // Both listeners capture replyCount from bind time, so the comment page gets the count as
        // it was when this row was bound.
        messageView.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), replyCount, false));
        tvReplyCount.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), replyCount, false));
        // A count of zero or less uses INVISIBLE, not GONE, so the label keeps its space in the
        // row.
        if (replyCount <= 0) {
            tvReplyCount.setVisibility(View.INVISIBLE);
        } else {
            tvReplyCount.setVisibility(View.VISIBLE);
        }
        tvReplyCount.setText(String.valueOf(replyCount));
        shareView.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            // Recorded before the share dialog opens.
            mTid = bean.getTid();
            GfanShareUtils.showShareDialog(bean, false);
        });

        List<PostBean.ReplyListBeanX> replyList = bean.getReply_list();
        // Only the first reply is shown.
        if (replyList != null && replyList.size() > 0) {
            commentLayout.setVisibility(View.VISIBLE);
            final PostBean.ReplyListBeanX replyListBean = replyList.get(0);
            // setHtmlText first renders the reply HTML into the view so its text can be read back.
            // The view is then overwritten with the nickname line from main_item_comment. The
            // saved reply text, with smileys scaled in, is appended after it. Reading the text
            // before the overwrite is what keeps the reply body.
            TextViewUtils.setHtmlText(context, commentContent, replyListBean.getContent());
            CharSequence sequence = commentContent.getText();
            commentContent.setText(Html.fromHtml(context.getResources().getString(R.string.main_item_comment, replyListBean.getNickname(), "")));
            sequence = SmileyParser.getInstance().addScaledSmileySpans(sequence);
            commentContent.append(sequence);
        } else {
            commentLayout.setVisibility(View.GONE);
        }

        //设置话题
        List<PostBean.TopicListBeanX> topicList = bean.getTopic_list();
        // Only the first topic is shown, wrapped in # signs: a topic named news shows as #news#. A
        // tap opens that topic's page.
        if (topicList != null && topicList.size() > 0) {
            circle_detail_topic.setVisibility(View.VISIBLE);
            final PostBean.TopicListBeanX topicListBean = topicList.get(0);
            String topic = "#" + topicListBean.getTopic_name() + "#";
            circle_detail_topic.setText(topic);
            circle_detail_topic.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topicListBean.getTopic_id()));
        } else {
            circle_detail_topic.setVisibility(View.GONE);
        }

        //帖子样式
        int attType = bean.getAtt_type();
        // For att_type 1 the layout follows image_count: 1 uses the single thumbnail, more than 1
        // the nine-grid, and 0 or less hides all media views. att_type 2 shows the inline player,
        // and any other value hides all media.
        if (attType == 1) {
            if (bean.getImage_count() == 1) {
                //1图
                nineLayout.setVisibility(View.GONE);
                sampleCoverVideo.setVisibility(View.GONE);
                videoThumb.setVisibility(View.VISIBLE);
                //根据图片类型设置type
                int width = bean.getImage_list().get(0).getWidth();
                int height = bean.getImage_list().get(0).getHeight();
                int imageType = bean.getImage_list().get(0).getImage_type();

                if (imageType == 1) {
                    video_gif.setBackgroundResource(R.drawable.ic_gif);
                    video_gif.setVisibility(View.VISIBLE);
                } else if (imageType == 2) {
                    video_gif.setBackgroundResource(R.drawable.long_pic_task);
                    video_gif.setVisibility(View.VISIBLE);
                } else {
                    video_gif.setVisibility(View.GONE);
                }

                videoThumb.setLayoutParams(ImageManager.getInstance().getImageLayoutParams(width, height, imageType));
                GlideUtils.loadCornerImageView(context,
                        videoThumb,
                        bean.getImage_list().get(0).getThumb_url(), 3);
                videoThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picture page at index 0, the only image.
                        RouterUtils.getInstance().gotoNewPicturePage(bean, 0);
                    }
                });
            } else if (bean.getImage_count() > 1) {
                //9图
                nineLayout.setVisibility(View.VISIBLE);
                videoThumb.setVisibility(View.GONE);
                video_gif.setVisibility(View.GONE);
                sampleCoverVideo.setVisibility(View.GONE);
                // Fills the grid and sets its click handler.
                setNineLayout(nineLayout, bean);
            } else {
                nineLayout.setVisibility(View.GONE);
                videoThumb.setVisibility(View.GONE);
                video_gif.setVisibility(View.GONE);
                sampleCoverVideo.setVisibility(View.GONE);
            }
        } else if (attType == 2) {
            //视频
            nineLayout.setVisibility(View.GONE);
            sampleCoverVideo.setVisibility(View.VISIBLE);
            videoThumb.setVisibility(View.GONE);
            video_gif.setVisibility(View.GONE);
            sampleCoverVideo.setOnClickListener(v -> RouterUtils.getInstance().gotoVideoDetailPage(tid));
            // The cover loads on every bind, with main_moren as placeholder.
            sampleCoverVideo.loadCoverImage(bean.getVideo_info().getThumb_url(), R.drawable.main_moren);
            // The source is set up only when the current player is not in a playing state, so
            // binding a row whose video is playing does not reset it.
            if (!sampleCoverVideo.getCurrentPlayer().isInPlayingState()) {
                sampleCoverVideo.setUpLazy(bean.getVideo_info().getVideo_url(), true, new File(FileUtil.getCacheDir()), null, bean.getTitle());
            }
            // The title, back and fullscreen controls are hidden in the list.
            sampleCoverVideo.getTitleTextView().setVisibility(View.GONE);
            sampleCoverVideo.getBackButton().setVisibility(View.GONE);
            //全屏
            sampleCoverVideo.getFullscreenButton().setVisibility(View.GONE);
            sampleCoverVideo.setOnClickListener(v -> {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                }

            });
            sampleCoverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (JacenUtils.isFastClick(1000)) {
                        Log.i("wsc", "点那么快 你要上天啊");
                        return;
                    }
                    RouterUtils.getInstance().gotoVideoDetailPage(tid);
                }
            });


            // The callbacks close over this bind's player. needMute is read at prepare time, not
            // at bind time.
            sampleCoverVideo.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    // Skipped in fullscreen. In the list, prepare may mute through CustomManager,
                    // then hides the thumbnail and clears the top bar background so the video
                    // shows.
                    if (!sampleCoverVideo.isIfCurrentIsFullscreen()) {
                        //静音
                        if (needMute) {
                            CustomManager.getCustomManager().setNeedMute(true);
                        }

                        sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                        sampleCoverVideo.setTopContainerBackground(R.drawable.transparent);
                    }
                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    // When playback completes, the thumbnail and the title-bar background come
                    // back.
                    sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.VISIBLE);
                    sampleCoverVideo.setTopContainerBackground(R.drawable.video_title_bg);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {

                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    // Reads the first extra argument as a String and shows it as the fullscreen
                    // title; a value of another type there would throw ClassCastException.
                    sampleCoverVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                }
            });
            // The layout position links this player to its row, the same position sent in
            // VideoRePlayEB.
            sampleCoverVideo.setPlayPosition(holder.getLayoutPosition());
            sampleCoverVideo.setAutoFullWithSize(false);
            sampleCoverVideo.setReleaseWhenLossAudio(false);
            sampleCoverVideo.setShowFullAnimation(false);
            sampleCoverVideo.setIsTouchWiget(false);

        } else {
            //都不显示
            nineLayout.setVisibility(View.GONE);
            sampleCoverVideo.setVisibility(View.GONE);
            videoThumb.setVisibility(View.GONE);
            video_gif.setVisibility(View.GONE);
        }

        // A tap on the content text opens the detail page directly, without the row listener's
        // fast-click check or statistics.
        mTvPostBasePostTitle.setOnAllSpanClickListener(v -> ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), true, false));
        String content = bean.getShort_content();
        // Non-empty short content is converted with ToDBC, trimmed, and limited to three lines.
        if (!TextUtils.isEmpty(content)) {
            mTvPostBasePostTitle.setVisibility(View.VISIBLE);
            mTvPostBasePostTitle.setMaxShowLines(3);
            mTvPostBasePostTitle.setMyText(ToDBC(content).trim(), "详情");
        } else {
            mTvPostBasePostTitle.setVisibility(View.GONE);
        }
        userName.setText(bean.getNickname());
        // When both publish time and user label are present, the time gets a trailing " · "
        // separator before the label, so 3h and Writer show as "3h · Writer". If either is
        // missing, each one shows alone when non-empty and is hidden otherwise.
        if (TextUtils.isEmpty(bean.getPub_time()) || TextUtils.isEmpty(bean.getUser_label())) {
            if (TextUtils.isEmpty(bean.getUser_label())) {
                userLabel.setVisibility(View.GONE);
            } else {
                userLabel.setVisibility(View.VISIBLE);
                userLabel.setText(bean.getUser_label());
            }
            if (TextUtils.isEmpty(bean.getPub_time())) {
                pubTime.setVisibility(View.GONE);
            } else {
                pubTime.setVisibility(View.VISIBLE);
                pubTime.setText(bean.getPub_time());
            }
        } else {
            pubTime.setVisibility(View.VISIBLE);
            userLabel.setVisibility(View.VISIBLE);
            pubTime.setText(bean.getPub_time() + " · ");
            userLabel.setText(bean.getUser_label());
        }

        // The circle icon depends on circle_name, not on circle_id.
        circleIcon.setVisibility(TextUtils.isEmpty(bean.getCircle_name()) ? View.GONE : View.VISIBLE);

        circleIcon.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            // With circle_id 0 the tap does nothing. Otherwise the circle page opens and
            // chick_circle_detail is reported. Because topicId is 0, statisticsData drops the 123
            // and 4 arguments, and tid 0 is dropped too.
            if (bean.getCircle_id() != 0) {
                RouterUtils.getInstance().circleMain(bean.getCircle_id());
                statisticsData("chick_circle_detail",
                        bean.getCircle_id(),
                        bean.getCircle_name(),
                        "关注", 0, 0, "123", "4");
            }
        });

        circleName.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            if (bean.getCircle_id() != 0) {
                RouterUtils.getInstance().circleMain(bean.getCircle_id());
                statisticsData("chick_circle_detail",
                        bean.getCircle_id(),
                        bean.getCircle_name(),
                        "关注", 0, 0, "123", "4");
            }
        });
        //设置引用内容
        setOtherContent(holder, bean);
        // Runs after the attachment-type branch, so a quoted post hides every media view set above
        // and shows only the card that setOtherContent filled.
        if (bean.getIs_quote() == 1) {
            nineLayout.setVisibility(View.GONE);
            videoThumb.setVisibility(View.GONE);
            video_gif.setVisibility(View.GONE);
            sampleCoverVideo.setVisibility(View.GONE);
        }


        // Stays null when reply_list fails checkListNotNull, and is then passed on as null.
        List list = null;
        if (Utils.checkListNotNull(bean.getReply_list())) {
            list = bean.getReply_list().get(0).getAttachment_list();
        }
        // Attachments of the first reply only, passed with an offset of minus 15dp converted to
        // pixels.
        CommentImageUtils.setCommentImageList(context, item_main_ll,
                holder.getView(R.id.mCommentRecyclerView), list, -ScreenTools.dip2px(context, 15));

        // Installed last, after the reply text and spans are in place.
        commentContent.setLinkTouchMovementMethod(CustomLinkMovementMethod.getInstance1(context));
    }

    // Starts true, so inline previews are muted on prepare. A shade tap on a playing video sets it
    // false, and in this code only setNeedMute can set it true again.
    private boolean needMute = true;

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    // Same first-topic rule as the row click, used by the like listeners. An empty list or a null
    // first entry leaves 0 and null.
    private void loadTopic(PostBean bean) {
        mTopic_id = 0;
        mTopic_name = null;
        List<PostBean.TopicListBeanX> topics = bean.getTopic_list();
        if (topics != null && topics.size() > 0 && topics.get(0) != null) {
            mTopic_id = topics.get(0).getTopic_id();
            mTopic_name = topics.get(0).getTopic_name();
        }
    }

    // Counts above 1001 show the server's admire_count_text; others show the plain number, so 1002
    // uses the text field and 1001 shows 1001. isFollow is captured at bind time for trackPraise.
    private void setLike(PostBean bean, LikeButton likeButton, TextView tvLikeCount) {
        int like_count = bean.getAdmire_count();
        if (like_count <= 0) {
            tvLikeCount.setVisibility(View.INVISIBLE);
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
        }
        boolean isFollow = bean.getIs_follow() == 1;
        if (bean.getAdmire_count() > 1001) {
            tvLikeCount.setText(bean.getAdmire_count_text());
        } else {
            tvLikeCount.setText(String.valueOf(bean.getAdmire_count()));
        }
        // admired 1 shows the button as liked; any other value shows it unliked.
        likeButton.setLiked(bean.getAdmired() == 1);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // When logged in, the like is sent, and the bean is updated at once: count plus
                // one, trampled cleared, admired set to 1.
                if (UserInfoControl.isLogin()) {
                    LikeManager.getInstance().like(bean.getTid());
                    int admire_count = bean.getAdmire_count();
                    bean.setAdmire_count(admire_count + 1);
                    bean.setTrampled(0);
                    bean.setAdmired(1);
                    // The label is recomputed from bean after the increment; a result of zero or
                    // less shows 0 and hides the label.
                    if (bean.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        if (bean.getAdmire_count() > 1001) {
                            tvLikeCount.setText(bean.getAdmire_count_text());
                        } else {
                            tvLikeCount.setText(String.valueOf(bean.getAdmire_count()));
                        }
                    }
                    if (bean.getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    AnalysysManager.trackPraise(true, bean.getTitle(), null,
                            bean.getCircle_name(), null, bean.getUsername(), isFollow, "帖子");
                    // loadTopic must run before statisticsData, which reads mTopic_id and
                    // mTopic_name.
                    loadTopic(bean);
                    statisticsData("click_like",
                            bean.getCircle_id(),
                            bean.getCircle_name(),
                            "首页关注",
                            bean.getTid(),
                            mTopic_id,
                            mTopic_name,
                            bean.getView_mode()
                    );
                } else {
                    // When logged out, the button goes back to unliked before login opens.
                    likeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                }
            }

            @Override
            public void unLiked(LikeButton button) {
                if (UserInfoControl.isLogin()) {
                    // Mirrors the like path: the count drops by one, admired is cleared, trampled
                    // is left as is, and click_cancel_like is reported. A count that falls to 0 or
                    // below shows 0 and hides the label.
                    LikeManager.getInstance().like(bean.getTid());
                    int admire_count = bean.getAdmire_count();
                    bean.setAdmire_count(admire_count - 1);
                    if (bean.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        if (bean.getAdmire_count() > 1001) {
                            tvLikeCount.setText(bean.getAdmire_count_text());
                        } else {
                            tvLikeCount.setText(String.valueOf(bean.getAdmire_count()));
                        }
                    }
                    bean.setAdmired(0);
                    if (bean.getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    AnalysysManager.trackPraise(false, bean.getTitle(), null, bean.getCircle_name(),
                            null, bean.getUsername(), isFollow, "帖子");
                    loadTopic(bean);
                    statisticsData("click_cancel_like",
                            bean.getCircle_id(),
                            bean.getCircle_name(),
                            "首页关注",
                            bean.getTid(),
                            mTopic_id,
                            mTopic_name,
                            bean.getView_mode()
                    );
                } else {
                    // When logged out, the button goes back to liked.
                    likeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                }
            }
        });
    }

    // Builds parallel lists of thumb URLs and image types in image_list order, gives the URLs to
    // the grid, then styles and loads each grid child. A null image_list gives empty lists.
    private void setNineLayout(NineGridImageView<String> nineLayout, PostBean bean) {
        List<String> urls = new ArrayList<>();
        List<Integer> imgType = new ArrayList<>();
        List<PostBean.ImageListBeanX> listBeans = bean.getImage_list();
        if (listBeans != null) {
            int length = listBeans.size();
            for (int i = 0; i < length; i++) {
                urls.add(listBeans.get(i).getThumb_url());
                imgType.add(listBeans.get(i).getImage_type());
            }
        }
        nineLayout.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                // The picture page opens at the tapped index, which follows image_list order.
                RouterUtils.getInstance().gotoNewPicturePage(bean, index);
            }
        });
        nineLayout.setImagesData(urls);
        // Children are matched to urls by index, so the loop needs the child count to be no larger
        // than urls.size(), and each child to be a WithTextImageView.
        final int news_image_count = nineLayout.getChildCount();
        for (int i = 0; i < news_image_count; i++) {
            WithTextImageView gif_tv = (WithTextImageView) nineLayout.getChildAt(i);
            // A child whose URL is empty gets no image type and no image load.
            if (!TextUtils.isEmpty(urls.get(i))) {
                // Type 1 gets the gif style, 2 the long style, and any other value none; these are
                // the same codes as the single-image badge.
                if (imgType.get(i) == 1) {
                    gif_tv.setImageType(WithTextImageView.TYPE_GIF);
                } else if (imgType.get(i) == 2) {
                    gif_tv.setImageType(WithTextImageView.TYPE_LANG);
                } else {
                    gif_tv.setImageType(WithTextImageView.TYPE_NONE);
                }
                GlideUtils.loadCornerImageView(context,

                        gif_tv, urls.get(i), 3);
            }
        }
    }

    // Returns a new bridge over the item's context on each call.
    private Object getJavascriptInterfaceObj() {
        return new AndroidBridge(context);
    }

    @Override
    public int getViewHolderLayoutId() {
        // This layout must contain every view id looked up during bind.
        return R.layout.item_new_home_concern_layout;
    }

    // Holds only the context passed in.
    private class AndroidBridge {
        private Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }
    }

    // Turns full-width characters into half-width ones. The ideographic space 12288 becomes space
    // 32. Each char from 65281 to 65374 moves down by 65248 onto 33 to 126, so full-width A,
    // 65313, becomes 65, which is A. Other characters, such as CJK text, are kept. An empty input
    // returns an empty string, and null throws NullPointerException.
    private static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    // Fills the quote card. is_quote 0 hides both cards and returns before threadLink is read; any
    // other value needs a non-null threadLink. Type 1 shows the music card, type 2 the video card
    // with its source line, and any other type the video card with a default link icon. Each card
    // opens sourceUrl.
    private void setOtherContent(BaseViewHolder holder, PostBean postBean) {
        RelativeLayout videoContent = holder.getView(R.id.rl_video);
        RelativeLayout musicContent = holder.getView(R.id.rl_music);
        final PostBean.ThreadLink quoteInfoBean = postBean.getThreadLink();
        if (postBean.getIs_quote() == 0) {
            videoContent.setVisibility(View.GONE);
            musicContent.setVisibility(View.GONE);
            return;
        }
        int quoteType = quoteInfoBean.getType();
        if (quoteType == 1) {
            //音乐
            videoContent.setVisibility(View.GONE);
            musicContent.setVisibility(View.VISIBLE);

            ImageView music_icon = holder.getView(R.id.iv_music_cover);
            TextView music_name = holder.getView(R.id.tv_music_name);
            TextView music_time = holder.getView(R.id.tv_music_time);
            TextView singer_name = holder.getView(R.id.tv_music_author);
            TextView music_from = holder.getView(R.id.tv_music_from);
            GlideUtils.loadCornerImageView(context, music_icon, quoteInfoBean.getImageUrl(), 3);
            music_name.setText(quoteInfoBean.getTitle());
            // The time field is formatted by TimeUtils.timeParse.
            music_time.setText(TimeUtils.timeParse(quoteInfoBean.getTime()));
            singer_name.setText(quoteInfoBean.getAuthor());
            music_from.setText("来自:" + quoteInfoBean.getFrom());

            // iv_video_icon is shown for music and hidden for both other types.
            holder.getView(R.id.iv_video_icon).setVisibility(View.VISIBLE);

            musicContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(quoteInfoBean.getSourceUrl());
                }
            });

        } else if (quoteType == 2) {
            videoContent.setVisibility(View.VISIBLE);
            musicContent.setVisibility(View.GONE);

            ImageView video_icon = holder.getView(R.id.iv_video_cover);
            TextView video_name = holder.getView(R.id.tv_video_title);
            TextView video_from = holder.getView(R.id.tv_video_from);
            holder.getView(R.id.iv_video_icon).setVisibility(View.GONE);
            GlideUtils.loadCornerImageView(context, video_icon, quoteInfoBean.getImageUrl(), 3);
            video_name.setText(quoteInfoBean.getTitle());
            video_from.setText("来自:" + quoteInfoBean.getFrom());
            videoContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().intentPage(quoteInfoBean.getSourceUrl());
                }
            });

        } else {
            //未定义网页
            videoContent.setVisibility(View.VISIBLE);
            musicContent.setVisibility(View.GONE);

            ImageView video_icon = holder.getView(R.id.iv_video_cover);
            TextView video_name = holder.getView(R.id.tv_video_title);
            TextView video_from = holder.getView(R.id.tv_video_from);
            holder.getView(R.id.iv_video_icon).setVisibility(View.GONE);
            // No remote image here; the default link icon is used and the source line is hidden.
            video_icon.setImageResource(R.drawable.publish_icon_link_default);
            video_name.setText(quoteInfoBean.getTitle());
            video_from.setVisibility(View.GONE);
            videoContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().intentPage(quoteInfoBean.getSourceUrl());
                }
            });

        }

    }

    private void initFollow(PostBean bean, TextView tvAttention) {
        // is_follow 1 selects the followed style; any other value the unfollowed one.
        AttentionTextViewUtils.setAttentionStyle(context, tvAttention, bean.getIs_follow() == 1);
    }

    /**
     * 0未关注1已关注
     *
     * @param bean bean
     */
    private void checkIsFollow(PostBean bean, TextView tvAttention, boolean isClick) {
        // The button style and bean.is_follow flip before the request is sent: is_follow becomes 1
        // if it was not 1, and 0 if it was. With isClick true, a post that was followed sends
        // unfollow, and every other case sends follow.
        boolean isFollow = bean.getIs_follow() == 1;
        AttentionTextViewUtils.setAttentionStyle(context, tvAttention, !isFollow);
        Map<String, String> param = new HashMap<>();
        // The request carries only the author's uid.
        param.put("uid", String.valueOf(bean.getUid()));
        bean.setIs_follow(!isFollow ? 1 : 0);
        if (isClick && isFollow) {
            TopicManager.getInstance().setUnAttention(param);
        } else {
            TopicManager.getInstance().setAttention(param);
        }
    }
}
