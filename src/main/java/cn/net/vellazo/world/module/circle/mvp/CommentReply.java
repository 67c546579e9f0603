/*
 * Declares the contract between a comment-reply screen and its presenter. The view interface
 * receives reply lists for a first load and a further load, and the result of posting a reply. The
 * abstract presenter names the three requests that produce these callbacks.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommentReplyBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CommentReply {

    interface IView extends BaseMvp.BaseView<List<CommentReplyBean>> {

        void onSuccessCommentReply(BaseResponse<List<CommentReplyBean>> response);

        void onFailureCommentReply(BaseResponse<List<CommentReplyBean>> response);

        void onSuccessGetMoreCommentReply(BaseResponse<List<CommentReplyBean>> response);

        void onFailureGetMoreCommentReply(BaseResponse<List<CommentReplyBean>> response);

        void onSuccessReply(BaseResponse<ReplyCircleDetailBean> response);

        /**
         * Takes an untyped BaseResponse, unlike the typed success callback above it.
         */
        void onFailureReply(BaseResponse response);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getCommentReply(Map<String, String> map);

        public abstract void getMoreCommentReply(Map<String, String> map);

        public abstract void commentReply(Map<String, Object> map);

    }
}
