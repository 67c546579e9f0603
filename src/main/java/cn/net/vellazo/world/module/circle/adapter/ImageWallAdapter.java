/*
 * Binds one row of an image wall, where each row item is a group of up to ten posts shown in ten
 * fixed tiles. Six parallel id arrays map a tile index to that tile's container, cover, reply
 * count, like count, reply icon and like button, so index i of every array belongs to the same
 * tile. convert fills tiles 0 to size-1 from the group in order and hides the rest. Each tile's
 * listeners capture that tile's own post. Likes change the post bean in place, so a later rebind
 * of the same data shows the updated count.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图吧适配器
 */
public class ImageWallAdapter extends BaseQuickAdapter<List<PostBean>, BaseViewHolder> {

    /**
     * Cover image ids by tile index. All six arrays hold ten entries in the same tile order, and
     * the ten-post cap in convert keeps every index inside them.
     */
    private static final int ID_COVER[] = {    //封面
            R.id.item_image_wall_iv_1,
            R.id.item_image_wall_iv_2,
            R.id.item_image_wall_iv_3,
            R.id.item_image_wall_iv_4,
            R.id.item_image_wall_iv_5,
            R.id.item_image_wall_iv_6,
            R.id.item_image_wall_iv_7,
            R.id.item_image_wall_iv_8,
            R.id.item_image_wall_iv_9,
            R.id.item_image_wall_iv_10
    };

    private static final int ID_REPLY_NUMBER[] = {    //回复评论数量
            R.id.item_image_wall_tv_reply_number_1,
            R.id.item_image_wall_tv_reply_number_2,
            R.id.item_image_wall_tv_reply_number_3,
            R.id.item_image_wall_tv_reply_number_4,
            R.id.item_image_wall_tv_reply_number_5,
            R.id.item_image_wall_tv_reply_number_6,
            R.id.item_image_wall_tv_reply_number_7,
            R.id.item_image_wall_tv_reply_number_8,
            R.id.item_image_wall_tv_reply_number_9,
            R.id.item_image_wall_tv_reply_number_10
    };

    private static final int ID_LIKE_NUMBER[] = {    //点赞数量
            R.id.item_image_wall_tv_like_number_1,
            R.id.item_image_wall_tv_like_number_2,
            R.id.item_image_wall_tv_like_number_3,
            R.id.item_image_wall_tv_like_number_4,
            R.id.item_image_wall_tv_like_number_5,
            R.id.item_image_wall_tv_like_number_6,
            R.id.item_image_wall_tv_like_number_7,
            R.id.item_image_wall_tv_like_number_8,
            R.id.item_image_wall_tv_like_number_9,
            R.id.item_image_wall_tv_like_number_10
    };

    private static final int ID_REPLY_IMAGE[] = {    //回复图标
            R.id.item_image_wall_iv_reply_1,
            R.id.item_image_wall_iv_reply_2,
            R.id.item_image_wall_iv_reply_3,
            R.id.item_image_wall_iv_reply_4,
            R.id.item_image_wall_iv_reply_5,
            R.id.item_image_wall_iv_reply_6,
            R.id.item_image_wall_iv_reply_7,
            R.id.item_image_wall_iv_reply_8,
            R.id.item_image_wall_iv_reply_9,
            R.id.item_image_wall_iv_reply_10
    };

    private static final int ID_LIKE_BUTTON[] = {    //点赞按钮
            R.id.item_image_wall_like_1,
            R.id.item_image_wall_like_2,
            R.id.item_image_wall_like_3,
            R.id.item_image_wall_like_4,
            R.id.item_image_wall_like_5,
            R.id.item_image_wall_like_6,
            R.id.item_image_wall_like_7,
            R.id.item_image_wall_like_8,
            R.id.item_image_wall_like_9,
            R.id.item_image_wall_like_10
    };


    /**
     * Container ids by tile index. The second loop in convert uses this array's length to know how
     * many tiles to hide.
     */
    private static final int ID_RL[] = {    //帖子
            R.id.rl_image_1,
            R.id.rl_image_2,
            R.id.rl_image_3,
            R.id.rl_image_4,
            R.id.rl_image_5,
            R.id.rl_image_6,
            R.id.rl_image_7,
            R.id.rl_image_8,
            R.id.rl_image_9,
            R.id.rl_image_10
    };


    /**
     * Each element of data is one row: a list of posts, one per tile, in tile order.
     */
    public ImageWallAdapter(int layoutResId, List<List<PostBean>> data) {
        super(layoutResId, data);
    }

    /**
     * Only a group of one to ten posts is bound. A null, empty or larger group returns with every
     * tile left as an earlier binding set it.
     */
    @Override
    protected void convert(BaseViewHolder helper, List<PostBean> item) {
        if (item != null && item.size() > 0) {
            // Eleven posts would need index 10, which is past the ten-entry id arrays, so the
            // whole group is dropped rather than cut to ten.
            if (item.size() > 10) {
                return;
            }

            //填充图片和数量
            for (int i = 0; i < item.size(); i++) {
                // Only tiles 0..size-1 are made visible here. Tiles beyond the group size are
                // hidden after this loop.
                RelativeLayout rlWall = helper.getView(ID_RL[i]);
                rlWall.setVisibility(View.VISIBLE);

                final PostBean bean = item.get(i);
                // The cover is loaded only for att_type 1 with at least one image, or att_type 2
                // with video info. In every other case the cover is left empty.
                ImageView ivCover = helper.getView(ID_COVER[i]);
                // Holders are recycled, so the cover is cleared before any load. Without this, a
                // post with no thumbnail would keep the image of the post bound there before.
                ivCover.setImageDrawable(null);
                //帖子类型  1：图帖  2：视频帖子
                if (bean.getAtt_type() == 1) {
                    List<PostBean.ImageListBeanX> imageList = bean.getImage_list();
                    if (imageList != null && imageList.size() > 0) {
                        // Only the first image's thumbnail is used as the cover.
                        GlideUtils.loadCornerImageView(mContext, ivCover, imageList.get(0).getThumb_url(),3);
                    }
                } else if (bean.getAtt_type() == 2) {
                    PostBean.VideoInfoBean videoInfo = bean.getVideo_info();
                    if (videoInfo != null) {
                        GlideUtils.loadCornerImageView(mContext, ivCover, videoInfo.getThumb_url(),3);
                    }
                }

                // A cover tap routes by link_mode first and uses att_type only in the default
                // case. TextUtils.equals accepts null, so a post with no link_mode falls through
                // to the default branch.
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link_mode = bean.getLink_mode();
                        if (TextUtils.equals(link_mode, "long_text")) {     //长文帖子
                            RouterUtils.getInstance().gotoPhotoTextDetailPage(bean.getTid(), false, false);
                        } else if (TextUtils.equals(link_mode, "rich_text")) {      //富文帖子
                            RouterUtils.getInstance().gotoRichTextDetailPage(bean.getTid(), false, false);
                        } else if (TextUtils.equals(bean.getLink_mode(), "url")) {    //跳转到第三方
                            RouterUtils.getInstance().launchWebView(bean.getTitle(), bean.getUrl());
                        } else {    //默认短文类型
                            //帖子类型  1：图帖  2：视频帖子
                            if (bean.getAtt_type() == 1) {      //九宫格

                                ImageOrVideoBean mImageOrVideoBean = new ImageOrVideoBean();
                                mImageOrVideoBean.setAvatar(bean.getAvatar());
                                mImageOrVideoBean.setTitle(bean.getTitle());
                                mImageOrVideoBean.setCollected(bean.getCollected());
                                mImageOrVideoBean.setAdmired(bean.getAdmired());
                                mImageOrVideoBean.setTid(bean.getTid());
                                mImageOrVideoBean.setNickname(bean.getNickname());
                                mImageOrVideoBean.setReply_count(bean.getReply_count());
                                mImageOrVideoBean.setContent(bean.getContent());
                                mImageOrVideoBean.setSummary(bean.getSummary());
                                mImageOrVideoBean.setPub_time(bean.getPub_time());

                                List<ImageOrVideoBean.ImageListBean> mImageListBean = new ArrayList<>();
                                List<PostBean.ImageListBeanX> imageList = bean.getImage_list();        //帖子的图片地址
                                if (imageList != null && imageList.size() > 0) {
                                    for (PostBean.ImageListBeanX imagess : imageList) {
                                        ImageOrVideoBean.ImageListBean imagess1 = new ImageOrVideoBean.ImageListBean();
                                        imagess1.setImage_url(imagess.getImage_url());
                                        imagess1.setThumb_url(imagess.getThumb_url());
                                        mImageListBean.add(imagess1);
                                    }
                                }

                                mImageOrVideoBean.setImage_list(mImageListBean);

                                RouterUtils.getInstance().gotoNewPicturePage(bean, 0);
                            } else {    //视频帖子
                                RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
                            }
                        }
                    }
                });


                final TextView tvReplyNumber = helper.getView(ID_REPLY_NUMBER[i]);
                // Counts go through String.valueOf because TextView.setText(int) would treat a
                // number as a string resource id.
                tvReplyNumber.setText(String.valueOf(bean.getReply_count()));

                final TextView tvLikeNumber = helper.getView(ID_LIKE_NUMBER[i]);
                tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));

                ImageView ivReplyImage = helper.getView(ID_REPLY_IMAGE[i]);
                // The reply number and the reply icon both open the comment page, using the reply
                // count the bean holds at tap time.
                tvReplyNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到评论详情
                        RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), bean.getReply_count(), false);
                    }
                });
                ivReplyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到评论详情
                        RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), bean.getReply_count(), false);
                    }
                });

                LikeButton likeButton = helper.getView(ID_LIKE_BUTTON[i]);
                // Only admired == 1 shows the button as liked; any other value shows it unliked.
                likeButton.setLiked(bean.getAdmired() == 1);
                likeButton.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        // When the user is logged in, the count is raised in the bean itself, so
                        // it survives a rebind of the same list. The label is clamped at zero: a
                        // stored count of -1 shows as 0.
                        if (UserInfoControl.isLogin()) {
                            LikeManager.getInstance().like(bean.getTid());
                            int admire_count = bean.getAdmire_count();
                            bean.setAdmire_count(admire_count + 1);
                            if (bean.getAdmire_count() <= 0) {
                                tvLikeNumber.setText(String.valueOf(0));
                            } else {
                                tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));
                            }
                        } else {
                            // When the user is not logged in, the button is flipped back to
                            // unliked, the count is left alone, and the login screen opens.
                            likeButton.setLiked(false);
                            RouterUtils.getInstance().launchLogin();
                        }
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        if (UserInfoControl.isLogin()) {
                            LikeManager.getInstance().like(bean.getTid());
                            int admire_count = bean.getAdmire_count();
                            // Unliking lowers the stored count with no floor, while the label
                            // clamps at zero. A count of 0 becomes -1 in the bean and shows as 0,
                            // and a later like brings it back to 0.
                            bean.setAdmire_count(admire_count - 1);
                            if (bean.getAdmire_count() <= 0) {
                                tvLikeNumber.setText(String.valueOf(0));
                            } else {
                                tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));
                            }
                        } else {
                            // When the user is not logged in, the button is put back to liked and
                            // the login screen opens, with the count unchanged.
                            likeButton.setLiked(true);
                            RouterUtils.getInstance().launchLogin();
                        }
                    }
                });


            }
            // Hides the tiles after the last post. For a group of 3 posts, tiles 3 to 9 are set
            // GONE, so no tile from an earlier, larger group stays visible.
            for (int i = item.size(); i < ID_RL.length; i++) {
                helper.getView(ID_RL[i]).setVisibility(View.GONE);
            }
        }
    }
}
