/*
 * Starts a file download through Downloader and polls its state on a timer, reporting progress and
 * the final outcome to the view. downloadFile hands the URL and save path to Downloader. It then
 * subscribes an RxJava interval that, every 333 ms on the main thread, reads the download's byte
 * counts and status and maps the status to a view callback. The disposable field holds the single
 * active poll. downloadFile and cancelDownload both dispose it before acting, and the poll
 * disposes itself once the download ends or the view is gone.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DownloadPresenter extends DownloadContacts.AbPresenter {

    /**
     * Shared by downloadFile and cancelDownload; its downloadId identifies the download that the
     * timer polls.
     */
    Downloader downloadAPK;
    Disposable disposable;

    public DownloadPresenter(Context context) {
        super(context);
        downloadAPK = new Downloader( mContext);
    }

    @Override
    public void downloadFile(final String downloadUrl, final String savePath) {
        try {
            // Stops any poll left from an earlier call, so only one timer reads download status at
            // a time.
            if (disposable != null && !disposable.isDisposed()) { disposable.dispose(); }
            downloadAPK.downloadAPK(downloadUrl, savePath);//开始执行下载
            disposable=Flowable.interval(333,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    if (mView == null) {
                        if (!disposable.isDisposed()){ disposable.dispose();}
                        return;
                    }
                    // Indexes 0 and 1 form the percentage as part over whole, and index 2 is
                    // compared with DownloadManager status codes. For example, 250 of 1000 gives
                    // (250 / 1000) * 100 = 25.
                    int progress[] = downloadAPK.getBytesAndStatus(downloadAPK.downloadId);
                    if (progress[2] == DownloadManager.STATUS_SUCCESSFUL) {
                        mView.onDownloadProgress((int) (((float) progress[0] / (float) progress[1]) * 100.0f));
                        mView.onDownloadSuccess(downloadUrl);
                        // Success and failure are terminal: the poll disposes itself after
                        // reporting, so no further ticks reach the view.
                        if (!disposable.isDisposed()){ disposable.dispose();}
                    }else if (progress[2] == DownloadManager.STATUS_FAILED){
                        mView.onDownloadFailed("");
                        if (!disposable.isDisposed()){ disposable.dispose();}
                    }else {
                        // Any status other than paused or running, such as pending, sends nothing
                        // to the view, and the timer keeps ticking until a terminal status.
                        if(progress[2] == DownloadManager.STATUS_PAUSED){
                            mView.onDownloadProgress((int) (((float) progress[0] / (float) progress[1]) * 100.0f));
                        }else if(progress[2] == DownloadManager.STATUS_RUNNING){
                            mView.onDownloadProgress((int) (((float) progress[0] / (float) progress[1]) * 100.0f));
                        }
                    }
                    Log.i("wsc",String.format("progress = %s %s %s %s ",progress[0],progress[1],progress[2],(int) (((float) progress[0] / (float) progress[1]) * 100.0f)));

                }
            }).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                }
            }).subscribe();

        } catch (Exception e) {
            // If Downloader or the subscription throws while starting, the view gets
            // onDownloadFailed with an empty string instead of the URL.
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            if (mView != null) {
                mView.onDownloadFailed("");
            }
        }
    }

    @Override
    public void cancelDownload() {
        // Disposes the poll first, so no tick reads the status after Downloader cancels the
        // download.
        if(disposable!=null&&!disposable .isDisposed()){                    disposable.dispose();                }
        downloadAPK.cancelDownload();
    }
}
