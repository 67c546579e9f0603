/*
 * Binds the top section of the concern screen: a title with a head count, a look-more link, and a
 * nested vertical list whose rows are bound by HisConcernTopItemImpl, with the same listener
 * passed through.
 */
package cn.net.vellazo.world.module.mine.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisConcernTopBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HisConcernTopImpl extends AbsBaseViewItem<HisConcernTopBean, BaseViewHolder> {

    private ConcernOrNotListener listener;

    public HisConcernTopImpl(ConcernOrNotListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_his_concern_or_fans;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisConcernTopBean item, int position) {

        // Nothing is set when the title is empty; with a title and concernNum 8 the count reads
        // (8人).
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.textView, item.getTitle());
            holder.setText(R.id.tv_concern_num, "(" + item.getConcernNum() + "人)");
        }

        TextView tvLookMore = (TextView) holder.getView(R.id.tv_look_more);
        // The link appears only above three users: 4 shows it and 3 hides it, and the else branch
        // hides it again for a recycled holder.
        if (item.getConcernNum() > 3) {
            tvLookMore.setVisibility(View.VISIBLE);
            tvLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full list for this item's user id, with 1 as the second argument.
                    RouterUtils.getInstance().gotoCommonConcernMore(item.getUserId(), 1);
                }
            });
        } else {
            tvLookMore.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_common_concern);
        // Rebuilt on each bind so the nested list always matches this item.
        JacenRecyclerViewAdapter commonConcernAdapter = new JacenRecyclerViewAdapter<>(context, item.getUserList(), new HisConcernTopItemImpl(listener));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commonConcernAdapter);
    }

}
