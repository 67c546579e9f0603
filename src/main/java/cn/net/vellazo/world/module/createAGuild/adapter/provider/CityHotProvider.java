/*
 * Binds the UNION_HOT row as a three-column grid of hot cities, the same way CityCurrentProvider
 * does but with create_a_guild_city_hot_header, CityHotAdapter and 10dp spacing. Each convert()
 * call builds a new CityHotAdapter over data.datas and routes item taps to the AdapterListener
 * from setAdapterListener.
 */
package cn.net.vellazo.world.module.createAGuild.adapter.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.createAGuild.adapter.CityHotAdapter;
import cn.net.vellazo.world.module.createAGuild.adapter.impl.AdapterListener;
import cn.net.vellazo.world.module.createAGuild.bean.CityHeaderBean;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CityHotProvider extends BaseItemProvider<CityHeaderBean, BaseViewHolder> {

    /**
     * Optional; it is null until setAdapterListener runs and is read only when an item is tapped.
     */
    AdapterListener mAdapterListener;

    @Override
    public void convert(BaseViewHolder helper, CityHeaderBean data,final int position) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerViewHeaderHot);
        CityHotAdapter cityHotAdapter = new CityHotAdapter(R.layout.create_a_guild_hot_city_item_layout);
        recyclerView.setAdapter(cityHotAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Adds the decoration only on the first bind of this view, since a recycled row would
        // otherwise gain one more 10dp spacing each time.
        if(recyclerView.getItemDecorationCount() <=0 ){
            recyclerView.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(mContext,10.f), true));
        }
        cityHotAdapter.setNewData(data.datas);
        cityHotAdapter.setOnItemClickListener((leisureAdapter, view, position1) -> {
            if(mAdapterListener != null){
                // position1 indexes the inner hot-city grid, so the item comes from
                // cityHotAdapter.
                mAdapterListener.onClickItemListener(cityHotAdapter.getItem(position1));
            }
        });

    }

    public void setAdapterListener(AdapterListener mAdapterListener) {
        this.mAdapterListener = mAdapterListener;
    }

    @Override
    public int viewType() {
        return CityHeaderBean.UNION_HOT;
    }

    @Override
    public int layout() {
        return R.layout.create_a_guild_city_hot_header;
    }
}
