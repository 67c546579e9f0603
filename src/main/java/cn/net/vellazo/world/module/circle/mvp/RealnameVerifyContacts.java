/*
 * Contract for real-name verification. The presenter can compress and re-save an image path,
 * upload card images as multipart parts, and submit the verification info. The view has a success
 * and a failure callback for the upload and for the submission.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface RealnameVerifyContacts {

    interface IView extends BaseMvp.BaseView {

        void onNotOkUploadCard(String msg);

        /**
         * Takes the same kind of int position that uploadCardImage accepts, which lets a caller
         * match a response to the upload it came from.
         */
        void onOkUploadCard(BaseResponse<UploadBean> response, int position);

        void onNotOkCommitRealnameInfo(String msg);

        void onOkCommitRealnameInfo();

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Takes a file path and returns a String path.
         */
        public abstract String compressReSave(String path);

        /**
         * The images travel as multipart parts, with text fields in a separate String map.
         */
        public abstract void uploadCardImage(List<MultipartBody.Part> list, Map<String, String> params, int position);

        public abstract void commitRealnameInfo(Map<String, Object> params);
    }
}
