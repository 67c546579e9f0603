/*
 * Contract for editing a circle's base info. The presenter reads cached data, loads the editable
 * info, uploads logo and cover images as multipart parts with string fields, saves the updated
 * info, and compresses an image to a new path. The view gets initCacheView plus an ok/not-ok pair
 * for each upload and for the update.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CEBaseinfoBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CircleBaseInfoContacts {

    interface IView extends BaseMvp.BaseView<CEBaseinfoBean> {
         void initCacheView(CEBaseinfoBean bean);

         void onOkUploadLogo(BaseResponse<UploadBean> response);
         void onNotOkUploadLogo(String errMsg);
         void onOkUploadCover(BaseResponse<UploadBean> response);
         void onNotOkUploadCover(String errMsg);
         void onOkUpdateCircleInfo();
         void onNotOkUpdateCircleInfo(String errMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getCache();
        public abstract void getEditBaseInfo(Map<String, Object> map);
        /**
         * Logo and cover uploads have the same parameters. Their separate callbacks tell the view
         * which image finished.
         */
        public abstract void uploadLogo(List<MultipartBody.Part> parts, Map<String, String>map);
        public abstract void uploadCover(List<MultipartBody.Part> parts, Map<String, String>map);
        public abstract void updateCircleInfo(Map<String, Object>map);
        /**
         * Unlike the other methods here, the result is returned directly as a path string instead
         * of through a view callback.
         */
        public abstract String compressReSave(String path);
    }
}
