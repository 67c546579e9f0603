/*
 * History row for TYPE_CONTENT_HISTORY: fills a nested vertical list with the bean's data list
 * through YsHistoryAdapter. Every entry is shown with that adapter's fixed values.
 */
package cn.net.vellazo.world.module.mine.myys.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.myys.adapter.YsHistoryAdapter;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class YsHistoryProvider extends BaseItemProvider<MyYsBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, MyYsBean data, int position) {
        RecyclerView recyclerViewHistory = helper.getView(R.id.recyclerViewHistory);
        // The layout manager and adapter are replaced on every bind, so a recycled view does not
        // keep the previous row's list.
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        YsHistoryAdapter ysHistoryAdapter = new YsHistoryAdapter(R.layout.ys_item_list_history);
        recyclerViewHistory.setAdapter(ysHistoryAdapter);
        // The bean's list is passed as it is; its size alone decides how many history rows appear.
        ysHistoryAdapter.setNewData(data.data);

    }

    @Override
    public int viewType() {
        return MyYsBean.TYPE_CONTENT_HISTORY;
    }

    @Override
    public int layout() {
        return R.layout.ys_item_history_ys_list;
    }
}
