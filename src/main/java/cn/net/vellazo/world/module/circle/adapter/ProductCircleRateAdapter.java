/*
 * Fills each row of a caller-supplied layout with one rating item's name and score.
 */
package cn.net.vellazo.world.module.circle.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ProductCircleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 产品圈的各项评分：评分项和分数
 */
public class ProductCircleRateAdapter extends BaseQuickAdapter<ProductCircleBean.EvaluatingListBean, BaseViewHolder> {

    /**
     * The given layout must contain tv_rate_name and tv_rate_score.
     */
    public ProductCircleRateAdapter(int layoutResId, List<ProductCircleBean.EvaluatingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleBean.EvaluatingListBean item) {
        helper.setText(R.id.tv_rate_name, item.getName());
        helper.setText(R.id.tv_rate_score, item.getScore());
    }
}
