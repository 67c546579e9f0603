/*
 * Declares the contract for a topic comment fragment. The presenter loads a comment list, posts a
 * reply to the thread, and posts a reply to a comment. The view receives a success and a failure
 * callback for each. Failures of the thread reply carry no message, while the other two failures
 * do.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicCommentFragmentContacts {
    interface IView extends BaseMvp.BaseView {
        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> baseResponse);

        void onFailureGetComment(String msg);

        void onSuccessComment(ReplyCircleDetailBean threadListBean);

        /**
         * Takes no argument, so any failure reason is lost before it reaches the view.
         */
        void onFailureComment();

        void onSuccessReply(ReplyCircleDetailBean body);

        void onFailureReply(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Takes a map of strings, while the two posting methods take maps of objects.
         */
        public abstract void getComment(Map<String, String> data);

        public abstract void replyThread(Map<String, Object> data);

        public abstract void commentReply(Map<String, Object> data);
    }
}
