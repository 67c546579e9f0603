/*
 * Contract for the dialog that edits a user's profile within a circle. The view gets callbacks for
 * the submit outcome and for the logo upload, whose success carries the UploadBean response. The
 * presenter declares submit, card change, multipart logo upload and a string-to-string compression
 * step.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface UpdateCircleUserInfoContacts {
    interface IView extends BaseMvp.BaseView {
        void onOkSubmit();

        void onNotOkSubmit(String error);

        /**
         * Unlike onOkSubmit, this gets the whole response, so the view can read the upload result
         * from it.
         */
        void onOkUploadLogo(BaseResponse<UploadBean> data);

        void onNotOkUploadLogo(String error);
    }

    /**
     * Every method here is package-private and abstract, so only a presenter in this package can
     * implement them. uploadLogo takes the file parts and the extra string fields as separate
     * arguments.
     */
    public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 提交
         */
        abstract void updateCircleUserInfo(Map<String, Object> map);

        /**
         * 更改名片
         */
        abstract void changeCard(Map<String, Object> map);

        /**
         * 上传logo
         */
        abstract void uploadLogo(List<MultipartBody.Part> listData, Map<String, String> map);

        /**
         * 压缩
         */
        abstract String compressReSave(String paramString);

    }
}
