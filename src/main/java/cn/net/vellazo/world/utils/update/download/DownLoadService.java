/*
 * Bound service that returns itself to binders through DownLoadBinder, and keeps a list of
 * DownFiles added with addDownFile.
 */
package cn.net.vellazo.world.utils.update.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载文件服务
 *
 */
public class DownLoadService extends Service {

    private List<DownFile> downFileList = new ArrayList<>();
    private IBinder downLoadBinder = new DownLoadBinder();


    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance.
        return downLoadBinder;
    }

    public void addDownFile(DownFile downFile) {
        downFileList.add(downFile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 内部类
     */
    class DownLoadBinder extends Binder {
        /**
         * Protected, so only classes in this package or subclasses can get the service this way.
         */
        protected DownLoadService getService() {
            return DownLoadService.this;
        }
    }

}
