/*
 * Multi-type list adapter for the MyYsBean rows: each bean's itemType picks one of five registered
 * providers (header, value summary, current stones, empty state, history), and each provider's
 * viewType() must match it. Start clicks from the current-stones provider are routed to the single
 * listener stored on this adapter.
 */
package cn.net.vellazo.world.module.mine.myys.adapter;

import cn.net.vellazo.world.module.mine.myys.adapter.provider.YsCurrentProvider;
import cn.net.vellazo.world.module.mine.myys.adapter.provider.YsEmptyProvider;
import cn.net.vellazo.world.module.mine.myys.adapter.provider.YsHeaderProvider;
import cn.net.vellazo.world.module.mine.myys.adapter.provider.YsHistoryProvider;
import cn.net.vellazo.world.module.mine.myys.adapter.provider.YsProvider;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;
import cn.net.vellazo.world.module.mine.myys.impl.YsItemClickListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class YsAdapter extends MultipleItemRvAdapter<MyYsBean,BaseViewHolder> {
    YsItemClickListener mYsItemClickListener;

    public YsAdapter(List<MyYsBean> data) {
        super(data);
        // Builds the provider registry by calling registerItemProvider(); rows cannot be bound to
        // a provider before this runs.
        finishInitialize();
    }

    @Override
    protected int getViewType(MyYsBean bean) {
        // Must equal one provider's viewType(); for example TYPE_HEADER selects YsHeaderProvider.
        return bean.itemType;
    }

    @Override
    public void registerItemProvider() {



        // Kept in a local so its click listener can be attached after registration.
        YsCurrentProvider ysCurrentProvider = new YsCurrentProvider();
        mProviderDelegate.registerProvider(new YsHeaderProvider());
        mProviderDelegate.registerProvider(new YsProvider());
        mProviderDelegate.registerProvider(ysCurrentProvider);
        mProviderDelegate.registerProvider(new YsEmptyProvider());
        mProviderDelegate.registerProvider(new YsHistoryProvider());

        // The field is read at click time, so setYsItemClickListener may be called after
        // construction; clicks made while it is null are dropped.
        ysCurrentProvider.setYsItemClickListener((groupPosition, layoutPosition, item) -> {
            if (mYsItemClickListener != null) {
                mYsItemClickListener.onStartClick(groupPosition, layoutPosition, item);
            }
        });



    }

    public void setYsItemClickListener(YsItemClickListener YsItemClickListener) {
        this.mYsItemClickListener = YsItemClickListener;
    }
}
