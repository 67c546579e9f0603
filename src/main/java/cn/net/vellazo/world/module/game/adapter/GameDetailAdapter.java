/*
 * A RecyclerView adapter for the game detail list that renders each MyGameDetailBean through a
 * provider chosen by the bean's itemType. The constructor hands the data to the base class and
 * then calls finishInitialize. In the multiple-item adapter library, finishInitialize sets up
 * mProviderDelegate and calls registerItemProvider, so it has to run before the adapter is used.
 */
package cn.net.vellazo.world.module.game.adapter;

import cn.net.vellazo.world.module.game.adapter.provider.GameAwardProvider;
import cn.net.vellazo.world.module.game.adapter.provider.GameDescProvider;
import cn.net.vellazo.world.module.game.adapter.provider.GameExpendProvider;
import cn.net.vellazo.world.module.game.adapter.provider.GameHeaderProvider;
import cn.net.vellazo.world.module.game.adapter.provider.GamePicProvider;
import cn.net.vellazo.world.module.game.adapter.provider.GameVersionProvider;
import cn.net.vellazo.world.module.game.adapter.provider.GameVideoProvider;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class GameDetailAdapter extends MultipleItemRvAdapter<MyGameDetailBean, BaseViewHolder> {


    public GameDetailAdapter(List<MyGameDetailBean> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(MyGameDetailBean bean) {
        // Each bean's itemType must equal the view type of one of the providers registered below,
        // or the item has no provider to render it.
        return bean.itemType;
    }

    @Override
    public void registerItemProvider() {
        // Seven providers are registered, one per section kind; two providers reporting the same
        // view type would collide in the delegate.
        mProviderDelegate.registerProvider(new GameExpendProvider());
        mProviderDelegate.registerProvider(new GameHeaderProvider());
        mProviderDelegate.registerProvider(new GameVideoProvider());
        mProviderDelegate.registerProvider(new GamePicProvider());
        mProviderDelegate.registerProvider(new GameDescProvider());
        mProviderDelegate.registerProvider(new GameVersionProvider());
        mProviderDelegate.registerProvider(new GameAwardProvider());

    }
}
