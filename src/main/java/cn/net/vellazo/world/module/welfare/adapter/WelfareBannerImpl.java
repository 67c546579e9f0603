/*
 * Binds a banner row for a WelfareBean. The image of each DetailsBean is collected in list order
 * and handed to the Banner, which then plays automatically. Taps are routed by position back into
 * the same details list, so image i and details.get(i) match. A tap first requires a logged-in
 * user, is then dropped when JacenUtils.isFastClick(3000) reports true, and only after that opens
 * that detail's redirect URL through RouterUtils.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class WelfareBannerImpl extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WelfareBean item, int layoutPosition) {
        List<WelfareBean.DetailsBean> details = item.getDetails();
        List<String> imgs = new ArrayList<>();
        // getDetails must not be null here; an empty list just gives an empty image list.
        for (int i = 0; i < details.size(); i++) {
            imgs.add(details.get(i).getImage());
        }
        List<Object> images = new ArrayList<>();
        images.addAll(imgs);
        ((Banner) viewHolder.getView(R.id.mBanner)).setImages(images)
                .setOnBannerListener(position -> {
                    // A user who is not logged in is sent to login and the tap stops there, so the
                    // fast-click check does not run for that tap.
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    if (JacenUtils.isFastClick(3000)) {
                        return;
                    }
                    // The listener captures details from this bind, so position indexes the list
                    // that built the current images.
                    String redirectUrl = details.get(position).getRedirectUrl();
                    RouterUtils.getInstance().intentPage(redirectUrl);
                })
                .needPadding(true)
                .setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(7)
                .start();
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_welfare_banner_tab;
    }
}
