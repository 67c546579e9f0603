/*
 * Sends topic follow and attention requests to the server through a single shared instance,
 * tracking each running request in a CompositeDisposable so that all of them can be cancelled
 * together. getInstance re-creates that container after unBind has disposed it. Each public
 * request method builds an ApiService and hands the call and its callback to startHttpTask.
 * addSubscribeTask then runs the request on the IO scheduler and delivers results on the main
 * thread. followTopic reports back through a weakly held listener, while the attention calls
 * ignore their results.
 */
package cn.net.vellazo.world.utils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.RetrofitService;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TopicManager {

    private CompositeDisposable mCompositeDisposable;

    private TopicManager() {
    }

    public static final TopicManager getInstance() {

        // bind runs on every lookup, so a caller after unBind gets a fresh container instead of a
        // disposed one.
        SingletonHolder.INSTANCE.bind();
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final TopicManager INSTANCE = new TopicManager();
    }

    private void bind() {
        if (mCompositeDisposable != null) return;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once. The field is
     * cleared, so bind() creates a new container for requests started after this.
     */
    public void unBind() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

    }

    protected <T> void startHttpTask(Observable<T> task, DisposableObserver<T> subscriber) {
        addSubscribeTask(task, subscriber);
    }

    private <T> void addSubscribeTask(Observable<T> task, DisposableObserver<T> subscriber) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();

        // Keeping the container in a local means the finished observer is removed from the
        // container it joined, even if unBind or bind has replaced the field in the meantime.
        final CompositeDisposable container = mCompositeDisposable;
        final DisposableObserver<T> observer = subscriber;
        container.add(observer);

        task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        container.delete(observer);
                    }
                })
                .subscribe(observer);
    }


    /**
     * A new service proxy is created from the login Retrofit instance on each request.
     */
    public ApiService createApiRequestServiceLogin() {
        return RetrofitService.getInstanceLogin().create(ApiService.class);
    }


    public void followTopic(int id, final WeakReference<OnFollowListener> reference) {
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", String.valueOf(id));
        startHttpTask(createApiRequestServiceLogin()
                        .followOrUnfollowTopic(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<Integer>>() {

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        // The listener is held weakly so that a pending request does not keep it
                        // alive. If the listener has been collected, the result is dropped.
                        OnFollowListener listener = reference.get();
                        if (listener != null) {
                            // A reply that arrives but reports failure goes to followFailure with
                            // the server's status reason, the same path as a transport failure.
                            if (response.isSuccess()) {
                                listener.followSuccess(response.getResult());
                            } else {
                                listener.followFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        OnFollowListener listener = reference.get();
                        if (listener != null) {
                            listener.followFailure(message);
                        }
                    }
                });

    }

    /**
     * Fire and forget: both callbacks are empty, so the caller learns nothing of success or
     * failure.
     */
    public void setAttention(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin()
                        .setAttention(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void setUnAttention(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin()
                        .setUnAttention(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }


    public interface OnFollowListener {
        void followSuccess(int result);

        void followFailure(String status);
    }
}
