/*
 * Lists circle search results by name, using a fixed layout. A row tap passes that row's bean to
 * an optional OnItemClickListener.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicSearchCircleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicCircleSearchRecyclerAdapter extends BaseQuickAdapter<TopicSearchCircleBean, BaseViewHolder> {


    /**
     * Public and also settable through setItemClickListener. While it is null, row taps do
     * nothing.
     */
    public OnItemClickListener itemClickListener;


    public TopicCircleSearchRecyclerAdapter(List<TopicSearchCircleBean> data) {
        super(R.layout.topic_search_circle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicSearchCircleBean item) {


        helper.setText(R.id.tv_topic_search_circle_name, item.getCircleName());


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, not at bind time, so a listener set after rows
                // are bound still receives taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });


    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TopicSearchCircleBean item);
    }
}
