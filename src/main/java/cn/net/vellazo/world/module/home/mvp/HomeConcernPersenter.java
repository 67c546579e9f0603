/*
 * Drives the home followed-posts feed with two paged list requests, a check for posts newer than a
 * given id, and a cached copy of the first page. getHomeConcernData and getHomeConcernData2 share
 * the inherited mPageIndex. Each resets it to 1 on a refresh and raises it by one on each success,
 * so refreshing one list also resets the page the other asks for next. Only a successful first
 * page from getHomeConcernData is saved, under "home_concern_cache", and getCacheData reads that
 * key back off the main thread.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.bean.HomeConcernBean2;
import cn.net.vellazo.world.bean.HomeConcernHasNewBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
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
import java.util.Map;

public class HomeConcernPersenter extends HomeConcernContacts.AbPresent {

    /**
     * Shared by the first-page save in getHomeConcernData and the read in getCacheData.
     */
    private CacheManager cacheInfoManager;

    public HomeConcernPersenter(Context context) {
        super(context);
        this.cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getHomeConcernData(final boolean isMore) {
        if (!isMore) {
            mPageIndex = 1;
        }
        Map<String, Object> map = new HashMap<>();
        // Page values are sent as integers, with a fixed page size of 30. Example: a refresh sends
        // page_no 1 and, on success, leaves the index at 2 for the next load-more.
        map.put("page_no", mPageIndex);
        map.put("page_size", 30);
        startHttpTask(createApiRequestService().getHomeConcernData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<HomeConcernBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeConcernBean> homeConcernBeanBaseResponse) {
                if (mView != null) {
                    if (homeConcernBeanBaseResponse.isSuccess()) {
                        mPageIndex++;
                        if (!isMore) {
                            // Only a refresh writes the cache here, so later pages never overwrite
                            // the stored first page.
                            cacheInfoManager.saveOrUpdate("home_concern_cache", JsonUtils.toJson(homeConcernBeanBaseResponse.getResult()));
                        }
                        mView.onOkGetConcernData(homeConcernBeanBaseResponse.getResult(), isMore);
                    } else {
                        mView.onNotOkGetConcernData(homeConcernBeanBaseResponse.getErrorMsg(), isMore);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    // Transport failures use the same callback as server errors, carrying the
                    // failure text in place of the server message.
                    mView.onNotOkGetConcernData(s, isMore);
                }
            }
        });
    }

    private int requestStatus;

    @Override
    public void getCacheData() {
        // When nothing parses to a bean, the stream completes without onNext. In that case
        // initCacheView is not called and the view keeps its current state.
        Observable.create(new ObservableOnSubscribe<HomeConcernBean>() {
            @Override
            public void subscribe(ObservableEmitter<HomeConcernBean> emitter) throws Exception {
                HomeConcernBean bean = JsonUtils.fromJson(cacheInfoManager.queryValue("home_concern_cache"), HomeConcernBean.class);
                if (bean != null) {
                    emitter.onNext(bean);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeConcernBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handed to addDisposable so this read is tracked with the presenter's other
                // subscriptions.
                addDisposable(d);
            }

            @Override
            public void onNext(HomeConcernBean homeConcernBeanBaseResponse) {
                mView.initCacheView(homeConcernBeanBaseResponse);

            }

            @Override
            public void onError(Throwable e) {
                // Read or parse errors are only printed; the view is not told.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getHomeConcernHasNew(int max_tid) {
        // Both a server error and a transport failure end in the same onNotOkGetHomeConcernHasNew
        // callback, which carries no message.
        Map<String, Object> map = new HashMap<>();
        map.put("tid", max_tid);
        startHttpTask(createApiRequestServiceLogin().getHomeConcernHasNew(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<HomeConcernHasNewBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeConcernHasNewBean> homeConcernBeanBaseResponse) {
                if (mView != null) {
                    if (homeConcernBeanBaseResponse.isSuccess()) {
                        mView.onOkGetHomeConcernHasNew(homeConcernBeanBaseResponse.getResult());
                    } else {
                        mView.onNotOkGetHomeConcernHasNew();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onNotOkGetHomeConcernHasNew();
                }
            }
        });
    }

    @Override
    public void getHomeConcernData2(final boolean isMore) {
        // Uses the same paging as getHomeConcernData on a different endpoint, but nothing is
        // cached, so getCacheData never restores this list.
        if (!isMore) {
            mPageIndex = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", mPageIndex);
        map.put("page_size", 30);
        startHttpTask(createApiRequestService().getOnlyWatchSeetingDataMore(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<HomeConcernBean2>>() {
            @Override
            public void onSuccess(BaseResponse<HomeConcernBean2> homeConcernBeanBaseResponse) {
                if (mView != null) {
                    if (homeConcernBeanBaseResponse.isSuccess()) {
                        mPageIndex++;
                        mView.onOkGetConcernData2(homeConcernBeanBaseResponse.getResult(), isMore);
                    } else {
                        mView.onNotOkGetConcernData2(homeConcernBeanBaseResponse.getErrorMsg(), isMore);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onNotOkGetConcernData2(s, isMore);
                }
            }
        });
    }

}
