/*
 * Shows a role's permissions as checkbox rows. The checked ids are kept in one dash-terminated
 * string, checkedIdStr, which both binding and checkbox changes update. A row starts checked when
 * its bean reports a relation. When the adapter is not editable, every row is dimmed to half
 * opacity and disabled. getFinalStrIdArr splits the string into separate ids for the caller.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.widget.CompoundButton;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleManageRolePermissAdapter extends BaseQuickAdapter<RoleBean.ManagermapListBean.PowersBean, BaseViewHolder> {

    private boolean editable;
    public CircleManageRolePermissAdapter(boolean editable) {
        super(R.layout.item_common_list);
        this.editable=editable;
    }
    /**
     * Each id is followed by "-", as in "3-5-". An empty string means no id is stored.
     */
    private String checkedIdStr = "";

    private boolean containsId(String id) {
        // Prefixing a dash lets every id be matched between two dashes. "-3-5-" contains "-5-",
        // and in "-13-" the id 3 is not found because "-3-" does not occur.
        return ("-" + checkedIdStr).contains("-" + id + "-");
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.ManagermapListBean.PowersBean item) {
        helper.setText(R.id.leftCenterTV, item.getPowerName()).setVisible(R.id.leftCenterTV, true);
        helper.setVisible(R.id.leftCheckbox, true);
        helper.itemView.setAlpha(editable?1.0f:0.5f);
        helper.itemView.setEnabled(editable);
        // The previous listener is removed before setChecked. Otherwise the recycled checkbox
        // would fire the old row's listener and change the string for the wrong id.
        helper.setOnCheckedChangeListener(R.id.leftCheckbox, (CompoundButton.OnCheckedChangeListener) null);
        boolean relation = item.isRelation();
        if (relation) {
            // A related item's id is appended only once, so rebinding after scrolling adds no
            // duplicates.
            if (!containsId(item.getId())) {
                checkedIdStr += item.getId() + "-";
            }
            helper.setChecked(R.id.leftCheckbox, true);
        } else {
            helper.setChecked(R.id.leftCheckbox, false);
        }

        helper.setOnCheckedChangeListener(R.id.leftCheckbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!containsId(item.getId())) {
                        checkedIdStr += item.getId() + "-";
                    }
                } else {
                    // Removing id 3 from "3-5-" gives "-3-5-", which becomes "-5-" after the
                    // replace. substring then drops the added dash, leaving "5-".
                    checkedIdStr = ("-" + checkedIdStr).replace("-" + item.getId() + "-", "-").substring(1);
                }
            }
        });
    }

    /**
     * 对checkedIdStr进行转换
     *
     * @return 返回权限的数组用-分割开来
     */
    public String[] getFinalStrIdArr() {
        // Without any dash nothing is stored, so an empty array is returned. Otherwise split drops
        // the trailing empty piece, turning "3-5-" into {"3", "5"}.
        if (!checkedIdStr.contains("-")) {
            return new String[]{};
        }
        return checkedIdStr.split("-");
    }
}
