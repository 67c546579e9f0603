/*
 * Binds topic search results as a list that mixes section title rows and result rows, picking the
 * layout from each item's type. Result rows show a topic's name, description and tag. Tapping a
 * result row passes its TopicTagBean to the listener given at construction.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.module.topic.listener.OnSearchItemClickListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专题搜索adapter
 */

public class TopicSearchAdapter extends BaseMultiItemQuickAdapter<TopicSearchItem, BaseViewHolder> {

    private OnSearchItemClickListener mListener;

    /**
     * The listener may be null; taps are then ignored.
     */
    public TopicSearchAdapter(List<TopicSearchItem> data, OnSearchItemClickListener listener) {
        super(data);
        addItemType(TopicSearchItem.TITLE, R.layout.item_topic_search_title);
        addItemType(TopicSearchItem.CONTENT, R.layout.item_topic_search);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSearchItem item) {
        switch (item.getItemType()) {
            case TopicSearchItem.TITLE:
                initTitle(helper, item);
                break;
            case TopicSearchItem.CONTENT:
                initContent(helper, item);
                break;
            default:
        }
    }

    private void initTitle(BaseViewHolder helper, TopicSearchItem item) {
        if (item == null) return;
        TextView title = helper.getView(R.id.topic_search_item_title_tv);
        title.setText(item.getTitle());
    }

    /**
     * Without a tag bean, nothing is bound and no click listener is attached to this row.
     */
    private void initContent(BaseViewHolder helper, TopicSearchItem item) {
        TopicTagBean bean = item.getTagBean();
        if (bean == null) return;
        TextView tvTitle = helper.getView(R.id.item_topic_search_tv_title);
        TextView tvDesc = helper.getView(R.id.item_topic_search_tv_desc);
        TextView tvTag = helper.getView(R.id.item_topic_search_tv_tag);

        tvTitle.setText(bean.getTopic_name());
        tvDesc.setText(bean.getTopic_desc());
        tvTag.setText(bean.getTopic_tag());

        // The listener is set on each bind, so a recycled row always reports the bean it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSearchItemClick(bean);
                }
            }
        });
    }
}
