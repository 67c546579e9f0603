/*
 * Contract for the shop page. The presenter fetches channels from the server or the local cache,
 * plus a red-point count, and reports each result through the view callbacks below.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

/**
 * @describe：商店页面契约类
 */
public interface MainShopContacts {

  interface IView extends BaseMvp.BaseView {

    /**
     * Called both for a fresh server list and for a list replayed from the cache.
     */
    void onGetChannelSuccess(List<HomeChannelBean> result);

    /**
     * Carries no reason; server rejection and network failure look the same here.
     */
    void onGetChannelFailure();

    void onOkGetShoppingCartNum(RedPointMsgBean result);
  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    // 远程
    public abstract void getShoppingCartNum();

    public abstract void getChannelList();

    // 本地
    public abstract void getCacheList();
  }
}
