/*
 * Contract for the search page: the view receives SearchBean results through the base load-view
 * callbacks, and the presenter exposes one getSearch request taking a parameter map.
 */
package cn.net.vellazo.world.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.SearchBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface SearchContacts {

    interface IView extends BaseMvp.BaseLoadView<SearchBean> {
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getSearch(Map<String, String> mMap);
    }

}
