/*
 * Binds a banner row by copying each banner entry's image URL into a list, passing that list to
 * MyBanner with a Glide image loader, and starting automatic paging. A tap on a page uses its
 * position to look up the entry in bannerList and opens that entry's jump URL through the router.
 */
package cn.net.vellazo.world.thread.style;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.MyBanner;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ThreadStyleBannerImpl extends AbsBaseViewItem<HomeChildContentBean.BannerBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, HomeChildContentBean.BannerBean data, int i) {
        MyBanner myBanner = baseViewHolder.getView(R.id.layout_topic_banner);
        List<HomeChildContentBean.BannerBean.BannerListBean> bannerList = data.getBannerList();

        List<String> imageList = new ArrayList<>();
        // A null banner list throws NullPointerException here; an empty one gives an empty image
        // list.
        for (HomeChildContentBean.BannerBean.BannerListBean bannerListBean : bannerList) {
            imageList.add(bannerListBean.getImage());
        }

        myBanner.setImages(imageList)
                .needPadding(true)
                .setOnBannerListener(position -> {
                    // The position indexes bannerList directly, which matches because imageList
                    // was built in the same order. Example: a tap on page 2 opens
                    // bannerList.get(2).getJumpUrl().
                    RouterUtils.getInstance().intentPage(bannerList.get(position).getJumpUrl());
                })
                .setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(5000)
                .setIndicatorGravity(7)
                .start();


    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_recommend_banner;
    }
}
