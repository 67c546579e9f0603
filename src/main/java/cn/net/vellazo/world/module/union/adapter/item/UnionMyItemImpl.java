/*
 * Binds one "my unions" section: its title and a vertical nested list fed by MyUnionAdapter with
 * the section's sociaty_list. Tapping a row opens that union's detail page, using the id of the
 * adapter's current entry at that index. Leave events from the nested adapter go to the listener
 * set through setItemLeaveListener.
 */
package cn.net.vellazo.world.module.union.adapter.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.union.adapter.MyUnionAdapter;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class UnionMyItemImpl extends AbsBaseViewItem<UnionAllBean.ContentListBean, BaseViewHolder> {
    RecyclerView.RecycledViewPool recycledViewPool;
    ItemLeaveListener mItemLeaveListener;

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UnionAllBean.ContentListBean data, int position) {

        // String.valueOf turns a null title into the text "null" instead of throwing.
        holder.setText(R.id.mUnionTypeNameTv, String.valueOf(data.getTitle()));

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // A new adapter on every bind replaces any rows left from the section this holder showed
        // before.
        MyUnionAdapter adapter = new MyUnionAdapter(R.layout.union_item_my_union_child);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data.getSociaty_list());

        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            UnionAllBean.ContentListBean.SociatyListBean item = adapter.getData().get(position1);
            RouterUtils.getInstance().unionDetailMain(item.getId());
        });

        adapter.setItemLeaveListener(new ItemLeaveListener() {
            @Override
            public void onLeaveListener(int parentIndex, int index, UnionAllBean.ContentListBean.SociatyListBean sociatyListBean) {
                if (mItemLeaveListener != null) {
                    // The parent index is read from the holder when the event fires, not captured
                    // at bind time, so it follows the section's current position.
                    mItemLeaveListener.onLeaveListener(holder.getLayoutPosition(), index, sociatyListBean);
                }
            }
        });


    }

    public void setItemLeaveListener(ItemLeaveListener itemLeaveListener) {
        this.mItemLeaveListener = itemLeaveListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.union_item_my_union;
    }
}
