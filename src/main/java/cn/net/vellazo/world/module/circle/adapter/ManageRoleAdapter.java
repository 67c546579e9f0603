/*
 * Shows one row per manager role with its name. In set mode a minus icon replaces the arrow, and
 * its taps go to the host.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ManageRoleAdapter extends BaseQuickAdapter<RoleBean.ManagermapListBean, BaseViewHolder> {
    private RelativeLayout.LayoutParams rlp;
    private boolean isOnSet;

    public ManageRoleAdapter(boolean isOnSet) {
        super(R.layout.item_common_list);
        this.isOnSet = isOnSet;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoleBean.ManagermapListBean managermapListBean) {
        baseViewHolder.setText(R.id.leftCenterTV, managermapListBean.getRoleName())
                .setVisible(R.id.leftCenterTV, true);
        baseViewHolder.setVisible(R.id.rightNarrow, true);

        managermapListBean.getPowers();

        // isOnSet is fixed when the adapter is built. Only in set mode is rightMinus shown and
        // registered with addOnClickListener, which hands its taps to the item child click
        // listener.
        if(isOnSet) {
            baseViewHolder.setVisible(R.id.rightMinus, true);
            baseViewHolder.setVisible(R.id.rightNarrow, false);
            baseViewHolder.addOnClickListener(R.id.rightMinus);
        }
    }
}
