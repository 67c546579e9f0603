/*
 * Binds a titled section for a WelfareBean. The title comes from getTypeName, a vertical
 * RecyclerView inside it lists the bean's details through WelfareDiamondsJewelItemAdapter, and a
 * "more" label opens the bean's redirect URL. Each bind builds a new layout manager and adapter,
 * so a recycled row shows only the current bean's details.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WelfareDiamondsJewelImpl extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WelfareBean item, int layoutPosition) {
        // For a null item nothing is set, and a reused row keeps whatever the previous bind left
        // in it.
        if (item != null) {
            TextView tvTitle = ((TextView) viewHolder.getView(R.id.welfare_tv_title));
            TextView tvMore = ((TextView) viewHolder.getView(R.id.welfare_tv_more));
            tvMore.setText("查看更多 >");
            RecyclerView recyclerView = ((RecyclerView) viewHolder.getView(R.id.welfare_rv_list));
            tvTitle.setText(item.getTypeName());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayout.VERTICAL);
            recyclerView.setLayoutManager(manager);
            // With a new adapter and layout manager on each bind, the inner list starts from the
            // top every time and carries no state between items.
            WelfareDiamondsJewelItemAdapter adapter = new WelfareDiamondsJewelItemAdapter(R.layout.welfare_diamonds_jewel_layout);
            adapter.setNewData(item.getDetails());
            recyclerView.setAdapter(adapter);
            // The listener captures this item, and setting it again on each bind replaces the
            // previous item's listener. A user who is not logged in is sent to login instead.
            tvMore.setOnClickListener(v -> {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            });
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.welfare_details_layout;
    }
}
