/*
 * Lists cities as CityHeaderBean rows in a RecyclerView, choosing each row's layout by its
 * itemType among three registered providers for current, hot and ordinary cities. The adapter sets
 * itself as each provider's click listener and forwards the picked CityBean to the listener given
 * through setAdapterListener. A screen therefore listens only to this adapter.
 */
package cn.net.vellazo.world.module.createAGuild.adapter;

import cn.net.vellazo.world.module.createAGuild.adapter.impl.AdapterListener;
import cn.net.vellazo.world.module.createAGuild.adapter.provider.CityCurrentProvider;
import cn.net.vellazo.world.module.createAGuild.adapter.provider.CityHotProvider;
import cn.net.vellazo.world.module.createAGuild.adapter.provider.CityProvider;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.module.createAGuild.bean.CityHeaderBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class CityAdapter extends MultipleItemRvAdapter<CityHeaderBean, BaseViewHolder> implements AdapterListener {

    AdapterListener mAdapterListener;

    public CityAdapter(List<CityHeaderBean> data) {
        super(data);
        // Called after the data is set so that the providers registered below are in place before
        // rows are bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(CityHeaderBean bean) {
        // The itemType must match the view type of one registered provider.
        return bean.itemType;
    }

    @Override
    public void registerItemProvider() {
        CityCurrentProvider cityCurrentProvider = new CityCurrentProvider();
        cityCurrentProvider.setAdapterListener(this);
        mProviderDelegate.registerProvider(cityCurrentProvider);
        CityHotProvider cityHotProvider = new CityHotProvider();
        cityHotProvider.setAdapterListener(this);
        mProviderDelegate.registerProvider(cityHotProvider);
        CityProvider cityProvider = new CityProvider();
        cityProvider.setAdapterListener(this);
        mProviderDelegate.registerProvider(cityProvider);
    }


    public void setAdapterListener(AdapterListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    @Override
    public void onClickItemListener(CityBean cityBean) {
        // A click is dropped when no listener has been set.
        if (mAdapterListener != null)
            mAdapterListener.onClickItemListener(cityBean);
    }
}
