/*
 * Shows each topic tag as its name wrapped in hash marks, in a fixed search-circle row layout,
 * over a data list given at construction.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicRetaledRecyclerAdapter extends BaseQuickAdapter<TopicTagBean, BaseViewHolder> {

    public TopicRetaledRecyclerAdapter(List<TopicTagBean> data) {
        super(R.layout.topic_search_circle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicTagBean item) {
        TextView topicName = helper.getView(R.id.tv_topic_search_circle_name);
        // For example, a topic name of "travel" shows as "#travel#". A null name shows as "#null#"
        // through string concatenation.
        topicName.setText("#" + item.getTopic_name() + "#");
    }
}
