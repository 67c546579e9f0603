/*
 * Shows a user's collected posts as rows with title, author avatar and name, publish time, reply
 * count, an optional thumbnail and a like/trample button pair. Each bind resets the row's optional
 * markers, picks the thumbnail and icons from the image list and attachment type, then wires the
 * buttons. The like handlers and trample handlers call LikeManager, then update the bound
 * IssueCollectBean's admired, trampled and admire-count fields in place. That shared bean state is
 * what keeps the count and both buttons consistent when the user switches between like and
 * trample. Any action by a logged-out user restores the button and opens login instead.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class CollectFmAdapter extends BaseQuickAdapter<IssueCollectBean, BaseViewHolder> {

    public CollectFmAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Several of these views are hidden or shown on every bind, because a reused holder still
     * carries the visibility set for its previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, IssueCollectBean date) {

        TextView view = helper.getView(R.id.view);
        View view1 = helper.getView(R.id.view_i);
        TextView top = helper.getView(R.id.circle_style_tv_stick);

        TextView title = helper.getView(R.id.circle_style_tv_title);

        ImageView mImg = helper.getView(R.id.circle_style_iv_img);
        ImageView headPicture = helper.getView(R.id.circle_style_iv_user_head_portrait);
        TextView userName = helper.getView(R.id.circle_style_tv_user_name);
        TextView time = helper.getView(R.id.circle_style_tv_time);
        TextView commitNum = helper.getView(R.id.circle_style_commit_num);

        ImageView videoIcon = helper.getView(R.id.circle_style_iv_video_icon);
        ImageView imgNumber = helper.getView(R.id.circle_style_iv_img_icon);

        // The two divider-like views and the stick marker are always hidden in this list.
        view.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        top.setVisibility(View.GONE);

        List<IssueCollectBean.ImageListBean> image_list = date.getImage_list();

        // With images, the first image becomes the thumbnail, and the multi-image icon appears
        // only when there are two or more. Without images, the thumbnail and both icons are
        // hidden.
        if (image_list != null && image_list.size() > 0) {
            if (image_list.size() > 1) {
                imgNumber.setVisibility(View.VISIBLE);
            } else {
                imgNumber.setVisibility(View.GONE);
            }
            GlideUtils.loadCornerImageView(mContext, mImg, image_list.get(0).getImage_url(), 1);
            mImg.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
        } else {
            mImg.setVisibility(View.GONE);
            imgNumber.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
        }

        // Type 1, and any type other than 2, never shows the video icon. Type 2 shows it only when
        // an image exists to overlay, and then hides the multi-image icon so only one marker
        // appears.
        int att_type = date.getAtt_type();
        if (att_type == 1) {
            videoIcon.setVisibility(View.GONE);
        } else if (att_type == 2 && image_list != null && image_list.size() > 0) {
            videoIcon.setVisibility(View.VISIBLE);
            imgNumber.setVisibility(View.GONE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }

        title.setText(date.getTitle());
        GlideUtils.loadCircleImage(mContext, date.getAvatar(), headPicture, false);
        // Navigation happens only for a positive uid; zero or negative ids make the tap do
        // nothing.
        headPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int uid = date.getUid();
                if (uid > 0) {
                    RouterUtils.getInstance().gotoUserCenter(mContext, uid);
                }
            }
        });
        userName.setText(date.getNickname());
        time.setText(date.getPub_time());

        // A zero or negative reply count is shown as blank text, not "0".
        int replyCount = date.getReply_count();
        if (replyCount <= 0) {
            commitNum.setText("");
        } else {
            commitNum.setText(String.valueOf(replyCount));
        }

        final TextView likeCount = helper.getView(R.id.circle_style_praise_num);
        final LikeButton like = helper.getView(R.id.circle_nine_like);
        final LikeButton unLike = helper.getView(R.id.circle_nine_unlike);
        // The praise count view may be absent from the layout; the same blank-when-not-positive
        // rule is applied after every change below.
        if (likeCount != null) {
            int admireCount = date.getAdmire_count();
            if (admireCount <= 0) {
                likeCount.setText("");
            } else {
                likeCount.setText(String.valueOf(admireCount));
            }
        }
        if (like != null) {
            // The initial state comes from the bean: admired 1 means liked, and any other value
            // means not liked.
            like.setLiked(date.getAdmired() == 1);
            like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // For a logged-out user the button has already toggled, so it is forced back
                    // before login opens and the bean is left unchanged.
                    if (!UserInfoControl.isLogin()) {
                        like.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(1);
                    // Switching from trample to like removes the trample and adds the like, so the
                    // count rises by 2. For example, 5 becomes 7; without a prior trample, 5
                    // becomes 6. The trample flag and button are then cleared.
                    if (unLike != null) {
                        int a = date.getAdmire_count();
                        if (unLike.isLiked()) {
                            a = a + 2;
                            date.setAdmire_count(a);
                        } else {
                            a = a + 1;
                            date.setAdmire_count(a);
                        }
                        date.setTrampled(0);
                        unLike.setLiked(false);
                    } else {
                        int a = date.getAdmire_count();
                        a = a + 1;
                        date.setAdmire_count(a);
                    }
                    if (likeCount != null) {
                        if (date.getAdmire_count() <= 0) {
                            likeCount.setText("");
                        } else {
                            likeCount.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!UserInfoControl.isLogin()) {
                        like.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    // Unliking calls the same like() toggle as liking; locally the like flag clears
                    // and the count drops by 1.
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(0);

                    // Removing a like lowers the count by 1, e.g. 6 becomes 5; a result of 0 or
                    // less shows as blank.
                    int a = date.getAdmire_count();
                    a = a - 1;
                    date.setAdmire_count(a);

                    if (likeCount != null) {
                        if (date.getAdmire_count() <= 0) {
                            likeCount.setText("");
                        } else {
                            likeCount.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }
            });
        }
        if (unLike != null) {
            // Trampled 1 presets the trample button as pressed; any other value leaves it
            // unpressed.
            unLike.setLiked(date.getTrampled() == 1 ? true : false);
            unLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // A logged-out tap undoes the toggle and opens login without touching the
                    // bean.
                    if (!UserInfoControl.isLogin()) {
                        unLike.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // The trample request is sent and the flag is set even when the like button is
                    // absent. The count changes only when the like button is present.
                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(1);
                    if (like != null) {
                        int a = date.getAdmire_count();
                        // Trampling over an active like cancels the like as well, so the count
                        // drops by 2, e.g. 7 becomes 5; otherwise it drops by 1. The like button
                        // and the admired flag are then cleared to match.
                        if (like.isLiked()) {
                            a = a - 2;
                            date.setAdmire_count(a);
                        } else {
                            a = a - 1;
                            date.setAdmire_count(a);
                        }
                        if (likeCount != null) {
                            if (date.getAdmire_count() <= 0) {
                                likeCount.setText("");
                            } else {
                                likeCount.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }
                        like.setLiked(false);
                        date.setAdmired(0);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // Logged-out users get the button restored to pressed and are sent to login.
                    if (!UserInfoControl.isLogin()) {
                        unLike.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Withdrawing a trample calls the same unLike request, clears the flag and
                    // gives back 1, e.g. 4 becomes 5.
                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(0);
                    int a = date.getAdmire_count();
                    a = a + 1;
                    date.setAdmire_count(a);
                    if (likeCount != null) {
                        if (date.getAdmire_count() <= 0) {
                            likeCount.setText("");
                        } else {
                            likeCount.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }
            });
        }

    }
}
