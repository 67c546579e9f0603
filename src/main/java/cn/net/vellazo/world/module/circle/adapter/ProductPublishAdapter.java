/*
 * Shows selectable tags whose chosen state lives on each bean, so it outlasts row recycling and
 * can be read from the data list later.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ProductPublishTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 发表产品评价时可选的标签，点一下选中、再点取消；选中状态记在 bean 上由页面提交时读取
 */
public class ProductPublishAdapter extends BaseQuickAdapter<ProductPublishTagBean, BaseViewHolder> {

    public ProductPublishAdapter(int layoutResId, List<ProductPublishTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductPublishTagBean item) {
        helper.setText(R.id.tv_product_tag, item.getTag_name());
        final View tag = helper.getView(R.id.tv_product_tag);
        // The view state is restored from the bean on every bind, because a recycled view may
        // still carry another tag's state.
        tag.setSelected(item.isSelect());
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is flipped first and the view copies it, so the two cannot drift apart.
                item.setSelect(!item.isSelect());
                tag.setSelected(item.isSelect());
            }
        });
    }
}
