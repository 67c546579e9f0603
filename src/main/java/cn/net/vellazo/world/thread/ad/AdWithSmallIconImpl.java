/*
 * Binds an ad post into a list row that adds a header icon and the poster's vip, level and label
 * badges to the ad's name, description and tag. onBindViewHolder first sets badge visibility from
 * fields of the post itself, then, when ad info is present, sets click handlers on the single
 * image and the row, chooses single image or nine-grid by cover count, and loads the ad icon into
 * the header. setNineLayout fills the grid by index and routes grid clicks by ad type. postAdClick
 * records the click through LikeManager before the image and grid clicks route.
 */
package cn.net.vellazo.world.thread.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.home.dialog.LoadAppDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * Row item for a PostBean whose layout, returned by getViewHolderLayoutId, must hold the header,
 * badge, text, single image and grid views looked up below.
 */
public class AdWithSmallIconImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, PostBean data, int position) {
        ImageView headerIcon = baseViewHolder.getView(R.id.iv_item_new_home_user);
        ImageView mVipIcon = baseViewHolder.getView(R.id.mVipIv);
        TextView name = baseViewHolder.getView(R.id.tv_item_new_home_user_name);
        TextView title = baseViewHolder.getView(R.id.tv_item_new_home_title);
        TextView tv_tag_name = baseViewHolder.getView(R.id.tv_tag_name);
        ImageView mAdImageView = baseViewHolder.getView(R.id.iv_ad_simple_image);
        ImageView mUserLevelIcon = baseViewHolder.getView(R.id.user_level_icon);
        TextView mUserLabelTv = baseViewHolder.getView(R.id.tv_user_label);
        // A non-numeric vip level makes Integer.valueOf throw NumberFormatException; an empty
        // level hides the vip icon.
        if (!TextUtils.isEmpty(data.getUser_vip_level())) {
            int vip_level = Integer.valueOf(data.getUser_vip_level());
            // Example: "2" shows the vip icon; "0" or "-1" hides it as INVISIBLE, which keeps its
            // layout space.
            if (vip_level > 0) {
                mVipIcon.setVisibility(View.VISIBLE);
            } else {
                mVipIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            mVipIcon.setVisibility(View.INVISIBLE);
        }

        // The level icon uses GONE instead, so its space collapses when the post has no icon URL.
        if (!TextUtils.isEmpty(data.getUser_level_icon())) {
            mUserLevelIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, data.getUser_level_icon(), mUserLevelIcon);
        } else {
            mUserLevelIcon.setVisibility(View.GONE);
        }
        // The label follows the same rule: shown with its text when present, GONE when empty or
        // null.
        if (!TextUtils.isEmpty(data.getUser_label())) {
            mUserLabelTv.setVisibility(View.VISIBLE);
            mUserLabelTv.setText(data.getUser_label());
        } else {
            mUserLabelTv.setVisibility(View.GONE);
        }
        NineGridImageView nineGridImageView = baseViewHolder.getView(R.id.nine_new_home_item);


        // The badges above are set even when the post has no ad info; everything below needs ad
        // info, and without it the row keeps what the holder last showed.
        PostBean.AdInfo adInfo = data.getAd_info();

        if (adInfo != null) {

            // Tapping the single image records the click, then type 0 opens the URL through the
            // router and any other type shows the download dialog.
            mAdImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postAdClick(adInfo.getId());
                    if (adInfo.getType() == 0) {
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }
                }
            });


            // The row routes by the same type rule as the image.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adInfo.getType() == 0) {
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }
                }
            });

            List<String> covers = adInfo.getCovers();

            // Exactly one cover uses the single image view; a null list or any other count
            // switches to the grid. Example: 1 cover shows the single image, 4 covers show the
            // grid.
            if (covers != null && covers.size() == 1) {
                mAdImageView.setVisibility(View.VISIBLE);
                nineGridImageView.setVisibility(View.GONE);

                GlideUtils.loadCornerImageView(context, mAdImageView, covers.get(0), 3);
            } else {
                mAdImageView.setVisibility(View.GONE);
                nineGridImageView.setVisibility(View.VISIBLE);
                setNineLayout(nineGridImageView, adInfo);
            }

            // The ad's own icon is used as the header image, loaded with the same corner argument
            // 3 as the covers.
            GlideUtils.loadCornerImageView(context, headerIcon, adInfo.getIcon(), 3);
            name.setText(adInfo.getName());
            title.setText(adInfo.getDesc());
            tv_tag_name.setText(adInfo.getTag_name());

        }
    }

    /**
     * Sets a click-handling adapter, passes the covers to the grid, then loads each grid child
     * from the cover at the same index.
     */
    private void setNineLayout(NineGridImageView<String> nineLayout, PostBean.AdInfo bean) {
        List<String> commentImageUrls = bean.getCovers();


        nineLayout.setAdapter(new NineGridImageViewAdapter<String>() {

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                // The base click behaviour runs first, then the click is recorded and routed.
                super.onItemImageClick(context, imageView, index, list);
                postAdClick(bean.getId());
                // In the grid, type 1 shows the download dialog and every other type opens the URL
                // through the router.
                if (bean.getType() == 1) {
                    new LoadAppDialog(context, bean.getIcon(), bean.getName(), bean.getDesc(), bean.getUrl(), bean.getName()).show();
                } else {
                    RouterUtils.getInstance().intentPage(bean.getUrl());
                }

            }

            // Empty, so images reach the cells only through the loop that follows setImagesData.
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {

            }

        });

        // The loop below reads the children after this call and maps child i to cover i.
        nineLayout.setImagesData(commentImageUrls);

        int childCount = nineLayout.getChildCount();


        for (int i = 0; i < childCount; i++) {
            WithTextImageView withTextImageView = (WithTextImageView) nineLayout.getChildAt(i);

            String imageUrl = commentImageUrls.get(i);

            // Null or empty URLs get no load call; every child is cast to WithTextImageView, so a
            // child of another type would throw ClassCastException.
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtils.loadCornerImageView(context, withTextImageView, commentImageUrls.get(i), 3);
            }

        }
    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_ad_load_app;
    }

    /**
     * 统计广告帖子被点击
     */
    private void postAdClick(int id) {
        LikeManager.getInstance().clickAdPost(id);
    }
}
