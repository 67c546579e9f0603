/*
 * Contract for a product search screen and its presenter: the presenter searches from an object
 * map and answers the view with a list of ShopBean items or an error string.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TBCommodityFragmentContacts {

    interface IView extends BaseMvp.BaseView{
        void onSearchSuccess(List<ShopBean> data);

        void onSearchFailure(String error);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }

        protected abstract void getSearchResult(Map<String, Object> params);
    }
}
