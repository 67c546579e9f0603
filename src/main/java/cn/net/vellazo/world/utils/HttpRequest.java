/*
 * Shared entry point for Retrofit calls. It hands out cached service proxies and runs RxJava
 * observables with work on the io scheduler and results on the Android main thread. Every observer
 * is registered in one shared CompositeDisposable, so cancelRequest disposes the pending requests
 * of all callers at once.
 */
package cn.net.vellazo.world.utils;

import cn.net.vellazo.world.retrofit.RetrofitService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private static volatile HttpRequest sInstance = null;
    private Map<String, Object> stringRetrofitMap;


    private HttpRequest() {
        stringRetrofitMap = new HashMap<>();
    }

    /**
     * Double-checked locking; the volatile field ensures another thread never sees a partly built
     * instance.
     */
    public static HttpRequest getInstance() {
        if (sInstance == null) {
            synchronized (HttpRequest.class) {
                if (sInstance == null) {
                    sInstance = new HttpRequest();
                }
            }
        }
        return sInstance;
    }

    public <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> observer) {
        addSubscribeTask(observable, observer);
    }

    public void cancelRequest() {
        // clear disposes the tracked observers but leaves the composite usable, so later
        // startHttpTask calls still work.
        mCompositeDisposable.clear();
    }

    private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer is registered before subscribing, so cancelRequest can dispose it while the
        // request is still running.
        mCompositeDisposable.add(observer);
        // delayError true on observeOn lets items already emitted reach the observer before an
        // error does.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(observer);

    }

    public <T> T getApi(Class<T> clazz) {
        T t = null;
        if (stringRetrofitMap != null) {
            synchronized (stringRetrofitMap) {
                // Proxies are keyed by interface name and created only on first request. Creation
                // happens under the map lock, so concurrent first calls create just one proxy.
                t = (T) stringRetrofitMap.get(clazz.getName());
                //如果表中没有key,就返回value为null
                if (t == null) {
                    t = RetrofitService.getInstanceLogin().create(clazz);
                    stringRetrofitMap.put(clazz.getName(), t);
                }
            }

        }

        return t;

    }

}
