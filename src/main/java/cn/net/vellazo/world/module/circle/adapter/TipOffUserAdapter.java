/*
 * Renders report reasons as single-choice checkbox rows. A tap does not change the selection here;
 * it posts the tapped position on the EventBus, and the page is expected to call
 * setSelectedPosition, which redraws every row so exactly that row is checked.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.UserTipOffInfoBean;
import cn.net.vellazo.world.eventbus.TipOffUserCheckBoxEB;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报原因列表（单选）：点一行发出 TipOffUserCheckBoxEB，由页面记下选中项
 */
public class TipOffUserAdapter extends BaseQuickAdapter<UserTipOffInfoBean, BaseViewHolder> {
    /**
     * -1 matches no row position, so no checkbox starts checked.
     */
    private int selectedPosition = -1;

    public TipOffUserAdapter() {
        super(R.layout.item_common_list);
    }

    /**
     * Redrawing all rows is what clears the previously checked box.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, UserTipOffInfoBean item) {
        helper.setText(R.id.leftCenterTV, item.getName()).setVisible(R.id.leftCenterTV, true);
        helper.setVisible(R.id.leftCheckbox, true);
        // A row is checked only when its current position equals the stored one.
        helper.setChecked(R.id.leftCheckbox, helper.getLayoutPosition() == selectedPosition);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped rather than when bound, so it stays right if
                // rows have moved since.
                EventBus.getDefault().post(new TipOffUserCheckBoxEB(helper.getLayoutPosition()));
            }
        });
    }
}
