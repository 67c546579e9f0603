/*
 * Declares the contract for loading another user's followed list and fan list page by page, plus a
 * cache read for each. The boolean more tells the presenter whether to restart at page one or
 * continue. The same value is passed back in each result callback.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HisConcernBean;
import cn.net.vellazo.world.bean.HisFansBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface HisConcernOrFansContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onOkGetConcernList(HisConcernBean result, boolean more);

        void onNotOkGetConcernList(String message, boolean more);

        void onOkGetFansList(HisFansBean result, boolean more);

        void onNotOkGetFansList(String message, boolean more);

        /**
         * Filled from stored data rather than from a request.
         */
        void initConcernCacheView(HisConcernBean result);

        void initFansCacheView(HisFansBean result);

    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getConcernList(Map<String, Object> params, boolean more);

        public abstract void getFansList(Map<String, Object> params, boolean more);

        public abstract void getConcernCacheData();

        public abstract void getFansCacheData();
    }
}
