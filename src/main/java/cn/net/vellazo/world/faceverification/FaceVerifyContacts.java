/*
 * MVP contract for the face check. The presenter takes the photo as a base64 string, and the view
 * is told of success or receives an error message.
 */
package cn.net.vellazo.world.faceverification;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

/**
 * 人脸认证：上传人脸照片（base64）完成实名认证
 */
public interface FaceVerifyContacts {

    interface IView extends BaseMvp.BaseView {

        void onSuccessFaceResult();

        void onFailFaceResult(String errMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Takes the photo already encoded as base64; the activity does the encoding before calling
         * it.
         */
        public abstract void getFaceResult(String imageBase64);
    }
}
