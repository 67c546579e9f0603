/*
 * Binds review tags to rows of a layout supplied by the caller, writing each tag's name into
 * tv_product_tag.
 */
package cn.net.vellazo.world.module.circle.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ProductCircleCommentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 产品圈评论页的标签：标签名，有人用过时带上人数
 */
public class ProductCircleCommentTagAdapter extends BaseQuickAdapter<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean, BaseViewHolder> {

    public ProductCircleCommentTagAdapter(int layoutResId, List<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleCommentBean.GradeInfoDtoBean.TagListBean item) {
        // The count is appended only when positive, for example tag "soft" with 3 users gives
        // "soft(3)", while 0 users gives just "soft".
        String text = item.getUsers() > 0 ? item.getTag_name() + "(" + item.getUsers() + ")" : item.getTag_name();
        helper.setText(R.id.tv_product_tag, text);
    }
}
