/*
 * Binds one advertisement banner entry, an item of the home content bean's advertisement list
 * rather than a post. It loads the entry's image with a corner value of 3, and a tap routes to the
 * entry's jump URL.
 */
package cn.net.vellazo.world.thread.style;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * <pre>
 *     desc   : 第二分区banner
 * </pre>
 */
public class ThreadStyleSecondBannerImpl extends AbsBaseViewItem<HomeChildContentBean.AdvertisementBean.AdvertisementListBean
        , BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_more_banner;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeChildContentBean.AdvertisementBean.AdvertisementListBean data,
                                    int position) {

        ImageView ivImage = holder.getView(R.id.mImageIv);

        // The lambda captures this bind's entry, so a recycled view jumps to the URL of the entry
        // it currently shows.
        ivImage.setOnClickListener(v -> {
            RouterUtils.getInstance().intentPage(data.getJumpUrl());
        });

        GlideUtils.loadCornerImageView(context, ivImage, data.getImage(), 3);
    }
}
