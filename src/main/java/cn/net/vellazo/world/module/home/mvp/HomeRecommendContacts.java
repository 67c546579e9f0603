/*
 * Declares the contract between the home recommendation screen and its presenter. The view
 * receives cached or fresh module data and paged post lists, and the presenter offers the matching
 * load calls.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface HomeRecommendContacts {

    /**
     * 精品推荐普通模块数据
     */
    interface IView extends BaseMvp.BaseView {

        /**
         * 获取最新缓存数据
         */
        void showNewCache(GfanCarefullyChosenBean data);

        void getHomeRecommendNormalDataSuccess(GfanCarefullyChosenBean result);

        void getHomeRecommendNormalDataFail(String error);

        /**
         * Receives one page of posts, as requested through getRecommendSpecialData.
         */
        void getHomeRecommendSpecialDataSuccess(List<PostBean> result);

        void getHomeRecommendSpecialDataFail(String error);
    }

    /**
     * getNewCache has package access, so only classes in this package can trigger the cache read.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        /**
         * 获取精品推荐除了帖子之外的模块数据
         */
        public abstract void getRecommondNormalData();

        /**
         * 获取精品推荐帖子数据
         */
        public abstract void getRecommendSpecialData(int pageIndex, int pageSize);

        /**
         * 显示最新缓存数据
         */
        abstract void getNewCache();
    }
}
