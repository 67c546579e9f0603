/*
 * Declares the contract between a settings view and its presenter. Each abstract presenter method
 * starts one operation and answers through its matching IView callback, while errors reach the
 * view through onError and onRefreshFail inherited from BaseMvp.BaseView. Unlike the paged
 * contracts here, both sides extend the non-loading BaseMvp types, so no page counter is used.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface SettingContacts {

    interface IView extends BaseMvp.BaseView {
        void onSuccessSetting(BaseResponse t);

        void onSuccessAdviseMsg(BaseResponse t);

        void onSuccessLookSetting(BaseResponse<SettingLookBean> t);

        /**
         * Receives the compressed image files produced by compress.
         */
        void onSuccessCompre(List<File> mList);

        void onSuccessUpload(BaseResponse<UploadBean> t);

        void onFailUpload(BaseResponse t);

        void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> t);

        /**
         * Has an empty default body, so views that do not need the base data can leave it out.
         */
        default void onOkGetBaseData(PersonalCenterBean data) {
        }

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void setSettingData(Map<String, String> map);

        public abstract void compress(List<String> paths, String outFile);

        public abstract void setAdviseMsg(Map<String, String> map);

        public abstract void getLookSettingData(Map<String, String> map);

        /**
         * Multipart file parts are sent together with the plain text fields in the map.
         */
        public abstract void upload(List<MultipartBody.Part> parts, Map<String, String> map);

        public abstract void verCodeUpdate(Map<String, String> map);

        public abstract void logoutYouzan();

        public abstract void getBaseData(Map<String, String> map);

    }
}
