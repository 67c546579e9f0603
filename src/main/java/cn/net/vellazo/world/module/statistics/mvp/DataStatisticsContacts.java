/*
 * Declares the contract between a statistics view, which adds nothing to the base view, and its
 * presenter, which sends app-start data as string values and general statistics as object values.
 */
package cn.net.vellazo.world.module.statistics.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface DataStatisticsContacts {
    interface IView extends BaseMvp.BaseView {

    }
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void appStartStatistics(Map<String, String> params);
        public abstract void dataStatistics(Map<String, Object> params);
    }
}
