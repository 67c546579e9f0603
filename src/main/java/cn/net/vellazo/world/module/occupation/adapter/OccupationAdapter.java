/*
 * Multi-type adapter for the occupation list: each OccupationBean's itemType picks the provider
 * that matches that viewType. Headers, cards and the bottom row each have their own provider. Card
 * taps are passed on to the listener that the activity sets.
 */
package cn.net.vellazo.world.module.occupation.adapter;

import cn.net.vellazo.world.module.occupation.adapter.provider.BottomProvider;
import cn.net.vellazo.world.module.occupation.adapter.provider.ContentProvider;
import cn.net.vellazo.world.module.occupation.adapter.provider.HeaderProvider;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;
import cn.net.vellazo.world.module.occupation.impl.OccupationItemListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class OccupationAdapter extends MultipleItemRvAdapter<OccupationBean, BaseViewHolder> {

    OccupationItemListener mOccupationItemListener;


    /**
     * In this adapter library, finishInitialize builds the provider delegate and calls
     * registerItemProvider, so it has to run after super for any row to render.
     */
    public OccupationAdapter(List data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(OccupationBean occupationBean) {
        return occupationBean.itemType;
    }

    @Override
    public void registerItemProvider() {
        ContentProvider contentProvider = new ContentProvider();
        // The lambda reads the field when the tap happens, so a listener set after construction
        // still receives taps; taps are dropped while it is null.
        contentProvider.setOccupationItemListener((position, type, occupationBean) -> {
            if (mOccupationItemListener != null){
                mOccupationItemListener.onTransfer(position,type,occupationBean);
            }
        });
        mProviderDelegate.registerProvider(new HeaderProvider());
        mProviderDelegate.registerProvider(contentProvider);
        mProviderDelegate.registerProvider(new BottomProvider());
    }

    public void setOccupationItemListener(OccupationItemListener mOccupationItemListener){
        this.mOccupationItemListener = mOccupationItemListener;

    }
}
