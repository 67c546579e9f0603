/*
 * Declares the game comment screen's contract: the presenter takes request parameters as maps, and
 * the view has a success and a failure callback for each of the four actions.
 */
package cn.net.vellazo.world.module.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GameCommentFragmentContacts {
    interface IView extends BaseMvp.BaseView {

        void onSuccessComment(ReplyCircleDetailBean data);

        /**
         * Unlike the other failure callbacks, this one carries no message.
         */
        void onFailureComment();


        void onSuccessReply(ReplyCircleDetailBean data);

        void onFailureReply(String message);


        void onSuccessReplyStart(ReplyCircleDetailBean data);

        void onFailureReplyStart(String message);


        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> data);

        void onFailureGetComment(String message);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void commentReply(Map<String, Object> map);

        public abstract void commentReplyStart(Map<String, Object> map);

        public abstract void replyThread(Map<String, Object> map);

        /**
         * Takes string-only parameters, while the three reply actions take maps with any object
         * values.
         */
        public abstract void getComment(Map<String, String> map);


    }
}
