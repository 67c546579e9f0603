/*
 * Shows a talent's posts, each with a like and a dislike toggle kept mutually exclusive, a score
 * count, author, cover and title, and opens the post's detail page on tap. Each toggle reports the
 * post's tid to LikeManager, updates admired, trampled and admire_count on the item itself, and
 * redraws the count. The stored count may fall below zero, but the shown value is clamped at 0.
 */
package cn.net.vellazo.world.module.union.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.UserListBean;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class UserListGoodItemAdapter extends BaseQuickAdapter<UserListBean.GoodListBean.ListBean, BaseViewHolder> {


    public UserListGoodItemAdapter(List<UserListBean.GoodListBean.ListBean> data) {
        super(R.layout.user_list_good_item_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean.GoodListBean.ListBean item) {

        LikeButton like = helper.getView(R.id.good_item_like);

        LikeButton unLike = helper.getView(R.id.good_item_unlike);

        TextView tvLikeCount = helper.getView(R.id.good_item_like_admire_count);

        // The count is clamped for display only; a stored -2 shows as 0.
        tvLikeCount.setText(String.valueOf(Math.max(0, item.getAdmire_count())));

        // Toggle states come from the item on each bind and fresh listeners are set, so a recycled
        // row shows and changes its current item.
        like.setLiked(item.getAdmired() == 1);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                LikeManager.getInstance().like(item.getTid());
                int admire_count = item.getAdmire_count();
                // Switching from dislike to like undoes the dislike's minus one and adds one, so a
                // count of 5 becomes 7; with no prior dislike it becomes 6. This check must run
                // before unLike is cleared below.
                if (unLike.isLiked()) {
                    admire_count += 2;
                    item.setAdmire_count(admire_count);
                } else {
                    item.setAdmire_count(admire_count + 1);
                }
                item.setTrampled(0);
                item.setAdmired(1);
                unLike.setLiked(false);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Clearing a like reports the tid through LikeManager.like, as the like path does,
                // and lowers the count by one, so 6 goes back to 5.
                LikeManager.getInstance().like(item.getTid());
                int admire_count = item.getAdmire_count();
                item.setAdmire_count(admire_count - 1);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
                item.setAdmired(0);
            }
        });


        unLike.setLiked(item.getTrampled() == 1);
        unLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                LikeManager.getInstance().unLike(item.getTid());
                int admire_count = item.getAdmire_count();
                // Mirror of the like path: switching from like to dislike removes the like and
                // subtracts one, so 7 becomes 5; otherwise 5 becomes 4.
                if (like.isLiked()) {
                    admire_count -= 2;
                    item.setAdmire_count(admire_count);
                } else {
                    item.setAdmire_count(admire_count - 1);
                }
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
                like.setLiked(false);
                item.setAdmired(0);
                item.setTrampled(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Clearing a dislike reports through LikeManager.unLike and raises the count by
                // one; admired is left as it was.
                LikeManager.getInstance().unLike(item.getTid());
                int admire_count = item.getAdmire_count();
                item.setAdmire_count(admire_count + 1);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
                item.setTrampled(0);
            }
        });


        helper.setText(R.id.good_item_tv_pub_time, item.getPub_time());
        helper.setText(R.id.good_item_tv_title, item.getTitle());
        helper.setText(R.id.good_item_iv_nickname, item.getNickname());

        ImageView avatarImage = helper.getView(R.id.good_item_iv_avatar);
        ImageUtil.loadImageCircle(mContext, item.getAvatar(), avatarImage);
        ImageView coverImage = helper.getView(R.id.good_item_iv_cover);
        ImageUtil.loadImageRound(mContext, coverImage, item.getCover());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoCircleDetail(item.getTid());
            }
        });
    }

}
