/*
 * Binds a followed-content section from a thread bean. The bean's title goes into a
 * CircleGroupTitle, which is hidden when the title is missing. The bean's data is listed in a
 * vertical nested RecyclerView through a new HomeConcernPostAdapter.
 */
package cn.net.vellazo.world.module.home.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.module.home.fragment.concern.HomeConcernPostAdapter;
import cn.net.vellazo.world.widget.header.CircleGroupTitle;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HomeConcernWatchSeetingImpl extends AbsBaseViewItem<HomeConcernBean.ThreadBean, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeConcernBean.ThreadBean data, int position) {

        CircleGroupTitle cgtTitle = (CircleGroupTitle) holder.getView(R.id.cgt_title);

        // TextUtils.isEmpty treats null and "" alike. Both cases hide the title with GONE, so it
        // takes no space in the layout.
        if (!TextUtils.isEmpty(data.getTitle())) {
            cgtTitle.setTitle(data.getTitle());
            cgtTitle.setVisibility(View.VISIBLE);
        } else {
            cgtTitle.setVisibility(View.GONE);
        }

        RecyclerView rvContent = (RecyclerView) holder.getView(R.id.rv_content);
        // The layout manager and adapter are created anew on each bind, so a recycled holder never
        // keeps the posts of the previous section.
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        HomeConcernPostAdapter adapter = new HomeConcernPostAdapter();
        adapter.setNewData(data.getData());
        rvContent.setAdapter(adapter);

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.widget_home_concern_bottom;
    }
}
