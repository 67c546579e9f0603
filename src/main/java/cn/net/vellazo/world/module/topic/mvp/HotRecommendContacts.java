/*
 * Declares the contract between the hot-recommend list screen and its presenter. The view receives
 * success or failure for the first page and for later pages, plus a list restored from the cache.
 * The presenter offers one paged load method, switched by isMore, and one cache read.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HotRecommendBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HotRecommendContacts {
    interface IView extends BaseMvp.BaseLoadView {
        void onOkGetList(BaseResponse<List<HotRecommendBean>> result);

        void onNotOkGetList(String msg);

        void onOkGetMoreDataList(BaseResponse<List<HotRecommendBean>> resultBaseResponse);

        void onNotOkGetMoreDataList(String msg);

        void initCacheView(List<HotRecommendBean> cacheBeans);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * When isMore is false the load restarts at page one; when it is true it asks for the next
         * page.
         */
        abstract void getListData(Map<String, Object> data, boolean isMore);

        abstract void getCache();

    }

}
