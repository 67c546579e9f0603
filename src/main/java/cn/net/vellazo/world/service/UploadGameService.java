package cn.net.vellazo.world.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.RetrofitService;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.NotificationChannelUtil;
import cn.net.vellazo.world.utils.PackageUtils;
import cn.net.vellazo.world.utils.SunTaskUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Foreground service that uploads installed package names in pages of pageSize, requesting the
 * next page after each response and stopping after the last one or on error.
 */
public class UploadGameService extends Service {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    SunTaskUtils sunTaskUtils;
    /**
     * Timer message 1 starts a new upload only when page is 0, so it does not start over a paging
     * run that is still going.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (page == 0)
                    request(page);
            }
        }
    };

    /**
     * 将请求后的Disposable添加到CompositeDisposable中统一管理
     *
     * @param d 请求的Disposable
     */

    protected void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }


    int pageSize = 100;
    /**
     * Timer period of 5 minutes, which is 300000 ms.
     */
    int timePost = 1000 * 60 * 5;
    int page = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a service started in the foreground must call startForeground soon
            // after starting. Notification id 1130.
            startForeground(1130, NotificationChannelUtil.getUploadService(this));
        }
        // A null intent, such as on a system restart, does not begin an upload.
        if (intent != null) {
            compositeDisposable.clear();
            page = 0;
            request(page);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void uploadGame(Map<String, Object> params) {

        RetrofitService.getInstanceLogin().create(ApiService.class)
                .getMyGameHeaderNew(
                        RequestBodyUtils.getInstance().getRequestObjBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new Observer<BaseResponse<List<GameDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<GameDetailBean>> data) {
                        // The page advances on any response, whatever its success flag. Only
                        // onError stops the run early.
                        page++;
                        isOrContinue();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopSelf();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void isOrContinue() {
        LogUtils.i("maxPage===>>" + getLocalAppMaxPage());
        // The package list is read again for every page. If apps are installed or removed mid-run,
        // the page slices shift.
        if (page < getLocalAppMaxPage()) {
            request(page);
        } else {
            stopSelf();
        }
    }

    void startTask() {
        page = 0;
        if (sunTaskUtils == null) {
            sunTaskUtils = new SunTaskUtils(timePost, new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1);
                }
            });
            sunTaskUtils.start();
        }
    }

    void request(int page) {
        LogUtils.i("page =====>>>" + page);
        Map<String, Object> params = new HashMap<>();
        List<String> packageNames = getLoaclGame(page);
        params.put("package_names", packageNames);
        uploadGame(params);
    }


    List<String> getLoaclGame(int page) {
        List<PackageInfo> allPackages = PackageUtils.getAllPackages(getApplicationContext());
        List<String> packageNames = new ArrayList<>();
        // Example: 250 packages and page 2 give indices 200 to 249. A page past the end gives an
        // empty list.
        int max = Math.min(pageSize * (page + 1), allPackages.size());
        for (int i = page * pageSize; i < max; i++) {
            packageNames.add(allPackages.get(i).packageName);
        }
        return packageNames;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    int getLocalAppMaxPage() {
        List<PackageInfo> allPackages = PackageUtils.getAllPackages(getApplicationContext());
        LogUtils.i("pageSize===>>" + allPackages.size());
        // Ceiling division: 250 packages give 3 pages, and 0 packages give 0 pages.
        int count = allPackages.size() / pageSize;
        int remainder = allPackages.size() % pageSize;
        if (remainder > 0) {
            count++;
        }
        return count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops in-flight responses from calling back into the destroyed service.
        dispose();
        stopForeground(true);
        if (sunTaskUtils != null) {
            sunTaskUtils.stop();
        }
    }

    private void dispose() {
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
            // clear also empties the container after dispose.
            compositeDisposable.clear();
        }
    }
}
