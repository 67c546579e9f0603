/*
 * Contract for loading shop search hot data: the presenter's public getShopSearchHot fetches it,
 * and the view receives the ShopSearchResultBean; the contract has no failure callback.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ShopSearchResultBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface ShopSearchContacts {
    interface IView extends BaseMvp.BaseView{
        void showShopSearchHot(ShopSearchResultBean result);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getShopSearchHot();
    }
}
