/*
 * Declares the contract between the account login screen and its presenter. Each AbPresent request
 * method has a matching success/fail pair on IView: loginAccount, loginPhone, loginQQ,
 * loginWechat, loginSina, loginNIM and getVerity pair by name, and getLabelData pairs with the
 * RelationList callbacks. AccountLoginNewPresenter shows the split: a server response with
 * isSuccess goes to the success callback, any other server response to the fail callback, and
 * transport errors go to the base view's onError.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface AccountLoginNewContacts {

    /**
     * A view gets either the success or the fail callback for a completed server response, never
     * both.
     */
    interface IView extends BaseMvp.BaseView<UserBean> {
        void onSuccessAccountLogin(BaseResponse<UserBean> response);

        void onFailAccountLogin(BaseResponse<UserBean> response);

        void onSuccessPhoneLogin(BaseResponse<UserBean> response);

        void onFailPhoneLogin(BaseResponse<UserBean> response);

        void onSuccessQQLogin(BaseResponse<UserBean> response);

        void onFailQQLogin(BaseResponse<UserBean> response);

        void onSuccessWechatLogin(BaseResponse<UserBean> response);

        void onFailWechatLogin(BaseResponse<UserBean> response);

        void onSuccessSinaLogin(BaseResponse<UserBean> response);

        void onFailSinaLogin(BaseResponse<UserBean> response);

        void onSuccessNIMLogin(BaseResponse<UserBean> response);

        void onFailNIMLogin(BaseResponse<UserBean> response);

        void onSuccessGetVerity(BaseResponse response);

        void onFailGetVerity(BaseResponse response);

        /**
         * Receives the result of getLabelData.
         */
        void onSuccessRelationList(BaseResponse<LabelHomePopBean> response);

        void onFailRelationList(BaseResponse<LabelHomePopBean> response);

    }

    /**
     * Extends RxPresenter, which gives implementations startHttpTask and the mView reference that
     * AccountLoginNewPresenter uses.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void loginAccount(Map<String, String> params);

        public abstract void loginPhone(Map<String, String> params);

        public abstract void loginQQ(Map<String, String> params);

        public abstract void loginWechat(Map<String, String> params);

        public abstract void loginSina(Map<String, String> params);

        public abstract void loginNIM(Map<String, String> params);

        public abstract void getVerity(Map<String, String> params);

        public abstract void getLabelData(Map<String, String> params);
    }
}
