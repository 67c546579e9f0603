/*
 * Declares the contract for the home top-search screen: an initial overview load, a first page of
 * topics, further pages, and cached copies of both the overview and the topic list. Its presenter
 * extends RxLoadPresenter, whose hierarchy supplies the mPageIndex counter the implementation
 * pages with. The view also takes BaseLoadView's load-error reports.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeTopSearchBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HomeTopSearchFragmentContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        void onSuccessInitTopSearch(BaseResponse<HomeTopSearchBean> body);

        void onSuccessTopSearchData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> body);

        /**
         * The failure callbacks take the whole response, so the view can read the server's status
         * itself; transport errors arrive through onLoadError instead.
         */
        void onFailureTopSearchData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> body);

        void onSuccessTopSearchMoreData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> body);

        void onFailureTopSearchMoreData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> body);

        void setCacheTopSearchInitData(HomeTopSearchBean initDatas);

        void setCacheTopSearchData(List<HomeTopSearchBean.TopicListBean> cacheDatas);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        public abstract void getInitTopSearchData(Map<String, String> params);

        public abstract void getTopSearchData(Map<String, String> params);

        public abstract void getTopSearchMoreData(Map<String, String> params);

        public abstract void getCacheTopSearchInitCacheData();

        public abstract void getCacheTopSearchCacheData();
    }

}
