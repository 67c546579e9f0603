/*
 * Contract for a paged user list that can also be searched, can be loaded for a circle, and can
 * leave a circle. Every failure callback receives the whole response instead of a message. Each
 * load has its own success and failure pair, so the view can tell first pages, later pages,
 * searches and circle lists apart.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserListBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface UserListContacts {
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * Requests here take maps of strings, unlike the Map<String, Object> used by the other
         * union presenters.
         */
        public abstract void getDataList(Map<String, String> map);

        public abstract void getMoreDataList(Map<String, String> map);

        public abstract void getSearchDataList(Map<String, String> map);

        public abstract void getSearchMoreDataList(Map<String, String> map);

        /**
         * Its result comes back through onSuccessExitCircle or onFailExitCircle.
         */
        public abstract void getExitCircle(Map<String, String> map);

        public abstract void getDataCircleList(Map<String, String> map);

        public abstract void getDataCircleMoreList(Map<String, String> map);

    }

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetData(BaseResponse<UserListBean> data);

        /**
         * The whole response is passed, so the view reads any error details from it.
         */
        void onFailGetData(BaseResponse<UserListBean> data);

        void onSuccessGetCircleData(BaseResponse<UserListBean> data);

        void onFailGetCircleData(BaseResponse<UserListBean> data);

        void onSuccessGetCircleMoreData(BaseResponse<UserListBean> data);

        void onFailGetCircleMoreData(BaseResponse<UserListBean> data);

        void onSuccessGetMoreData(BaseResponse<UserListBean> data);

        void onFailGetMoreData(BaseResponse<UserListBean> data);

        void onSuccessSearchData(BaseResponse<UserListBean> data);

        void onFailSearchData(BaseResponse<UserListBean> data);

        void onSuccessSearchMoreData(BaseResponse<UserListBean> data);

        void onFailSearchMoreData(BaseResponse<UserListBean> data);

        /**
         * Uses a raw BaseResponse because this call carries no user list.
         */
        void onSuccessExitCircle(BaseResponse data);

        void onFailExitCircle(BaseResponse data);
    }

}
