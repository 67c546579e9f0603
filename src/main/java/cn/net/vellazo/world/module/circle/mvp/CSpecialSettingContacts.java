/*
 * Contract for the special-setting screen. The view gets an ok/not-ok pair for a logo upload and
 * for a submit. The presenter declares a card change, a multipart logo upload with string fields,
 * and a compression step that returns a new image path.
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

public interface CSpecialSettingContacts {

    interface IView extends BaseMvp.BaseView<CEBaseinfoBean> {
        void onOkUploadLogo(BaseResponse<UploadBean> response);

        void onNotOkUploadLogo(String errorMsg);

        void onOkSubmit();

        void onNotOkSubmit(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Declared without public, so through an AbPresenter reference it can only be called from
         * this package.
         */
        abstract void changeCard(Map<String, Object>map);
        public abstract void uploadLogo(List<MultipartBody.Part> parts, Map<String, String> map);
        public abstract String compressReSave(String path);
    }
}
