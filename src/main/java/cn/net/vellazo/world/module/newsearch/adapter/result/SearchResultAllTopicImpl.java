/*
 * Binds the topic block of the combined search results: a title, a link for more topics and a
 * nested vertical list of the matched topics. The link posts OnSearchResultAllChangeTabEvent with
 * TAB_TOPIC on the default EventBus. NewSearchResultActivity handles that event by moving its
 * ViewPager to the topic page.
 */
package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.eventbus.OnSearchResultAllChangeTabEvent;
import cn.net.vellazo.world.module.newsearch.NewSearchConst;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * Section of the combined results page showing matched topics; "查看更多话题" asks the host to switch
 * to the topic tab.
 */
public class SearchResultAllTopicImpl extends AbsBaseViewItem<NewSearchResultBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, NewSearchResultBean data, int position) {
        // Read without a null check, so every item bound to this section must carry a topic.
        NewSearchResultBean.TopicBean topic = data.getTopic();
        TextView tvTitle = holder.getView(R.id.tv_item_new_home_circle_topic);
        TextView tvMore = holder.getView(R.id.tv_item_new_home_circle_topic_square);
        RecyclerView rvTopic = holder.getView(R.id.rv_item_new_home_circle_topic);
        tvTitle.setText(topic.getName());
        tvMore.setText("查看更多话题 >");
        // The layout manager and adapter are replaced on each bind, because a recycled holder may
        // still show another item's list.
        rvTopic.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at bind time if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bg_translate_item_decoration_30)));
        // A decoration is built on every bind but added only once per RecyclerView, so recycled
        // holders do not stack dividers.
        if (rvTopic.getItemDecorationCount() == 0) {
            rvTopic.addItemDecoration(itemDecoration);
        }
        rvTopic.setAdapter(new SearchResultAllTopicAdapter(R.layout.item_new_search_result_topic, topic.getTopicList()));
        tvMore.setOnClickListener(v -> EventBus.getDefault().post(new OnSearchResultAllChangeTabEvent(NewSearchConst.TAB_TOPIC)));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_new_search_result_all;
    }
}
