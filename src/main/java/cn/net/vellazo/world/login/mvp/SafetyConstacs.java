/*
 * Declares the contract for checking, binding and unbinding third-party accounts. It has three
 * presenter calls, each answered by a success and a failure view method.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindThirdBean;
import cn.net.vellazo.world.bean.CheckIsBindSocialBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface SafetyConstacs {
    /**
     * The view extends BaseLoadView rather than BaseView, unlike the other contracts here.
     */
    interface IView extends BaseMvp.BaseLoadView {
     void onSuccessCheckIsBindThird(BaseResponse<CheckIsBindSocialBean>response);
        void onFailCheckIsBindThird(BaseResponse<CheckIsBindSocialBean>response);
        /**
         * Bind and unbind results share the BindThirdBean payload, while the check result uses
         * CheckIsBindSocialBean.
         */
        void onSuccessBindThird(BaseResponse<BindThirdBean>response);
        void onFailBindThird(BaseResponse<BindThirdBean>response);
        void onSuccessUnBindThird(BaseResponse<BindThirdBean>response);
        void onFailUnBindThird(BaseResponse<BindThirdBean>response);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getCheckIsBindThird(Map<String, String> params);
        public abstract void getBindThird(Map<String, String> params);
        public abstract void getUnBindThird(Map<String, String> params);

    }
}
