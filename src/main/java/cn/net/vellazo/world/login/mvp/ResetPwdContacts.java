/*
 * Declares the contract between the reset-password screen and its presenter. The view receives
 * reset, NIM sign-in and label results, and the presenter exposes the three calls that produce
 * them.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface ResetPwdContacts {
    interface IView extends BaseMvp.BaseView {
        void onSuccessResetPwd(BaseResponse<UserBean> response);

        void onFailResetPwd(BaseResponse<UserBean> response);

        void onSuccessNIMLogin(BaseResponse response);

        void onFailNIMLogin(BaseResponse response);

        void onSuccessRelationList(BaseResponse<LabelHomePopBean> response);

        void onFailRelationList(BaseResponse<LabelHomePopBean> response);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * This map holds Object values, unlike the other calls, which take String-valued maps.
         */
        public abstract void getResetPwd(Map<String, Object> params);

        public abstract void loginNIM(Map<String, String> params);

        public abstract void getLabelData(Map<String, String> params);
    }
}
