/*
 * Binds each CityBean to a row that shows only its name through Utils.sub5, with no icon, unlike
 * CityCurrentAdapter.
 */
package cn.net.vellazo.world.module.createAGuild.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityHotAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean item) {
        holder.setText(R.id.titleTv, Utils.sub5(item.name));
    }

}
