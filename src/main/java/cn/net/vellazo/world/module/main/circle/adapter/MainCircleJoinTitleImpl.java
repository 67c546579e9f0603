/*
 * Header row for the post section of the joined-circles list: it ignores the bound PostBean and
 * position and always sets the same fixed title text.
 */
package cn.net.vellazo.world.module.main.circle.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MainCircleJoinTitleImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean postBean, int position) {
        holder.setText(R.id.include_item_header, "圈内动态");
    }

    @Override
    public int getViewHolderLayoutId () {
        return R.layout.include_item_header;
    }
}
