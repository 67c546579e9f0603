/*
 * Declares the contract for a paged post list, with first-page and load-more requests, success and
 * failure callbacks for each, and a cache restore. Two request pairs exist, one for another user's
 * posts and one for the user's own, and both report through the same callbacks.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleOtherPepplePostFmContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        void onSuccessPostList(BaseResponse<List<PostBean>> list);

        /**
         * Used when a response arrives with an unsuccessful status; transport failures reach
         * onLoadError instead.
         */
        void onFailurePostList(BaseResponse<List<PostBean>> list);

        void onSuccessPostMoreList(BaseResponse<List<PostBean>> list);

        void onFailurePostMoreList(BaseResponse<List<PostBean>> list);

        void setCache(List<PostBean> postBeans);
    }


    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取帖子列表数据
         *
         * @param map
         */
        public abstract void getPostListData(Map<String, String> map);

        /**
         * 加载更多
         *
         * @param map
         */
        public abstract void getPostListMoreData(Map<String, String> map);

        /**
         * Delivers the last successful first page through the view's setCache(List).
         */
        public abstract void setCache();

        /**
         * 获取我的帖子列表数据
         *
         * @param map
         */
        public abstract void getMyPostListData(Map<String, String> map);

        /**
         * 加载更多
         *
         * @param map
         */
        public abstract void getMyPostListDataMore(Map<String, String> map);
    }
}
