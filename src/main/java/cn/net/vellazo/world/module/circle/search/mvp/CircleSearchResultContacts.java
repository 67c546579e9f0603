/*
 * Declares the view callbacks and the abstract presenter for searching inside a circle, in the
 * usual MVP pairing, where each request method on AbPresent has a matching success and fail
 * callback on IView. Searches come in three kinds (combined, posts and users), with first-page and
 * load-more variants for posts and users, plus follow and unfollow actions.
 */
package cn.net.vellazo.world.module.circle.search.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

/**
 * <p>Description: 圈子内搜索结果的contacts</p>
 */
public interface CircleSearchResultContacts {
    /**
     * Success callbacks receive responses the server marked successful. Fail callbacks receive the
     * response whose success check failed, so the view can still read it.
     */
    interface IView extends BaseMvp.BaseLoadView<SearchResultBean> {

        void onSuccessSyn(BaseResponse<SearchResultBean> response);

        void onFailSyn(BaseResponse<SearchResultBean> response);

        void onSuccessPost(BaseResponse<SearchResultBean> response);

        void onFailPost(BaseResponse<SearchResultBean> response);

        void onLoadSuccessPost(BaseResponse<SearchResultBean> response);

        void onLoadFailPost(BaseResponse<SearchResultBean> response);

        /**
         * The pos argument is the value the caller passed to setAttention or setUnAttention,
         * handed back untouched so the view knows which row to update.
         */
        void onSuccessAttention(BaseResponse response, int pos);

        void onFailAttention(BaseResponse response, int pos);

        void onSuccessUnAttention(BaseResponse response, int pos);

        void onFailUnAttention(BaseResponse response, int pos);

        void onSuccessUser(BaseResponse<SearchResultBean> response);

        void onFailUser(BaseResponse<SearchResultBean> response);

        void onLoadSuccessUser(BaseResponse<SearchResultBean> response);

        void onLoadFailUser(BaseResponse<SearchResultBean> response);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getSearchSynInCircle(Map<String, Object> params);

        public abstract void getSearchPostInCircle(Map<String, Object> params);

        public abstract void getSearchPostMoreInCircle(Map<String, Object> params);

        public abstract void setAttention(Map<String, String> params, int pos);

        public abstract void setUnAttention(Map<String, String> params, int pos);

        public abstract void getSearchUserInCircle(Map<String, Object> params);

        public abstract void getSearchUserMoreInCircle(Map<String, Object> params);

    }

}
