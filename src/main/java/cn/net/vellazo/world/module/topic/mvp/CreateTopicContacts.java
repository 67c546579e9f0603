/*
 * Declares the contract between the topic-creation screen and its presenter. The presenter side
 * declares requests for circle data, topic creation, image compression, upload and topic changes.
 * The view side declares a callback for each outcome, usually as a success and failure pair.
 * Presenter results reach the screen only through these IView methods, so adding a request means
 * adding both an abstract method here and its callbacks.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSearchCircleBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CreateTopicContacts {
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        /**
         * getTopicCircle and getTopicCreate have package access, so only classes in this package
         * can call them, while the other three are public.
         */
        abstract void getTopicCircle(Map<String, String> map);

        abstract void getTopicCreate(Map<String, Object> map);

        public abstract void compress(List<String> images, String key);

        public abstract void upload(List<MultipartBody.Part> parts, Map<String, String> map);

        public abstract void changeTopic(Map<String, Object> map);

        public AbPresenter(Context mContext) {
            super(mContext);
        }
    }

    interface IView extends BaseMvp.BaseLoadView {

        void onFailureGetTopicCircle(BaseResponse<List<TopicSearchCircleBean>> response);

        void onSuccessGetTopicCircle(BaseResponse<List<TopicSearchCircleBean>> response);

        void onSuccessTopicCreate(BaseResponse s);

        void onFailTopicCreate(BaseResponse response);

        void onSuccessCompress(List<File> files);

        void onSuccessUpload(BaseResponse<UploadBean> response);

        void onFailUpload(BaseResponse response);

        void onSuccessChangeTopic();

        void onFailureChangetopic(String reason);
    }
}
