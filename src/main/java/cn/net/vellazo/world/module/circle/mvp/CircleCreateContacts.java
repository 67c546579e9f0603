/*
 * Contract for the create-circle screen. IView's base data is CircleBackgroundBean, and it has
 * callbacks for logo upload, creation (which returns the new id as a Long), image compression
 * (which returns the output files) and the role info commit. AbPresenter declares the matching
 * operations for a presenter built on RxPresenter.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBackgroundBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CircleCreateContacts {
    interface IView extends BaseMvp.BaseView<CircleBackgroundBean> {

        void onOkUploadLogo(BaseResponse<UploadBean> result);
        void onNotOkUploadLogo(String e);

        void onOkCircleCreate(BaseResponse<Long> result);
        void onNotOkCircleCreate(String e);

        void onSuccessCompre(List<File> files);
        void onNotSuccessCompre(String errorMsg);

        /**
         * Receives the circle id as a long rather than the server response, so the view can
         * continue with that circle.
         */
        void onOkCommitRoleInfo(long circleId);
        void onNotOkCommitRoleInfo(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context){
            super(context);
        }

        abstract void getBgColors(Map<String, String> map);

        abstract void circleToCreate(Map<String, Object> map);

        abstract void uploadLogo(List<MultipartBody.Part> parts, Map<String, String> map);
        /**
         * The only public operation here. It reports through onSuccessCompre once with every
         * output file, or through onNotSuccessCompre with an error message.
         */
        public abstract void compress(List<String> compreList, String outFilePath);

        abstract void commitRoleInfo(Map<String, Object> map);
    }

}
