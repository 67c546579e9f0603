package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchResultBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.Objects;

/**
 * Section of the combined results page listing matched posts under the thread group's name.
 */
public class SearchResultAllPostImpl extends AbsBaseViewItem<NewSearchResultBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, NewSearchResultBean data, int position) {
        NewSearchResultBean.ThreadBean thread = data.getThread();
        TextView tvTitle = holder.getView(R.id.tv_item_new_home_circle_topic);
        TextView tvMore = holder.getView(R.id.tv_item_new_home_circle_topic_square);
        RecyclerView rvPost = holder.getView(R.id.rv_item_new_home_circle_topic);
        tvTitle.setText(thread.getName());
        tvMore.setText("查看更多文章 >");
        // As in the circle section, each bind builds a new layout manager and adapter; the divider
        // is added to the reused RecyclerView only once.
        rvPost.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bg_translate_item_decoration_30)));
        if (rvPost.getItemDecorationCount() == 0) {
            rvPost.addItemDecoration(itemDecoration);
        }
        // The adapter lists the thread group's matched posts; there is no "more" click handler here.
        rvPost.setAdapter(new SearchResultAllPostAdapter(R.layout.item_search_result_post, thread.getThreadList()));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_new_search_result_all;
    }
}
