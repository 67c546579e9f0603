/*
 * Contract for the search start screen: it covers two requests, main data and a fuzzy search from
 * a string map, and each has its own success and failure view callback.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface NewSearchMainContacts {

    interface IView extends BaseMvp.BaseView{
        void onGetNewSearchMainDataSuccess(NewSearchMainBean result);

        void onGetNewSearchMainDataFailure(String errorMsg);

        void onFuzzySearchSuccess(NewSearchMainFuzzyBean result);

        void onFuzzySearchFailure(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * These have package-level access, so code outside this package can call them only through
         * a concrete presenter's public overrides.
         */
        abstract void getNewSearchMainData();

        abstract void getNewSearchFuzzy(Map<String, String> params);
    }
}
