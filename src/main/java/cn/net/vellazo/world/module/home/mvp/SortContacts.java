/*
 * Contract for the sort screen: the presenter fetches sort data and replays a cached copy, and the
 * view receives the list through BaseView<List<SortCircleBean>> or through onSuccessCache.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.SortCircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface SortContacts {

    interface IView extends BaseMvp.BaseView<List<SortCircleBean>> {
        void onSuccessCache(List<SortCircleBean> list);

    }

    abstract class AbPresent extends BaseMvp.RxPresenter<SortContacts.IView> {

        protected AbPresent(Context content) {
            super(content);
        }

        public abstract void getSortData();

        public abstract void setCache();

    }

}
