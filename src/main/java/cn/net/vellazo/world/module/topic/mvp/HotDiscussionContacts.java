/*
 * Declares the contract between the hot-discussion screen and its presenter. The view gets
 * separate success and failure callbacks for the first page, for later pages and for posting a
 * reply. The presenter exposes one method for each of those three requests, and each takes its
 * request fields as a map.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicHotDiscussionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HotDiscussionContacts {
    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetHotDisData(BaseResponse<List<TopicHotDiscussionBean>> baseResponse);

        /**
         * Carries no message, so the view cannot tell an unsuccessful reply from a transport
         * failure.
         */
        void onFailureGetHotDisData();

        void onSuccessGetMoreHotDisData(BaseResponse<List<TopicHotDiscussionBean>> baseResponse);

        void onFailureGetMoreHotDisData();

        /**
         * Receives the result object that the server returns for a posted reply.
         */
        void onReplySuccess(TopicHotDiscussionBean sendTopicBean);

        void onReplyFailure(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        abstract void getHotDisData(Map<String, Object> data);

        abstract void getHotDisMoreData(Map<String, Object> data);

        abstract void reply(Map<String, Object> data);
    }
}
