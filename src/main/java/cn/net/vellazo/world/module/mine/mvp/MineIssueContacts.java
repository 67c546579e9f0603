/*
 * Declares the contract for the user's own posts, praise list and collection list. Praise and
 * collection each have a first-page pair and a more-page pair of success and failure callbacks.
 * These mirror the presenter's refresh and load-more methods, and each list can also be filled
 * from cache.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineIssueContacts {

    /**
     * Extends both the plain view base and the loading view base, both left raw, so it takes on
     * the callbacks of each.
     */
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {


        void onSuccessUserInfoCircle(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response);

        void onSuccessMyPriseA(BaseResponse<List<PraiseAFragmentBean>> data);

        void onFailureMyPriseA(BaseResponse<List<PraiseAFragmentBean>> response);

        void onSuccessMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> data);

        void onFailureMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> response);

        void onSuccessCollectFmDate(BaseResponse<List<IssueCollectBean>> data);

        void onFailureCollectFmDate(BaseResponse<List<IssueCollectBean>> response);

        void onSuccessCollectFmMoreDate(BaseResponse<List<IssueCollectBean>> data);

        void onFailureCollectFmMoreData(BaseResponse<List<IssueCollectBean>> response);

        /**
         * Cached collections come back split into the first page and the pages loaded after it, so
         * the view can rebuild both parts of its list.
         */
        void setCacheCollectFmData(List<IssueCollectBean> firstPage, List<IssueCollectBean> morePage);

        void setCache(List<PraiseAFragmentBean> praiseAFragmentBeans);
    }

    /**
     * Shares the RxLoadPresenter base that supplies mPageIndex to the jewel ranking presenters,
     * which fits the paired first-page and more-page methods below.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getUserInfoCircleData(Map<String, String> map);


        public abstract void getMyPraiseA(Map<String, String> map);

        public abstract void getMyPraiseAMore(Map<String, String> map);

        public abstract void getMyCollectData(Map<String, String> map);

        public abstract void getMyCollectMoreData(Map<String, String> map);

        public abstract void setCacheMyCollectData();

        public abstract void setCache();
    }
}
