/*
 * Fills one commodity row of the search results in BaseQuickAdapter's convert, which the library
 * calls for each item it shows. The row gets a rounded cover, the title and the price, and a tap
 * hands the item's jump URL to RouterUtils.
 */
package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one commodity row of the search results: cover, title and price; a tap opens its page.
 */
public class SearchResultShopAdapter extends BaseQuickAdapter<NewSearchResultBean.Commodity.CommodityListBean, BaseViewHolder> {

    public SearchResultShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchResultBean.Commodity.CommodityListBean item) {
        ImageView iv = helper.getView(R.id.iv_item_new_search_result_shop_cover);
        TextView tvTitle = helper.getView(R.id.tv_item_new_search_result_shop_title);
        TextView tvPrice = helper.getView(R.id.tv_item_new_search_result_shop_price);

        // GlideUtils draws the cover with a corner argument of 2.
        GlideUtils.loadCornerImageView(mContext, iv, item.getCover(), 2);
        tvTitle.setText(item.getTitle());
        // The price is shown exactly as the bean gives it, with the yuan sign in front, so a price
        // of 9.9 reads ¥9.9.
        tvPrice.setText("\u00A5" + item.getPrice());
        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().intentPage(item.getJumpUrl()));
    }
}
