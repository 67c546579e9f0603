/*
 * Downloads an APK through the system DownloadManager into the shared Downloads directory, tracks
 * it by id, and later installs it. downloadAPK enqueues the request and records downloadId and
 * downloadManager. getBytesAndStatus and cancelDownload read that shared state, so cancelDownload
 * does nothing until downloadAPK has set the manager. The static isApkLoaded and installApk find
 * the file by name alone in the same directory that downloadAPK writes to.
 */
package cn.net.vellazo.world.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class Downloader {
    /**
     * Stays -1 until an enqueue succeeds, and is set back to -1 when enqueue throws
     * SecurityException. cancelDownload acts on this id.
     */
    public long downloadId = -1;
    private Context mContext;
    private DownloadManager downloadManager;

    public Downloader(Context context) {
        this.mContext = context;
    }

    /**
     * @param downloadAddress 下载地址
     * @param downloadName    下载文件命名
     */
    public void downloadAPK(String downloadAddress, String downloadName) {

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(downloadAddress));
        request.setAllowedOverRoaming(false);
        // 不允许漫游
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(downloadName);
        // 设置状态栏中显示的通知信息

        request.setDescription("正在下载...");
        // 设置下载中通知栏提示的介绍
        request.setVisibleInDownloadsUi(true);
        // Saves under the public Downloads directory. isApkLoaded and installApk look up the same
        // file in that directory and must stay in step with this.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, downloadName);
        // 设置下载文件保存的路径和文件名


        downloadManager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        try{
            // enqueue returns the id that getBytesAndStatus and remove use later. A
            // SecurityException is caught, so the caller sees downloadId -1 instead of a crash.
            downloadId = downloadManager.enqueue(request);
            // 添加一个下载任务
        }catch (SecurityException e){
            e.printStackTrace();
            downloadId = -1;
            LogUtils.e(e);
        }

    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // 下载管理器对象不为空
        // 并且
        // 该下载任务已经在下载队列中, status=8 , 表示该任务已经成功下载;
        //  status != 8 则表示任务在下载队列中
        if (downloadManager != null && this.getBytesAndStatus(downloadId)[2] != DownloadManager.STATUS_SUCCESSFUL) {
            // remove cancels the task and deletes its partial file. The status check above skips
            // finished downloads, so a completed APK stays on disk for installApk.
            downloadManager.remove(downloadId);
        }
    }

    /**
     * 查询下载进度, 返回查询到的下载进度信息
     */
    public int[] getBytesAndStatus(long downloadId) {

        // 声明一个下载进度数组 bytesAndStatus,
        // 并且初始化bytesAndStatus 数据中的元素

        int[] bytesAndStatus = new int[]{
                0,
                -1,
                0,
                -1};

        // 生成一个DownloadManager.Query 对象,
        // 实现 根据id查询 下载任务的 功能

        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(downloadId);
        // The array slots hold bytes so far, total bytes, status and reason. When no row matches
        // the id, or the query throws, the defaults 0, -1, 0, -1 come back. A status of 0 equals
        // none of the DownloadManager STATUS_ constants.
        Cursor cursor = null;
        try {

            // 下载管理器为空时重新获取
            if (downloadManager == null) {
                // Lets this method work before downloadAPK has run, e.g. on a new Downloader that
                // is given an id kept from an earlier session.
                downloadManager = (DownloadManager) mContext
                        .getSystemService(Context.DOWNLOAD_SERVICE);
            }

            cursor = downloadManager.query(query); //根据 query 对象, 查询 下载任务

            // 判断cursor 是否为空
            if (cursor != null && cursor.moveToFirst()) {

                // columnBytesDownladed 当前已经下载的字节
                bytesAndStatus[0] = cursor
                        .getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // columnTotalBytes 下载文件的总字节大小
                bytesAndStatus[1] = cursor
                        .getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // columnStatus 当前下载任务的状态
                // status = 8 , 表示该任务已经成功下载

                bytesAndStatus[2] = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));

                // 下载错误原因
                bytesAndStatus[3] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        } finally {
            // 关闭 cursor
            if (cursor != null) {
                // Closing in finally releases the cursor even when a column read throws.
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 判断apk是否已经加载完毕
     */
    public static boolean isApkLoaded(String fileName) {
        // Public Downloads directory of external storage. It must match the directory downloadAPK
        // writes to.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
        return file.exists();
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 执行动作
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
        // A context that is not an Activity can start an activity only with a new task, so this
        // flag lets any context be passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, "cn.net.vellazo.world.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before N, the installer is given the plain file URI.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
