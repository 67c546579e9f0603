/*
 * Contract for the sort detail screen: the presenter fetches detail data with string parameters
 * and replays a cached copy for the id passed to setCache. The view receives the list through
 * BaseView<List<SortCircleDetailBean>> or through onSuccessCache.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.SortCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SortDetailContacts {

    interface IView extends BaseMvp.BaseView<List<SortCircleDetailBean>> {
        void onSuccessCache(List<SortCircleDetailBean> list);

    }

    abstract class AbPresent extends BaseMvp.RxPresenter<SortDetailContacts.IView> {

        protected AbPresent(Context content) {
            super(content);
        }

        public abstract void getSortDetailData(Map<String, String> params);

        public abstract void setCache(String id);

    }

}
