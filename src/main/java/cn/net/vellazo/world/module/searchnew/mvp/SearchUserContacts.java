/*
 * Declares the contract for paged user search used by SearchUserFragment. The view is a load view
 * fed lists of SearchUserBean, and the presenter must offer request for the first page and
 * loadMore for later pages, both taking string maps.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.searchnew.bean.SearchUserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SearchUserContacts {


    interface IView extends BaseMvp.BaseLoadView<List<SearchUserBean>> {

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * The fragment builds a new map for each call, and the presenter adds the paging keys to
         * it.
         */
        public abstract void request(Map<String, String> map);

        public abstract void loadMore(Map<String, String> map);
    }
}
