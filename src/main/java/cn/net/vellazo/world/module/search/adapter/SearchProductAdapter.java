/*
 * Binds square product tiles for the horizontal product row that SearchSynAdapter builds, setting
 * the name, loading the cover and resizing the background view on every bind. Four tiles fit
 * across the screen after 55 dp of spacing is taken off.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProductAdapter extends BaseQuickAdapter<SearchResultBean.ProductListBean, BaseViewHolder> {
    public SearchProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ProductListBean item) {

        View viewBg = helper.getView(R.id.viewBg);
        TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
        ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
        ImageView homeConMyCirTopItemIv = helper.getView(R.id.homeConMyCirTopItemIv);
        homeConMyCirItemTv.setText(item.getProduct_name());
        GlideUtils.loadCornerImageView(mContext, homeConMyCirItemIv, item.getProduct_cover(), 2);
        // Side length is (screen width minus 55 dp) divided by 4 and truncated; on a 1080 px
        // screen where 55 dp is 165 px this gives (1080 - 165) / 4.0 = 228.75, so 228 px.
        int width = (int) ((ScreenTools.getWidthInPx(mContext) - ScreenTools.dip2px(mContext, 55)) / 4.0F);
        ViewGroup.LayoutParams layoutParams = viewBg.getLayoutParams();
        // Width and height get the same value so the tile stays square.
        layoutParams.height = width;
        layoutParams.width = width;
        viewBg.setLayoutParams(layoutParams);

    }
}
