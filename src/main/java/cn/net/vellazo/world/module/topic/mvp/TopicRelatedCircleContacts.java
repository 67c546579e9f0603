/*
 * Declares the contract for a topic's related-circle list. The presenter loads pages, with a flag
 * choosing the first page or the next page, and can replay a cached first page. The view receives
 * list or load-more results, error messages for rejected responses, and the cached list through
 * initCacheView.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicRelatedCircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicRelatedCircleContacts {

    interface IView extends BaseMvp.BaseLoadView {

        void onOkGetList(BaseResponse<List<TopicRelatedCircleBean>> resultBody);

        void onOkGetMoreData(BaseResponse<List<TopicRelatedCircleBean>> resultBody);

        void onNotOkGetList(String msg);

        void onNotOkGetMoreData(String msg);

        void initCacheView(List<TopicRelatedCircleBean> list);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        abstract void getListData(Map<String, Object> map, boolean isLoadMore);
        abstract void getCache();

    }

}
