/*
 * Groups a view interface for a topic screen. It has callbacks for the first load, for later
 * threads delivered as a bare list, for a vote, and for a follow.
 */
package cn.net.vellazo.world.module.topic.mvp;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

/**
 * Title：话题 mvp
 */
public class TopicCreateContacts {
    /**
     * Has no access modifier inside a class, so it is package-private, and only types in this
     * package can see or implement it.
     */
    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetTopicInfo(BaseResponse<TopicBean> body);

        void onFailureGetTopicInfo();

        /**
         * Later pages arrive as the inner thread list alone, without the response wrapper that the
         * first load receives.
         */
        void onSuccessGetMoreTopicInfo(List<TopicBean.ContentListBeanX.ThreadListBean> threadListBeans);

        void onFailureGetMoreTopicInfo();

        void onVoteSuccess();

        void onVoteFailure();

        /**
         * Both follow callbacks receive the whole untyped response rather than a message.
         */
        void followSuccess(BaseResponse body);

        void followFailure(BaseResponse body);

    }
}
