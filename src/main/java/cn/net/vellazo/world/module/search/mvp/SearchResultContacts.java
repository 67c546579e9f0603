/*
 * Contract between the search result tabs and their presenter. The presenter offers one request
 * per result kind (combined, post, user, circle, product), with More variants for paging, plus
 * follow and unfollow. The view has success and failure callbacks for each kind, with the paging
 * ones prefixed onLoad. Each callback carries the whole SearchResultBean, and the receiving tab
 * picks out its own list, as the user tab does with user_list.
 */
package cn.net.vellazo.world.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface SearchResultContacts {

    interface IView extends BaseMvp.BaseLoadView<SearchResultBean> {

        /**
         * The combined page has only this success and failure pair, with no paged counterpart.
         */
        void onSuccessSyn(BaseResponse<SearchResultBean> data);

        void onFailSyn(BaseResponse<SearchResultBean> data);

        void onSuccessPost(BaseResponse<SearchResultBean> data);

        void onFailPost(BaseResponse<SearchResultBean> data);

        //======================================================

        void onSuccessCir(BaseResponse<SearchResultBean> data);

        /**
         * The onLoad callbacks answer the More requests, so a tab can append the page instead of
         * replacing its list.
         */
        void onLoadSuccessCir(BaseResponse<SearchResultBean> data);

        void onFailCir(BaseResponse<SearchResultBean> data);

        void onLoadFailCir(BaseResponse<SearchResultBean> data);

        //======================================================

        void onSuccessUser(BaseResponse<SearchResultBean> data);

        void onLoadSuccessUser(BaseResponse<SearchResultBean> data);

        void onFailUser(BaseResponse<SearchResultBean> data);

        void onLoadFailUser(BaseResponse<SearchResultBean> data);

        //======================================================
        void onLoadSuccessPost(BaseResponse<SearchResultBean> data);

        void onLoadFailPost(BaseResponse<SearchResultBean> data);

        //关注用户
        void onSuccessAttention(BaseResponse data, int position);

        /**
         * position echoes the value given to setAttention, so the view can update that row once
         * the call returns.
         */
        void onFailAttention(BaseResponse data, int position);

        //取消关注
        void onSuccessUnAttention(BaseResponse data, int position);

        void onFailUnAttention(BaseResponse data, int position);


    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        /**
         * 综合页接口
         */
        public abstract void getSearchSyn(Map<String, String> map);

        /**
         * 帖子接口
         */
        public abstract void getSearchPost(Map<String, String> map);

        /**
         * 用户接口
         */
        public abstract void getSearchUser(Map<String, String> map);

        /**
         * 圈子接口
         */
        public abstract void getSearchCir(Map<String, String> map);

        //===========================================================

        /**
         * 圈子接口 分页
         */
        public abstract void getSearchCirMore(Map<String, String> map);

        /**
         * 帖子接口
         */
        public abstract void getSearchPostMore(Map<String, String> map);

        /**
         * 用户接口
         */
        public abstract void getSearchUserMore(Map<String, String> map);

        /**
         * position is not part of the request map; it is only handed back in the matching
         * callback.
         */
        public abstract void setAttention(Map<String, String> map, int position);

        public abstract void setUnAttention(Map<String, String> map, int position);


        public abstract void getSearchProduct(Map<String, String> map);

        public abstract void getSearchProductMore(Map<String, String> map);

    }

}
