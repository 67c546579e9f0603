/*
 * Declares the callbacks and presenter calls for the home followed-posts feed: two paged list
 * endpoints, a check for newer posts, and a cached first page.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.bean.HomeConcernBean2;
import cn.net.vellazo.world.bean.HomeConcernHasNewBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface HomeConcernContacts {

    interface IView extends BaseMvp.BaseLoadView {
        /**
         * isMore echoes the request flag so the view can tell a refresh from an appended page.
         */
        void onOkGetConcernData(HomeConcernBean homeConcernBean, boolean isMore);

        void onNotOkGetConcernData(String msg, boolean isMore);

        void onOkGetHomeConcernHasNew(HomeConcernHasNewBean homeConcernHasNewBean);

        void onNotOkGetHomeConcernHasNew();

        void onOkGetConcernData2(HomeConcernBean2 result, boolean isMore);

        void onNotOkGetConcernData2(String errorMsg, boolean isMore);

        void initCacheView(HomeConcernBean bean);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getHomeConcernData(boolean isMore);

        /**
         * Passes max_tid to the server as tid. The answer arrives through onOkGetHomeConcernHasNew
         * or onNotOkGetHomeConcernHasNew.
         */
        public abstract void getHomeConcernHasNew(int max_tid);

        public abstract void getHomeConcernData2(boolean isMore);

        public abstract void getCacheData();
    }
}
