/*
 * Binds a fixed section header row. It ignores its bean and position and always shows the same
 * heading text on a white background, inset at the left and top.
 */
package cn.net.vellazo.world.module.home.impl.concerned;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.ScreenTools;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MyConcerenTitleImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        holder.setText(R.id.include_item_header, "大家都在看");
        // Left and top padding both get the value ScreenTools.dip2px returns for 15. Right and
        // bottom are set to 0, which overrides any padding from the layout.
        holder.itemView.setPadding(ScreenTools.dip2px(context, 15.0F), ScreenTools.dip2px(context, 15.0F), 0, 0);
        holder.itemView.setBackgroundResource(R.color.gfan_color_ffffff);
    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.include_item_header;
    }
}
