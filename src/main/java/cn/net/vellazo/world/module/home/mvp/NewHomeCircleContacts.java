/*
 * Contract for the new home screen's circle and recommend sections. The presenter fetches circle
 * top info, recommend top info, the recommend post list and a task pop-up, and reads cached copies
 * of both top sections and of the first recommend page. The view receives each result through a
 * success callback, a failure callback or a show-cache callback.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.bean.NewHomeRecommondBean;
import cn.net.vellazo.world.bean.TaskListPopBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NewHomeCircleContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<NewHomeCircleContacts.IView> {

        protected AbPresenter(Context content) {
            super(content);
        }

        /**
         * The first five abstract methods have no access modifier, so code holding an AbPresenter
         * reference can call them only from inside this package. The last two are public.
         */
        abstract void getNewHomeCircleTopInfo(Map<String, Object> map);

        abstract void getNewHomeCirclePost(Map<String, Object> params);

        abstract void getTopCache();

        abstract void getNewHomeRecommendTopInfo(Map<String, Object> map);

        abstract void getRecommendTopCache();

        public abstract void getTaskListPop();

        public abstract void getFirstPageRecommendListCache();
    }

    interface IView extends BaseMvp.BaseView {

        void onGetNewHomeCircleTopInfoSuccess(NewHomeCircleTopBean newHomeCircleTopBean);

        void onGetNewHomeCircleTopInfoFailure(String error);

        void onGetNewHomeCirclePostSuccess(List<NewHomeRecommondBean> newHomeRecommondBeanList);

        void onGetNewHomeCirclePostFailure(String error);

        void showTopCache(NewHomeCircleTopBean bean);

        void onGetNewHomeRecommendTopInfoSuccess(HomeNewRecommendTopBean homeNewRecommendTopBean);

        void onGetNewHomeRecommendTopInfoFailure(String error);

        void showRecommendTopCache(HomeNewRecommendTopBean bean);

        void onGetTaskListPop(TaskListPopBean bean);

        void onGetFailTaskListPop(String errMsg);

        void onGetFirstPageRecommendCacheSuccess(List<NewHomeRecommondBean> list);
    }

}
