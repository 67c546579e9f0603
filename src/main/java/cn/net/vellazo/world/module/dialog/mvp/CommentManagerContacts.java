/*
 * Pairs the comment manager dialog's view callbacks with its abstract presenter. Each of the two
 * requests, report and delete, has one success and one failure callback, and failure callbacks
 * carry a message.
 */
package cn.net.vellazo.world.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

/**
 * Contract of the comment manager dialog: report and delete one comment.
 */
public interface CommentManagerContacts {

    /**
     * Success callbacks take no arguments, so the view has to keep track of which comment it acted
     * on.
     */
    interface IView extends BaseMvp.BaseView {

        void onReportCommentSuccess();

        void onReportCommentFailure(String msg);

        void onDeleteCommentSuccess();

        void onDeleteCommentFailure(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        //举报评论
        public abstract void reportComment(Map<String, Object> params);

        //删除评论
        public abstract void deleteComment(Map<String, Object> params);
    }
}
