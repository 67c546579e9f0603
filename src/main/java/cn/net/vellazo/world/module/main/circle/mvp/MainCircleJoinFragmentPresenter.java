/*
 * Loads the joined-circles screen's data from a per-user local cache and from the server.
 * getCircleJoinList posts paging parameters and passes the circle row and the post list to the
 * view. On page 1 it also stores the result as JSON under a key made from "main_circle_join" and
 * the user id. getCache reads that key on an io thread and delivers it on the main thread.
 * getNewCountData forwards a caller-built map and reports either success or the server's status
 * reason.
 */
package cn.net.vellazo.world.module.main.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.bean.NewCountBean;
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
import java.util.Map;

public class MainCircleJoinFragmentPresenter extends MainCircleJoinContacts.AbPresenter {

    /**
     * Shared by getCache and getCircleJoinList, which read and write the same per-user key.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public MainCircleJoinFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getNewCountData(Map<String, Object> map) {
        // The map holds Object values, so it goes through getRequestObjBody rather than the
        // string-only getRequestBody used for the list.
        startHttpTask(createApiRequestServiceLogin().getNewcountData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<NewCountBean>>() {
            public void onSuccess(BaseResponse<NewCountBean> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onGetNewCountSuccess(response);
                    } else {
                        // A non-success response goes to the same failure callback as a network
                        // error, carrying the status reason.
                        mView.onGetNewCountFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onGetNewCountFailure(errorMsg);
                }
            }
        });
    }

    @Override
    public void getCache() {
        Observable.create((ObservableOnSubscribe<MainCircleJoinBean>) emitter -> {
            // The key ends with the user id, so each user id has its own cache entry.
            final MainCircleJoinBean mainCircleJoinBean = JsonUtils.fromJson(cacheInfoManager.queryValue("main_circle_join" + UserInfoControl.getUserId()), MainCircleJoinBean.class);
            // When parsing yields null, nothing is emitted; the stream just completes and the view
            // stays as it was.
            if (mainCircleJoinBean != null) {
                emitter.onNext(mainCircleJoinBean);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainCircleJoinBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to addDisposable so the base presenter tracks
                        // it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MainCircleJoinBean mainCircleJoinBean) {
                        mView.showCircleList(mainCircleJoinBean);
                        mView.showCircleArticleList(mainCircleJoinBean == null ? null : mainCircleJoinBean.getThreadDetailDtos());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cache read is only logged, and the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCircleJoinList(final int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", String.valueOf(2));
        startHttpTask(createApiRequestServiceLogin().getMainCircleJoinList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<MainCircleJoinBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleJoinBean> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        // Only the first page replaces the circle row and rewrites the cache, so
                        // the cache holds the latest page-1 result; later pages pass only their
                        // posts to the view.
                        if (page == 1) {
                            mView.showCircleList(response.getResult());
                            cacheInfoManager.saveOrUpdate("main_circle_join" + UserInfoControl.getUserId(), JsonUtils.toJson(response.getResult()));
                        }
                        // Posts reach the view for every page, and a null result is passed on as a
                        // null list.
                        mView.showCircleArticleList(response.getResult() == null?null:response.getResult().getThreadDetailDtos());
                    } else {
                        // Server-side and network failures both reach the view through onError
                        // with the same false flag.
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            // Like onSuccess, this checks mView for null.
            @Override
            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onError(errorMsg, false);
                }
            }
        });
    }
}
