/*
 * Builds a feed ad view from a PostBean.AdInfo and appends it to a given container. showAd picks a
 * layout by style_id and fills in the name, description and images. When the ad does not have
 * exactly one cover, setNineLayout fills the image grid. Clicks are routed by ad type. On the card
 * and the single image, type 0 opens the URL through RouterUtils and any other type opens a
 * LoadAppDialog. On grid images, type 1 opens the dialog and any other type opens the URL.
 */
package cn.net.vellazo.world.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.home.dialog.LoadAppDialog;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;

import java.util.List;

public class AdManager {
    /**
     * Does nothing for a null adInfo or for a style_id other than 1 or 2; in every other case the
     * view is added to container.
     */
    public static void showAd(Context context, PostBean.AdInfo adInfo, RelativeLayout container) {
        if (adInfo == null) {
            return;
        }
        int style_id = adInfo.getStyle_id();
        View adView = null;
        if (style_id == 1) {
            adView = View.inflate(context, R.layout.layout_ad_load_app, null);
        } else if (style_id == 2) {
            adView = View.inflate(context, R.layout.layout_ad_no_small_icon, null);
        }
        if (adView != null) {
            // Only style 1 has the logo view, since style 2 uses the layout without a small icon;
            // every image in this class is loaded with corner value 3.
            if (style_id == 1) {
                ImageView ivLogo = adView.findViewById(R.id.iv_item_new_home_user);
                GlideUtils.loadCornerImageView(context, ivLogo, adInfo.getIcon(), 3);
            }
            ImageView ivSimpleImage = adView.findViewById(R.id.iv_ad_simple_image);
            TextView tvUserName = adView.findViewById(R.id.tv_item_new_home_user_name);
            TextView tvTitle = adView.findViewById(R.id.tv_item_new_home_title);
            NineGridImageView nineGridImageView = adView.findViewById(R.id.nine_new_home_item);

            // 点击区域
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //类型：0-外部链接 1-下载应用
                    if (adInfo.getType() == 0) {
                        //外链和内链
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }

                }
            });
            // The single image needs its own listener with the same routing, because setting a
            // listener makes it consume its own taps instead of passing them to adView.
            ivSimpleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //类型：0-外部链接 1-下载应用
                    if (adInfo.getType() == 0) {
                        //外链和内链
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }

                }
            });
            List<String> covers = adInfo.getCovers();
            // Exactly one cover shows the large single image; a null, empty or multi-cover list
            // uses the grid. For example, three covers hide ivSimpleImage and pass all three URLs
            // to setNineLayout.
            if (covers == null || covers.size() != 1) {
                ivSimpleImage.setVisibility(View.GONE);
                nineGridImageView.setVisibility(View.VISIBLE);
                setNineLayout(context, nineGridImageView, adInfo);
            } else {
                ivSimpleImage.setVisibility(View.VISIBLE);
                nineGridImageView.setVisibility(View.GONE);
                GlideUtils.loadCornerImageView(context, ivSimpleImage, covers.get(0), 3);
            }
            tvUserName.setText(adInfo.getName());
            tvTitle.setText(adInfo.getDesc());
            container.addView(adView);
        }
    }

    /**
     * Hands the cover list to the grid and then loads each cover into the grid's child views
     * directly, since onDisplayImage does no loading.
     */
    private static void setNineLayout(Context mContext, NineGridImageView<String> layout, PostBean.AdInfo adInfo) {
        List<String> covers = adInfo.getCovers();
        layout.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {

            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                //类型：0-外部链接 1-下载应用
                if (adInfo.getType() == 1) {
                    new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                } else {
                    //外链和内链
                    RouterUtils.getInstance().intentPage(adInfo.getUrl());
                }

                // 此回调方法控制图片的点击事件
            }
        });
        layout.setImagesData(covers);
        // The loop pairs child i with covers.get(i), relying on setImagesData having created one
        // WithTextImageView per cover, in order.
        int childCount = layout.getChildCount();

        WithTextImageView withTextImageView;
        for (int i = 0; i < childCount; i++) {
            withTextImageView = (WithTextImageView) layout.getChildAt(i);
            // An empty or null URL is skipped, so that cell gets no image.
            if (TextUtils.isEmpty(covers.get(i))) {
                continue;
            } else {
                GlideUtils.loadCornerImageView(mContext, withTextImageView, covers.get(i), 3);
            }
        }
    }
}
