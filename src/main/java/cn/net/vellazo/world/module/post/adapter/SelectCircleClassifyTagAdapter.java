/*
 * Gives the flow layout one tag view per circle category, inflated from post_circle_tag_item and
 * showing the category name; the cast requires that layout's root to be a TextView.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class SelectCircleClassifyTagAdapter extends TagAdapter<CircleBean.CategoryListBean> {

    public SelectCircleClassifyTagAdapter(List<CircleBean.CategoryListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBean.CategoryListBean bean) {
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.post_circle_tag_item, null);
        tv.setText(bean.getCategory_name());

        return tv;
    }
}
