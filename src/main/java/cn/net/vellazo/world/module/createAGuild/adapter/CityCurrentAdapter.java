/*
 * Binds a CityBean to a single text row that shows the name cut by Utils.sub5, with a location
 * icon at the left of the text.
 */
package cn.net.vellazo.world.module.createAGuild.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityCurrentAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityCurrentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean item) {
        TextView textView = holder.getView(R.id.titleTv);
        holder.setText(R.id.titleTv, Utils.sub5(item.name));
        // Passing 0 for top, right and bottom leaves those sides without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_union_location, 0, 0, 0);
    }
}
