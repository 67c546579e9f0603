/*
 * Binds the fans section: a title with a head count and a nested vertical list whose rows are
 * bound by HisFansBottomItemImpl, which gets the listener passed in here.
 */
package cn.net.vellazo.world.module.mine.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisFansBottomBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HisFansBottomImpl extends AbsBaseViewItem<HisFansBottomBean, BaseViewHolder> {

    /**
     * Handed unchanged to each nested row binder.
     */
    private ConcernOrNotListener listener;

    public HisFansBottomImpl(ConcernOrNotListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_his_concern_or_fans;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisFansBottomBean item, int position) {

        // Skipped when the title is empty; with concernNum 2 the count reads (2人).
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.textView, item.getTitle());
            holder.setText(R.id.tv_concern_num, "(" + item.getConcernNum() + "人)");
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_common_concern);
        // A new adapter is built per bind from item.getUserList(), so recycled holders never show
        // stale users.
        JacenRecyclerViewAdapter commonConcernAdapter = new JacenRecyclerViewAdapter<>(context, item.getUserList(), new HisFansBottomItemImpl(listener));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commonConcernAdapter);
    }

}
