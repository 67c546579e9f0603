/*
 * Defines the presenter contract for statistics reports on daily activity, login, scan, usage
 * time, registration origin and page view counts. The view interface adds nothing to the base
 * view.
 */
package cn.net.vellazo.world.module.statistics.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface StatisticsContacts {

    interface IView extends BaseMvp.BaseView {
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        public abstract void requestAddActive(Map<String, String> params);

        public abstract void requestLogin(Map<String, String> params);

        public abstract void requestScan(Map<String, String> params);

        /**
         * This is the only request that takes Object values, matching MapUtils.getUserUseMap,
         * whose "times" entry is a list.
         */
        public abstract void requestUserTime(Map<String, Object> params);

        public abstract void requestRegisterOrigin(Map<String, String> params);

        public abstract void requestPvUv(Map<String, String> params);

    }
}
