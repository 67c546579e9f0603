/*
 * Defines the view callbacks and abstract presenter for one thread's comment list. List requests
 * take string params and report whole responses. Posting requests take object params and report
 * the created comment, and only reply failures carry a message.
 */
package cn.net.vellazo.world.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Contract of the comment list of one thread: first page, more pages, commenting on the thread and
 * replying to a comment.
 */
public interface ICommentDialog {

    interface IView extends BaseMvp.BaseView {

        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> response);

        /**
         * May be called with null, when the request failed without any server answer.
         */
        void onFailureGetComment(BaseResponse<List<ReplyCircleDetailBean>> response);

        void onSuccessGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> response);

        void onFailureGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> response);

        void onSuccessComment(ReplyCircleDetailBean replyCircleDetailBean);

        void onFailureComment();

        void onSuccessReply(ReplyCircleDetailBean replyCircleDetailBean);

        void onFailureReply(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Loads the first page; getMoreComment uses the same request for later pages, and the two
         * differ only in which callbacks report the result.
         */
        public abstract void getComment(Map<String, String> params);

        public abstract void getMoreComment(Map<String, String> params);

        //评论帖子
        public abstract void replyThread(Map<String, Object> params);

        //回复评论
        public abstract void commentReply(Map<String, Object> params);
    }
}
