/*
 * Binds the user section of the combined search results. The section title and a nested list of
 * matched users both come from the bean's user part. Tapping the "more" link posts an
 * OnSearchResultAllChangeTabEvent carrying NewSearchConst.TAB_USER on the default EventBus, and
 * whoever listens for that event switches to the user tab.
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
 * Section of the combined results page showing matched users; "查看更多用户" asks the host to switch
 * to the user tab.
 */
public class SearchResultAllUserImpl extends AbsBaseViewItem<NewSearchResultBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, NewSearchResultBean data, int position) {
        // The whole section is filled from this one user part, and its user list is handed to the
        // nested adapter as it is.
        NewSearchResultBean.UserBean user = data.getUser();
        TextView tvTitle = holder.getView(R.id.tv_item_new_home_circle_topic);
        TextView tvMore = holder.getView(R.id.tv_item_new_home_circle_topic_square);
        RecyclerView rvUser = holder.getView(R.id.rv_item_new_home_circle_topic);
        tvTitle.setText(user.getName());
        tvMore.setText("查看更多用户 >");
        rvUser.setLayoutManager(new LinearLayoutManager(context));
        // The tag marks a RecyclerView that already carries the divider. Held views are bound
        // again and again, and without this check each bind would add one more decoration and
        // stack the spacing.
        if (rvUser.getTag() == null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bg_translate_item_decoration_30)));
            rvUser.addItemDecoration(itemDecoration);
            rvUser.setTag(itemDecoration);
        }
        rvUser.setAdapter(new SearchResultUserAdapter(R.layout.item_new_search_result_circle, user.getUserList()));
        // The listener is set again on each bind, which replaces the old one, so one tap posts
        // exactly one event.
        tvMore.setOnClickListener(v -> EventBus.getDefault().post(new OnSearchResultAllChangeTabEvent(NewSearchConst.TAB_USER)));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_new_search_result_all;
    }
}
