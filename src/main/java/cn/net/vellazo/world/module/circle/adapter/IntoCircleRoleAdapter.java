/*
 * Shows one row per circle join role, with the role name on the left. In set mode a minus icon
 * replaces the arrow, and minus taps are reported to the host.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntoCircleRoleAdapter extends BaseQuickAdapter<RoleBean.CircleJoinmapListBean, BaseViewHolder> {
    private RelativeLayout.LayoutParams rlp;
    private boolean isOnSet;

    public IntoCircleRoleAdapter(boolean isOnSet) {
        super(R.layout.item_common_list);
        this.isOnSet = isOnSet;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoleBean.CircleJoinmapListBean circleJoinmapListBean) {
        baseViewHolder.setText(R.id.leftCenterTV, circleJoinmapListBean.getRoleName())
                .setVisible(R.id.leftCenterTV, true);
        baseViewHolder.setVisible(R.id.rightNarrow, true);

        // isOnSet is fixed at construction. Outside set mode, rightMinus visibility is never set
        // here and stays as the layout defines it. addOnClickListener sends minus taps to the item
        // child click listener.
        if(isOnSet) {
            baseViewHolder.setVisible(R.id.rightMinus, true);
            baseViewHolder.setVisible(R.id.rightNarrow, false);
            baseViewHolder.addOnClickListener(R.id.rightMinus);
        }
    }
}
