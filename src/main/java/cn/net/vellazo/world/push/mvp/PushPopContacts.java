/*
 * Contract for the push popup's reward request. A presenter sends getReceive with a parameter map,
 * and the view gets either the reward list or a failure message.
 */
package cn.net.vellazo.world.push.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

public interface PushPopContacts {

    /**
     * Binds the presenter to IView. It overrides startHttpTask only to pass the call on to the Rx
     * base presenter.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        @Override
        public <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> subscriber) {
            super.startHttpTask(observable, subscriber);
        }

        /**
         * The map is built by the popup button, for example {type=1, log=<log_num>}.
         */
        abstract public void getReceive(Map<String, Object> param);
    }

    /**
     * Success and failure callbacks for getReceive.
     */
    interface IView extends BaseMvp.BaseView {

        void onSuccessGetReceive(List<MainListRewardBean> obj);

        void onFailGetReceive(String message);

    }
}
