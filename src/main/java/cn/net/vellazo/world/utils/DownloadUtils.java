/*
 * Turns a DownloadManager status code and its COLUMN_REASON value into a Chinese message for
 * display. For paused and failed downloads the message depends on the reason, so getDownStatus
 * passes the reason to getPaddingStatus or getErrorStatus. The other statuses ignore the reason.
 * The arguments line up with the status and reason slots that Downloader.getBytesAndStatus
 * returns.
 */
package cn.net.vellazo.world.utils;

import android.app.DownloadManager;

public class DownloadUtils {
    public static String getDownStatus(int status,int reason){
        // Stays empty for any status not listed, such as the 0 that getBytesAndStatus reports when
        // no row matches.
        String DownloadStatus="";
        switch (status) {
            case DownloadManager.STATUS_PAUSED:
                DownloadStatus=getPaddingStatus(reason);
                break;
            case DownloadManager.STATUS_PENDING:
                DownloadStatus="下载等待中即将开始";
                break;
            case DownloadManager.STATUS_RUNNING:
                DownloadStatus="正在处理";
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                DownloadStatus="下载完成";
                break;
            case DownloadManager.STATUS_FAILED:
                // A failed download falls through into default, which only breaks, so the error
                // message set here is kept.
                DownloadStatus=getErrorStatus(reason);
            default:
                break;
        }
        return  DownloadStatus;

    }


    /**
     * Maps the reason codes that come with a failed download. Any code not listed gives 未知错误.
     */
    public static String getErrorStatus(int errorReasons){
        String ErrorReasonStatus="";
        switch (errorReasons) {
            case DownloadManager.ERROR_FILE_ERROR:
                ErrorReasonStatus="SD卡问题,请检查SD卡";
                break;
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                ErrorReasonStatus="无响应";
                break;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                ErrorReasonStatus="Http传输过程中出现问题";
                break;
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                ErrorReasonStatus="Http重定向太多，导致无法正常下载";
                break;
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                ErrorReasonStatus="存储空间不足,请清理出足够的空间";
                break;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                ErrorReasonStatus="外部存储设备没有找到，可能SD卡没有插入,请检查存储设备";
                break;
            case DownloadManager.ERROR_CANNOT_RESUME:
                ErrorReasonStatus="下载失败";
                break;
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                ErrorReasonStatus="文件已经存在";
                break;
            default:
                ErrorReasonStatus="未知错误";
                break;

        }
        return ErrorReasonStatus;
    }
    /**
     * Maps the reason codes that come with a paused download. As in getErrorStatus, any code not
     * listed gives 未知错误.
     */
    public static String getPaddingStatus(int PaddingReason){
        String Status="";
        switch (PaddingReason) {
            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                Status="可能由于没有网络连接而无法下载，等待有可用的网络连接恢复";
                break;
            case DownloadManager.PAUSED_UNKNOWN:
                Status="未知原因导致了任务下载的暂停";
                break;
            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                Status="由于重重原因导致下载暂停，等待重试";
                break;
            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                Status="由于移动网络数据问题，等待WiFi连接能用后再重新进入下载队列";
                break;
            default:
                Status="未知错误";
                break;
        }
        return Status;
    }
}
