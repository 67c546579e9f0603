/*
 * Defines the MVP base types: a presenter lifecycle contract, an RxJava presenter that runs HTTP
 * observables off the main thread and tracks their subscriptions so detaching the view cancels
 * them, a paging presenter, and the view callbacks. RxPresenter also records time spent on screen:
 * onCreate stamps the first entry, onResume stamps each visit, and onPause appends a TimeBean with
 * start, end and duration to mTimeBean, which onDestory drops.
 */
package cn.net.vellazo.world.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TimeBean;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RetrofitService;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface BaseMvp {
    interface BasePresenter<V extends BaseView> {

        void onCreate();

        void onResume();

        void onPause();

        void onDestory();

        void attachView(V view);

        void detachView();
    }

    class RxPresenter<V extends BaseView> implements BasePresenter<V> {
        /**
         * Created lazily by the first task or disposable. After detachView disposes it, anything
         * added later is disposed at once, so the presenter cannot start working requests after
         * detaching.
         */
        private CompositeDisposable mCompositeDisposable;
        protected V mView;
        protected Context mContext;

        /**
         * 记录进入时刻
         */
        long mFirstEnterTime = 0;
        /**
         * 记录onResume时刻
         */
        long mEnterTime = 0;
        /**
         * 持续时间
         */
        int mUtilityTime = 0;
        /**
         * 记录退出时刻
         */
        long mLeaeTime = 0;
        /**
         * Null until onCreate and again after onDestory; onPause recreates it when it is null or
         * empty.
         */
        public List<TimeBean> mTimeBean;

        protected RxPresenter(Context mContext) {
            this.mContext = mContext;
        }

        protected <T> void startHttpTask(Observable<T> observableTask, DisposableObserver<T> subscribeTask) {
            addSubscribeTask(observableTask, subscribeTask);
        }

        protected void cancelHttpTask() {
            onUnsubscribeTask();
        }

        private <T> void addSubscribeTask(Observable<T> observableTask, DisposableObserver<T> subscribeTask) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // Registered before subscribing, so a detach that happens during subscription still
            // disposes it.
            mCompositeDisposable.add(subscribeTask);
            // observeOn with delayError true delivers items already queued to the main thread
            // before any error.
            observableTask.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(subscribeTask);
        }

        protected void addDisposable(Disposable disposable) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(disposable);
        }

        private void onUnsubscribeTask() {
            // The disposed check makes repeated detachView calls harmless.
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.dispose();
            }
        }

        /**
         * Each create method builds an ApiService proxy from the Retrofit instance for its own
         * host.
         */
        public ApiService createApiRequestService() {
            return RetrofitService.getInstance().create(ApiService.class);
        }

        public ApiService createApiRequestServiceStatis() {
            return RetrofitService.getInstanceStatis().create(ApiService.class);
        }

        public ApiService createApiRequestUpload() {
            return RetrofitService.getInstanceUpLoad().create(ApiService.class);
        }

        public ApiService createApiRequestServiceLogin() {
            return RetrofitService.getInstanceLogin().create(ApiService.class);
        }

        public ApiService createApiRequestServiceSearch() {
            return RetrofitService.getInstanceImSearch().create(ApiService.class);
        }

        public ApiService createApiRequestServiceLoginImTen() {
            return RetrofitService.getInstanceImTen().create(ApiService.class);
        }

        @Override
        public void onCreate() {
            mTimeBean = new ArrayList<TimeBean>();
            mFirstEnterTime = System.currentTimeMillis();
        }

        @Override
        public void onResume() {
            mEnterTime = System.currentTimeMillis();
        }

        @Override
        public void onPause() {
            mLeaeTime = System.currentTimeMillis();
            // With entries already recorded, this visit spans from the last onResume; otherwise
            // the first record spans from onCreate's timestamp, e.g. entering at 10:00:00 and
            // pausing at 10:00:30 records 10:00:00 to 10:00:30.
            if (mTimeBean != null && mTimeBean.size() > 0) {
                mUtilityTime = Utils.getTimeM(mEnterTime, mLeaeTime);
                TimeBean bean = new TimeBean();
                bean.setStarttime(DateUtil.dateToStr(mEnterTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setEndtime(DateUtil.dateToStr(mLeaeTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setTime(String.valueOf(mUtilityTime));
                mTimeBean.add(bean);
            } else {
                // Also covers a null list, as when onPause runs before onCreate or after
                // onDestory.
                mTimeBean = new ArrayList<TimeBean>();
                mUtilityTime = Utils.getTimeM(mFirstEnterTime, mLeaeTime);
                TimeBean bean = new TimeBean();
                bean.setStarttime(DateUtil.dateToStr(mFirstEnterTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setEndtime(DateUtil.dateToStr(mLeaeTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setTime(String.valueOf(mUtilityTime));
                mTimeBean.add(bean);
            }

        }

        @Override
        public void onDestory() {
            // Dropping the list makes the next onPause start a fresh record measured from
            // mFirstEnterTime.
            mTimeBean = null;
        }

        @Override
        public void attachView(V view) {
            mView = view;
        }

        @Override
        public void detachView() {
            // View and context are cleared before disposing, so any tracked callback that still
            // checks mView sees null.
            mView = null;
            mContext = null;
            onUnsubscribeTask();
        }
    }

    class RxLoadPresenter<V extends BaseLoadView> extends RxPresenter<V> {
        /**
         * Default page size; mPageIndex starts at 1, so paging is one-based.
         */
        static final int PAGE_SIZE = 15;

        protected int mPageIndex = 1;
        protected int mPageSize = PAGE_SIZE;
        protected String key;

        public RxLoadPresenter(Context mContext) {
            super(mContext);
        }

    }

    interface BaseView<T> {

        void onRefreshSuccess(BaseResponse<T> data);

        void onRefreshFail(BaseResponse data);

        /**
         * 请求错误的回调
         *
         * @param errMsg   错误信息
         * @param showView 错误的展示方式
         */
        void onError(String errMsg, boolean showView);
    }

    interface BaseLoadView<D> extends BaseView<D> {

        void onLoadSuccess(BaseResponse<D> data);

        void onLoadError(String errMsg);

        void onRefreshError(String errMsg);
    }

}
