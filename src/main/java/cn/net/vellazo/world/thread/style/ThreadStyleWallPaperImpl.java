/*
 * Binds a wallpaper post. It shows the first image with rounded corners and a recommend label when
 * the post has tags. A collect star toggles the post's collection state, and a row click opens the
 * picture detail page for items that are not ads.
 */
package cn.net.vellazo.world.thread.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.LikeAnimatorUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * <pre>
 *     desc   : 壁纸
 * </pre>
 */
public class ThreadStyleWallPaperImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_wall_paper;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        ImageView ivRecommend = holder.getView(R.id.iv_style_wall_paper_recommend);
        TextView tvRecommend = holder.getView(R.id.tv_style_wall_paper_recommend);
        ImageView ivCollect = holder.getView(R.id.iv_collect);

        List<PostBean.ImageListBeanX> imageBeans = data.getImage_list();

        if (imageBeans != null && imageBeans.size() > 0) {
            // The full image URL is loaded here rather than the thumbnail.
            String imageUrl = imageBeans.get(0).getImage_url();
            GlideUtils.loadCornerImageView(context, ivRecommend, imageUrl, 3);
        }

        List<PostBean.ThreadTagInfoDto> tagList = data.getTag_list();

        if (tagList != null && tagList.size() > 0) {
            tvRecommend.setVisibility(View.VISIBLE);
        } else {
            tvRecommend.setVisibility(View.GONE);
        }

        //收藏
        ivCollect.setImageResource(data.getCollected() == 1 ? R.drawable.ic_common_star_select : R.drawable.ic_star_white);

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collecting requires login; a logged-out tap only opens the login page.
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                // The post's collected flag is flipped locally right after the LikeManager call,
                // so the next tap and later rebinds read the new state. The star animation then
                // matches that state.
                if (data.getCollected() == 1) {
                    LikeManager.getInstance().cancelCollect(data.getTid());
                    data.setCollected(0);
                    LikeAnimatorUtils.changeCollectStateNo(ivCollect);
                } else {
                    LikeManager.getInstance().collect(data.getTid());
                    data.setCollected(1);
                    LikeAnimatorUtils.changeCollectState(ivCollect);
                }
            }
        });

        // Only non-ad items (is_ad 0) set a row click. Ad rows have the row click cleared.
        if (data.getIs_ad() == 0) {
            holder.itemView.setOnClickListener(v -> {
                //跳转到图片详情
                RouterUtils.getInstance().gotoNewPicturePage(data, 0);
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

    }

}
