/*
 * Fills a rotating image banner from a tab bean and handles taps on its slides. Each tap first
 * requires a logged-in user and is then throttled. It records a resource-click event with the
 * slide index, then routes by the slide's data type. The banner uses a circle indicator on the
 * right, Glide for loading, and a 3000 ms auto-scroll delay.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.os.Bundle;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

public class MainShopTaobaoKeBannerTabImpl extends AbsBaseViewItem<MainShopTaobaoKeTabBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_shop_banner_tab;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, MainShopTaobaoKeTabBean item, int position) {
        Banner banner = vh.getView(R.id.mBanner);
        // Images come from getBannerList, but a tap looks its ShopBean up in getBanner by the same
        // index. Both lists must therefore stay aligned in order and length.
        banner.setImages(item.getBannerList()).setOnBannerListener(bannerPosition -> {
            // A user who is not logged in is sent to login and the tap goes no further, so nothing
            // is tracked or opened.
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            // The tap is ignored whenever isFastClick(3000) reports true, which keeps one tap from
            // opening a page twice.
            if (JacenUtils.isFastClick(3000)) {
                return;
            }
            ShopBean shopBean = item.getBanner().get(bannerPosition);
            AnalysysManager.trackResourceClick(String.valueOf(shopBean.getId()),shopBean.getShop_title(),shopBean.getTitle(),"banner",
                    "top","shop",String.valueOf(bannerPosition));
            // Data type 1 opens the H5 URL with the bean in a bundle. Any other value opens the
            // plain jump URL.
            if(shopBean.getDataType()==1){
                Bundle bundle = new Bundle();
                bundle.putParcelable("shopBean",shopBean);
                RouterUtils.getInstance().intentPage(shopBean.getH5JumpUrl(),bundle,false);
            }else{
                RouterUtils.getInstance().intentPage(shopBean.getJumpUrl());
            }
        }).needPadding(true).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setImageLoader(new GlideImageLoader()).setBannerAnimation(Transformer.Default).setDelayTime(3000).setIndicatorGravity(BannerConfig.RIGHT).start();
    }
}
