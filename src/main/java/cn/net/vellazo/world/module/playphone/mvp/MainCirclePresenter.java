/*
 * Fills the main circle screen from local storage first, then refreshes it from the server.
 * getCache runs on an io thread. It reads visit records from the database and the last saved
 * server JSON from Cfsp, keyed by user id, then pushes all three lists to the view on the main
 * thread. getCircleIndex (page 1 only) and getRed overwrite those saved strings, so a later
 * getCache shows them. The pin, unpin, delete and unfollow actions send a circle id and report the
 * result back with that same id.
 */
package cn.net.vellazo.world.module.playphone.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.GetJsonDataUtil;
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

public class MainCirclePresenter extends MainCircleContacts.AbPresent {
    private Context context;
    /**
     * These fields carry results from the background subscribe step to onNext on the main thread.
     * getCache and getCircleRecordList share them, so each call overwrites what the other left.
     */
    List<MainCircleRecordBean> mainCircleRecordBeanList;
    List<MainCircleBean.CircleBean> attentionCircleBeanList;
    List<MainCircleBean.ImgListBean.IconsBean> mainRecommendBeanList;

    /**
     * This is set only from a saved getRed response. The default-JSON path leaves it unchanged,
     * which is null until a saved response has been read once.
     */
    String imageBanner;

    public MainCirclePresenter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public void getCache() {
        // The emitted empty string is only a signal. The data itself travels through the fields
        // above.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                mainCircleRecordBeanList = ManagerFactory.getInstance().getMainCircleRecordManager().select(UserInfoControl.getUserId());

                // The keys match the writers below: "main_circle_" plus the user id is written by
                // getCircleIndex, and "main_circle_getRed" plus the user id is written by getRed.
                String circle = Cfsp.getInstance().getString("main_circle_" + UserInfoControl.getUserId());
                String red = Cfsp.getInstance().getString("main_circle_getRed" + UserInfoControl.getUserId());

                // When nothing is saved, attentionCircleBeanList keeps its earlier value, which is
                // null on a first run, and the view receives that.
                if (!TextUtils.isEmpty(circle)) {
                    MainCircleBean bean = JsonUtils.fromJson(circle, MainCircleBean.class);
                    attentionCircleBeanList = bean.getList();
                }

                if (!TextUtils.isEmpty(red)) {
                    MainCircleBean.ImgListBean bean = JsonUtils.fromJson(red, MainCircleBean.ImgListBean.class);
                    mainRecommendBeanList = bean.getIcons();
                    imageBanner = bean.getImg();
                } else {
                    // With no saved getRed response yet, the icons come from a bundled asset file.
                    // That file is parsed straight as a list, not wrapped in an ImgListBean.
                    String json = new GetJsonDataUtil().getJson(context, "main_circle_recommend_default.json");
                    mainRecommendBeanList = JsonUtils.fromJsonList(json, MainCircleBean.ImgListBean.IconsBean.class);
                }

                emitter.onNext("");
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the base presenter track it alongside
                        // its other work.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // The cached circles are shown with isLoadMore false, since the saved data
                        // is a first page.
                        mView.showCircleRecordList(mainCircleRecordBeanList);
                        mView.showRecommendList(mainRecommendBeanList, imageBanner);
                        mView.showAttentionCircleList(attentionCircleBeanList, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, such as a failed JSON parse, are only printed. The view gets no
                        // callback, so it keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCircleRecordList() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // This reloads only the database records and leaves the saved server data alone.
                mainCircleRecordBeanList = ManagerFactory.getInstance().getMainCircleRecordManager().select(UserInfoControl.getUserId());

                emitter.onNext("");
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        mView.showCircleRecordList(mainCircleRecordBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCircleIndex(int pagenumber, int pagesize) {
        // The server reads the paging values under the keys "page" and "pageSize".
        Map<String, Object> map = new HashMap<>();
        map.put("page", pagenumber);
        map.put("pageSize", pagesize);
        // Only the result of page 1 is cached, so getCache always shows a first page.
        startHttpTask(createApiRequestServiceLogin().getCircleIndex(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<MainCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleBean> baseResponse) {
                if (baseResponse.isSuccess()) {
                    if (pagenumber == 1) {
                        Cfsp.getInstance().putString("main_circle_" + UserInfoControl.getUserId(), JsonUtils.toJson(baseResponse.getResult()));
                    }
                    // The view's load state is cleared before the list arrives. For example, page
                    // 3 passes isLoadMore true, while page 1 passes false.
                    mView.onLoadSuccess(null);
                    mView.showAttentionCircleList(baseResponse.getResult().getList(), pagenumber != 1);
                } else {
                    // A response without success and a transport failure both end in onLoadError
                    // with an empty message.
                    mView.onLoadError("");
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onLoadError("");
            }
        });
    }

    @Override
    public void delCircle(final int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // Removing a circle reuses the deleteCircleUser callbacks, telling them apart only by the
        // message text.
        startHttpTask(createApiRequestServiceLogin().delCircle(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Every action callback checks mView for null before reporting, so a response that
                // arrives with no view attached is dropped.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.deleteCircleUserSuccess(circleId, "删除成功");
                    } else {
                        mView.deleteCircleUserFailure(circleId, "删除失败");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.deleteCircleUserFailure(circleId, "删除失败");
                }

            }
        });
    }

    @Override
    public void setLeaguerTop(final int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // The request sends the circle id under "id". Both a response without success and a
        // transport failure lead to setLeaguerTopFailure.
        startHttpTask(createApiRequestServiceLogin().setLeaguerTop(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.setLeaguerTopSuccess(circleId);
                    } else {
                        mView.setLeaguerTopFailure(circleId);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.setLeaguerTopFailure(circleId);
                }

            }
        });
    }

    @Override
    public void setLeaguerTopOut(final int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // This mirrors setLeaguerTop, with the same "id" body and the same handling of failure and
        // non-success, but reports through the TopOut callbacks.
        startHttpTask(createApiRequestServiceLogin().setLeaguerTopOut(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.setLeaguerTopOutSuccess(circleId);
                    } else {
                        mView.setLeaguerTopOutFailure(circleId);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.setLeaguerTopOutFailure(circleId);
                }
            }
        });
    }

    @Override
    public void deleteCircleUser(Map<String, Object> map, final int circleId) {
        // Unlike the other actions, the caller builds the body, and circleId only identifies the
        // row in the view callbacks.
        startHttpTask(createApiRequestServiceLogin().deleteCircleUser(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.deleteCircleUserSuccess(circleId, "取消关注成功");
                    } else {
                        mView.deleteCircleUserFailure(circleId, "取消失败");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.deleteCircleUserFailure(circleId, "取消失败");
                }
            }
        });
    }

    @Override
    public void getRed() {
        // The request carries no parameters, so a null map is turned into the body.
        startHttpTask(createApiRequestServiceLogin().getRed(RequestBodyUtils.getInstance().getRequestObjBody(null)), new ServerResponseCallBack<BaseResponse<MainCircleBean.ImgListBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleBean.ImgListBean> baseResponse) {
                // The response is saved for getCache only when it succeeds and a view is attached.
                // A success that arrives after the view is gone is neither saved nor shown.
                if (mView != null && baseResponse.isSuccess()) {
                    Cfsp.getInstance().putString("main_circle_getRed" + UserInfoControl.getUserId(), JsonUtils.toJson(baseResponse.getResult()));
                    mView.showRecommendList(baseResponse.getResult().getIcons(), baseResponse.getResult().getImg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
