/*
 * Fetches the home recommendation data in two parts, the non-post modules and a paged post list,
 * and keeps the modules in a cache keyed by user. getRecommondNormalData posts an empty body,
 * reports through the normal-data callbacks and, on success, saves the result under a key ending
 * with the current user id. getRecommendSpecialData turns the page index and size into a request
 * map and reports the post list without caching it. getNewCache reads and parses that cached entry
 * on an io thread and hands it to the view on the main thread.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendPersenter extends HomeRecommendContacts.AbPresenter {

    /**
     * Backs the module cache. The key is built from a fixed prefix plus
     * UserInfoControl.getUserId() in both the write and the read, so the two must stay identical.
     */
    private CacheManager cacheInfoManager;

    public HomeRecommendPersenter(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    /**
     * 获取精品推荐除了帖子之外的模块数据
     */
    @Override
    public void getRecommondNormalData() {
        startHttpTask(
                createApiRequestServiceLogin().getRecommondNormalData(
                        RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<GfanCarefullyChosenBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GfanCarefullyChosenBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // The cache is written only on a successful response while a view
                                // is attached, so a failed fetch leaves the previous snapshot in
                                // place.
                                mView.getHomeRecommendNormalDataSuccess(response.getResult());
                                cacheInfoManager.saveOrUpdate("home_recommend_cache_v2" + UserInfoControl.getUserId(), JsonUtils.toJson(response.getResult()));
                            } else {
                                mView.getHomeRecommendNormalDataFail(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.getHomeRecommendNormalDataFail(errMsg);
                        }
                    }
                });
    }

    /**
     * 获取精品推荐帖子数据
     */
    @Override
    public void getRecommendSpecialData(int pageIndex, int pageSize) {
        // Example: getRecommendSpecialData(2, 20) sends page_no=2 and page_size=20. The presenter
        // keeps no page counter, so the caller tracks which page comes next.
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", pageIndex);
        params.put("page_size", pageSize);
        // Unlike the module request, this one goes through createApiRequestService rather than
        // createApiRequestServiceLogin.
        startHttpTask(createApiRequestService().getRecommendSpecialData(
                RequestBodyUtils.getInstance().getRequestObjBody(params)
        ), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.getHomeRecommendSpecialDataSuccess(response.getResult());
                    } else {
                        mView.getHomeRecommendSpecialDataFail(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.getHomeRecommendSpecialDataFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getNewCache() {
        Observable.create(new ObservableOnSubscribe<GfanCarefullyChosenBean>() {
            @Override
            public void subscribe(ObservableEmitter<GfanCarefullyChosenBean> emitter) throws Exception {
                // Parsing happens here on the io scheduler, which keeps the JSON work off the main
                // thread.
                GfanCarefullyChosenBean bean = JsonUtils.fromJson(cacheInfoManager.queryValue("home_recommend_cache_v2" + UserInfoControl.getUserId()), GfanCarefullyChosenBean.class);
                // Only a non-null bean is emitted; otherwise the stream completes without a value
                // and showNewCache is not called.
                if (bean != null) {
                    emitter.onNext(bean);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GfanCarefullyChosenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable along with the presenter's
                        // other Rx work.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GfanCarefullyChosenBean gfanCarefullyChosenBean) {
                        mView.showNewCache(gfanCarefullyChosenBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the cache read or from parsing are only printed; the view
                        // gets no callback for them.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
