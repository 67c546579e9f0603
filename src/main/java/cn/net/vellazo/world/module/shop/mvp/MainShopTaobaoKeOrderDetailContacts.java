/*
 * Contract for an order detail screen: the presenter fetches one order by its number and a type,
 * and the view receives the resulting ShopOrderDetailBean.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ShopOrderDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface MainShopTaobaoKeOrderDetailContacts {

  interface IView extends BaseMvp.BaseView {

    void showShopOrderDetail(ShopOrderDetailBean result);

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<MainShopTaobaoKeOrderDetailContacts.IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    public abstract void getOrderDetail(String orderNo, int type);

  }
}
