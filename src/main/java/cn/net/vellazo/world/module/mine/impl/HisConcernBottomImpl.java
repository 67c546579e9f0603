/*
 * Binds one section of the concern screen: a title with a head count and a nested vertical list of
 * users whose rows are bound by HisConcernBottomItemImpl. The listener given here is handed to
 * every row binder, so a follow change in any row reaches the screen.
 */
package cn.net.vellazo.world.module.mine.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisConcernBottomBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HisConcernBottomImpl extends AbsBaseViewItem<HisConcernBottomBean, BaseViewHolder> {

    private ConcernOrNotListener listener;

    public HisConcernBottomImpl(ConcernOrNotListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_his_concern_or_fans;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisConcernBottomBean item, int position) {

        // Title and count are set only when the title is non-empty; for concernNum 5 the count
        // reads (5人).
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.textView, item.getTitle());
            holder.setText(R.id.tv_concern_num, "(" + item.getConcernNum() + "人)");
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_common_concern);
        // A fresh adapter and layout manager are made on each bind, so a recycled holder always
        // shows this item's users.
        JacenRecyclerViewAdapter commonConcernAdapter = new JacenRecyclerViewAdapter<>(context, item.getUserList(), new HisConcernBottomItemImpl(listener));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commonConcernAdapter);
    }

}
