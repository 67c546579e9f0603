/*
 * Declares the contract for two login requests, loginWechat and loginNIM. The abstract presenter
 * takes a parameter map for each call. On top of the base view methods, the view gets a success
 * callback and a fail callback per call, each carrying a UserBean response.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface WechatLoginContacts {

    abstract class AbPresent extends BaseMvp.RxPresenter<IView>{

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void loginWechat(Map<String, String> paramsMap);

        public abstract void loginNIM(Map<String, String> paramsMap);
    }

    interface IView extends BaseMvp.BaseView<UserBean> {

        void onSuccessWechatLogin(BaseResponse<UserBean> response);

        void onFailWechatLogin(BaseResponse<UserBean> response);

        void onSuccessNIMLogin(BaseResponse<UserBean> response);

        void onFailNIMLogin(BaseResponse<UserBean> response);

    }
}
