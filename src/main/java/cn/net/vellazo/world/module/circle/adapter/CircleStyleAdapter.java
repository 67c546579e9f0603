/*
 * Binds a list of circle posts to RecyclerView rows. The constructor registers one layout per
 * style constant, and convert reads each row's PostBean, sets the video badge and passes the row
 * to the matching init method for that style. After that, convert sets up what most styles share:
 * a row click that opens the post and reports a click event, and like and dislike buttons that
 * change the bean's admire count and update the count label by hand. The circle id and name given
 * to the constructor are stored on the adapter and decide whether statisticsData reports anything.
 * Navigation, login prompts and like recording all go through RouterUtils, UserInfoControl and
 * LikeManager singletons.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.post.PostNineWidget;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Each row's layout comes from its item type. A type not registered in the constructor gets no
 * view-specific binding in convert, only the shared click and like wiring.
 */
public class CircleStyleAdapter extends BaseMultiItemQuickAdapter<CircleStyleItem, BaseViewHolder> {


    private int mCategory;
    private PostManagerDialog mManagerDialog;
    private String mCircleName;
    /**
     * Set once in the constructor. statisticsData reports only when this id is above 0 and the
     * circle name is not blank.
     */
    private int mCircleId;
    /**
     * Shared by the whole adapter, not kept per row. Each row click resets them and then fills
     * them from the clicked post before reporting, so they only ever hold the topic of the most
     * recent click.
     */
    private int mTopic_id;
    private String mTopic_name;

    /**
     * Each style constant is mapped to its own layout here, which is what lets getItemType pick
     * the row's view. The category, circle id and circle name are only stored; the circle values
     * are used later for statistics gating.
     */
    public CircleStyleAdapter(List<CircleStyleItem> data, int category, int circleId, String circleName) {
        super(data);
        addItemType(CircleStyleItem.CIRCLE_STYLE_GENERAL, R.layout.circle_style_nine_general_prupose);
        addItemType(CircleStyleItem.CIRCLE_STYLE_QUICK_INFO, R.layout.circle_style_nine_quick_info);
        addItemType(CircleStyleItem.CIRCLE_STYLE_REPLY, R.layout.circle_style_nine_reply_item);
        addItemType(CircleStyleItem.CIRCLE_STYLE_ACTIVITY, R.layout.circle_style_nine_activity);
        addItemType(CircleStyleItem.CIRCLE_STYLE_PRODUCT, R.layout.circle_style_nine_product);
        addItemType(CircleStyleItem.CIRCLE_STYLE_STRAG, R.layout.circle_style_staggered_item);
        addItemType(CircleStyleItem.CIRCLE_STYLE_NINE_IMAGE, R.layout.circle_detail_item);
        addItemType(CircleStyleItem.CIRCLE_STYLE_PHOTO_WALL, R.layout.circle_style_nine_wall_image);
        addItemType(CircleStyleItem.CIRCLE_STYLE_WALLPAPER, R.layout.circle_style_wallpaper_item);
        addItemType(CircleStyleItem.CIRCLE_STYLE_TIME_LINE, R.layout.circle_style_time_line);
        addItemType(CircleStyleItem.CIRCLE_STYLE_NEWS, R.layout.circle_style_nine_news);
        mCategory = category;
        mCircleId = circleId;
        mCircleName = circleName;
    }

    /**
     * Builds a string map and hands it to DataStatisticsManager. Nothing is sent when the circle
     * name is blank, the circle id is 0 or less, or tid is 0 or less. Example: circle id 12, tid
     * 345, topic_id 0 gives clickTime, circleId "12", circleName, clickSource and tid "345", with
     * no topic keys.
     */
    private void statisticsData(String event_name, String click_source, int tid, int topic_id, String topic_name, String view_mode) {
        // The time is read before the checks, so it is the moment of the click even when nothing
        // ends up being reported.
        long onClickTime = System.currentTimeMillis();
        if (!Strings.isBlank(mCircleName) && mCircleId > 0 && tid > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("clickTime", DateUtil.dateToStr(onClickTime,"yyyy-MM-dd HH:mm:ss"));
            map.put("circleId", String.valueOf(mCircleId));
            map.put("circleName", mCircleName);
            map.put("clickSource", click_source);
            map.put("tid", String.valueOf(tid));
            // topicId, topicName and view_mode under firstReservedField are added only for a
            // positive topic id, so a post with no topic sends just the five base keys.
            if (topic_id > 0) {
                map.put("topicId", String.valueOf(topic_id));
                map.put("topicName", topic_name);
                map.put("firstReservedField", view_mode);
            }
            DataStatisticsManager.statisticsDuration(mContext, event_name, map);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleStyleItem item) {

        // helper.getView returns null when the bound layout has no view with that id. That is why
        // the badge and the like views below are null-checked.
        PostBean bean = item.getCategoryBean();
        ImageView videoView = helper.getView(R.id.circle_style_iv_video_small);
        // A null bean returns before any listener is attached, so the holder keeps whatever
        // listeners it had from an earlier bind.
        if (bean == null){
            return;
        }
        int att_type = bean.getAtt_type();
        if (videoView != null){
            // att_type 2 marks a video post. The other branch sets GONE so a recycled row does not
            // keep a badge from an earlier video post.
            if (att_type == 2){
                videoView.setVisibility(View.VISIBLE);
            }else {
                videoView.setVisibility(View.GONE);
            }
        }

        // Each case fills only the views in its own layout. The shared row click and the like
        // buttons are wired after the switch, whatever the style.
        switch (item.getItemType()) {
            case CircleStyleItem.CIRCLE_STYLE_GENERAL://通用型
                initGeneral(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_QUICK_INFO://快讯
                initQuickInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_REPLY://回复/答案
                initReplyInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_ACTIVITY://活动
                initActivityInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_PRODUCT://产品
                initProductInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_NINE_IMAGE://九宫格风格
                initNineStyleInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_STRAG://图库--瀑布流
                initStaggeredInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_PHOTO_WALL://图片墙
                initImageWallInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_WALLPAPER://壁纸
                initWallPagerInfo(helper, bean);
                break;
            case CircleStyleItem.CIRCLE_STYLE_TIME_LINE://时间线
                setTimeLineStyle(helper, bean);
                break;

            case CircleStyleItem.CIRCLE_STYLE_NEWS://动态
                initNews(helper, bean);
                break;
            default:
                break;
        }


        //帖子详情
        helper.itemView.setOnClickListener(v -> {
            // Opens the post using its link mode and tid, then records the click for posts with a
            // positive tid.
            ThreadDetailUtils.gotoThreadDetail(item.getCategoryBean().getLink_mode(), item.getCategoryBean().getTid(), false, false);

            if (item.getCategoryBean() != null) {
                int tid = item.getCategoryBean().getTid();
                if (tid > 0) {
                    // Cleared first so that a post with no topic does not report the topic of a
                    // row clicked earlier.
                    mTopic_id = 0;
                    mTopic_name = null;
                    List<PostBean.TopicListBeanX> topic = item.getCategoryBean().getTopic_list();
                    if (topic != null && topic.size() > 0) {
                        PostBean.TopicListBeanX topicListBeanX = topic.get(0);
                        if (topicListBeanX != null) {
                            // Only the first topic is reported. If the list is empty, no topic
                            // is reported, because the adapter-wide fields are reset above.
                            mTopic_id = topicListBeanX.getTopic_id();
                            mTopic_name = topicListBeanX.getTopic_name();
                        }
                    }
                    // The click source is a fixed string here. The like listeners instead choose
                    // between two source strings.
                    statisticsData("click_content", "圈子", item.getCategoryBean().getTid(), mTopic_id, mTopic_name, item.getCategoryBean().getView_mode());
                }
            }

        });


        // These views are missing from some layouts, so each one is null-checked before use. When
        // a view is missing, its count handling takes a simpler path.
        LikeButton love = helper.getView(R.id.circle_nine_like);
        LikeButton diss = helper.getView(R.id.circle_nine_unlike);
        TextView likeCount = helper.getView(R.id.circle_like_count);
        if (likeCount != null) {
            int admire_count = bean.getAdmire_count();
            // A zero count still gets the text "0" but is hidden, so an empty count leaves no
            // number showing on the row.
            if (admire_count == 0) {
                likeCount.setText(String.valueOf(0));
                likeCount.setVisibility(View.INVISIBLE);
            } else {
                likeCount.setText(String.valueOf(admire_count));
                likeCount.setVisibility(View.VISIBLE);
            }

        }

        if (love != null) {
            // The button's starting state comes from the bean. admired == 1 means the current user
            // has already liked the post.
            love.setLiked(bean.getAdmired() == 1);
            love.setOnLikeListener(new OnLikeListener() {
                // These fields belong to this listener instance and are not reset. They keep the
                // last topic found, and start as 0 and null, which statisticsData treats as no
                // topic.
                private int topic_id;
                private String topic_name;

                @Override
                public void liked(LikeButton likeButton) {
                    // A logged-out user undoes the toggle the button just made and is sent to
                    // login. The bean and the count do not change.
                    if (!UserInfoControl.isLogin()) {
                        love.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // The like is recorded first, then the bean and count are updated locally so
                    // the label changes without a reload.
                    LikeManager.getInstance().like(bean.getTid());
                    bean.setAdmired(1);
                    if (diss != null) {
                        // Example: with admire_count 10 and the dislike button on, the count
                        // becomes 12, because it removes the dislike's minus one and adds the
                        // like. With dislike off it becomes 11. In both cases the dislike state is
                        // cleared.
                        int unlike_count = bean.getAdmire_count();
                        // diss.isLiked() is read before diss.setLiked(false) below. Reversing
                        // these two steps would always take the plus-one branch.
                        if (diss.isLiked()) {
                            bean.setAdmire_count(unlike_count + 2);
                        } else {
                            bean.setAdmire_count(unlike_count + 1);

                        }
                        bean.setTrampled(0);
                        diss.setLiked(false);
                    } else {
                        // With no dislike button in the layout, a like adds exactly one.
                        int count = bean.getAdmire_count();
                        bean.setAdmire_count(count + 1);
                    }

                    if (likeCount != null) {
                        // A zero or negative count is shown as a hidden "0". This keeps the label
                        // from showing negatives after repeated dislikes.
                        if (bean.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                            likeCount.setVisibility(View.INVISIBLE);
                        } else {
                            likeCount.setText(String.valueOf(bean.getAdmire_count()));
                            likeCount.setVisibility(View.VISIBLE);
                        }

                    }

                    // This check uses mCircleId >= 0. The dislike listener uses > 0.
                    // statisticsData still drops reports when the id is 0 or less.
                    if (mCircleId >= 0 || !TextUtils.isEmpty(mCircleName)) {
//                      如果是我的圈子入口
                        if (item.getCategoryBean() != null) {
                            List<PostBean.TopicListBeanX> topic = item.getCategoryBean().getTopic_list();
                            if (topic != null && topic.size() > 0) {
                                PostBean.TopicListBeanX topicListBeanX = topic.get(0);
                                if (topicListBeanX != null) {
                                    topic_id = topicListBeanX.getTopic_id();
                                    topic_name = topicListBeanX.getTopic_name();
                                }
                            }

                            // The stored int "circleStatus" chooses the click source: 1 gives the
                            // my-circle source string, and any other value gives the general
                            // circle source.
                            if (Cfsp.getInstance().getInt("circleStatus") == 1) {
                                statisticsData("click_like", "我的圈子", item.getCategoryBean().getTid(), topic_id, topic_name, item.getCategoryBean().getView_mode());
                            } else {
                                statisticsData("click_like", "圈子", item.getCategoryBean().getTid(), topic_id, topic_name, item.getCategoryBean().getView_mode());
                            }
                        }
                    }

                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!UserInfoControl.isLogin()) {
                        love.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Undoing a like makes the same LikeManager.like call with the tid, clears
                    // admired and subtracts one. Example: a count of 1 becomes 0, and the label is
                    // hidden.
                    LikeManager.getInstance().like(bean.getTid());
                    bean.setAdmired(0);
                    int count = bean.getAdmire_count();
                    bean.setAdmire_count(count - 1);

                    if (likeCount != null) {
                        if (bean.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                            likeCount.setVisibility(View.INVISIBLE);
                        } else {
                            likeCount.setText(String.valueOf(bean.getAdmire_count()));
                            likeCount.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });
        }

        // Read once at bind time and captured by both dislike callbacks for the praise tracking
        // call.
        int hasFollow = bean.getIs_follow();
        boolean isFollow = hasFollow == 1;

        if (diss != null) {
            // The dislike button's starting state comes from trampled == 1.
            diss.setLiked(bean.getTrampled() == 1);
            diss.setOnLikeListener(new OnLikeListener() {
                private int topic_id;
                private String topic_name;

                @Override
                public void liked(LikeButton likeButton) {
                    if (!UserInfoControl.isLogin()) {
                        diss.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    // The dislike is recorded through unLike, and trampled is set before the count
                    // is adjusted.
                    LikeManager.getInstance().unLike(bean.getTid());
                    bean.setTrampled(1);
                    // 如果也是点赞的，则减二
                    if (love != null) {
                        // Example: with a count of 7 and the like button on, the count becomes 5,
                        // because the like is removed and the dislike applied. With like off it
                        // becomes 6. love.isLiked() is read before love.setLiked(false), for the
                        // same reason as in the like handler. If the layout has no like button,
                        // the count is not changed.
                        int count = bean.getAdmire_count();
                        if (love.isLiked()) {
                            bean.setAdmire_count(count - 2);
                        } else {
                            bean.setAdmire_count(count - 1);
                        }
                        if (likeCount != null) {
                            if (bean.getAdmire_count() <= 0) {
                                likeCount.setText(String.valueOf(0));
                                likeCount.setVisibility(View.INVISIBLE);
                            } else {
                                likeCount.setText(String.valueOf(bean.getAdmire_count()));
                                likeCount.setVisibility(View.VISIBLE);
                            }
                        }
                        love.setLiked(false);
                        bean.setAdmired(0);
                    }
                    // Sends a praise event flagged true with the post title, circle name, author
                    // username and follow state.
                    AnalysysManager.trackPraise(true, bean.getTitle(), null, bean.getCircle_name(), null,
                            bean.getUsername(), isFollow, "帖子");

                    // Gated like the like handler, but with mCircleId > 0, and reported as a
                    // cancel-like event.
                    if (mCircleId > 0 || !TextUtils.isEmpty(mCircleName)) {
                        // 如果是我的圈子入口
                        if (item.getCategoryBean() != null) {
                            List<PostBean.TopicListBeanX> topic = item.getCategoryBean().getTopic_list();
                            if (topic != null && topic.size() > 0) {
                                PostBean.TopicListBeanX topicListBeanX = topic.get(0);
                                if (topicListBeanX != null) {
                                    topic_id = topicListBeanX.getTopic_id();
                                    topic_name = topicListBeanX.getTopic_name();
                                }
                            }

                            if (Cfsp.getInstance().getInt("circleStatus") == 1) {
                                statisticsData("click_cancel_like", "我的圈子", item.getCategoryBean().getTid(), topic_id, topic_name, item.getCategoryBean().getView_mode());
                            } else {
                                statisticsData("click_cancel_like", "圈子", item.getCategoryBean().getTid(), topic_id, topic_name, item.getCategoryBean().getView_mode());
                            }
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!UserInfoControl.isLogin()) {
                        diss.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    // The tracking call comes before the LikeManager call here, the reverse of the
                    // order in the dislike handler above.
                    AnalysysManager.trackPraise(false, bean.getTitle(), null, bean.getCircle_name(), null,
                            bean.getUsername(), isFollow, "帖子");
                    LikeManager.getInstance().unLike(bean.getTid());
                    bean.setTrampled(0);
                    int count = bean.getAdmire_count();
                    // Undoing a dislike always adds one back, whatever the like state.
                    bean.setAdmire_count(count + 1);
                    if (likeCount != null) {
                        if (bean.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                            likeCount.setVisibility(View.INVISIBLE);
                        } else {
                            likeCount.setText(String.valueOf(bean.getAdmire_count()));
                            likeCount.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }


    }

    /**
     * Binds the general-purpose row: a top tag, a thumbnail area, a title, the author's avatar,
     * name and time, and a reply count. The thumbnail area (rl) has its own click routing,
     * separate from the whole-row click.
     */
    private void initGeneral(BaseViewHolder helper, final PostBean bean) {
        TextView title = helper.getView(R.id.circle_nine_general_top);
        WithTextImageView icon = helper.getView(R.id.circle_nine_general_iv);
        TextView text = helper.getView(R.id.circle_nine_general_tv_title);
        ImageView avatar = helper.getView(R.id.circle_nine_general_iv_user_icon);
        avatar.setOnClickListener(v -> {
            // Clicks that come within 1000 ms of the last one are only logged and ignored, so a
            // double tap does not open two profile screens.
            if (JacenUtils.isFastClick(1000L)){
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            // The author's uid is compared with the logged-in user's id. A match opens the user's
            // own page, and any other uid opens that person's profile.
            if (bean.getUid() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(bean.getUid());
            }
        });

        TextView user = helper.getView(R.id.circle_nine_general_tv_user_name);
        TextView time = helper.getView(R.id.circle_nine_general_tv_time);
        TextView messageCount = helper.getView(R.id.circle_nine_general_tv_message_count);
        ImageView message = helper.getView(R.id.iv_circle_detail_message);
        RelativeLayout rl = helper.getView(R.id.circle_style_nine_rl);

        // The comment icon and the reply count both open the comments page without auto-loading
        // replies.
        message.setOnClickListener(v -> {
            clickComment(bean.getTid(), bean.getReply_count());
        });

        messageCount.setOnClickListener(v -> {
            clickComment(bean.getTid(), bean.getReply_count());
        });


        //设置监听事件，优先跳转到html页面
        rl.setOnClickListener(v -> {
            // The link mode is checked first: "url" opens the post URL in a web view, and
            // "embed_url" opens the embedded page by tid. Any other mode is routed by attachment
            // type.
            String link_mode = bean.getLink_mode();
            if (TextUtils.equals(link_mode, "url")) {
                //跳转外链，webView
                RouterUtils.getInstance().launchWebView(bean.getTitle(), bean.getUrl());
            } else if (TextUtils.equals(link_mode, "embed_url")) {
                //跳转内嵌地址 WebView
                RouterUtils.getInstance().gotoLettlePage(bean.getTid());
            } else {
                //其他系统 发起不同事件
                int att_type = bean.getAtt_type();
                // att_type 1 opens the picture viewer at the first image, 2 opens the video detail
                // page, and anything else opens the thread detail.
                if (att_type == 1) {
                    gotoPictures(bean, 0);
                } else if (att_type == 2) {
                    RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
                } else {
                    ThreadDetailUtils.gotoThreadDetail(link_mode, bean.getTid(), false, false);
                }
            }
        });
        // The top tag shows only when displayorder is exactly 1.
        title.setVisibility(bean.getDisplayorder() == 1 ? View.VISIBLE : View.GONE);
        // Reset to VISIBLE on every bind before the branches below, which may hide it for this
        // post.
        rl.setVisibility(View.VISIBLE);
        int att_type = bean.getAtt_type();
        if (att_type == 1) {
//            图片
            icon.setVisibility(View.VISIBLE);

            if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                String thumb_url = bean.getImage_list().get(0).getThumb_url();
                if (!TextUtils.isEmpty(thumb_url)) {
                    // The URL is lowercased, so "x.GIF" counts as a GIF. Example: a GIF gives type
                    // 1; a non-GIF with image_count 4 gives type 3; a single still image gives
                    // type 0.
                    if (thumb_url.toLowerCase().endsWith(".gif")) {
                        icon.setImageType(1);
                    } else if (bean.getImage_count() > 1) {
                        icon.setImageType(3);
                    } else {
                        icon.setImageType(0);
                    }
                    // The last argument, 3, is passed to the corner-image loader for every rounded
                    // thumbnail in this adapter.
                    GlideUtils.loadCornerImageView(mContext, icon, bean.getImage_list().get(0).getThumb_url(), 3);
                }
            } else {
                // The rl visibility is set to GONE in several branches and is set back to
                // VISIBLE at the start of each bind, so a recycled holder shows it again for
                // later image or video posts.
                rl.setVisibility(View.GONE);
            }
        } else if (att_type == 2) {
//            视频

            PostBean.VideoInfoBean video_info = bean.getVideo_info();
            // When video_info is null, nothing is loaded and rl stays visible.
            if (video_info != null) {
                String thumb_url = video_info.getThumb_url();
                String video_url = video_info.getVideo_url();
                // The thumbnail URL is preferred. The video URL is used only when it is empty, and
                // rl is hidden when both are empty.
                if (!TextUtils.isEmpty(thumb_url)) {
                    GlideUtils.loadCornerImageView(mContext, icon, thumb_url, 3);
                } else if (!TextUtils.isEmpty(video_url)) {
                    GlideUtils.loadCornerImageView(mContext, icon, video_url, 3);
                } else {
                    rl.setVisibility(View.GONE);
                }
            }
            // Video posts always use image type 0, so a GIF or multi-image mark left on a recycled
            // view is cleared.
            icon.setImageType(0);

        } else {
//            文本类型
            rl.setVisibility(View.GONE);
        }

        text.setText(bean.getTitle());


        GlideUtils.loadCircleImage(mContext, bean.getAvatar(), avatar, true);

        user.setText(bean.getNickname());
        time.setText(bean.getPub_time());
        // The reply count is shown as plain text, and zero is shown as "0".
        messageCount.setText(String.valueOf(bean.getReply_count()));
    }

    /**
     * A quick-info row shows only the publish time and the title, with no listeners of its own.
     */
    private void initQuickInfo(BaseViewHolder helper, final PostBean bean) {
        TextView text = helper.getView(R.id.circle_style_flash_title);
        TextView time = helper.getView(R.id.circle_style_flash_time);

        time.setText(bean.getPub_time());
        text.setText(bean.getTitle());
    }

    /**
     * Shows the title as the question and the content as the answer, each with a fixed prefix. The
     * comment icon and the count open the comments page.
     */
    private void initReplyInfo(BaseViewHolder helper, final PostBean item) {
        TextView question = helper.getView(R.id.circle_nine_reply_question);
        TextView answer = helper.getView(R.id.circle_nine_reply_answer);
        TextView time = helper.getView(R.id.circle_nine_reply_time);
        ImageView message = helper.getView(R.id.circle_nine_reply_iv_message);
        TextView messageCount = helper.getView(R.id.circle_nine_reply_tv_message_count);

        question.setText("问：" + item.getTitle());
        answer.setText("答：" + item.getContent());
        time.setText(item.getPub_time());
        messageCount.setText(String.valueOf(item.getReply_count()));

        message.setOnClickListener(v -> {
            clickComment(item.getTid(), item.getReply_count());
        });

        messageCount.setOnClickListener(v -> {
            clickComment(item.getTid(), item.getReply_count());
        });
    }

    /**
     * Only the first image is shown. The title goes in the title view, desc1 in the time view and
     * desc2 in the count view.
     */
    private void initActivityInfo(BaseViewHolder helper, final PostBean item) {
        WithTextImageView icon = helper.getView(R.id.circle_nine_activity_iv_image);
        TextView title = helper.getView(R.id.circle_nine_activity_tv_title);
        TextView time = helper.getView(R.id.circle_nine_activity_tv_time);
        TextView count = helper.getView(R.id.circle_nine_activity_tv_count);

        List<PostBean.ImageListBeanX> image_list = item.getImage_list();
        // With no images, the icon is cleared, so a recycled icon does not keep the previous post's picture.
        if (image_list != null && image_list.size() > 0) {
            GlideUtils.loadCornerImageView(mContext, icon, image_list.get(0).getThumb_url(), 3);
        } else {
            icon.setImageDrawable(null);
        }

        title.setText(item.getTitle());
        time.setText(item.getDesc1());
        count.setText(item.getDesc2());
    }

    /**
     * Binds a product row with an optional first-image thumbnail, title, summary, time and reply
     * count. The comment icon and the count open the comments page.
     */
    private void initProductInfo(BaseViewHolder helper, final PostBean item) {
        WithTextImageView icon = helper.getView(R.id.circle_nine_product_iv_image);
        TextView title = helper.getView(R.id.circle_nine_product_tv_title);
        TextView desc = helper.getView(R.id.circle_nine_product_tv_desc);
        TextView time = helper.getView(R.id.circle_nine_product_tv_time);
        ImageView message = helper.getView(R.id.circle_nine_product_iv_message);
        TextView messageCount = helper.getView(R.id.circle_nine_product_tv_message_count);
        List<PostBean.ImageListBeanX> image_list = item.getImage_list();
        // When there is no image, or the first thumbnail URL is empty, the icon is left as it was.
        if (image_list != null && image_list.size() > 0) {
            String thumb = image_list.get(0).getThumb_url();
            if (!TextUtils.isEmpty(thumb)) {
                // The match is on "gif" with no dot, after lowercasing. Any URL ending in those
                // letters gets type 1.
                if (thumb.toLowerCase().endsWith("gif")) {
                    icon.setImageType(1);
                } else {
                    icon.setImageType(0);
                }
                GlideUtils.loadCornerImageView(mContext, icon, thumb, 3);
            }
        }

        title.setText(item.getTitle());
        desc.setText(item.getSummary());
        time.setText(item.getPub_time());
        messageCount.setText(String.valueOf(item.getReply_count()));
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickComment(item.getTid(), item.getReply_count());
            }
        });


        messageCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickComment(item.getTid(), item.getReply_count());
            }
        });
    }

    /**
     * Binds a staggered-grid tile. The image gets a per-post height, the first picture or video
     * thumbnail is loaded, and the title and time are set.
     */
    private void initStaggeredInfo(BaseViewHolder helper, final PostBean bean) {
        ImageView image = helper.getView(R.id.circle_style_sta_item_iv_img);
        TextView title = helper.getView(R.id.circle_style_sta_item_tv_des);
        TextView time = helper.getView(R.id.circle_style_sta_item_tv_time);

        // 200 dp is converted to pixels for this screen and used as the minimum tile height.
        int hh = ScreenTools.dip2px(mContext, 200);

        // 随机高度形成瀑布流效果
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // Random height seeded by the post's tid: the same item keeps its height each time it is
        // rebound or scrolled back into view. The value ranges from 200dp in pixels
        // up to nearly 400 raw pixels more; the 400 is not scaled by density.
        p.height = hh + new Random(bean.getTid()).nextInt(400);
        image.setLayoutParams(p);

        int att_type = bean.getAtt_type();
        if (att_type == 1) {
//            图片
            List<PostBean.ImageListBeanX> image_list = bean.getImage_list();
            if (image_list != null && image_list.size() > 0) {
                // Only the first image's thumbnail is loaded, and nothing is loaded when the list
                // is null or empty.
                ImageUtil.loadImage(mContext, image_list.get(0).getThumb_url(), image);

            }
        } else if (att_type == 2) {
//            视频
            PostBean.VideoInfoBean video_info = bean.getVideo_info();
            if (video_info != null) {
                // Video posts show the video's thumbnail, or nothing when video_info is null.
                ImageUtil.loadImage(mContext, video_info.getThumb_url(), image);
            }

        }


        title.setText(bean.getTitle());
        time.setText(bean.getPub_time());
        // att_type is read again at click time. 1 opens the picture viewer at index 0, and any
        // other value opens the video detail page.
        image.setOnClickListener(v -> {
            if (bean.getAtt_type() == 1) {
                gotoPictures(bean, 0);
            } else {
                RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
            }
        });
    }

    /**
     * Dismisses the adapter's management dialog when one is held. It does nothing when the field
     * is null.
     */
    public void closeManagerDialog() {
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }
    }


    /**
     * All binding for this style is delegated to PostNineWidget.
     */
    private void initNineStyleInfo(BaseViewHolder helper, final PostBean bean) {
        PostNineWidget nineWidget = helper.getView(R.id.post_nine);
        nineWidget.setNetworkContent(bean, 1, false);


    }


    /**
     * Binds a photo-wall tile: the first image with rounded corners, the reply count, and a
     * comment icon that opens the comments page.
     */
    private void initImageWallInfo(BaseViewHolder helper, final PostBean bean) {
        ImageView imageView = helper.getView(R.id.circle_nine_wall_image_iv_image);
        TextView messageCount = helper.getView(R.id.circle_nine_wall_tv_message_count);
        ImageView message = helper.getView(R.id.circle_nine_wall_iv_message);

        messageCount.setText(String.valueOf(bean.getReply_count()));

        List<PostBean.ImageListBeanX> image_list = bean.getImage_list();
        if (image_list != null && image_list.size() > 0) {
            GlideUtils.loadCornerImageView(mContext, imageView, image_list.get(0).getThumb_url(), 3);
        } else {
            // A null drawable clears the image a recycled view may still hold from another post.
            imageView.setImageDrawable(null);
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The grow factor is set only when a FlexboxLayoutManager lays out the item. A grow of 1
        // lets the tile stretch to take free space in its flex line.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexGrow(1);
        }
        // The comments page opens with auto-load off, the same as clickComment.
        clickReply(message, bean.getTid(), false, bean.getReply_count());


    }

    /**
     * Binds a wallpaper tile. Clicking it opens the picture viewer for att_type 1, and the video
     * page for any other value.
     */
    private void initWallPagerInfo(BaseViewHolder helper, final PostBean item) {
        ImageView image = helper.getView(R.id.wallpaper_iv_img);
        List<PostBean.ImageListBeanX> image_list = item.getImage_list();
        if (image_list != null && image_list.size() > 0) {
            GlideUtils.loadCornerImageView(mContext, image, image_list.get(0).getThumb_url(), 3);
        } else {
            image.setImageDrawable(null);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getAtt_type() == 1) {
                    gotoPictures(item, 0);
                } else {
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            }
        });


    }

    /**
     * A news row shows the title and, only when images exist, the first image as a rounded icon.
     */
    private void initNews(BaseViewHolder helper, final PostBean bean) {
        ImageView icon = helper.getView(R.id.iv_circle_style_news);
        TextView title = helper.getView(R.id.tv_circle_style_news);
        List<PostBean.ImageListBeanX> image_list = bean.getImage_list();
        if (image_list != null && image_list.size() > 0) {
            icon.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImageView(mContext, icon, image_list.get(0).getThumb_url(), 3);
        } else {
            // Hidden when there are no images and made visible again above, so a reused
            // holder shows it for later posts with images.
            icon.setVisibility(View.GONE);
        }
        title.setText(bean.getTitle());
    }

    /**
     * Uses the same widget call as the nine-grid style except that the last flag is true, and also
     * sets the publish time above it.
     */
    private void setTimeLineStyle(BaseViewHolder helper, PostBean bean) {
        PostNineWidget nineWidget = helper.getView(R.id.post_nine_line);
        nineWidget.setNetworkContent(bean, 1, true);
        TextView timeTitle = helper.getView(R.id.tv_circle_detail_publish_time);
        timeTitle.setText(bean.getPub_time());
    }

    /**
     * Attaches a click listener to the given view. The listener opens the comments page with the
     * tid, the reply count and the auto-load flag captured at bind time.
     */
    private void clickReply(View view, int tid, boolean autoLoadReply, int reply_count) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoCommmentPage(tid, reply_count, autoLoadReply);
            }
        });
    }

    /**
     * Every caller passes index 0, so the picture viewer always opens at the first image.
     */
    private void gotoPictures(PostBean bean, int index) {
        RouterUtils.getInstance().gotoNewPicturePage(bean, index);
    }

    /**
     * Reply counts come from the bean at bind or click time. These count labels are not updated
     * when replies change elsewhere.
     */
    private void clickComment(int tid, int reply_count) {
        RouterUtils.getInstance().gotoCommmentPage(tid, reply_count, false);

    }

    /**
     * Copies display and state fields from a PostBean into a new ImageOrVideoBean, including
     * collected and admired state. The image list is rebuilt as new entries holding only the image
     * and thumbnail URLs, so a null or empty source gives an empty list, not null.
     */
    private ImageOrVideoBean getImageOrVideoBean(PostBean item) {
        ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
        imageOrVideoBean.setAvatar(item.getAvatar());
        imageOrVideoBean.setTitle(item.getTitle());
        imageOrVideoBean.setCollected(item.getCollected());
        imageOrVideoBean.setAdmired(item.getAdmired());
        imageOrVideoBean.setTid(item.getTid());
        imageOrVideoBean.setNickname(item.getNickname());
        imageOrVideoBean.setReply_count(item.getReply_count());
        imageOrVideoBean.setContent(item.getContent());
        imageOrVideoBean.setSummary(item.getSummary());
        imageOrVideoBean.setPub_time(item.getPub_time());


        List<ImageOrVideoBean.ImageListBean> list = new ArrayList<>();
        List<PostBean.ImageListBeanX> image_list = item.getImage_list();
        if (image_list != null && image_list.size() > 0) {
            // Entries are copied in source order, so index 0 stays the first image, which is the
            // index gotoPictures uses.
            for (PostBean.ImageListBeanX bean : image_list) {
                ImageOrVideoBean.ImageListBean imageListBean = new ImageOrVideoBean.ImageListBean();
                imageListBean.setImage_url(bean.getImage_url());
                imageListBean.setThumb_url(bean.getThumb_url());
                list.add(imageListBean);
            }

        }
        imageOrVideoBean.setImage_list(list);

        return imageOrVideoBean;
    }


}
