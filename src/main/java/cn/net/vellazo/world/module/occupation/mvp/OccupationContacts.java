/*
 * Contract between the occupation screen and its presenter: the view receives the occupation list
 * through the base refresh callbacks and transfer results through the two start callbacks, while
 * the presenter exposes loading and transfer requests taking parameter maps.
 */
package cn.net.vellazo.world.module.occupation.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationResponseBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface OccupationContacts {

    interface IView extends BaseMvp.BaseView<MyOccupationResponseBean> {

        /**
         * Called when the transfer request returns a success response; onFailStart gets the
         * non-success ones.
         */
        void onSuccessStart(BaseResponse data);

        void onFailStart(BaseResponse data);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getData(Map<String, String> params);

        public abstract void startOccupation(Map<String, String> params);
    }

}
