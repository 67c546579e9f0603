/*
 * Binds the circle section of the combined search result. It reads the circle group from the
 * result bean, sets the group title and a fixed "more circles" label, and fills the nested
 * vertical list with a new SearchResultAllCircleAdapter over the group's circle list. Tapping the
 * label posts a tab-change event for the circle tab on the default EventBus. Whichever screen
 * subscribes to that event does the switching; this item does not change tabs itself.
 */
package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.eventbus.OnSearchResultAllChangeTabEvent;
import cn.net.vellazo.world.module.newsearch.NewSearchConst;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class SearchResultAllCircleImpl extends AbsBaseViewItem<NewSearchResultBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, NewSearchResultBean data, int position) {
        // getCircle() is read without a null check, so any result bean bound here must carry a
        // circle group.
        NewSearchResultBean.CircleBean circle = data.getCircle();
        TextView tvTitle = holder.getView(R.id.tv_item_new_home_circle_topic);
        TextView tvMore = holder.getView(R.id.tv_item_new_home_circle_topic_square);
        RecyclerView rvCircle = holder.getView(R.id.rv_item_new_home_circle_topic);
        tvTitle.setText(circle.getName());
        tvMore.setText("查看更多圈子 >");
        // A new layout manager and adapter are set on every bind; the divider is added only on the
        // first bind of this view, so a recycled holder does not collect extra dividers.
        rvCircle.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws during the bind if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bg_translate_item_decoration_30)));
        // The view tag keyed by the RecyclerView's own id records that a divider was already
        // added. A holder that already carries the tag discards the decoration built just above.
        if (rvCircle.getTag(R.id.rv_item_new_home_circle_topic) == null) {
            rvCircle.addItemDecoration(itemDecoration);
            rvCircle.setTag(R.id.rv_item_new_home_circle_topic, itemDecoration);
        }
        rvCircle.setAdapter(new SearchResultAllCircleAdapter(R.layout.item_new_search_result_circle, circle.getCircleList()));
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OnSearchResultAllChangeTabEvent(NewSearchConst.TAB_CIRCLE));
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        // The post section binder uses this same section layout, with its title, more label and
        // nested list.
        return R.layout.layout_new_search_result_all;
    }
}
