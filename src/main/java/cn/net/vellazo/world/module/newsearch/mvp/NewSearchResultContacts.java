/*
 * Contract for the search results screen: the presenter fetches results from a string map and
 * answers with a NewSearchResultBean or an error message.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface NewSearchResultContacts {

    interface IView extends BaseMvp.BaseView{
        void onSearchResultSuccess(NewSearchResultBean result);

        void onSearchResultFailure(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * This has package-level access, so outside callers must use the concrete presenter.
         */
        abstract void getSearchResult(Map<String, String> params);
    }
}
