/*
 * Declares the password retrieval contract. The presenter can ask for a code and submit the
 * retrieve request, and the view has a success and a failure method for each.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RetrievePwdBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface RetrievePwdContacts {
    interface IView extends BaseMvp.BaseView {
        void onSuccessGetPwdVerity(BaseResponse response);

        void onFailGetPwdVerity(BaseResponse response);

        /**
         * Only the retrieve result is typed, carrying a RetrievePwdBean; the code reply is a plain
         * BaseResponse.
         */
        void onSuccessRetrievePwd(BaseResponse<RetrievePwdBean> response);

        void onFailRetrievePwd(BaseResponse<RetrievePwdBean> response);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getPwdVerity(Map<String, String> params);
        public abstract void getRetrievePwd(Map<String, String> params);
    }
}
