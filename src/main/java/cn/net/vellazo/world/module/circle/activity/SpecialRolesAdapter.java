/*
 * Binds each SpecialRoleBean into item_circle_select_role, putting the role name into textView.
 * SelectRolesAdapter reuses this binding and adds the checked state.
 */
package cn.net.vellazo.world.module.circle.activity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SpecialRoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 圈内头衔列表；isOnlyShow 为 true 时只显示头衔名，否则每行带一个勾选框
 */
public class SpecialRolesAdapter extends BaseQuickAdapter<SpecialRoleBean, BaseViewHolder> {
    private boolean isOnlyShow;

    public SpecialRolesAdapter(List<SpecialRoleBean> data, boolean isOnlyShow) {
        super(R.layout.item_circle_select_role, data);
        this.isOnlyShow = isOnlyShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRoleBean item) {
        helper.setText(R.id.textView, item.getRoleName());
        // setGone makes the checkbox GONE when isOnlyShow is true.
        helper.setGone(R.id.checkBox, !isOnlyShow);
    }
}
