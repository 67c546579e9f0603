/*
 * Declares the contract for a paged reply list: a first load and a load-more request, each with
 * success and failure view callbacks. A cache restore hands the view a list of replies.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleOtherPeppleReplyFmContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

        void onFailureReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

        void onSuccessReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

        void onFailureReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

        void setCacheReplyData(List<CircleOtherPeppleFmReplyBean> circleOtherPeppleFmReplyBeans);
    }

    /**
     * Shares its base with the post-list contract, whose presenter takes its page counter from
     * that base chain.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<CircleOtherPeppleReplyFmContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取回复数据
         *
         * @param map
         */
        public abstract void getReplyData(Map<String, String> map);

        /**
         * 加载更多
         *
         * @param map
         */
        public abstract void getReplyMoreData(Map<String, String> map);

        /**
         * Counterpart of setCacheReplyData on the view; it takes no arguments, so any cache key
         * cannot come from the caller.
         */
        public abstract void setCache();
    }

}
