/*
 * Shared helpers for post cards on the new home feed: converting full-width text, sending click
 * statistics, building a share-image model from a post, and wiring like and follow controls.
 * setLike shows the current like state of a post or of its first reply. It then installs a
 * listener that checks login, updates the bean's counts and flags locally, tells LikeManager,
 * redraws the count and, for posts only, records statistics through statisticsData. checkIsFollow
 * likewise flips the follow style and flag before sending the follow or unfollow request through
 * TopicManager.
 */
package cn.net.vellazo.world.module.home.newhomecircle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.bean.NewHomeRecommondBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TopicManager;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeCirclePostCommentUtils {

    /**
     * Converts full-width characters to their ASCII forms: the ideographic space U+3000 (12288)
     * becomes a plain space, and U+FF01 to U+FF5E (65281 to 65374) move down by 65248, so 'Ａ'
     * 65313 becomes 'A' 65. All other characters pass through unchanged; a null input throws.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * Sends one analytics event named by way, with the circle and the click time; tid and the
     * topic fields are added only when positive, so passing 0 leaves those keys out entirely.
     */
    public static void statisticsData(Context context, String way, int id, String name, String sourceType, int tid, int topic_id, String topic_name, String secondReservedField) {
        long clickTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(id));
        map.put("circleName", name);
        map.put("clickTime", DateUtil.dateToStr(clickTime, "yyyy-MM-dd HH:mm:ss"));
        map.put("clickSource", sourceType);
        if (tid > 0) {
            map.put("tid", String.valueOf(tid));
        }
        if (topic_id > 0) {
            map.put("topicId", String.valueOf(topic_id));
            map.put("topicName", topic_name);
            // The value passed as secondReservedField is stored under the key
            // "firstReservedField", and only when a topic is present.
            map.put("firstReservedField", secondReservedField);
        }
        DataStatisticsManager.statisticsDuration(context, way, map);
    }


    /**
     * Copies the post's circle, author and content fields into a share-image model of type 1.
     */
    public static ShareImageBean createShareImageBean(PostBean data) {
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTopLogoString(data.getCircle_logo());
        shareImageBean.setContentLogoString(data.getAvatar());
        shareImageBean.setTopName(data.getCircle_name());
        shareImageBean.setTopDesc(data.getCircle_desc());
        shareImageBean.setContentUserTitle(data.getUser_title());
        shareImageBean.setContentUserName(data.getUsername());
        shareImageBean.setContentTitle(data.getTitle());
        shareImageBean.setContentDesc(data.getContent());
        // This second call replaces the username set above, so the share shows the nickname.
        shareImageBean.setContentUserName(data.getNickname());
        shareImageBean.setContentPublishTime(data.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> list = new ArrayList<>();
        for (PostBean.ImageListBeanX bean :data.getImage_list()){
            ShareImageBean.SimpleShareImageBean simpleShareImageBean=new ShareImageBean.SimpleShareImageBean();
            // The same type is given to every image: 2 when the post carries a video URL,
            // otherwise 1.
            simpleShareImageBean.setType(data.getVideo_info()==null||TextUtils.isEmpty(data.getVideo_info().getVideo_url())?1:2);
            simpleShareImageBean.setImageUrl(bean.getImage_url());
            list.add(simpleShareImageBean);
        }

        shareImageBean.setImageList(list);
        shareImageBean.setLinkMode(data.getLink_mode());
        shareImageBean.setType(1);
        return shareImageBean;
    }

    /**
     * Binds a like button and count for either the post (isReply false) or its first reply
     * (isReply true). Whether a reply exists is captured once here, so the listener keeps using
     * that answer even if the reply list changes later.
     */
    public static void setLike(final Context context, final NewHomeRecommondBean recommondBean, final LikeButton like, final TextView tvLikeCount, final boolean isReply) {
        final boolean hasReply = recommondBean.getThreadDetailDto().getReply_list() != null && recommondBean.getThreadDetailDto().getReply_list().size() > 0;
        if (isReply) {
            // With no replies the count and button are not set here, and the listener below undoes
            // a click.
            if (hasReply) {
                if (recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count() <= 0) {
                    tvLikeCount.setVisibility(View.INVISIBLE);
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                }
                tvLikeCount.setText(String.valueOf(recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count()));
                // An admired value of 1 on the reply shows the button as liked; any other value
                // shows it unliked.
                like.setLiked(recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmired() == 1);
            }
        } else {
            int admire_count = recommondBean.getThreadDetailDto().getAdmire_count();
            if (admire_count <= 0) {
                tvLikeCount.setVisibility(View.INVISIBLE);
            } else {
                tvLikeCount.setVisibility(View.VISIBLE);
            }
            // Counts above 1001 use the server's preformatted text instead of the number: 1002
            // shows getAdmire_count_text(), while 1001 shows "1001".
            if (admire_count > 1001) {
                tvLikeCount.setText(recommondBean.getThreadDetailDto().getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(recommondBean.getThreadDetailDto().getAdmire_count()));
            }
            like.setLiked(recommondBean.getThreadDetailDto().getAdmired() == 1);
        }
        like.setOnLikeListener(new OnLikeListener() {
            // Topic of the last liked post, reused for the cancel-like statistics
            private int topic_id;
            private String topic_name;

            @Override
            public void liked(LikeButton likeButton) {
                // The button has already flipped by the time this runs, so every early return
                // flips it back to undo the click.
                if (isReply && !hasReply) {
                    like.setLiked(false);
                    return;
                }
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(false);
                    // A logged-out user is sent to the login screen with no count change and no
                    // LikeManager call.
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The reply path updates the first reply's count and flag and shows the raw
                // number, with no 1001 cutoff and no statistics event.
                if (isReply) {
                    LikeManager.getInstance().like(recommondBean.getThreadDetailDto().getReply_list().get(0).getPid());
                    int admire_count = recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count();
                    recommondBean.getThreadDetailDto().getReply_list().get(0).setAdmire_count(admire_count + 1);
                    recommondBean.getThreadDetailDto().getReply_list().get(0).setAdmired(1);
                    if (recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        int bean = recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count();
                        tvLikeCount.setText(String.valueOf(recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count()));

                    }
                    if (recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    LikeManager.getInstance().like(recommondBean.getThreadDetailDto().getTid());
                    int admire_count = recommondBean.getThreadDetailDto().getAdmire_count();
                    recommondBean.getThreadDetailDto().setAdmire_count(admire_count + 1);
                    // Liking a post clears its trampled flag, so the bean is not left marked both
                    // ways.
                    recommondBean.getThreadDetailDto().setTrampled(0);
                    recommondBean.getThreadDetailDto().setAdmired(1);
                    if (recommondBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else if (recommondBean.getThreadDetailDto().getAdmire_count() > 1001) {
                        tvLikeCount.setText(recommondBean.getThreadDetailDto().getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(recommondBean.getThreadDetailDto().getAdmire_count()));
                    }
                    if (recommondBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    if (recommondBean.getThreadDetailDto() != null) {

                        // Topic id and name come from the first topic in the list, and they keep
                        // their previous values when the list is empty.
                        if (recommondBean.getThreadDetailDto() != null && recommondBean.getThreadDetailDto().getTopic_list() != null && recommondBean.getThreadDetailDto().getTopic_list().size() > 0) {
                            PostBean.TopicListBeanX topicListBean = recommondBean.getThreadDetailDto().getTopic_list().get(0);
                            if (topicListBean != null) {
                                topic_id = topicListBean.getTopic_id();
                                topic_name = topicListBean.getTopic_name();
                            }
                        }
                        // The click source is sent as the fixed label "首页推荐", and the post's view
                        // mode fills the reserved field.
                        statisticsData(context, "click_like", recommondBean.getThreadDetailDto().getCircle_id(), recommondBean.getThreadDetailDto().getCircle_name(), "首页推荐", recommondBean.getThreadDetailDto().getTid(), topic_id, topic_name, recommondBean.getThreadDetailDto().getView_mode());

                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (isReply && !hasReply) {
                    like.setLiked(true);
                    return;
                }
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                if (isReply) {
                    // Cancelling also goes through LikeManager.like with the same id; this
                    // listener calls no separate unlike method.
                    LikeManager.getInstance().like(recommondBean.getThreadDetailDto().getReply_list().get(0).getPid());
                    int admire_count = recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count();
                    recommondBean.getThreadDetailDto().getReply_list().get(0).setAdmire_count(admire_count - 1);
                    // A count that drops to zero or below shows "0" and is hidden: a reply at 0
                    // admirations goes to -1 here, displays "0" and becomes invisible.
                    if (recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        int bean = recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count();
                        tvLikeCount.setText(String.valueOf(recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count()));
                    }
                    recommondBean.getThreadDetailDto().getReply_list().get(0).setAdmired(0);
                    if (recommondBean.getThreadDetailDto().getReply_list().get(0).getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    LikeManager.getInstance().like(recommondBean.getThreadDetailDto().getTid());
                    int admire_count = recommondBean.getThreadDetailDto().getAdmire_count();
                    recommondBean.getThreadDetailDto().setAdmire_count(admire_count - 1);
                    if (recommondBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else if (recommondBean.getThreadDetailDto().getAdmire_count() > 1001) {
                        tvLikeCount.setText(recommondBean.getThreadDetailDto().getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(recommondBean.getThreadDetailDto().getAdmire_count()));
                    }
                    recommondBean.getThreadDetailDto().setAdmired(0);
                    if (recommondBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    if (recommondBean.getThreadDetailDto() != null) {
                        // topic_id is only filled in by liked(), so cancelling before any like on
                        // this listener sends 0, and statisticsData then omits the topic keys.
                        statisticsData(context, "click_cancel_like", recommondBean.getThreadDetailDto().getCircle_id(), recommondBean.getThreadDetailDto().getCircle_name(), "首页推荐", recommondBean.getThreadDetailDto().getTid(), topic_id, topic_name, recommondBean.getThreadDetailDto().getView_mode());

                    }
                }
            }
        });
    }

    /**
     * Styles the follow label from the bean's is_follow flag, where 1 means already followed.
     */
    public static void initFollow(Context context, PostBean data, TextView tvFollow) {
        AttentionTextViewUtils.setAttentionStyle(context, tvFollow, data.getIs_follow() == 1);
    }

    /**
     * Toggles following the post's author: the label style and the is_follow flag flip first, then
     * the matching request is sent with the author's uid.
     */
    public static void checkIsFollow(Context context, PostBean data, TextView tvFollow, boolean isCommon) {
        int isFollow = data.getIs_follow();
        boolean isAttention = isFollow == 1;
        AttentionTextViewUtils.setAttentionStyle(context, tvFollow, !isAttention);

        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(data.getUid()));
        // The flag is flipped before the request, and isAttention, captured beforehand, still
        // chooses which call is made.
        data.setIs_follow(isAttention ? 0 : 1);
        // An unfollow is sent for a followed user, otherwise a follow request.
        if (isAttention) {
            TopicManager.getInstance().setUnAttention(map);
        } else {
            TopicManager.getInstance().setAttention(map);
        }
    }
}
