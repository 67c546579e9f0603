/*
 * Sends one-shot server requests for likes, collects, follows, chat helpers, task rewards, sign-in
 * and simple reports, and turns each answer into a listener call, an EventBus event, a toast, or
 * nothing. Each request method follows the same path: it builds a parameter map, turns it into a
 * RequestBody through RequestBodyUtils, gets an ApiService from createApiRequestServiceLogin, and
 * passes the Observable and a ServerResponseCallBack to startHttpTask. That call runs the request
 * on the io scheduler and delivers the result on the Android main thread. All requests share one
 * CompositeDisposable, so unBind cancels every request still in flight. initLikeManager must run
 * once before getInstance returns anything but null.
 */
package cn.net.vellazo.world.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GainTaskResultBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.NimKeyWordsBean;
import cn.net.vellazo.world.bean.TaskSignInBean;
import cn.net.vellazo.world.bean.TkDataBean;
import cn.net.vellazo.world.bean.UrlCovertBean;
import cn.net.vellazo.world.eventbus.AddUnionEvent;
import cn.net.vellazo.world.eventbus.OnCancelCollectSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnCollectSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.TaskReceiveEvent;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnCheckLikeStatusListener;
import cn.net.vellazo.world.module.circle.listener.OnCollectListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnLikeListener;
import cn.net.vellazo.world.module.circle.listener.OnLikeReplyListener;
import cn.net.vellazo.world.module.circle.listener.OnUnlikeListener;
import cn.net.vellazo.world.module.welfare.listener.OnGetTaskJewelListener;
import cn.net.vellazo.world.module.welfare.listener.OnSignInListener;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.RetrofitService;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.router.CallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton. Its only mutable state is the shared disposable container, so the
 * request methods keep no per-call state beyond their anonymous callbacks.
 */
public class LikeManager {
    /**
     * Declared volatile so the double-checked locking in initLikeManager publishes a fully built
     * instance to threads that read it without the lock.
     */
    private static volatile LikeManager sInstance;
    /**
     * Holds every observer that is still running. A request adds its observer on start and removes
     * it on terminate, so at any time the container holds only live requests.
     */
    private CompositeDisposable mCompositeDisposable;

    private LikeManager() {
    }

    /**
     * Creates the instance at most once. The outer null check skips the lock once the instance
     * exists, and the inner check stops a second thread that waited on the lock from building
     * another one. Calling it again later has no effect.
     */
    public static void initLikeManager() {
        if (sInstance == null) {
            synchronized (LikeManager.class) {
                if (sInstance == null) {
                    sInstance = new LikeManager();
                    // Creates the container right away, so unBind has something to dispose even if
                    // no request has run yet.
                    sInstance.bind();
                }
            }
        }
    }

    /**
     * Does not create the instance. It returns null until initLikeManager has run, so calling an
     * instance method before that throws NullPointerException.
     */
    public static LikeManager getInstance() {
        return sInstance;
    }

    /**
     * 请求任务
     */
    public <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> disposableObserver) {
        // Public entry point that lets other classes run their own Observable through the same
        // scheduling and shared cancellation as the requests below.
        addSubscribeTask(observable, disposableObserver);
    }

    /**
     * 加入请求
     */
    private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> disposableObserver) {
        // Creates a container if none exists yet. After bind this branch is skipped, because bind
        // always assigns one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Keeps the container in a local so that the terminate hook removes the observer from the
        // container it was added to, even if bind later replaces the field.
        final CompositeDisposable container = mCompositeDisposable;
        // The observer is added before subscribing, so an unBind that runs while the request is in
        // flight disposes it and its callbacks never fire. If the container is already disposed,
        // RxJava's add disposes the observer at once, so after unBind new requests stay silent
        // until bind is called again.
        container.add(disposableObserver);
        // The network call runs on the io scheduler and results come back on the main thread,
        // which the toasts and listener callbacks rely on. The true argument delays errors, so an
        // error does not jump ahead of items already queued for the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // delete removes the finished observer without disposing it, so the
                        // container does not keep growing with finished requests. The observer has
                        // already terminated, so there is nothing left to cancel.
                        container.delete(disposableObserver);
                    }
                })
                .subscribe(disposableObserver);
    }

    /**
     * Builds a new ApiService proxy on each call from the Retrofit instance that
     * RetrofitService.getInstanceLogin returns. Every request in this class goes through it.
     */
    public ApiService createApiRequestServiceLogin() {
        return RetrofitService.getInstanceLogin().create(ApiService.class);
    }

    /**
     * Assigns a new container, so later requests are tracked there. This is also the way to make
     * requests work again after unBind, because a disposed container cancels anything added to it.
     */
    public void bind() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Cancels every tracked request, and their callbacks then do not run. The field keeps pointing
     * at the disposed container, so the lazy creation in addSubscribeTask does not replace it.
     */
    public void unBind() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Likes the thread given by threadId, sent as the tid field. The listener is held only through
     * a WeakReference, so the request does not keep it reachable, and if it has been collected by
     * the time the answer arrives no callback runs.
     */
    public void like(int threadId, WeakReference<OnLikeListener> weakReference) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.likeThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                OnLikeListener listener = weakReference.get();
                if (listener != null) {
                    // isSuccess separates a server answer that rejected the request from one that
                    // accepted it. On rejection the server's status reason, not a code, goes to
                    // likeFailure.
                    if (response.isSuccess()) {
                        listener.likeSuccess();
                    } else {
                        listener.likeFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                OnLikeListener listener = weakReference.get();
                if (listener != null) {
                    // On a transport or parse failure the listener gets the failure code string
                    // from ServerResponseCallBack, through the same likeFailure method as a server
                    // rejection.
                    listener.likeFailure(code);
                }
            }
        });
    }

    /**
     * Sends the same like request as the listener overload but ignores the result. The caller gets
     * no sign of success or failure.
     */
    public void like(int threadId) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.likeThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Likes a reply given by pid and ignores the result. It uses the likeReply endpoint and the
     * pid key, not tid.
     */
    public void likeReply(int pid) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.likeReply(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Weak-listener version of likeReply. The success, rejection and failure paths are the same as
     * in the weak-listener like, mapped onto onLikeReplySuccess and onLikeReplyFailure.
     */
    public void likeReply(int pid, WeakReference<OnLikeReplyListener> weakReference) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.likeReply(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                OnLikeReplyListener listener = weakReference.get();
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.onLikeReplySuccess();
                    } else {
                        listener.onLikeReplyFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                OnLikeReplyListener listener = weakReference.get();
                if (listener != null) {
                    listener.onLikeReplyFailure(code);
                }
            }
        });
    }

    /**
     * Posts OnCollectSuccessEventBus only when the server reports success. Server-side rejections
     * and transport failures post nothing.
     */
    public void collect(int tId) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(tId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.collectThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new OnCollectSuccessEventBus(tId));
                }
            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Posts OnCancelCollectSuccessEventBus with the tid whenever a response arrives, without
     * looking at isSuccess. A transport failure posts nothing.
     */
    public void cancelCollect(int tId) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(tId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.collectThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                EventBus.getDefault().post(new OnCancelCollectSuccessEventBus(tId));
            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Collects the thread given by tId and reports the result to a weakly held OnCollectListener.
     * Unlike the one-argument collect, a rejection or failure reaches the caller through
     * collectFailure.
     */
    public void collect(int tId, WeakReference<OnCollectListener> weakReference) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(tId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.collectThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                OnCollectListener listener = weakReference.get();
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.collectSuccess();
                    } else {
                        listener.collectFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                OnCollectListener listener = weakReference.get();
                if (listener != null) {
                    listener.collectFailure(code);
                }
            }
        });
    }

    /**
     * Sends a decision on a circle membership request. All numeric arguments are turned into
     * strings, and messageId and message go in as given under messageId and notes. The result is
     * ignored.
     */
    public void verifyCircle(int authorizeResult, int uid, String messageId, int circleId, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("authorizeResult", String.valueOf(authorizeResult));
        params.put("uid", String.valueOf(uid));
        params.put("messageId", messageId);
        params.put("circleId", String.valueOf(circleId));
        params.put("notes", message);
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.verifyCircle(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Sends a single message id to updateOneMessages and ignores the result. The id goes into the
     * map as given.
     */
    public void updateOneMessages(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("messageId", id);
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.updateOneMessages(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Removes a like from the thread given by threadId and ignores the result. The body is built
     * the same way as for like, with tid.
     */
    public void unLike(int threadId) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.unLikeThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Asks for the like status of pid and casts the untyped result to Double. A server result that
     * deserializes as anything other than Double throws ClassCastException inside onSuccess
     * instead of reaching the listener.
     */
    public void checkLikeStatus(int pid, WeakReference<OnCheckLikeStatusListener> weakReference) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.checkLikeStatus(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                OnCheckLikeStatusListener listener = weakReference.get();
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.checkLikeStatusSuccess((Double) response.getResult());
                    } else {
                        listener.checkLikeStatusFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                OnCheckLikeStatusListener listener = weakReference.get();
                if (listener != null) {
                    listener.checkLikeStatusFailure(code);
                }
            }
        });
    }

    /**
     * Weak-listener version of unLike. Rejections pass on the server's status reason and transport
     * failures pass on the code, both through unlikeFailure.
     */
    public void unLike(int threadId, WeakReference<OnUnlikeListener> weakReference) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.unLikeThread(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                OnUnlikeListener listener = weakReference.get();
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.unlikeSuccess();
                    } else {
                        listener.unlikeFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                OnUnlikeListener listener = weakReference.get();
                if (listener != null) {
                    listener.unlikeFailure(code);
                }
            }
        });
    }

    /**
     * Follows the user given by uid. Unlike the String-map requests above, the uid goes in as an
     * Integer in an Object map built by getRequestObjBody. The listener is held weakly and is
     * skipped if it has been collected.
     */
    public void follow(int uid, WeakReference<OnFollowListener> weakReference) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.setAttention(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                OnFollowListener listener = weakReference.get();
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.onFollowSuccess();
                    } else {
                        listener.onFollowFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                OnFollowListener listener = weakReference.get();
                if (listener != null) {
                    listener.onFollowFailure(code);
                }
            }
        });
    }

    /**
     * Follows uid and reports the result only through EventBus. Both events carry the uid so
     * subscribers can match them to the right user. A server rejection and a transport failure
     * both post OnFollowFailureEventBus, so subscribers cannot tell them apart.
     */
    public void followWithEvent(int uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.setAttention(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new OnFollowSuccessEventBus(uid));
                } else {
                    EventBus.getDefault().post(new OnFollowFailureEventBus(uid));
                }
            }

            @Override
            public void onFailure(String code) {
                EventBus.getDefault().post(new OnFollowFailureEventBus(uid));
            }
        });
    }

    /**
     * Mirror of followWithEvent for unfollowing through setUnAttention. It posts
     * OnCancelFollowSuccessEventBus on accepted answers and OnCancelFollowFailureEventBus for both
     * rejections and transport failures, each with the uid.
     */
    public void cancelFollowWithEvent(int uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.setUnAttention(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new OnCancelFollowSuccessEventBus(uid));
                } else {
                    EventBus.getDefault().post(new OnCancelFollowFailureEventBus(uid));
                }
            }

            @Override
            public void onFailure(String code) {
                EventBus.getDefault().post(new OnCancelFollowFailureEventBus(uid));
            }
        });
    }

    /**
     * Same request as the weak-reference follow, but the listener is held strongly by the callback
     * until the request ends or is disposed. A null listener is allowed, and the request is still
     * sent.
     */
    public void follow(int uid, OnFollowListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.setAttention(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.onFollowSuccess();
                    } else {
                        listener.onFollowFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                if (listener != null) {
                    listener.onFollowFailure(code);
                }
            }
        });
    }

    /**
     * Unfollows uid and reports to a strongly held listener, which may be null. A rejection passes
     * on the status reason and a failure passes on the code.
     */
    public void cancelFollow(int uid, OnCancelFollowListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.setUnAttention(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.onCancelFollowSuccess();
                    } else {
                        listener.onCancelFollowFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                if (listener != null) {
                    listener.onCancelFollowFailure(code);
                }
            }
        });
    }

    /**
     * Weak-reference version of cancelFollow. If the listener has been collected by the time a
     * response arrives, only a log line is written. On the transport failure path a collected
     * listener is skipped without logging.
     */
    public void cancelFollow(int uid, WeakReference<OnCancelFollowListener> weakReference) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.setUnAttention(body), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                OnCancelFollowListener listener = weakReference.get();
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.onCancelFollowSuccess();
                    } else {
                        listener.onCancelFollowFailure(response.getStatus().getStatusReason());
                    }
                } else {
                    Log.e("lscxd", "cancel listener null");
                }
            }

            @Override
            public void onFailure(String code) {
                OnCancelFollowListener listener = weakReference.get();
                if (listener != null) {
                    listener.onCancelFollowFailure(code);
                }
            }
        });
    }

    /**
     * Reports progress on the task named by task_code, with params placed in the map as given. On
     * an accepted answer every entry of the response's tk_data list with a non-empty message is
     * logged and shown as a toast, in list order. A failure toasts the code.
     */
    public void taskReport(String task_code, Object params) {
        Map<String, Object> param = new HashMap<>();
        param.put("task_code", task_code);
        param.put("params", params);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(param);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.getTaskReport(body), new ServerResponseCallBack<BaseResponse<List<TkDataBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<TkDataBean>> response) {
                if (response.isSuccess()) {
                    // Reads getTk_data, not getResult. If the list has three entries and only the
                    // second has a message, exactly one toast appears.
                    for (int i = 0; i < response.getTk_data().size(); i++) {
                        String message = response.getTk_data().get(i).getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            Log.i("lscxd", "msg===" + message);
                            ToastUtil.showToast(GfanApplication.getApp(),message);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                ToastUtil.showToast(GfanApplication.getApp(),code);
            }
        });
    }

    /**
     * Asks the server about chatContent, sent under the tid key, and always answers a non-null
     * callBack exactly once. It passes the server's result string on an accepted answer and the
     * literal string "false" on rejection or failure, so callers compare strings, not booleans.
     */
    public void checkIsRobot(String chatContent, CallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", chatContent);
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.checkRobot(body), new ServerResponseCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.isSuccess()) {
                    if (null != callBack) {
                        callBack.callback(response.getResult());
                    }
                } else {
                    if (null != callBack) {
                        callBack.callback("false");
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                if (null != callBack) {
                    callBack.callback("false");
                }
            }
        });
    }

    /**
     * Converts the url in content and passes the result's content type, content id, url, router
     * and link mode to callBack, in that order. On rejection or failure the callback is never
     * called, so callers must not wait for it.
     */
    public void getChatUrl(String content, CallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("url", content);
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.urlCovert(body), new ServerResponseCallBack<BaseResponse<UrlCovertBean>>() {
            @Override
            public void onSuccess(BaseResponse<UrlCovertBean> response) {
                if (response.isSuccess()) {
                    if (null != callBack) {
                        callBack.callback(response.getResult().getContent_type(),
                                response.getResult().getContent_id(),
                                response.getResult().getUrl(),
                                response.getResult().getRouter(),
                                response.getResult().getLink_mode());
                    }
                }
            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Fetches keyword suggestions for endString, sent under tid, and passes callBack a list of
     * keyword strings in server order. A rejection or failure yields an empty list instead, so a
     * non-null callBack always gets exactly one call.
     */
    public void getTipsKeyWord(String endString, CallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", endString);
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.getKeywords(body), new ServerResponseCallBack<BaseResponse<List<NimKeyWordsBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NimKeyWordsBean>> response) {
                List<String> list = new ArrayList<>();
                if (response.isSuccess()) {
                    if (null != callBack) {
                        // Keeps only each bean's keyword. If the server returns two beans with
                        // keywords a and b, the callback receives the list [a, b].
                        for (NimKeyWordsBean command : response.getResult()) {
                            list.add(command.getKeyword());
                        }
                        callBack.callback(list);
                    }
                } else {
                    if (null != callBack) {
                        callBack.callback(list);
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                if (null != callBack) {
                    callBack.callback(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Deletes a home circle entry by id and ignores the result. String.valueOf on a String
     * argument uses the Object overload, so a null id is sent as the four-character text "null"
     * instead of throwing.
     */
    public void delIndexCircle(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.delIndexCircle(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Reports a click on the ad given by adId, as an Integer under id, and ignores the result.
     */
    public void clickAdPost(int adId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", adId);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.adClickPost(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Claims task rewards. The varargs become an int array placed directly under taskIds, so
     * getTaskJewel(1, l, 3, 5) sends type 1 with taskIds holding 3 and 5, and a call with no ids
     * sends an empty array. A null listener is allowed.
     */
    public void getTaskJewel(int type, OnGetTaskJewelListener listener, int... params) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("taskIds", params);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(param);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.gainTask(body), new ServerResponseCallBack<BaseResponse<GainTaskResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<GainTaskResultBean> response) {
                if (listener != null) {
                    if (response.isSuccess()) {
                        // Passes the parsed GainTaskResultBean through unchanged. A rejection
                        // passes on the status reason through the same onGetTaskJewelFail used for
                        // transport codes.
                        listener.onGetTaskJewelSuccess(response.getResult());
                    } else {
                        listener.onGetTaskJewelFail(response.getStatus().getStatusReason());
                    }
                }

            }

            @Override
            public void onFailure(String code) {
                if (listener != null) {
                    listener.onGetTaskJewelFail(code);
                }
            }
        });
    }


    /**
     * Signs the user in with no parameters, using the body that getRequestObjBody builds from
     * null. On an accepted answer the listener gets the list of sign-in beans as returned.
     */
    public void getSignIn(OnSignInListener onSignInListener) {
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(null);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.toSignIn(body), new ServerResponseCallBack<BaseResponse<List<TaskSignInBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TaskSignInBean>> listBaseResult) {
                if (onSignInListener != null) {

                    if (listBaseResult.isSuccess()) {
                        onSignInListener.onSignInSuccess(listBaseResult.getResult());
                    } else {
                        onSignInListener.onSignInFail(listBaseResult.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                if (onSignInListener != null) {
                    onSignInListener.onSignInFail(code);
                }
            }
        });

    }

    /**
     * Reports that the live video pid is online, sent as an Integer under id, and ignores the
     * result. It pairs with videoLiveOfflineReport, which sends the same body to the offline
     * endpoint.
     */
    public void videoLiveOnlineReport(int pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", pid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.videoLiveOnlineReport(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    /**
     * Offline counterpart of videoLiveOnlineReport, with the same id body and the result ignored.
     */
    public void videoLiveOfflineReport(int pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", pid);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.videoLiveOfflineReport(body), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }

    //领取任务
    public void taskReceive(int type, String taskName) {
        // Builds its body with getNewSearchRequestBodyObj, unlike the other Object-map requests,
        // and sends only type. taskName is not sent. It is used only for the event and the toast.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        RequestBody requestBodyObj = RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.getTaskReceive(requestBodyObj), new ServerResponseCallBack<BaseResponse<List<MainListRewardBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<MainListRewardBean>> response) {
                // The event and the success toast fire only when the server reports success.
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new TaskReceiveEvent(taskName,response.getResult()));
                    // The toast is the fixed prefix followed directly by taskName, so a taskName
                    // of Daily gives the prefix then Daily, with no separator.
                    ToastUtil.showToast(GfanApplication.getApp(),"领取成功！"+taskName);
                }
            }

            @Override
            public void onFailure(String code) {
                // A transport failure shows the failure code as a toast. A server rejection shows
                // nothing and posts no event.
                ToastUtil.showToast(GfanApplication.getApp(),code);
            }
        });
    }

    //社团关注
    public void getAttentionUnion(int id, String name) {
        // Joins the union given by id, sending name under message.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("message", name);
        RequestBody body = RequestBodyUtils.getInstance().getRequestObjBody(params);
        ApiService apiService = createApiRequestServiceLogin();
        startHttpTask(apiService.getAttentionUnion(body), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The joined id is stored locally before the event is posted, so subscribers to
                // AddUnionEvent can read it. Both happen only when the server reports success.
                if (response.isSuccess()) {
                    // Stored under the key socailtyId exactly as spelled, so readers of this value
                    // must use the same key.
                    Cfsp.getInstance().putInt("socailtyId", id);
                    EventBus.getDefault().post(new AddUnionEvent());
                }
                // Shown for both accepted and rejected answers, so the user always sees the
                // server's status reason whenever a response arrives.
                ToastUtil.showToast(GfanApplication.getApp(),response.getStatus().getStatusReason());
            }

            @Override
            public void onFailure(String code) {
                ToastUtil.showToast(GfanApplication.getApp(),code);
            }
        });
    }

}
