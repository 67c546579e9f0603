/*
 * Declares the contract for paged post search, with a view fed lists of PostBean. Unlike the other
 * search contracts, its presenter methods take Map<String, Object>, so paging values can be put in
 * as numbers.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SearchPostContacts {
    interface IView extends BaseMvp.BaseLoadView<List<PostBean>> {

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<SearchPostContacts.IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Callers pass a mutable map, because the presenter adds page_no and page_size to it.
         */
        public abstract void request(Map<String, Object> params);

        public abstract void loadMore(Map<String, Object> params);
    }
}
