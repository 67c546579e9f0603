/*
 * Contract for a shop list screen: the presenter loads the list from an object parameter map, and
 * the view receives a YouzanListBean or an error string.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface YZCommodityFragmentContacts {

    interface IView extends BaseMvp.BaseView{
        void onGetShopSuccess(YouzanListBean result);

        void onGetShopFailure(String error);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getShopList(Map<String, Object> params);
    }
}
