/*
 * Declares the retrieve screen's view and presenter contract. It has two requests, verification
 * code and retrieve, and each is answered by a success and a failure view method.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface RetrieveContacts {
    interface IView extends BaseMvp.BaseView {
        /**
         * Both view pairs take a plain BaseResponse, so neither result carries a typed payload.
         */
        void onSuccessGetVerity(BaseResponse response);

        void onFailGetVerity(BaseResponse response);

        void onSuccessRetrieve(BaseResponse response);

        void onFailRetrieve(BaseResponse response);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getVerity(Map<String, String> params);
        public abstract void getRetrieve(Map<String, String> params);


    }
}
