/*
 * Binds one advertisement entry into an image cell of the home header. The image is loaded from
 * the bean with rounded corners, and a tap first records a resource-click event, then routes to
 * the entry's jump URL.
 */
package cn.net.vellazo.world.module.home.impl.head;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HomeHeaderBannerImpl extends AbsBaseViewItem<GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder homeBannerHolder, final GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean bean, int position) {
        final ImageView imageView = homeBannerHolder.getView(R.id.mImageIv);
        // The handler captures the position from bind time, so the tracked slot is the one the
        // cell held when it was bound. Tracking runs before navigation, so the event is sent even
        // if routing leaves the page.
        imageView.setOnClickListener(view -> {
            AnalysysManager.trackResourceClick(String.valueOf(bean.getId()), bean.getTitle(),
                    bean.getTitle(), "banner", "middle", "main", String.valueOf(position));
            RouterUtils.getInstance().intentPage(bean.getJumpUrl());
        });
        GlideUtils.loadCornerImageView(context, imageView, bean.getImage(), 3);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_more_banner;
    }
}
