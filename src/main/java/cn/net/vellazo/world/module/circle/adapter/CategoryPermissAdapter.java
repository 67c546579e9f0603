/*
 * Keeps the per-role permission flags in the PowersBean objects themselves. Every checkbox reads
 * its state through get and every change goes through set, so the beans are the only state, and
 * getSelectPermission returns them for submitting. Row clicks and the header's selectAllH and
 * unSelectAllH both enforce that posting and commenting need visibility. After a row change, every
 * column is rechecked across all roles, and the header is told through SelectLi whether that
 * column is now fully checked.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CECategoryInitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 主题分类按角色的权限：每个角色一行，可展开三项（0 可见、1 发帖、2 评论）。勾选状态写回角色的
 * visible / allowWords / forbiddenWords（"1" 为可见、可发帖、禁止评论），某一列全部勾选或不再全选时
 * 通过 SelectLi 告诉页面的“全部”行
 */
public class CategoryPermissAdapter extends BaseQuickAdapter<CECategoryInitBean.PowersBean, BaseViewHolder> {

    public interface SelectLi {
        void selectCt(int ct);

        void unSelectCt(int ct);
    }

    private static final String YES = "1";
    private static final String NO = "0";

    /**
     * Focus is cleared on this field whenever a row is expanded or collapsed.
     */
    private EditText categoryNameET;
    private SelectLi selectLi;

    /**
     * When isAdd is true, the beans of the passed list are changed in place.
     */
    public CategoryPermissAdapter(Context context, List<CECategoryInitBean.PowersBean> list, boolean isAdd, EditText categoryNameET, SelectLi selectLi) {
        super(R.layout.item_category_permiss, list);
        this.mContext = context;
        this.categoryNameET = categoryNameET;
        this.selectLi = selectLi;
        // 新建分类时所有角色默认全部有权限
        if (isAdd) {
            for (CECategoryInitBean.PowersBean bean : list) {
                for (int ct = 0; ct < 3; ct++) {
                    set(bean, ct, true);
                }
            }
        }
    }

    /**
     * Column 2 is inverted: the comment box counts as checked unless forbiddenWords is "1", so a
     * null value reads as allowed. Columns 0 and 1 read null as unchecked.
     */
    private static boolean get(CECategoryInitBean.PowersBean bean, int ct) {
        switch (ct) {
            case 0:
                return YES.equals(bean.getVisible());
            case 1:
                return YES.equals(bean.getAllowWords());
            default:
                return !YES.equals(bean.getForbiddenWords());
        }
    }

    /**
     * Writes the flag for ct. For ct 2, checked stores "0" in forbiddenWords. Any ct other than 0
     * or 1 falls to the comment case.
     */
    private static void set(CECategoryInitBean.PowersBean bean, int ct, boolean checked) {
        switch (ct) {
            case 0:
                bean.setVisible(checked ? YES : NO);
                break;
            case 1:
                bean.setAllowWords(checked ? YES : NO);
                break;
            default:
                bean.setForbiddenWords(checked ? NO : YES);
                break;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CECategoryInitBean.PowersBean item) {
        helper.setText(R.id.leftCenterTV, item.getRoleName());
        final View layout2 = helper.getView(R.id.layout2);
        final ImageView updownNarrow = helper.getView(R.id.updownNarrow);
        // Tapping the header row toggles the expanded part and swaps the arrow between up and
        // down.
        helper.getView(R.id.relayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryNameET.clearFocus();
                if (layout2.getVisibility() == View.VISIBLE) {
                    updownNarrow.setBackgroundResource(R.drawable.icon_main_circle_arrow_down);
                    layout2.setVisibility(View.GONE);
                } else {
                    updownNarrow.setBackgroundResource(R.drawable.icon_main_circle_arrow_up);
                    layout2.setVisibility(View.VISIBLE);
                }
            }
        });
        // boxes and rows are indexed by column, so boxes[ct], rows[ct] and get/set all refer to
        // the same permission.
        final CheckBox[] boxes = {helper.getView(R.id.permiVisiBleCB), helper.getView(R.id.permiPostCB), helper.getView(R.id.permiCommentCB)};
        int[] rows = {R.id.visibleL, R.id.postL, R.id.commentL};
        for (int i = 0; i < 3; i++) {
            final int ct = i;
            // Boxes are set from the bean on every bind, so recycled rows show the bean's state.
            boxes[ct].setChecked(get(item, ct));
            helper.getView(rows[ct]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a row has visible "1", allowWords "1" and forbiddenWords "0".
                    // Tapping the visible row sets visible to "0", then allowWords to "0" and
                    // forbiddenWords to "1", and the loop below unchecks all three boxes. Tapping
                    // comment on a hidden row instead sets forbiddenWords to "0" and visible to
                    // "1".
                    boolean checked = !get(item, ct);
                    set(item, ct, checked);
                    // 发帖、评论都以可见为前提
                    if (ct == 0 && !checked) {
                        set(item, 1, false);
                        set(item, 2, false);
                    } else if (ct != 0 && checked) {
                        set(item, 0, true);
                    }
                    // All three columns are resynced because a change can cascade into the other
                    // two.
                    for (int c = 0; c < 3; c++) {
                        boxes[c].setChecked(get(item, c));
                        notifyColumn(c);
                    }
                }
            });
        }
    }

    /**
     * Calls unSelectCt at the first role that lacks the permission, otherwise selectCt. An empty
     * list counts as fully checked.
     */
    private void notifyColumn(int ct) {
        if (selectLi == null) {
            return;
        }
        for (CECategoryInitBean.PowersBean bean : getData()) {
            if (!get(bean, ct)) {
                selectLi.unSelectCt(ct);
                return;
            }
        }
        selectLi.selectCt(ct);
    }

    /**
     * “全部”行勾选了第 ct 项：所有角色都勾上
     */
    public void selectAllH(int ct) {
        // Checking post or comment for everyone also makes everyone visible, as a row click does.
        for (CECategoryInitBean.PowersBean bean : getData()) {
            set(bean, ct, true);
            if (ct != 0) {
                set(bean, 0, true);
            }
        }
        // Rebinding all rows refreshes their boxes from the beans.
        notifyDataSetChanged();
    }

    /**
     * “全部”行取消了第 ct 项：所有角色都取消
     */
    public void unSelectAllH(int ct) {
        for (CECategoryInitBean.PowersBean bean : getData()) {
            set(bean, ct, false);
            // Clearing visibility for everyone also clears posting and commenting.
            if (ct == 0) {
                set(bean, 1, false);
                set(bean, 2, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 提交用的各角色权限
     */
    public List<CECategoryInitBean.PowersBean> getSelectPermission() {
        // Returns getData(), whose beans hold the flags as set by row clicks and the header
        // methods.
        return getData();
    }
}
