/*
 * Binds the UNION_CURRENT row of the city list as a three-column grid of cities and forwards taps
 * to an optional AdapterListener. The outer list adapter inflates layout() for rows whose
 * viewType() matches, then calls convert(). Each convert() call builds a fresh CityCurrentAdapter
 * over data.datas and wires its item clicks to the listener given to setAdapterListener.
 */
package cn.net.vellazo.world.module.createAGuild.adapter.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.createAGuild.adapter.CityCurrentAdapter;
import cn.net.vellazo.world.module.createAGuild.adapter.impl.AdapterListener;
import cn.net.vellazo.world.module.createAGuild.bean.CityHeaderBean;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CityCurrentProvider extends BaseItemProvider<CityHeaderBean, BaseViewHolder> {

    /**
     * Null until setAdapterListener is called, and taps are ignored while it is null. It is read
     * at click time, so setting it later still covers rows that are already bound.
     */
    AdapterListener mAdapterListener;

    @Override
    public void convert(BaseViewHolder helper, CityHeaderBean data,final int position) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerViewHeader1);
        CityCurrentAdapter cityCurrentAdapter = new CityCurrentAdapter(R.layout.create_a_guild_current_city_item_layout);
        recyclerView.setAdapter(cityCurrentAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A recycled row keeps its decoration across binds, so adding it only when none exists
        // stops the 8dp spacing from stacking up on every rebind.
        if(recyclerView.getItemDecorationCount() <=0 ){
            recyclerView.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(mContext,8.f), true));
        }
        cityCurrentAdapter.setNewData(data.datas);
        cityCurrentAdapter.setOnItemClickListener((leisureAdapter, view, position1) -> {
            if(mAdapterListener != null){
                // position1 is the index inside the inner grid, so it picks the city from
                // cityCurrentAdapter rather than from the outer list.
                mAdapterListener.onClickItemListener(cityCurrentAdapter.getItem(position1));
            }
        });

    }

    public void setAdapterListener(AdapterListener mAdapterListener) {
        this.mAdapterListener = mAdapterListener;
    }

    @Override
    public int viewType() {
        return CityHeaderBean.UNION_CURRENT;
    }

    @Override
    public int layout() {
        return R.layout.create_a_guild_city_header;
    }
}
