/*
 * Declares the callbacks and abstract presenter for a paged list of MineIssueTopicBean items that
 * also supports unfollowing and replaying a cached copy. The first load and load-more each have a
 * success and a failure callback, and setCache answers through IView.setCache. The presenter base
 * is a BaseMvp.RxLoadPresenter, whose page fields the implementation uses.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineIssueTopicBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicFragmentContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessUnFollowTopic(BaseResponse t);

        void onSuccessGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> t);

        void onFailureGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> t);

        void onSuccessGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> t);

        void onFailureGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> t);


        /**
         * Receives the list rebuilt from the stored JSON.
         */
        void setCache(List<MineIssueTopicBean> result);

    }


    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        public abstract void unFollowTopic(Map<String, String> map);


        public abstract void getTopicDataList(Map<String, String> map);

        public abstract void getMoreTopicDataList(Map<String, String> map);

        /**
         * Takes no arguments. It reads the stored list and delivers it through IView.setCache.
         */
        public abstract void setCache();


    }
}
