/*
 * Adds a single-choice selection to SpecialRolesAdapter. The selection is kept as a set of ids
 * apart from the row views, so recycled rows rebind to the right checked state. getFinalIntArray
 * turns the set into a long array for the caller.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SpecialRoleBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 可勾选的头衔列表：页面在点击时切换行内勾选框，这里记下被勾选的头衔 id
 */
public class SelectRolesAdapter extends SpecialRolesAdapter {
    /**
     * Holds at most one id, because a check clears the set before adding. LinkedHashSet keeps
     * insertion order.
     */
    private final Set<Long> checkedIds = new LinkedHashSet<>();

    public SelectRolesAdapter(List<SpecialRoleBean> data, boolean isOnlyShow) {
        super(data, isOnlyShow);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialRoleBean item) {
        super.convert(helper, item);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        // 复用的行先去掉旧监听再按本行数据设置勾选
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedIds.contains(item.getId()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 单选：勾选本行即去掉其他行的勾选，包括已滑出屏幕的行
                    checkedIds.clear();
                    checkedIds.add(item.getId());
                } else {
                    checkedIds.remove(item.getId());
                }
            }
        });
    }

    /**
     * 已勾选头衔的 id
     */
    public long[] getFinalIntArray() {
        // Example: checking id 5 and then id 9 leaves {9}, so the result is [9]. With nothing
        // checked the result is an empty array.
        List<Long> ids = new ArrayList<>(checkedIds);
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }
}
