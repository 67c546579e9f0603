/*
 * Defines the view callbacks and the abstract presenter for the circle application form, which
 * covers compressing and uploading a logo and posting two kinds of application data. Each upload
 * and post result is reported through a separate success and failure callback.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CircleManagerApplyInfoContacts {
    interface IView extends BaseMvp.BaseView {

        void onPostInfoSuccess();

        void onPostInfoFailure(String failureMessage);

        void onPostApplyInfoSuccess();

        void onPostApplyInfoFailure(String failureMessage);

        /**
         * The type passed to uploadLogo is echoed back here, so the view can tell which upload the
         * result belongs to.
         */
        void onOkUploadLogo(BaseResponse<UploadBean> response, int type);

        void onNotOkUploadLogo(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract String compressReSave(String path);

        public abstract void uploadLogo(List<MultipartBody.Part> files, Map<String, String> token, int type);

        /**
         * These two abstract methods have package visibility, so only presenters in this package
         * can implement or call them.
         */
        abstract void postInfo(Map<String, Object> params);

        abstract void postApplyInfo(Map<String, Object> params);
    }
}
