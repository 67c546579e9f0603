/*
 * Binds a titled section whose inner RecyclerView shows the bean's DuibaProductVoList in a
 * two-column grid through WelfareJewelMallItemAdapter. A "more" label opens the bean's redirect
 * URL after a login check. The grid gets a spacing ItemDecoration, and the RecyclerView's tag
 * holds the decoration added by the last bind so the next bind can remove it first. The order is:
 * remove the old one, add the new one, store the new one in the tag. Without the removal, each
 * rebind of a recycled row would stack another decoration and widen the gaps.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WelfareJewelMallImpl extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WelfareBean item, int layoutPosition) {
        // For a null item the row is left as the previous bind set it.
        if (item != null) {
            TextView tvTitle = ((TextView) viewHolder.getView(R.id.welfare_tv_title));
            TextView tvMore = ((TextView) viewHolder.getView(R.id.welfare_tv_more));
            RecyclerView recyclerView = ((RecyclerView) viewHolder.getView(R.id.welfare_rv_list));
            tvTitle.setText(item.getTypeName());
            tvMore.setText("查看更多 >");
            // This is a grid with span count 2. LinearLayout.VERTICAL has the same value as
            // RecyclerView's vertical orientation constant.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setOrientation(LinearLayout.VERTICAL);
            recyclerView.setLayoutManager(manager);
            WelfareJewelMallItemAdapter adapter = new WelfareJewelMallItemAdapter(R.layout.welfare_jewel_mall_item_layout);
            adapter.setNewData(item.getDuibaProductVoList());
            recyclerView.setAdapter(adapter);

            tvMore.setOnClickListener(v -> {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            });
            // The cast expects the tag to have been set only by this method; any other object
            // stored there would fail the cast.
            if (recyclerView.getTag() != null) {
                recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
            }
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    // Offsets are in pixels. Every cell gets 2 below it and 2 on its left, except
                    // cells at even positions, which the 2-span grid puts in the left column with
                    // the default span of one per item, so they get 0. For example, positions 0
                    // and 1 share a row with left offsets 0 and 2.
                    outRect.left = 2;
                    outRect.bottom = 2;
                    if (parent.getChildLayoutPosition(view) % 2 == 0) {
                        outRect.left = 0;
                    }
                }
            };
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setTag(itemDecoration);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.welfare_task_center_layout;
    }
}
