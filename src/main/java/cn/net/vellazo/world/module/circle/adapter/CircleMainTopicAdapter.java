/*
 * Renders each topic as a TextView tag inside a FlowLayout, with its name wrapped in "#" marks. An
 * optional text color, set before the views are created, is applied to every tag.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class CircleMainTopicAdapter extends TagAdapter<CircleBaseBean.TopicInfoBean> {

    public CircleMainTopicAdapter(List<CircleBaseBean.TopicInfoBean> list) {
        super(list);
    }

    /**
     * 0 means no color was set, and the layout's own text color is kept.
     */
    private int mTextColor;

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBaseBean.TopicInfoBean topicInfoBean) {
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_circle_main_topic, null);
        // A topic named news is shown as #news#.
        tv.setText("#" + topicInfoBean.getTopicName() + "#");
        if (0 != mTextColor) {
            tv.setTextColor(mTextColor);
        }
        return tv;
    }

}
