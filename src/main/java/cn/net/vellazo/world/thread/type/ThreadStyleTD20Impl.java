/*
 * Binds a picture-set post into a card with a title, a publish time, comment and like counts, up
 * to three thumbnails, and a count of the extra images. PostLookedManager says whether the post
 * was already viewed, and that sets the title colour. Each tap on the title, the time or a shown
 * thumbnail records the tid there, greys the title at once, and opens the picture page at index 0.
 * The three image views are kept in a list in display order, so one loop can load and wire the
 * visible ones.
 */
package cn.net.vellazo.world.thread.type;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.manager.PostLookedManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ThreadStyleTD20Impl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * layout_final_thread_style_picture_appreciation
     */

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        final TextView tvTitle = holder.getView(R.id.tv_item_thread_style_picture_title);
        TextView tvTime = holder.getView(R.id.tv_item_thread_style_picture_time);
        TextView tvPictureNumber = holder.getView(R.id.tv_item_thread_style_picture_number);
        ImageView ivPicture1 = holder.getView(R.id.iv_item_thread_style_picture_1);
        ImageView ivPicture2 = holder.getView(R.id.iv_item_thread_style_picture_2);
        ImageView ivPicture3 = holder.getView(R.id.iv_item_thread_style_picture_3);
        TextView tvCommentNumber = holder.getView(R.id.tv_comment_number);
        TextView tvLikeNumber = holder.getView(R.id.tv_like_number);

        // The reply and admire counts are shown as raw integers through String.valueOf.
        tvCommentNumber.setText(String.valueOf(data.getReply_count()));
        tvLikeNumber.setText(String.valueOf(data.getAdmire_count()));

        final List<ImageView> imageViewList = new ArrayList<>();
        imageViewList.add(ivPicture1);
        imageViewList.add(ivPicture2);
        imageViewList.add(ivPicture3);


        // 已读帖子的标题置灰
        final PostLookedManager postLookedManager = PostLookedManager.getInstance();
        // The read state is checked once per bind. It changes only on a rebind or in the click
        // handlers below, which grey the title directly.
        final boolean postSaved = postLookedManager.isPostSaved(data.getTid());

        final Resources resources = context.getResources();

        if (postSaved) {
            tvTitle.setTextColor(resources.getColor(R.color.gfan_color_999999));
        } else {
            tvTitle.setTextColor(resources.getColor(R.color.gfan_color_333333));
        }

        // The tid is recorded before navigating, so the title stays grey after the holder is
        // rebound, because the next bind reads the saved state.
        tvTitle.setOnClickListener(v -> {
            postLookedManager.addLookedPost(data.getTid());
            tvTitle.setTextColor(resources.getColor(R.color.gfan_color_999999));
            RouterUtils.getInstance().gotoNewPicturePage(data, 0);
        });

        tvTime.setOnClickListener(v -> {
            postLookedManager.addLookedPost(data.getTid());
            tvTitle.setTextColor(resources.getColor(R.color.gfan_color_999999));
            RouterUtils.getInstance().gotoNewPicturePage(data, 0);
        });
        tvTitle.setText(data.getTitle());

        tvTime.setText(data.getPub_time());

        List<PostBean.ImageListBeanX> itemList = data.getImage_list();//图集

        // With a null or empty list the thumbnails and the count are hidden.
        if (null != itemList && itemList.size() > 0) {
            int imageNumber = itemList.size();
            if (imageNumber > 3) {
                // Shows how many images go beyond the three thumbnails. With 5 images, 5 - 3 is
                // worked out first, so the label reads "2图".
                tvPictureNumber.setText(imageNumber - 3 + "图");
                tvPictureNumber.setVisibility(View.VISIBLE);
                ivPicture1.setVisibility(View.VISIBLE);
                ivPicture2.setVisibility(View.VISIBLE);
                ivPicture3.setVisibility(View.VISIBLE);
            } else {
                // With three or fewer images the extra count is INVISIBLE and keeps its space.
                // Only as many thumbnails are made visible as there are images.
                tvPictureNumber.setVisibility(View.INVISIBLE);

                switch (imageNumber) {
                    case 0:
                        break;
                    case 1:
                        ivPicture1.setVisibility(View.VISIBLE);
                        ivPicture2.setVisibility(View.INVISIBLE);
                        ivPicture3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ivPicture1.setVisibility(View.VISIBLE);
                        ivPicture2.setVisibility(View.VISIBLE);
                        ivPicture3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        ivPicture1.setVisibility(View.VISIBLE);
                        ivPicture2.setVisibility(View.VISIBLE);
                        ivPicture3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Loading only the visible views keeps the index in range. With 2 images, view 3 is
            // INVISIBLE, so itemList.get(2) is never reached.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = imageViewList.get(i);
                if (imageView.getVisibility() == View.VISIBLE) {
                    GlideUtils.loadCornerImageView(context, imageView, itemList.get(i).getThumb_url(), 3);
                    // Every visible thumbnail gets the same action as the title, so each of them
                    // opens the picture page at index 0, not at its own index.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postLookedManager.addLookedPost(data.getTid());
                            tvTitle.setTextColor(resources.getColor(R.color.gfan_color_999999));
                            RouterUtils.getInstance().gotoNewPicturePage(data, 0);
                        }
                    });
                }
            }
        } else {
            // INVISIBLE keeps these views' space in the layout, so the card's size does not change
            // for posts without images.
            tvPictureNumber.setVisibility(View.INVISIBLE);
            ivPicture1.setVisibility(View.INVISIBLE);
            ivPicture2.setVisibility(View.INVISIBLE);
            ivPicture3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        // Returns the layout that holds every id fetched in onBindViewHolder.
        return R.layout.layout_final_thread_style_picture_appreciation;
    }

}
