/*
 * Binds a UNION_CONTENT row: a single city name in a TextView, and tapping it passes that row's
 * CityBean to the optional AdapterListener.
 */
package cn.net.vellazo.world.module.createAGuild.adapter.provider;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.createAGuild.adapter.impl.AdapterListener;
import cn.net.vellazo.world.module.createAGuild.bean.CityHeaderBean;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CityProvider extends BaseItemProvider<CityHeaderBean, BaseViewHolder> {

    AdapterListener mAdapterListener;

    @Override
    public void convert(BaseViewHolder helper, CityHeaderBean data,final int position) {

        TextView titleTv = helper.getView(R.id.titleTv);
        // Needs data.data to be non-null, which the single-CityBean constructor of CityHeaderBean
        // supplies; the list constructor leaves it null.
        titleTv.setText(Utils.isEmptyStr(data.data.name));
        // The lambda captures data, so a tap reports the city that was bound in this convert call.
        titleTv.setOnClickListener(v -> {
            if(mAdapterListener != null){
                mAdapterListener.onClickItemListener(data.data);
            }
        });
    }

    public void setAdapterListener(AdapterListener mAdapterListener) {
        this.mAdapterListener = mAdapterListener;
    }


    @Override
    public int viewType() {
        return CityHeaderBean.UNION_CONTENT;
    }

    @Override
    public int layout() {
        return R.layout.create_a_guild_city_item_layout;
    }
}
