/*
 * Binds a tab header made of a five-column channel grid and up to three optional banner images. A
 * new adapter and spacing decoration are attached on each bind. The decoration from the previous
 * bind is kept in the RecyclerView's tag and removed first. Each banner is loaded and made
 * clickable only when its bean exists, and visibility is then set for all three banners.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class MainShopTaobaoKeTabImpl extends AbsBaseViewItem<MainShopTaobaoKeTabBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_shop_tab_style;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, MainShopTaobaoKeTabBean item, int position) {
        RecyclerView recyclerView = vh.getView(R.id.mRecyclerView);
        // Five columns match the divisor that ShopTaoBaoKeTwoBannerImpl uses to size each channel
        // icon.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new JacenRecyclerViewAdapter(context, item.getChannels(), new ShopTaoBaoKeTwoBannerImpl()));
        // drop the decoration added by an earlier bind so spacing doesn't accumulate
        if (recyclerView.getTag() != null) {
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
        }
        GridLayoutItemDecoration gridLayoutItemDecoration = new GridLayoutItemDecoration(5, ScreenTools.dip2px(context, 15), 1, true);
        recyclerView.addItemDecoration(gridLayoutItemDecoration);
        // The tag holds this decoration so the next bind of this row can find and remove it.
        recyclerView.setTag(gridLayoutItemDecoration);

        // A banner's image and listener are set only when the banner is non-null. A null banner is
        // dealt with by the visibility calls below.
        if (item.getTop_banner() != null) {
            GlideUtils.loadImageRound(context, item.getTop_banner().getCover(), 0, 0, true, false, vh.getView(R.id.mTopBannerIv), 3);
            vh.getView(R.id.mTopBannerIv).setOnClickListener(v -> RouterUtils.getInstance().intentPage(item.getTop_banner().getUrl()));
        }
        if (item.getFixed_banner() != null) {
            GlideUtils.loadImageRound(context, item.getFixed_banner().getCover(), 0, 0, true, false, vh.getView(R.id.mBannerIv), 3);
            vh.getView(R.id.mBannerIv).setOnClickListener(v -> RouterUtils.getInstance().intentPage(item.getFixed_banner().getUrl()));
        }
        if (item.getFixed_banner2() != null) {
            GlideUtils.loadImageRound(context, item.getFixed_banner2().getCover(), 0, 0, true, false, vh.getView(R.id.mBanner2Iv), 3);
            vh.getView(R.id.mBanner2Iv).setOnClickListener(v -> RouterUtils.getInstance().intentPage(item.getFixed_banner2().getUrl()));
        }
        // Visibility is set for every banner on every bind, so a recycled row whose new item lacks
        // a banner hides the stale image left from the last item.
        vh.setVisibility(R.id.mTopBannerIv, item.getTop_banner() != null ? View.VISIBLE : View.GONE);
        vh.setVisibility(R.id.mBannerIv, item.getFixed_banner() != null ? View.VISIBLE : View.GONE);
        vh.setVisibility(R.id.mBanner2Iv, item.getFixed_banner2() != null ? View.VISIBLE : View.GONE);
    }
}
