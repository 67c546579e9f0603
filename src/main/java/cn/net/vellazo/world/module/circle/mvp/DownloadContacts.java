/*
 * Declares the download contract: the presenter starts or cancels a file download, and the view
 * receives a percentage progress, success with the URL, or failure.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

public interface DownloadContacts {

    interface IView extends BaseMvp.BaseView{
        void onDownloadProgress(int progress);
        void onDownloadSuccess(String downloadUrl);
        void onDownloadFailed(String url);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }


        public abstract void downloadFile(String downloadUrl, String path);

        public abstract void cancelDownload();

    }
}
