/*
 * Declares the contract for a topic detail screen. The presenter loads topic info, sends a vote,
 * and follows or unfollows. The view gets one success and one failure callback per action, and
 * each failure carries a message. It builds on the plain view and presenter bases, with no paging
 * state.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface NewTopicContacts {

    interface IView extends BaseMvp.BaseView {
        void onGetNewTopicInfoSuccess(NewTopicBean topicBean);

        void onGetNewTopicInfoFailure(String msg);

        void onVoteSuccess();

        void onVoteFailure(String msg);

        void followSuccess();

        void followFailure(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getNewTopicInfo(Map<String, Object> data);

        abstract void vote(Map<String, Object> data);

        /**
         * Takes the request fields as a map. The presenter passes them through without adding any.
         */
        abstract void follow(Map<String, Object> data);
    }
}
