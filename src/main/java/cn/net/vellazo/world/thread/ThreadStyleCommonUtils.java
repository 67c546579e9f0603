/*
 * Binds a post's fields onto the views of a list row: topic and circle labels, the follow button,
 * the like controls, nine-grid thumbnails and the first reply preview. Each binder reads the
 * PostBean, sets visibility and text, and attaches click handlers that route through RouterUtils.
 * The follow and like handlers check login first. They then change the same PostBean in place
 * before updating the views and calling LikeManager, so the next click on that bean reads the
 * state the previous click left. setReplyText is the private helper behind setGodCommentInfo.
 */
package cn.net.vellazo.world.thread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.LikeAnimatorUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

public class ThreadStyleCommonUtils {
    /**
     * Only the first topic is shown. A null or empty list hides the label, but a null first entry
     * leaves the label's visibility as it was. Hiding on an empty topic name is left to
     * TextViewUtils.
     */
    public static void setTopicInfo(TextView tvTopicName, PostBean item) {
        List<PostBean.TopicListBeanX> topicList = item.getTopic_list();
        if (topicList != null && topicList.size() > 0) {
            PostBean.TopicListBeanX topic = topicList.get(0);
            if (topic != null) {
                TextViewUtils.setTextViewGoneWhenTextEmpty(tvTopicName, topic.getTopic_name());
                tvTopicName.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topic.getTopic_id()));
            }
        } else {
            tvTopicName.setVisibility(View.GONE);
        }

    }

    /**
     * The label is hidden when the id is 0 or the name is null or empty. Otherwise it is shown,
     * and a click opens the circle's main page: id 12 with a non-empty name shows the label and
     * routes with 12.
     */
    public static void setCircleInfo(TextView tvCircle, String circleName, int circleId) {
        if (circleId == 0 || TextUtils.isEmpty(circleName)) {
            tvCircle.setVisibility(View.GONE);
        } else {
            tvCircle.setText(circleName);
            tvCircle.setVisibility(View.VISIBLE);
            tvCircle.setOnClickListener(v -> RouterUtils.getInstance().circleMain(circleId));
        }
    }

    /**
     * An id of 0 hides the whole row. Otherwise the is_game_circle flag picks the click target: 0
     * opens the detail page by circle id, and any other value opens the game detail by the post's
     * game id.
     */
    public static void setCircleInfo(Context context, LinearLayout lltCircle, TextView name, ImageView logo, PostBean item) {
        int circleId = item.getCircle_id();
        if (circleId == 0) {
            lltCircle.setVisibility(View.GONE);
        } else {
            lltCircle.setVisibility(View.VISIBLE);
            name.setText(item.getCircle_name());
            GlideUtils.loadCornerImageView(context, logo, item.getCircle_logo(), 2);
            if (item.getIs_game_circle() == 0) {
                lltCircle.setOnClickListener(v -> RouterUtils.getInstance().unionDetailMain(circleId));
            } else {
                lltCircle.setOnClickListener(v -> RouterUtils.getInstance().launchGameDetail(item.getGame_id(), 2));
            }
        }
    }

    /**
     * Only the click handler is installed here; this method does not set the button's starting
     * style. Each click flips is_follow: a value of 1 becomes 0, and every other value becomes 1.
     */
    public static void setAttentionInfo(Context context, TextView attention, PostBean postBean) {
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login, and the bean stays unchanged.
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                //取消关注
                if (postBean.getIs_follow() == 1) {
                    // The bean is written first, so the next click on this button reads the
                    // flipped value and toggles back.
                    postBean.setIs_follow(0);
                    AttentionTextViewUtils.setAttentionStyle(context, attention, false);

                    LikeManager.getInstance().cancelFollowWithEvent(postBean.getUid());

                    AnalysysManager.trackFollow("圈子", postBean.getUsername(), String.valueOf(postBean.getUid()), false);
                } else {
                    //点击关注
                    postBean.setIs_follow(1);

                    AnalysysManager.trackFollow("圈子", postBean.getUsername(), String.valueOf(postBean.getUid()), true);

                    AttentionTextViewUtils.setAttentionStyle(context, attention, true);
                    LikeManager.getInstance().followWithEvent(postBean.getUid());
                }
            }
        });
    }

    public static void showShareDialog(Context context, PostBean item) {
        GfanShareUtils.showShareDialog(item, false);
    }

    /**
     * Sets the count and liked state from the bean, then keeps the bean and the label in step with
     * the LikeButton's toggles. The button has already flipped its own look when a callback runs,
     * so the logged-out paths flip it back.
     */
    public static void setAdmireInfo(PostBean item, LikeButton like, TextView tvLikeCount) {
        TextViewUtils.setTextCount(tvLikeCount, item.getAdmire_count());
        like.setLiked(item.getAdmired() == 1);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The same LikeManager.like call with the tid is made for both like and unlike.
                // Example: a count of 5 liked becomes 6, with admired set to 1.
                LikeManager.getInstance().like(item.getTid());
                int count = item.getAdmire_count();
                count = count + 1;
                item.setAdmire_count(count);
                item.setAdmired(1);
                TextViewUtils.setTextCount(tvLikeCount, item.getAdmire_count());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Example: a count of 6 unliked becomes 5, with admired set to 0. Unlike
                // setAdmireStyle, this path does not floor the shown count at zero.
                LikeManager.getInstance().like(item.getTid());
                int count = item.getAdmire_count();
                count = count - 1;
                item.setAdmire_count(count);
                item.setAdmired(0);
                TextViewUtils.setTextCount(tvLikeCount, item.getAdmire_count());
            }
        });
    }

    /**
     * Thumbnail URLs from image_list are handed to the grid. The adapter's onDisplayImage does
     * nothing, so images are loaded in the loop below instead. Clicking any cell opens the picture
     * page for the whole post at that cell's index.
     */
    public static void setNineLayout(final Context context, final PostBean postBean, NineGridImageView<String> nineGridImageView) {
        final List<String> imageListTemp = new ArrayList<>();
        List<PostBean.ImageListBeanX> contentImgList = postBean.getImage_list();
        if (contentImgList != null) {
            int size = contentImgList.size();
            for (int i = 0; i < size; i++) {
                String image = contentImgList.get(i).getThumb_url();
                imageListTemp.add(image);
            }
        }
        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                                         @Override
                                         protected void onDisplayImage(Context context, ImageView imageView, String s) {
                                         }

                                         @Override
                                         protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                                             super.onItemImageClick(context, imageView, index, list);
                                             RouterUtils.getInstance().gotoNewPicturePage(postBean, index);
                                         }
                                     }
        );
        nineGridImageView.setImagesData(imageListTemp);

        // Children are styled only when the grid has exactly one child per URL, which keeps child
        // i paired with image_list entry i. A null image_list gives an empty URL list, so
        // image_list is read here only when both counts are above zero.
        int childCount = nineGridImageView.getChildCount();

        if (childCount == imageListTemp.size()) {
            for (int i = 0; i < childCount; i++) {
                // The cast requires each child of the grid to be a WithTextImageView. An entry
                // with a null or empty thumb URL keeps its previous type and image.
                WithTextImageView imageView = (WithTextImageView) nineGridImageView.getChildAt(i);
                String image = imageListTemp.get(i);
                if (!TextUtils.isEmpty(image)) {
                    PostBean.ImageListBeanX imgBean = postBean.getImage_list().get(i);
                    // Any image_type other than 1 or 2 falls through to TYPE_NONE.
                    if (imgBean.getImage_type() == 1) {//gif
                        imageView.setImageType(WithTextImageView.TYPE_GIF);
                    } else if (imgBean.getImage_type() == 2) {//bigPic
                        imageView.setImageType(WithTextImageView.TYPE_LANG);
                    } else {
                        imageView.setImageType(WithTextImageView.TYPE_NONE);
                    }

                    GlideUtils.loadCornerImageView(context, imageView, image, 3);
                }
            }
        }
    }

    /**
     * Only the first reply is previewed, and a null or empty reply list hides the block. Tapping
     * the block opens the comment page for the post, passing its reply count. The reply's
     * attachment images get an offset of -15dp, converted to pixels for the current screen.
     */
    public static void setGodCommentInfo(Context context, final PostBean item, RelativeLayout rlltGodComment, TextView tvContent, RecyclerView rvCommentImageList) {
        List<PostBean.ReplyListBeanX> replyList = item.getReply_list();
        if (replyList != null && replyList.size() > 0) {
            rlltGodComment.setVisibility(View.VISIBLE);
            PostBean.ReplyListBeanX replyListBeanX = replyList.get(0);
            setReplyText(context, tvContent, replyListBeanX.getNickname(), replyListBeanX.getContent());
            rlltGodComment.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(item.getTid(), item.getReply_count(), false));
            CommentImageUtils.setCommentImageList(context, rlltGodComment, rvCommentImageList,
                    replyListBeanX.getAttachment_list(), -ScreenTools.dip2px(context, 15.0F));
        } else {
            rlltGodComment.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes unless both the name and the content are non-empty; otherwise the view keeps
     * its previous text. The content is first rendered as HTML through the TextView itself, read
     * back, and the view cleared, so the name can go in front of it. The result is "name:" in bold
     * black with no underline, followed by the content with scaled smiley spans added.
     */
    private static void setReplyText(Context context, TextView tvReply, String userName, String content) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(content)) {
            TextViewUtils.setHtmlText(context, tvReply, content);
            CharSequence renderedContent = tvReply.getText();
            tvReply.setText(null);
            SpannableString spanString = new SpannableString(userName + ":");
            // The span only restyles the name; its click does nothing.
            ClickableSpan c = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(android.R.color.black));
                    ds.setFakeBoldText(true);
                }
            };

            // The span covers the whole prefix including the colon: for the name "abc" that is 4
            // characters.
            spanString.setSpan(c, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReply.append(spanString);
            tvReply.append(SmileyParser.getInstance().addScaledSmileySpans(renderedContent));
        }
    }

    // 设置点赞样式
    public static void setAdmireStyle(Context context, ImageView ivLike, TextView tvLikeCount, final PostBean postBean) {
        // Any null argument skips binding entirely, leaving the previous icon, count and listener
        // in place.
        if (ivLike == null || tvLikeCount == null || postBean == null) {
            return;
        }
        int admireStatus = postBean.getAdmired();
        boolean isAdmired = admireStatus == 1;
        // The first count is shown as stored, while the click path below floors the shown count at
        // zero.
        tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
        ivLike.setImageResource(isAdmired ? R.drawable.ic_thread_common_like_select : R.drawable.ic_thread_common_like_normal);

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // trackPraise receives the action about to happen, read before the bean is
                // flipped: true when the post is not yet admired (a like), false when it is (an
                // unlike).
                boolean followed = postBean.getIs_follow() == 1;
                AnalysysManager.trackPraise(postBean.getAdmired() != 1,
                        postBean.getTitle(),
                        null,
                        postBean.getCircle_name(),
                        null,
                        postBean.getUsername(),
                        followed,
                        "帖子");

                // Example: admired 0 with count 3 plays the like animation and becomes admired 1
                // with count 4. Admired 1 with count 0 becomes admired 0 with -1 stored, which is
                // shown as 0.
                int admireCount = postBean.getAdmire_count();
                if (postBean.getAdmired() == 1) {
                    LikeAnimatorUtils.changeLikeStateNo(ivLike);
                    postBean.setAdmired(0);
                    postBean.setAdmire_count(admireCount - 1);
                } else {
                    LikeAnimatorUtils.changeLikeState(ivLike);
                    postBean.setAdmired(1);
                    postBean.setAdmire_count(admireCount + 1);
                }
                // LikeManager.like is called with the post's tid in both directions.
                LikeManager.getInstance().like(postBean.getTid());

                int shownCount = postBean.getAdmire_count();
                if (shownCount < 0) {
                    shownCount = 0;
                }
                tvLikeCount.setText(String.valueOf(shownCount));
                ivLike.setImageResource(postBean.getAdmired() == 1 ? R.drawable.ic_thread_common_like_select : R.drawable.ic_thread_common_like_normal);
            }
        });
    }

}
