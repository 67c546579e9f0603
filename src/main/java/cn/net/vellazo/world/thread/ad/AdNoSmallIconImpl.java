/*
 * Binds an ad post into a recycler row that shows the ad's name, description and tag, with no
 * header icon. onBindViewHolder reads the post's ad info, sets click handlers on the whole row and
 * on the single image, and chooses between one large cover and a nine-grid by counting the covers.
 * setNineLayout gives the grid an adapter that handles clicks, then loads each non-empty cover URL
 * into the matching grid child with rounded corners. Row and grid clicks call postAdClick to
 * record the click before routing by ad type, either to an in-app page or to the app download
 * dialog.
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
 * Row item for a PostBean; every id looked up in onBindViewHolder must exist in the layout
 * returned by getViewHolderLayoutId.
 */
public class AdNoSmallIconImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, PostBean data, int position) {
        TextView name = baseViewHolder.getView(R.id.tv_item_new_home_user_name);
        TextView title = baseViewHolder.getView(R.id.tv_item_new_home_title);
        NineGridImageView nineGridImageView = baseViewHolder.getView(R.id.nine_new_home_item);
        TextView tv_tag_name = baseViewHolder.getView(R.id.tv_tag_name);

        PostBean.AdInfo adInfo = data.getAd_info();

        ImageView mAdImageView = baseViewHolder.getView(R.id.iv_ad_simple_image);

        // Everything below sits inside this check, so a post without ad info sets no text, images
        // or listeners, and the row keeps whatever the holder last showed.
        if (adInfo != null) {

            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postAdClick(adInfo.getId());
                    // Type 0 opens the ad URL through the router; any other type shows the
                    // download dialog built from the ad's icon, name, description and URL.
                    if (adInfo.getType() == 0) {
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }
                }
            });

            mAdImageView.setOnClickListener(new View.OnClickListener() {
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

            // Exactly one cover shows the single image view and hides the grid; a null list or any
            // other count hides the single image and shows the grid. Example: 1 cover goes to the
            // single image, 3 covers go to the grid.
            if (covers != null && covers.size() == 1) {
                mAdImageView.setVisibility(View.VISIBLE);
                nineGridImageView.setVisibility(View.GONE);

                // The final 3 is the same corner argument that setNineLayout passes for every grid
                // cell.
                GlideUtils.loadCornerImageView(context, mAdImageView, covers.get(0), 3);
            } else {
                mAdImageView.setVisibility(View.GONE);
                nineGridImageView.setVisibility(View.VISIBLE);
                setNineLayout(nineGridImageView, adInfo);
            }

            name.setText(adInfo.getName());
            title.setText(adInfo.getDesc());
            tv_tag_name.setText(adInfo.getTag_name());

        }
    }

    /**
     * Installs a click-handling adapter first, then hands the cover list to the grid, then loads
     * images into the grid's children by index.
     */
    private void setNineLayout(NineGridImageView<String> nineLayout, PostBean.AdInfo bean) {
        List<String> commentImageUrls = bean.getCovers();


        nineLayout.setAdapter(new NineGridImageViewAdapter<String>() {

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                // The base click behaviour runs first; the ad click is then recorded before
                // routing.
                super.onItemImageClick(context, imageView, index, list);
                postAdClick(bean.getId());
                // In the grid, type 1 shows the download dialog and every other type goes to the
                // router.
                if (bean.getType() == 1) {
                    new LoadAppDialog(context, bean.getIcon(), bean.getName(), bean.getDesc(), bean.getUrl(), bean.getName()).show();
                } else {
                    RouterUtils.getInstance().intentPage(bean.getUrl());
                }

            }

            // Left empty, so the adapter draws nothing itself; the loop after setImagesData loads
            // the images.
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {

            }

        });

        // The loop below reads the grid's children after this call and pairs child i with cover i.
        nineLayout.setImagesData(commentImageUrls);

        int childCount = nineLayout.getChildCount();


        for (int i = 0; i < childCount; i++) {
            // Every child is cast to WithTextImageView; a child of any other type would throw
            // ClassCastException.
            WithTextImageView withTextImageView = (WithTextImageView) nineLayout.getChildAt(i);

            String imageUrl = commentImageUrls.get(i);

            // Null or empty URLs are skipped, so that cell gets no load call.
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtils.loadCornerImageView(context, withTextImageView, commentImageUrls.get(i), 3);
            }

        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_ad_no_small_icon;
    }

    /**
     * 统计广告帖子被点击
     */
    private void postAdClick(int id) {
        LikeManager.getInstance().clickAdPost(id);
    }
}
