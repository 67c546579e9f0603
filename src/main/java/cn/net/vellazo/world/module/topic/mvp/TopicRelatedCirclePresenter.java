/*
 * Fetches a topic's related-circle list in pages and keeps the first page as a JSON cache.
 * getListData adds paging keys to the caller's map. A successful reply advances the inherited page
 * index, stores a first page's result through the cache manager and then notifies the view.
 * getCache reads that stored JSON back and hands the parsed list to the view.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicRelatedCircleBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class TopicRelatedCirclePresenter extends TopicRelatedCircleContacts.AbPresenter {

    private CacheManager cacheManager= ManagerFactory.getInstance().getCacheInfoManager();
    public TopicRelatedCirclePresenter(Context context) {
        super(context);

    }

    @Override
    public void getListData(Map<String, Object> map, boolean isLoadMore) {

        // Load-more is allowed only once a first page has succeeded and moved the index past 1.
        // Otherwise the call returns silently, with no request and no callback.
        if (isLoadMore) {
            if (mPageIndex > 1) {
                // 加载更多
            } else {
                return;
            }
        } else {
            mPageIndex = 1;
        }

        // The caller's map is changed in place, so reusing it carries the last page_no along.
        map.put("page_no", mPageIndex);
        map.put("page_size", mPageSize);

        startHttpTask(createApiRequestServiceLogin().getTopicRelatedCircleList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<TopicRelatedCircleBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<TopicRelatedCircleBean>> rbBean) {
                if (mView != null) {
                    if (rbBean.isSuccess()) {

                        // A refresh sends page 1 and leaves 2, and each successful load-more then
                        // sends the current index and adds one. The cache is written only for a
                        // first page that arrives while a view is attached.
                        mPageIndex++;
                        if (isLoadMore) {
                            // 加载更多
                            mView.onOkGetMoreData(rbBean);
                        } else {
                            // 加载第一页
                            cacheManager.saveOrUpdate(CfSpUtils.SP_TOPIC_RELATED_CIRCLE, JsonUtils.toJson(rbBean.getResult()));
                            mView.onOkGetList(rbBean);
                        }
                    } else {
                        if (isLoadMore) {
                            mView.onNotOkGetMoreData(rbBean.getErrorMsg());
                        } else {
                            mView.onNotOkGetList(rbBean.getErrorMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // Transport failures go to the generic onError, not to the onNotOk callbacks
                    // used for rejected responses.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getCache() {
        String topicRelatedCircleCache = cacheManager.queryValue(CfSpUtils.SP_TOPIC_RELATED_CIRCLE);
        // TextUtils.isEmpty treats null as empty too, so a null or empty stored value produces no
        // view call.
        if(!TextUtils.isEmpty(topicRelatedCircleCache)){
            if(mView!=null){
                mView.initCacheView(JsonUtils.fromJsonList(topicRelatedCircleCache,TopicRelatedCircleBean.class));
            }
        }
    }
}
