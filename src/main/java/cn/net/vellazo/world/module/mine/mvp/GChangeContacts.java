/*
 * Declares the contract for exchanging GB. The presenter offers an exchange request and a balance
 * query, and the view gets a success or fail callback for each, chosen by the response's success
 * flag.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface GChangeContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessGetGBChange(BaseResponse result);

        void onFailGetGBChange(BaseResponse result);

        void onSuccessGetUserGBData(BaseResponse<UserGBDataBean> result);

        void onFailGetUserGBData(BaseResponse<UserGBDataBean> result);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        /**
         * The shown presenter sends params as the request body through getRequestObjBody.
         */
        public abstract void getGBChange(Map<String, Object> params);

        public abstract void getUserGB();
    }
}
