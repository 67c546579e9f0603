/*
 * Binds each topic search result to a row of the given layout and shows its name in the topicTv
 * view.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchTopicAdapter extends BaseQuickAdapter<SearchResultBean.TopicListBean, BaseViewHolder> {

    public SearchTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.TopicListBean item) {
        TextView tv = holder.getView(R.id.topicTv);
        // The name goes through Utils.getText, and the result is wrapped in a hash mark and a
        // space on each side.
        tv.setText("# " + Utils.getText(item.getTopic_name()) + " #");
    }
}
