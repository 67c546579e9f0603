/*
 * Declares the contract for submitting real-name details and fetching a face-check result. Each
 * request has a success callback and a fail callback that takes a message. The presenter builds on
 * the plain Rx presenter, not the load variant.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface IDVerifiedContacts {
    interface IView extends BaseMvp.BaseView {
        void onSuccessGetUserRealnameAuthSubmit();

        void onFailGetUserRealnameAuthSubmit(String msg);

        void onSuccessGetResult(VerifySuccessBean result);

        void onFailGetResult(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getUserRealnameAuthSubmit(Map<String, Object> params);

        public abstract void getFaceSuccessResult();
    }
}
