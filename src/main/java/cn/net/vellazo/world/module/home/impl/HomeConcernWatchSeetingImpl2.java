/*
 * Binds a followed-content section from a HomeConcernBean2. It uses the same
 * widget_home_concern_bottom layout as the thread-bean variant but lists posts through
 * HomeConcernPostAdapter2. The title shows only when it is non-empty.
 */
package cn.net.vellazo.world.module.home.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeConcernBean2;
import cn.net.vellazo.world.module.home.fragment.concern.HomeConcernPostAdapter2;
import cn.net.vellazo.world.widget.header.CircleGroupTitle;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HomeConcernWatchSeetingImpl2 extends AbsBaseViewItem<HomeConcernBean2, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeConcernBean2 data, int position) {

        CircleGroupTitle cgtTitle = (CircleGroupTitle) holder.getView(R.id.cgt_title);

        // A null or empty title gives GONE rather than INVISIBLE, so the section collapses to the
        // post list alone.
        if (!TextUtils.isEmpty(data.getTitle())) {
            cgtTitle.setTitle(data.getTitle());
            cgtTitle.setVisibility(View.VISIBLE);
        } else {
            cgtTitle.setVisibility(View.GONE);
        }

        RecyclerView rvContent = (RecyclerView) holder.getView(R.id.rv_content);
        // Building a fresh manager and adapter on every bind keeps a recycled holder from showing
        // stale data. setNewData receives the bean's list before the adapter is attached.
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        HomeConcernPostAdapter2 adapter = new HomeConcernPostAdapter2();
        adapter.setNewData(data.getData());
        rvContent.setAdapter(adapter);

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.widget_home_concern_bottom;
    }
}
