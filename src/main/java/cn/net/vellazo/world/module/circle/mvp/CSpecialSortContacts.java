/*
 * Contract for the category sort screen. The presenter submits a new order, loads the user's
 * categories and replays a cached list. The view gets an ok/not-ok pair for the sort and for the
 * load, plus initCache for cached data.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SpcialSortBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CSpecialSortContacts {

    /**
     * Extends BaseView with no type argument, unlike the other contracts in this package.
     */
    interface IView extends BaseMvp.BaseView {
        void onOkSort();

        void onNotOkSort(String errorMsg);

        void onOkGetCategory(BaseResponse<List<SpcialSortBean>> response);

        void onNotOkGetCategory(String errorMsg);

        void initCache(List<SpcialSortBean> spcialSortBean);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void specialSort(Map<String, Object> map);

        /**
         * Takes a HashMap rather than a Map, so callers must pass that concrete type.
         */
        public abstract void getMyCategory(HashMap<String, Object> map);

        public abstract void getCache();
    }
}
