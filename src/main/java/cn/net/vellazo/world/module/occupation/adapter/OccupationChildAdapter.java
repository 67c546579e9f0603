/*
 * Shows one occupation's attributes as name and value rows, with a divider under each row except
 * the last.
 */
package cn.net.vellazo.world.module.occupation.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.occupation.bean.OccupationChildBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OccupationChildAdapter extends BaseQuickAdapter<OccupationChildBean, BaseViewHolder> {
    public OccupationChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OccupationChildBean name) {

        View tvName = baseViewHolder.getView(R.id.nameTv);
        View vlaueTv = baseViewHolder.getView(R.id.valueTv);

        ((TextView) tvName).setText(name.name);
        ((TextView) vlaueTv).setText(name.value);

        // Both branches set visibility because rows are recycled. With three items, the row at
        // position 2 hides its divider and rows 0 and 1 show theirs.
        if (baseViewHolder.getLayoutPosition() == mData.size() -1){
            baseViewHolder.getView(R.id.viewLine).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        }
    }
}
