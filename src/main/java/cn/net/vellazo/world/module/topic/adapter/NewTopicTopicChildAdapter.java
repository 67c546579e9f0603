/*
 * Turns each topic entry into a tag view for a flow layout, labelled with the topic name. Tapping
 * a tag routes to that topic's page by its id.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class NewTopicTopicChildAdapter extends TagAdapter<NewTopicBean.TopListBean.TopicListBean> {

    public NewTopicTopicChildAdapter(List<NewTopicBean.TopListBean.TopicListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, final NewTopicBean.TopListBean.TopicListBean  topicListBean) {
        // A new view is inflated on every call with no parent attached, so the layout must have a
        // TextView as its root for the cast to hold.
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.layout_new_topic_topic_child, null);
        tv.setText(topicListBean.getTopic_name());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click captures the bean passed to this call, so each tag opens its own
                // topic.
                RouterUtils.getInstance().gotoNewTopicPage(topicListBean.getTopic_id());
            }
        });
        return tv;
    }
}
