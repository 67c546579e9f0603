/*
 * Contract for a product list that belongs to a material id. It loads pages from the server and
 * can replay a cached first page for the same material id.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface ShopCommodityListContacts {

  interface IView extends BaseMvp.BaseView {

    void showCommodityList(List<ShopBean> result);

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    /**
     * appKey comes from the caller and is sent unchanged to the server.
     */
    public abstract void getCommodityList(String appKey, int materialId, int page, int pageSize);

    //本地
    public abstract void getCache(long materialId);

  }
}
