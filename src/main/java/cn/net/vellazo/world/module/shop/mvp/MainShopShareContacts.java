/*
 * Contract for the product share page: the presenter asks for a text by product id and user type,
 * and the view receives it through showTkl.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

/**
 * @describe：商品分享页面契约类
 */
public interface MainShopShareContacts {

  interface IView extends BaseMvp.BaseView {

    void showTkl(String result);

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    public abstract void getTklByNum_iid(long num_iid, int userType);

  }
}
