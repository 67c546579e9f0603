/*
 * Fills each row of a product list. The product cover is loaded through GlideUtils with the corner
 * value 2, and the product name and description go into the title and content text views.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AboutProductAdapter extends BaseQuickAdapter<AboutBean.ProductListBean, BaseViewHolder> {

    public AboutProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ProductListBean item) {
        ImageView imageView = helper.getView(R.id.postAboutProductIv);
        TextView titleTv = helper.getView(R.id.postAboutProductTitleTv);
        TextView contentTv = helper.getView(R.id.postAboutProductContentTv);
        // The 2 here is the same corner value the other about-list adapters pass when loading
        // covers and logos.
        GlideUtils.loadCornerImageView(mContext, imageView, item.getProduct_cover(), 2);
        titleTv.setText(item.getProduct_name());
        contentTv.setText(item.getProduct_desc());
    }
}
