/*
 * Binds the topic block of the new home page: a module title, a vertical list of topics through a
 * child adapter, and a link to the topic square. When the bean has a topic section, the title and
 * list are rebuilt on each bind; otherwise both are emptied.
 */
package cn.net.vellazo.world.module.home.newhomecircle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.module.home.adapter.NewHomeCircleTopicChildAdapter;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class NewHomeCircleTopicImpl extends AbsBaseViewItem<NewHomeCircleTopBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_new_home_circle_topic;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, NewHomeCircleTopBean data, int adapterPosition) {
        NewHomeCircleTopBean.TopicBean topic = data.getTopic();
        TextView tvTopicTitle = holder.getView(R.id.tv_item_new_home_circle_topic);
        TextView tvTopicSquare = holder.getView(R.id.tv_item_new_home_circle_topic_square);
        RecyclerView topicList = holder.getView(R.id.rv_item_new_home_circle_topic);
        // With no topic section the title and list are cleared, so a recycled holder does not
        // keep old content.
        if (null != topic) {
            tvTopicTitle.setText(topic.getModuleName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            topicList.setLayoutManager(layoutManager);
            // The adapter is given the topic list straight from the bean, with a new vertical
            // layout manager each time.
            NewHomeCircleTopicChildAdapter newHomeCircleTopicChildAdapter = new NewHomeCircleTopicChildAdapter(R.layout.item_new_home_circle_topic_child, topic.getTopicList());
            topicList.setAdapter(newHomeCircleTopicChildAdapter);
            // The square link's listener is set only when a topic section exists, and it reads
            // nothing from the bean.
            tvTopicSquare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //话题广场
                    RouterUtils.getInstance().gotoHomeTopicSquare();
                }
            });
        } else {
            tvTopicTitle.setText("");
            topicList.setAdapter(null);
        }

    }
}
