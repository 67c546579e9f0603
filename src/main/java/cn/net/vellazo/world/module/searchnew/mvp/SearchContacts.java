/*
 * Declares the view and presenter contract for the combined search. The view receives a
 * List<SearchBean>, and the presenter has a single unpaged getSearch call that takes string
 * parameters.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.searchnew.bean.SearchBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SearchContacts {


    interface IView extends BaseMvp.BaseView<List<SearchBean>> {

    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getSearch(Map<String, String> map);
    }
}
