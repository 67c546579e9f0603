/*
 * Gives the flow layout one tag view per circle, inflated from post_circle_tag_item and showing
 * the circle name; the cast requires that layout's root to be a TextView.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class SelectCircleTagAdapter extends TagAdapter<CircleBean> {

    public SelectCircleTagAdapter(List<CircleBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBean bean) {
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.post_circle_tag_item, null);
        tv.setText(bean.getCircle_name());

        return tv;
    }
}
