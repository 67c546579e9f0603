/*
 * Binds one post bean per list row and lets the user like or dislike the post in place. It sets
 * the title, the first image, and the multi-image or video badge, loads the avatar, and shows the
 * nickname, publish time and reply count. The like and dislike buttons live in the same row, and
 * each one's listener reads and clears the other. Both write the bean's admired, trampled and
 * admire_count fields and refresh the praise number locally after calling LikeManager with the
 * post's tid. None of this waits for a server reply.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class PraiseAAdapter extends BaseQuickAdapter<PraiseAFragmentBean, BaseViewHolder> {
    /**
     * The layout comes from the caller, so the like, dislike and praise-number views may be
     * missing from it; the null checks in convert rely on this.
     */
    public PraiseAAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Runs on every bind of a recycled holder, so each branch below sets visibility, text and
     * listeners explicitly instead of trusting what the holder showed for its previous item.
     */
    @Override
    protected void convert(BaseViewHolder holder, PraiseAFragmentBean date) {

        TextView view = holder.getView(R.id.view);
        View view_i = holder.getView(R.id.view_i);
        TextView tv_stick = holder.getView(R.id.circle_style_tv_stick);
        TextView tv_title = holder.getView(R.id.circle_style_tv_title);
        ImageView style_iv_img = holder.getView(R.id.circle_style_iv_img);
        ImageView style_iv_user_head_portrait = holder.getView(R.id.circle_style_iv_user_head_portrait);
        TextView style_tv_user_name = holder.getView(R.id.circle_style_tv_user_name);

        TextView style_tv_time =  holder.getView(R.id.circle_style_tv_time);
        TextView commit_num =  holder.getView(R.id.circle_style_commit_num);

        // These three views are hidden on every bind, whatever the bean holds.
        view.setVisibility(View.GONE);
        view_i.setVisibility(View.GONE);
        tv_stick.setVisibility(View.GONE);

        ImageView iv_vide = holder.getView(R.id.circle_style_iv_video_icon);
        ImageView iv_img_icon = holder.getView(R.id.circle_style_iv_img_icon);


        tv_title.setText(date.getTitle());

        List<PraiseAFragmentBean.ImageListBean> image_list = date.getImage_list();
        // A null or empty image list takes the no-image branch. Otherwise only the first image is
        // shown, and the multi-image badge appears only when there are at least two images.
        if (image_list != null && image_list.size() > 0) {
            if (image_list.size() > 1) {
                iv_img_icon.setVisibility(View.VISIBLE);
            } else {
                iv_img_icon.setVisibility(View.GONE);
            }
            GlideUtils.loadCornerImageView(mContext, style_iv_img, image_list.get(0).getImage_url(), 2);
            style_iv_img.setVisibility(View.VISIBLE);
            iv_vide.setVisibility(View.GONE);
        } else {
            //无图
            style_iv_img.setVisibility(View.GONE);
            iv_img_icon.setVisibility(View.GONE);
            iv_vide.setVisibility(View.GONE);
        }

        // att_type refines the badges set above. For type 2 the video badge needs a thumbnail to
        // sit on, and it replaces the multi-image badge so both never show together. Any type
        // other than 1 or 2 hides the video badge.
        int att_type = date.getAtt_type();
        if (att_type == 1) {
            //图片
            iv_vide.setVisibility(View.GONE);
        } else if (att_type == 2) {
            if (image_list != null && image_list.size() > 0) {
                //视频
                iv_vide.setVisibility(View.VISIBLE);
                iv_img_icon.setVisibility(View.GONE);
            } else {
                iv_vide.setVisibility(View.GONE);
            }
        } else {
            //无图
            iv_vide.setVisibility(View.GONE);
        }

        //头像
        GlideUtils.loadCircleImage(mContext, date.getAvatar(), style_iv_user_head_portrait, false);
        // The uid is read from the bean at click time. A uid of zero or below opens nothing.
        style_iv_user_head_portrait.setOnClickListener(v -> {
            int uid = date.getUid();
            if (uid > 0) {
                RouterUtils.getInstance().gotoUserCenter(mContext, uid);
            }
        });
        //昵称
        style_tv_user_name.setText(date.getNickname());
        //发布时间
        style_tv_time.setText(date.getPub_time());

        //评论
        int reply_count = date.getReply_count();
        // A count of zero or below shows an empty label rather than "0". The same rule is repeated
        // wherever the praise number is refreshed.
        if (reply_count <= 0) {
            commit_num.setText("");
        } else {
            commit_num.setText(String.valueOf(reply_count));
        }

        TextView praiseNum = holder.getView(R.id.circle_style_praise_num);
        LikeButton like = holder.getView(R.id.circle_nine_like);
        LikeButton unLike = holder.getView(R.id.circle_nine_unlike);
        if (praiseNum != null) {
            int admire_count = date.getAdmire_count();
            if (admire_count <= 0) {
                praiseNum.setText("");
            } else {
                praiseNum.setText(String.valueOf(admire_count));
            }
        }

        if (like != null) {
            // The button state comes from the bean, and the listener is replaced on each bind, so
            // the closures always act on the bean and views of the item currently in this row.
            like.setLiked(date.getAdmired() == 1);
            like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // A logged-out tap reverts the button to unliked and opens login, then returns
                    // before LikeManager or the bean is touched.
                    if (!UserInfoControl.isLogin()) {
                        like.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(1);
                    if (unLike != null) {
                        int admire_count = date.getAdmire_count();
                        // A dislike being cleared also undoes its -1, so liking moves the count by
                        // two. For example, 5 with the dislike active becomes 7, while 5 with no
                        // dislike becomes 6. The dislike is then cleared in both the bean and the
                        // button.
                        if (unLike.isLiked()) {
                            date.setAdmire_count(admire_count + 2);
                        } else {
                            date.setAdmire_count(admire_count + 1);
                        }
                        date.setTrampled(0);
                        unLike.setLiked(false);
                    } else {
                        // With no dislike button in the layout, there is no dislike to undo, so
                        // liking adds just one.
                        int admire_count = date.getAdmire_count();
                        date.setAdmire_count(admire_count + 1);
                    }
                    if (praiseNum != null) {
                        if (date.getAdmire_count() <= 0) {
                            praiseNum.setText("");
                        } else {
                            praiseNum.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // A logged-out tap restores the liked state and opens login without changing
                    // anything else.
                    if (!UserInfoControl.isLogin()) {
                        like.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(0);
                    int admire_count = date.getAdmire_count();
                    // There is no floor here. A count of 0 becomes -1, which the check below shows
                    // as an empty label.
                    date.setAdmire_count(admire_count - 1);
                    if (praiseNum != null) {
                        if (date.getAdmire_count() <= 0) {
                            praiseNum.setText("");
                        } else {
                            praiseNum.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }
            });

        }

        //                        点踩
        if (unLike != null) {
            // The dislike state comes from trampled == 1. Its listener mirrors the like listener
            // with the signs reversed.
            unLike.setLiked(date.getTrampled() == 1);
            unLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {

                    // A logged-out dislike tap reverts the button and opens login before any bean
                    // change.
                    if (!UserInfoControl.isLogin()) {
                        unLike.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(1);

                    // When the layout has no like button, the trampled flag is still set, but the
                    // count and the praise label stay unchanged.
                    if (like != null) {
                        int admire_count = date.getAdmire_count();
                        // The like's state is read before it is cleared at the end. A like being
                        // cleared costs two, so 5 while liked becomes 3, and 5 while not liked
                        // becomes 4.
                        if (like.isLiked()) {
                            date.setAdmire_count(admire_count - 2);
                        } else {
                            date.setAdmire_count(admire_count - 1);
                        }
                        if (praiseNum != null) {
                            if (date.getAdmire_count() <= 0) {
                                praiseNum.setText("");
                            } else {
                                praiseNum.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }
                        // This clear runs after the count has been adjusted. Clearing first would
                        // make isLiked above always false and lose the extra -1.
                        like.setLiked(false);
                        date.setAdmired(0);
                    }

                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!UserInfoControl.isLogin()) {
                        unLike.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(0);
                    int admire_count = date.getAdmire_count();
                    // Removing a dislike gives back the one it took. For example, 4 becomes 5, and
                    // the like state is left as it is.
                    date.setAdmire_count(admire_count + 1);
                    if (praiseNum != null) {
                        if (date.getAdmire_count() <= 0) {
                            praiseNum.setText("");
                        } else {
                            praiseNum.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }
            });
        }


    }
}
