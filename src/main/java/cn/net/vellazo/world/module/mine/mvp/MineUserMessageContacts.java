/*
 * Declares the contract for the user-message screen. IView receives typed responses for the init
 * load, for modifying user information and for uploading a photo as the avatar, and AbPresenter
 * lists the three matching requests, each taking a string map.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineUserMessageInitBean;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface MineUserMessageContacts {
    interface IView extends BaseMvp.BaseView {

        void onSuccessUserMessageInit(BaseResponse<MineUserMessageInitBean> initBeanBaseResponse);

        void onSuccessModifyUserInformation(BaseResponse<ModifyUserInformationBean> modifyUserInformationBeanBaseResponse);

        void onSuccessUpLoadPhotoAsAvatar(BaseResponse<UpLoadPhotoAsAvatarBean> upLoadPhotoAsAvatarBeanBaseResponse);
    }

    /**
     * Extends the plain RxPresenter rather than the load-aware base, and IView likewise extends
     * only BaseView, so this contract has no load-view callbacks.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void mineUserMessageInit(Map<String, String> param);

        public abstract void modifyUserInformation(Map<String, String> param);

        public abstract void uploadPhotoAsAvatar(Map<String, String> param);

    }

}
