/*
 * Declares the contract for the phone-binding screen: three presenter requests, which are phone
 * login, verification-code fetch and phone binding, each matched by a success/fail pair on IView.
 * The verification-code success callback receives a BindPhoneGetCodeBean instead of a
 * BaseResponse, so implementations must return that bean type for that call.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface BindPhoneCodeContacts {

    interface IView extends BaseMvp.BaseView {
        void onSuccessPhoneLogin(BaseResponse<UserBean> response);

        void onFailPhoneLogin(BaseResponse<UserBean> response);

        void onSuccessGetVerityCode(BindPhoneGetCodeBean response);

        void onFailGetVerityCode(BaseResponse response);

        void onSuccessBindPhone(BaseResponse response);

        void onFailBindPhone(BaseResponse response);

    }

    /**
     * Implementations get startHttpTask and mView from RxPresenter, as in
     * AccountLoginNewPresenter.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void loginPhone(Map<String, String> params);

        public abstract void getVerityCode(Map<String, String> params);

        public abstract void getBindPhone(Map<String, String> params);
    }
}
