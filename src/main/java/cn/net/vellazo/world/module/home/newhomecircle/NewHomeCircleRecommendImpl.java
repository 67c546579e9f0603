/*
 * Binds the recommended-posts block of the new home page as a vertical list of threads. Each bind
 * with a non-empty thread list gets a new layout manager and a child adapter built directly on the
 * bean's thread list.
 */
package cn.net.vellazo.world.module.home.newhomecircle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.module.home.adapter.NewHomeCircleRecommendPostChildAdapter;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class NewHomeCircleRecommendImpl extends AbsBaseViewItem<HomeNewRecommendTopBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_new_home_circle_recommed_post;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeNewRecommendTopBean data, int adapterPosition) {


        final List<HomeNewRecommendTopBean.ThreadListBean> thread_list = data.getThread_list();
        RecyclerView recyclerView = holder.getView(R.id.rv_item_new_home_circle_recommend_post);
        // An empty or null thread list clears the child list, so a recycled holder shows none of
        // its previous posts.
        if (Utils.checkListNotNull(thread_list)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            // A new adapter is created on every bind rather than reusing the one already set, so
            // the list always reflects the bean just bound.
            final NewHomeCircleRecommendPostChildAdapter newHomeCircleRecommendPostChildAdapter = new NewHomeCircleRecommendPostChildAdapter(R.layout.item_new_home_circle_recommed_post_child, thread_list);
            recyclerView.setAdapter(newHomeCircleRecommendPostChildAdapter);

        } else {
            recyclerView.setAdapter(null);
        }


    }
}
