/*
 * Declares the contract between the topic main screen and its presenter. IView lists the callbacks
 * a screen implements to receive results for topic details, the topic's post list, voting,
 * following, deletion, comments, replies and the phone-binding check. AbPresenter lists the
 * matching requests. Each request is answered by one of a success/failure pair on IView, invoked
 * from network callbacks.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicMainContacts {
    /**
     * Most failure callbacks carry either no detail or a message string. followFailure and
     * onFailIsBindPhone instead receive the whole response, so the screen reads the status from
     * it.
     */
    interface IView extends BaseMvp.BaseLoadView {

        void onSuccessGetTopicInfo(BaseResponse<TopicBean> baseResponseBean);

        void onFailureGetTopicInfo();

        void onSuccessGetMoreTopicInfo(BaseResponse<List<PostBean>> baseResponseBean);

        void onFailureGetMoreTopicInfo();

        void onVoteSuccess();

        void onVoteFailure();

        void followSuccess(BaseResponse baseResponse);

        void followFailure(BaseResponse baseResponse);

        void onDeleteSuccess();
        void onDeleteFailure(String msg);

        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> baseResponseBean);

        void onFailureGetComment(String msg);

        void onSuccessGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> baseResponseBean);

        void onFailureGetMoreComment(String msg);

        void onSuccessComment(ReplyCircleDetailBean baseResponseBean);

        void onFailureComment(String msg);

        void onSucceedIsBindPhone(BaseResponse baseResponse);

        void onFailIsBindPhone(BaseResponse baseResponse);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * The first five requests are package-private. Code outside this package that holds an
         * AbPresenter reference can call only the public comment, reply and phone-binding methods.
         */
        abstract void getTopicInfo(Map<String, Object> map);

        abstract void getTopicMoreInfo(Map<String, Object> map);

        abstract void vote(Map<String, Object> map);

        abstract void follow(Map<String, Object> map);
        abstract void deleteTopic(Map<String, Object> map);

        public abstract void getComment(Map<String, String> map);
        public abstract void getMoreComment(Map<String, String> map);
        public abstract void replyThread(Map<String, String> map);
        public abstract void getIsBindPhone(Map<String, Object> map);
    }
}
