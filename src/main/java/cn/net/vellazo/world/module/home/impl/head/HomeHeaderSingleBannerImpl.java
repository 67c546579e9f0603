/*
 * Builds the home page's top carousel from one banner bean. The image list supplies the slides,
 * and the parallel banner list supplies the id, title and jump URL of whichever slide is tapped.
 * Taps are tracked like the middle banner, but with the "top" slot and the slide index, and are
 * then routed.
 */
package cn.net.vellazo.world.module.home.impl.head;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.MyBanner;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

public class HomeHeaderSingleBannerImpl extends AbsBaseViewItem<GfanCarefullyChosenBean.BannerBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, GfanCarefullyChosenBean.BannerBean bannerBean, int position) {

        MyBanner mLayoutTopicBanner = viewHolder.getView(R.id.layout_topic_banner);
        final List<GfanCarefullyChosenBean.BannerBean.BannerListBean> bannerList = bannerBean.getBannerList();
        // start() comes last in the chain, so the carousel begins with all of these settings in
        // place: the listener, the circle indicator on the right, the Glide loader and a 5000 ms
        // delay between slides.
        mLayoutTopicBanner.
                setImages(bannerBean.getImageList()).
                needPadding(true).
                setOnBannerListener(index -> {
                    // The slide index is used directly into bannerList, so getImageList and
                    // getBannerList must match entry for entry. A bannerList shorter than the
                    // image list would throw IndexOutOfBoundsException on a tap.
                    AnalysysManager.trackResourceClick(String.valueOf(
                            bannerList.get(index).getId()), bannerList.get(index).getTitle(),
                            bannerList.get(index).getTitle(), "banner", "top", "main", String.valueOf(index));
                    RouterUtils.getInstance().intentPage(bannerList.get(index).getJumpUrl());
                }).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).
                setImageLoader(new GlideImageLoader()).
                setBannerAnimation(Transformer.Default).
                setDelayTime(5000).
                setIndicatorGravity(BannerConfig.RIGHT).
                start();
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_recommend_banner;
    }
}
