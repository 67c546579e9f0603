/*
 * Loads the content of one home sub-channel from the server and keeps a per-tab copy in local
 * storage. getContent posts the parameter map as the request body and routes the response to the
 * view's success or failure callback, dropping any response whose request has since been replaced.
 * setCache and getCache store and restore the content as JSON under a key built from the tab
 * index. Neither cache method calls the other, and getContent touches neither, so the view decides
 * when to save and when to restore.
 */
package cn.net.vellazo.world.module.home.recommend.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomeChildChannelPresenter extends HomeChildChannelContacts.AbPresenter {
    /**
     * Storage shared through the manager factory; both cache methods read and write through it.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    /**
     * The newest content request; the answer to an older one (another sub-tab, or a page a refresh
     * has replaced) is dropped.
     */
    private Map<String, Object> mContentParams;

    public HomeChildChannelPresenter(Context context) {
        super(context);
    }

    @Override
    public void getContent(Map<String, Object> params) {
        // Recorded before the request starts so the callbacks below can compare their own params
        // to it by reference. A later call with a new map, even one with equal contents, makes
        // this response stale, while passing the same map instance again does not.
        mContentParams = params;
        startHttpTask(
                createApiRequestServiceLogin().getHomeChannelContent(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<HomeChildContentBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeChildContentBean> result) {
                        // The view may be detached by the time the response arrives, or a newer
                        // request may have replaced this one, so results are dropped then.
                        if (mView != null && params == mContentParams) {
                            if (result.isSuccess()) {
                                mView.onGetContentSuccess(result.getResult());
                            } else {
                                // A response the server marks unsuccessful is reported through the
                                // same failure callback as a transport error, with the status
                                // reason as the message.
                                mView.onGetContentFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null && params == mContentParams) {
                            mView.onGetContentFailure(errorMsg);
                        }
                    }
                });
    }

    public void setCache(int titleIndex, HomeChildContentBean homeChildContentBean) {
        // Overwrites any earlier entry for the tab; for titleIndex 3 the key is
        // sp_home_new_channel_cache3, the same key getCache reads.
        cacheInfoManager.saveOrUpdate("sp_home_new_channel_cache" + titleIndex, JsonUtils.toJson(homeChildContentBean));
    }

    public void getCache(int titleIndex) {
        // The storage read and JSON parse run on an io thread, and the result is delivered on the
        // main thread.
        Observable.create((ObservableOnSubscribe<HomeChildContentBean>) e -> {
            String homeChildChannelCache = cacheInfoManager.queryValue("sp_home_new_channel_cache" + titleIndex);
            HomeChildContentBean bean = JsonUtils.fromJson(homeChildChannelCache, HomeChildContentBean.class);
            // When parsing yields null the stream completes without an item, so showCache is not
            // called and the view keeps what it already shows.
            if (bean != null) {
                e.onNext(bean);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeChildContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomeChildContentBean list) {
                        mView.showCache(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read or parse is only logged; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
