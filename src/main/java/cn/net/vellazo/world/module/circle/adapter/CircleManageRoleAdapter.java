/*
 * Lists a circle's manager roles in the shared item_common_list row, showing each role name with a
 * right arrow. In set mode, chosen in the constructor, the arrow is replaced by a minus button.
 * Clicks on that button reach the adapter's child click listener.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleManageRoleAdapter extends BaseQuickAdapter<RoleBean.ManagermapListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, since there is no setter; switching modes needs a new
     * adapter.
     */
    private boolean isOnSet;

    public CircleManageRoleAdapter(boolean isOnSet) {
        super(R.layout.item_common_list);
        this.isOnSet = isOnSet;
    }

    private RelativeLayout.LayoutParams rlp;

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.ManagermapListBean item) {
        helper.setText(R.id.leftCenterTV, item.getRoleName()).setVisible(R.id.leftCenterTV, true);
        helper.setVisible(R.id.rightNarrow, true);
        item.getPowers();

        if (isOnSet) {
            helper.setVisible(R.id.rightMinus,true);
            helper.setVisible(R.id.rightNarrow,false);
            helper.addOnClickListener(R.id.rightMinus);
        }

    }


}
