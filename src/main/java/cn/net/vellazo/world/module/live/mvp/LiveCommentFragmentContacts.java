/*
 * Declares the contract between a live-comment screen and its presenter: the presenter loads and
 * sends comments from parameter maps, and the view receives the loaded list, the created comment,
 * or a failure.
 */
package cn.net.vellazo.world.module.live.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface LiveCommentFragmentContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getLiveComment(Map<String, Object> map);

        public abstract void sendComment(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseView {

        void onGetCommentSuccess(List<ReplyCircleDetailBean> list);

        void onGetCommentFailure();

        void onSendCommentSuccess(ReplyCircleDetailBean bean);

        /**
         * Receives either the server's status reason or the transport error message.
         */
        void onSendCommentFailure(String msg);
    }
}
