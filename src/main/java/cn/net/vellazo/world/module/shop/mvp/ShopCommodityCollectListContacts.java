/*
 * Contract for the list of products the user has collected. It covers paged loading from the
 * server, replay from the local cache, and removal of several entries by id.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface ShopCommodityCollectListContacts {

  interface IView extends BaseMvp.BaseView {

    void showCommodityCollectList(List<ShopBean> result);

    /**
     * Receives the same ids that were passed in for removal, so the view can drop exactly those
     * rows.
     */
    void removeCommodityCollectSuccess(List<Long> result);

    /**
     * Also receives the requested ids, so the view knows which removals did not happen.
     */
    void removeCommodityCollectfailed(List<Long> result);

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    // 远程
    public abstract void getCommodityCollectList(int page, int pageSize);

    public abstract void removeCommodityCollect(List<Long> ids);

    //本地
    public abstract void getCache();

  }

}
