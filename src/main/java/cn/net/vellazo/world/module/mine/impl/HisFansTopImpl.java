/*
 * Binds the header block of a fans page: a title with a person count, an optional "look more"
 * link, and a nested vertical list whose rows are drawn by HisFansTopItemImpl. The
 * ConcernOrNotListener given here is passed unchanged to those rows, so follow changes made inside
 * the nested list reach the same callback as the rest of the page.
 */
package cn.net.vellazo.world.module.mine.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisFansTopBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HisFansTopImpl extends AbsBaseViewItem<HisFansTopBean, BaseViewHolder> {
    /**
     * Not used by this header itself; it is only forwarded to each nested row.
     */
    private ConcernOrNotListener listener;

    public HisFansTopImpl(ConcernOrNotListener concernOrNotListener) {
        this.listener = concernOrNotListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_his_concern_or_fans;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisFansTopBean item, int position) {
        // Title and count are set together and only when the title is non-empty; otherwise both
        // keep whatever text the layout or a reused holder already held.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.textView, item.getTitle());
            holder.setText(R.id.tv_concern_num, "(" + item.getConcernNum() + "人)");
        }
        TextView lookMoreTv = holder.getView(R.id.tv_look_more);
        // The link appears only when there are more than 3 people. A count of 4 shows it and
        // routes with the item's user id; a count of 3 or fewer hides it.
        if (item.getConcernNum() > 3) {
            lookMoreTv.setVisibility(View.VISIBLE);
            lookMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoCommonConcernMore(item.getUserId(),2);
                }
            });
        } else {
            lookMoreTv.setVisibility(View.GONE);
        }
        RecyclerView commonConcernRv = holder.getView(R.id.rv_common_concern);
        // A fresh adapter and layout manager are built from the item's user list on every bind, so
        // rebinding replaces the nested list rather than updating it in place.
        JacenRecyclerViewAdapter hisHomeItemAdapter = new JacenRecyclerViewAdapter<>(context, item.getUserList(), new HisFansTopItemImpl(listener));
        commonConcernRv.setLayoutManager(new LinearLayoutManager(context));
        commonConcernRv.setAdapter(hisHomeItemAdapter);

    }
}
