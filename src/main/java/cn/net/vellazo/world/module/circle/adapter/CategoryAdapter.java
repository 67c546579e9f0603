/*
 * Binds each CategoryBean's theme name into a shared common list item and switches the right-side
 * icons by mode: a plain arrow for browsing, or remove and sort icons on the settings screen.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 圈子主题分类列表；isOnSet 为 true 时（设置页）箭头换成可点的删除和拖动排序图标
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private Context context;
    private boolean isOnSet;

    public CategoryAdapter(Context context, boolean isOnSet) {
        super(R.layout.item_common_list);
        this.context = context;
        this.isOnSet = isOnSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.leftCenterTV, item.getThemeName()).setVisible(R.id.leftCenterTV, true);
        if (isOnSet) {
            // The three setVisible calls together replace the arrow with the remove and sort
            // icons. Only the remove icon gets a click registration here.
            helper.setVisible(R.id.rightNarrow, false);
            helper.setVisible(R.id.rightMinus, true);
            helper.setVisible(R.id.sortImg, true);
            // 删除按钮的点击交给页面的 OnItemChildClickListener
            helper.addOnClickListener(R.id.rightMinus);
        } else {
            helper.setVisible(R.id.rightNarrow, true);
        }
    }
}
