/*
 * Binds one product card in the topic's horizontal product strip, created by TopicMainAdapter for
 * product rows. Each card shows a cover image loaded with rounded corners through Glide, the
 * product's ranking number and its name.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专题主block productList adapter
 */

public class TopicProductAdapter extends BaseQuickAdapter<TopicBean.ContentListBeanX.ProductListBean, BaseViewHolder> {

    public TopicProductAdapter(int layoutResId, List<TopicBean.ContentListBeanX.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.ContentListBeanX.ProductListBean item) {

        ImageView ivImage = helper.getView(R.id.item_topic_item_product_iv_image);
        TextView tvRank = helper.getView(R.id.item_topic_item_product_tv_rank);
        TextView tvDesc = helper.getView(R.id.item_topic_item_product_tv_desc);

        GlideUtils.loadCornerImageView(mContext, ivImage, item.getCover(), 2);

        // The ranking is an int and goes through String.valueOf, because TextView.setText(int)
        // would treat the number as a string resource id and fail to find it.
        tvRank.setText(String.valueOf(item.getRanking()));
        tvDesc.setText(item.getProduct_name());

    }
}
