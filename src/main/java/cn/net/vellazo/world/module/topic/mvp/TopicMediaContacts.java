/*
 * Declares the contract for a topic's media list. The view gets separate success and failure
 * callbacks for the first page and for later pages. The presenter exposes a first-load request and
 * a load-more request, each taking the topic id and sort order.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicMediaBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface TopicMediaContacts {

    interface IView extends BaseMvp.BaseLoadView {

        void onSuccessGetMedia(BaseResponse<List<TopicMediaBean>> baseResponseBean);

        void onFailureGetMedia();

        void onSuccessGetMoreMedia(BaseResponse<List<TopicMediaBean>> baseResponseBean);

        void onFailureGetMoreMedia();
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        abstract void getTopicMediaList(int topicId,int orderBy);

        abstract void getMoreTopicMediaList(int topicId,int orderBy); //分页加载
    }
}
