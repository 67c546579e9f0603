/*
 * Contract for the raffle popup: one presenter request with caller-supplied parameters, and one
 * view callback that gets the result object rather than the whole response.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface RafflePopWindowContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessData(RafflePopWindowPresenterBean result);
    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        public abstract void getData(Map<String, Object> map);

    }

}
