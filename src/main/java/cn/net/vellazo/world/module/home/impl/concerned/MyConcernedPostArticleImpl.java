/*
 * Binds one post in a followed-content list to an article-style row showing the author, a cover
 * image, the title, the first reply, reply and like counts, a follow button and a share action.
 * onBindViewHolder reads the PostBean, fills each view, and attaches click handlers that route
 * through RouterUtils to the login, profile, topic, comment or article pages. The like and follow
 * handlers change the bound PostBean in place (admire count, admired, is_follow), so a later
 * rebind of the same item shows the toggled state. The isShowAttention and isFollow fields are
 * item-level state that every bind overwrites.
 */
package cn.net.vellazo.world.module.home.impl.concerned;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TopicManager;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConcernedPostArticleImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * Recomputed inside onBindViewHolder from the post's follow flag and author uid, so a value
     * from setShowAttention holds only until the next bind; it also chooses which header title
     * text is shown.
     */
    private boolean isShowAttention;
    /**
     * Set on every bind from the post's follow flag, so it reflects the last bound row rather than
     * any particular row.
     */
    boolean isFollow;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.my_concerned_article_layout;
    }

    public void setShowAttention(boolean showAttention) {
        isShowAttention = showAttention;
    }

    /**
     * Runs for each row the adapter binds. Listeners capture item, reply_count and the looked-up
     * views, so a click acts on the post bound at that moment; every rebind replaces them.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, PostBean item, int position) {
        List<PostBean.TopicListBeanX> topic_list = item.getTopic_list();
        List<PostBean.ReplyListBeanX> reply_list = item.getReply_list();
        int reply_count = item.getReply_count();

        ImageView iv_header = helper.getView(R.id.iv_item_new_home_user);
        TextView tvUserTitle = helper.getView(R.id.tv_item_new_home_user_title);
        TextView tvUserName = helper.getView(R.id.tv_item_new_home_user_name);
        TextView tvUserLable = helper.getView(R.id.tv_item_new_home_user_label);

        TextView tvAttention = helper.getView(R.id.layout_topic_attention);
        // Only an is_follow of exactly 1 counts as followed; any other value, including unexpected
        // ones, gives false.
        if (item.getIs_follow() == 1) {
            isFollow = true;
        } else {
            isFollow = false;
        }

        // The follow button shows only for an unfollowed post by someone else. For example,
        // is_follow 0 with a uid equal to the logged-in id hides it, and is_follow 1 hides it
        // whatever the uid; values other than 0 also hide it.
        if (item.getIs_follow() == 0) {
            if (item.getUid() == UserInfoControl.getUserId()) {
                isShowAttention = false;
            } else {
                isShowAttention = true;
            }
        } else {
            isShowAttention = false;
        }

        tvAttention.setVisibility(isShowAttention ? View.VISIBLE : View.GONE);
        // Styling from is_follow on every bind keeps a recycled view from keeping the previous
        // row's followed or unfollowed look.
        initFollow(item, tvAttention);

        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to login without any change. Logged-in users toggle through
                // checkIsFollow, which flips the bean's flag and style and then sends the matching
                // request.
                if (UserInfoControl.isLogin()) {
                    checkIsFollow(item, tvAttention, true);
                } else {
                    RouterUtils.getInstance().launchLogin();
                }
            }
        });

        ImageView iv_image = helper.getView(R.id.article_iv_image);
        TextView tv_title = helper.getView(R.id.article_tv_title);
        ConstraintLayout clLayout = helper.getView(R.id.article_layout_cl);

        TextView topic = helper.getView(R.id.tv_circle_detail_topic);
        LikeButton likeButton = helper.getView(R.id.like_item_new_reply_admire);

        TextView reply = helper.getView(R.id.tv_item_new_home_comment);
        LinearLayout replyLayout = helper.getView(R.id.ll_item_new_home_reply);
        TextView tv_item_new_home_reply = helper.getView(R.id.tv_item_new_home_reply);
        TextView tv_item_new_home_circle_name = helper.getView(R.id.tv_item_new_home_circle_name);

        LinearLayout replyNumLayout = helper.getView(R.id.tv_item_new_home_reply_count_ll);
        TextView replyNum = helper.getView(R.id.tv_item_new_home_reply_count);

        LikeButton like = helper.getView(R.id.like_item_new_home_admire);
        TextView tvLikeCount = helper.getView(R.id.tv_item_new_home_admire_count);

        LinearLayout shareLayout = helper.getView(R.id.iv_item_new_home_share_ll);

        GlideUtils.loadCircleImage(context, item.getAvatar(), iv_header, true);

        // Opens the comment page with the reply count captured at bind time, not a value reread on
        // click.
        replyNumLayout.setOnClickListener(v ->
                RouterUtils.getInstance().gotoCommmentPage(item.getTid(), reply_count, false));

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When JacenUtils.isFastClick(1000) reports a rapid repeat, the tap is only logged
                // and dropped, so one gesture does not open the profile twice.
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }

                // The user's own posts open their own page through intentSelf; posts by anyone
                // else open that author's profile by uid.
                if (item.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(item.getUid());
                }
            }
        });

        tvUserName.setText(item.getNickname());

        // A null or empty label hides the view, so no blank chip is left in the row.
        if (TextUtils.isEmpty(item.getUser_label())) {
            tvUserLable.setVisibility(View.GONE);
        } else {
            tvUserLable.setVisibility(View.VISIBLE);
            tvUserLable.setText(item.getUser_label());
        }

        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }

                if (item.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(item.getUid());
                }
            }
        });

        // An empty or null image list leaves the cover blank. The cover is rounded with radius 4
        // on the top corners only.
        if (item.getImage_list() != null && !item.getImage_list().isEmpty()) {
            GlideUtils.loadImageRound(context, item.getImage_list().get(0).getImage_url(), 0, 4
                    , false, false, MyRoundedCorners.BitmapFillet.TOP, iv_image);
        } else {
            // Clearing the drawable stops a recycled view from still showing the previous post's
            // cover.
            iv_image.setImageDrawable(null);
        }

        // Header and footer visibility follow per-item flags, so only rows the bean marks show the
        // section title or the footer link. The header text depends on isShowAttention computed
        // above, so this step must come after that block.
        helper.setVisibility(R.id.include_header, item.isShowTitle() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.include_item_footer, item.isShowBottom() ? View.VISIBLE : View.GONE)
                .setText(R.id.include_item_header, isShowAttention ? item.getAttentionTitle() : item.getRecommendTitle())
                .setText(R.id.include_item_footer_take_more_tv, "更多关注 >");

        helper.getView(R.id.include_item_footer).setOnClickListener(v ->
                RouterUtils.getInstance().launchMyConcerned());

        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Only the first topic is used; its name is wrapped as "#name#", and a click that passes
        // the fast-click check opens that topic's page by id.
        if (topic_list != null && topic_list.size() > 0) {
            topic.setVisibility(View.GONE);
            PostBean.TopicListBeanX topicListBean = topic_list.get(0);
            topic.setText("#" + topicListBean.getTopic_name() + "#");
            topic.setOnClickListener(v -> {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                RouterUtils.getInstance().gotoTopicMainPage(topicListBean.getTopic_id());
            });
        } else {
            topic.setVisibility(View.GONE);
        }

        // Only the first reply is rendered, by filling the main_item_comment string resource with
        // the reply's nickname and content and parsing the result as HTML.
        if (reply_list != null && reply_list.size() > 0) {
            replyLayout.setVisibility(View.GONE);
            PostBean.ReplyListBeanX replyListBean = reply_list.get(0);
            tv_item_new_home_reply.setVisibility(View.VISIBLE);
            tv_item_new_home_reply.setText(Html.fromHtml(context.getResources().getString(R.string.main_item_comment,
                    replyListBean.getNickname(), replyListBean.getContent())));
        } else {
            tv_item_new_home_reply.setVisibility(View.GONE);
        }

        // Tapping anywhere on the card opens the post's URL through intentPage, with the same 1000
        // ms repeat guard.
        clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000)) {
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getUrl());
            }
        });

        replyNum.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            RouterUtils.getInstance().gotoCommmentPage(item.getTid(), reply_count, false);
        });

        // A count of zero or below uses INVISIBLE rather than GONE, so the view keeps its space
        // and the row layout does not shift. The text is still set below.
        if (reply_count <= 0) {
            replyNum.setVisibility(View.INVISIBLE);
        } else {
            replyNum.setVisibility(View.VISIBLE);
        }

        replyNum.setText(String.valueOf(reply_count));

        tv_item_new_home_circle_name.setText(item.getPub_time());

        String personalizedSignature = item.getPersonalizedSignature();
        if (TextUtils.isEmpty(personalizedSignature)) {
            tvUserTitle.setVisibility(View.GONE);
        } else {
            tvUserTitle.setVisibility(View.GONE);
            tvUserTitle.setText(personalizedSignature);
        }

        // Count display and like toggling are delegated here; the listener edits the same bean, so
        // the numbers persist across rebinds.
        setLike(item, like, tvLikeCount);

        shareLayout.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            // The share dialog receives the whole post bean with the second argument false.
            GfanShareUtils.showShareDialog(item, false);
        });
    }

    /**
     * Shows the admire count and binds like toggling. Counts above 1001 show the server-provided
     * admire_count_text, and 1001 or below show the raw number; for example, 1001 shows "1001" and
     * 1002 shows admire_count_text. Zero or less keeps the view invisible.
     */
    private void setLike(PostBean circleDetailBean, LikeButton like, TextView tvLikeCount) {

        if (circleDetailBean.getAdmire_count() <= 0) {
            tvLikeCount.setVisibility(View.INVISIBLE);
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
        }

        if (circleDetailBean.getAdmire_count() > 1001) {
            tvLikeCount.setText(circleDetailBean.getAdmire_count_text());
        } else
            tvLikeCount.setText(String.valueOf(circleDetailBean.getAdmire_count()));

        // The button starts liked only when admired is exactly 1.
        like.setLiked(circleDetailBean.getAdmired() == 1);

        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A guest's tap is reverted with setLiked(false) and login opens. No request is
                // sent and the count is untouched.
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The bean is updated in place: count plus one, trampled reset to 0, admired set
                // to 1. For example, 1001 becomes 1002, which crosses the threshold, so the label
                // switches to admire_count_text.
                LikeManager.getInstance().like(circleDetailBean.getTid());
                circleDetailBean.setAdmire_count(circleDetailBean.getAdmire_count() + 1);
                circleDetailBean.setTrampled(0);
                circleDetailBean.setAdmired(1);
                if (circleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    if (circleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(circleDetailBean.getAdmire_count_text());
                    } else
                        tvLikeCount.setText(String.valueOf(circleDetailBean.getAdmire_count()));
                }

                if (circleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setVisibility(View.INVISIBLE);
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                }

                // Records the like with true as its first argument and the bean's current follow
                // state.
                AnalysysManager.trackPraise(true, circleDetailBean.getTitle(), null,circleDetailBean.getCircle_name(), null, circleDetailBean.getUsername(), circleDetailBean.getIs_follow() == 1,"帖子");
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // A guest's tap is reverted to liked and login opens, leaving the count and
                // admired flag as they were.
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Calls the same LikeManager.like with the tid and then lowers the count by one.
                // For example, 1 becomes 0, which sets the text to "0" and then hides it below.
                LikeManager.getInstance().like(circleDetailBean.getTid());
                circleDetailBean.setAdmire_count(circleDetailBean.getAdmire_count() - 1);
                if (circleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    if (circleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(circleDetailBean.getAdmire_count_text());
                    } else
                        tvLikeCount.setText(String.valueOf(circleDetailBean.getAdmire_count()));
                }
                circleDetailBean.setAdmired(0);

                if (circleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setVisibility(View.INVISIBLE);
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                }

                // Records the unlike with false as its first argument; otherwise the fields match
                // the like event.
                AnalysysManager.trackPraise(false, circleDetailBean.getTitle(), null,circleDetailBean.getCircle_name(), null, circleDetailBean.getUsername(), circleDetailBean.getIs_follow() == 1,"帖子");
            }
        });
    }

    /**
     * Builds a string map for DataStatisticsManager.statisticsDuration. circleId, circleName,
     * clickTime (now, as yyyy-MM-dd HH:mm:ss) and clickSource are always put. tid is added only
     * when positive, and the topic fields only when topic_id is positive. For example, tid 0 and
     * topic_id 5 give topicId "5", topicName and firstReservedField, but no tid.
     */
    private void statisticsData(String entryName, int circle_id, String circle_name, String defaultMessage, int tid, int topic_id, String topic_name, String leave_name) {
        long exitTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circle_id));
        map.put("circleName", circle_name);
        String exitTimeStr = DateUtil.dateToStr(exitTime, "yyyy-MM-dd HH:mm:ss");
        map.put("clickTime", exitTimeStr);
        map.put("clickSource", defaultMessage);
        if (tid > 0) {
            map.put("tid", String.valueOf(tid));
        }
        if (topic_id > 0) {
            map.put("topicId", String.valueOf(topic_id));
            map.put("topicName", topic_name);
            map.put("firstReservedField", leave_name);
        }
        DataStatisticsManager.statisticsDuration(context, entryName, map);
    }

    /**
     * 创建一个图片集分享参数类
     *
     * @param circleDetailBean 传入一个贴子详情Bean
     */
    private ShareImageBean createShareImageBean(PostBean circleDetailBean) {
        // Copies circle and author fields into the share bean. The loop below iterates
        // getImage_list directly, so the post must carry a non-null image list.
        ShareImageBean shareBean = new ShareImageBean();
        shareBean.setTopLogoString(circleDetailBean.getCircle_logo());//拿到圈子的logo
        shareBean.setContentLogoString(circleDetailBean.getAvatar());//拿到用户的头像
        shareBean.setTopName(circleDetailBean.getCircle_name());//拿到圈子的名称
        shareBean.setTopDesc(circleDetailBean.getCircle_desc());
        shareBean.setContentUserTitle(circleDetailBean.getUser_title());
        shareBean.setContentUserName(circleDetailBean.getUsername());
        shareBean.setContentTitle(circleDetailBean.getTitle());
        shareBean.setContentDesc(circleDetailBean.getContent());
        // This second setContentUserName call replaces the username set above, so the nickname is
        // what the share bean keeps.
        shareBean.setContentUserName(circleDetailBean.getNickname());
        shareBean.setContentPublishTime(circleDetailBean.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> shareImageList = new ArrayList<>();
        for (PostBean.ImageListBeanX imageListBean : circleDetailBean.getImage_list()) {
            ShareImageBean.SimpleShareImageBean shareImageBean = new ShareImageBean.SimpleShareImageBean();
            // The type is 1 when the post has no video URL and 2 when it has one. It depends on
            // the post rather than the image, so every entry gets the same type.
            boolean isImage = circleDetailBean.getVideo_info() == null || TextUtils.isEmpty(circleDetailBean.getVideo_info().getVideo_url());
            shareImageBean.setType(isImage ? 1 : 2);
            shareImageBean.setImageUrl(imageListBean.getImage_url());
            shareImageList.add(shareImageBean);
        }
        shareBean.setImageList(shareImageList);
        shareBean.setLinkMode(circleDetailBean.getLink_mode());
        shareBean.setType(1);
        return shareBean;
    }

    /**
     * Applies the followed style only when is_follow is exactly 1.
     */
    private void initFollow(PostBean postBean, TextView tvAttention) {
        AttentionTextViewUtils.setAttentionStyle(context, tvAttention, postBean.getIs_follow() == 1);
    }

    /**
     * 切换关注状态，已关注时取消关注，否则关注
     */
    private void checkIsFollow(PostBean postBean, TextView tvAttention, boolean flag) {

        // Flips the current state. For example, is_follow 1 becomes false, giving the unfollowed
        // style, a bean value of 0 and setUnAttention; is_follow 0 gives the followed style, 1 and
        // setAttention. The style and bean change before the request, and the request map holds
        // only the author's uid.
        boolean is_follow = postBean.getIs_follow() == 1;
        is_follow = !is_follow;

        AttentionTextViewUtils.setAttentionStyle(context, tvAttention, is_follow);

        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(postBean.getUid()));

        if (is_follow) {
            postBean.setIs_follow(1);
        } else {
            postBean.setIs_follow(0);
        }

        // An unfollow goes through setUnAttention only when flag is true; with flag false, both
        // directions reach setAttention.
        if (flag && !is_follow) {
            TopicManager.getInstance().setUnAttention(map);
        } else {
            TopicManager.getInstance().setAttention(map);
        }
    }
}
