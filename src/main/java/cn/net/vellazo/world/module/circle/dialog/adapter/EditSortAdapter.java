/*
 * Shows each EditSortBean as a tag in a FlowLayout and lets the user toggle it. A tap flips the
 * bean's selected flag between 1 and 0 in place and swaps the tag's background. If optional is 0,
 * it shows a permission toast instead. The beans in the list handed to the constructor are changed
 * directly, so the caller reads the final choice back from that same list.
 */
package cn.net.vellazo.world.module.circle.dialog.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class EditSortAdapter extends TagAdapter<EditSortBean> {
    public EditSortAdapter(List<EditSortBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, final EditSortBean bean) {
        RelativeLayout root = (RelativeLayout) View.inflate(parent.getContext(), R.layout.item_edit_sort_dialog_flow, null);
        final TextView textView = root.findViewById(R.id.tv_item_edit_sort);
        textView.setText(bean.getCategory_name());
        // Only selected == 1 gets the highlighted background; 0 or any other value is drawn as
        // normal.
        textView.setBackgroundResource(bean.getSelected() == 1 ? R.drawable.bg_edit_sort_text_select : R.drawable.bg_edit_sort_text_normal);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // optional == 0 locks the tag: no state change, no redraw, and the toast is shown
                // on every tap.
                if (bean.getOptional() == 0) {
                    ToastUtil.showToast(parent.getContext(), "您没有权限修改此分类");
                    return;
                }
                // Toggle rule: 1 becomes 0, and any other value becomes 1. For example, a bean
                // arriving with selected 2 turns selected on its first tap.
                if (bean.getSelected() == 1) {
                    bean.setSelected(0);
                    textView.setBackgroundResource(R.drawable.bg_edit_sort_text_normal);
                } else {
                    bean.setSelected(1);
                    textView.setBackgroundResource(R.drawable.bg_edit_sort_text_select);
                }

            }
        });
        return root;
    }
}
