/*
 * Tracks one resumable download. It runs a DownTask on a two-thread pool shared by all instances
 * and copies the task's progress into its own fields. Those fields are saved as JSON through
 * DownLog under "File:" plus the file id, so a later process can rebuild the download. The
 * constructor reads that record first: if it parses, regainDownload can restart at once; otherwise
 * startDownload must supply the url, path and name. Each progress callback rewrites the record,
 * maps the task status, may drop this object from DownFileManager, and then notifies the listener
 * on the handler's thread.
 */
package cn.net.vellazo.world.utils.update.download;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.utils.IOUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载文件
 */

public class DownFile implements DownTask.Listener {

    private String url;
    private String savePath;
    private String fileName;
    private String fileID;
    private float progress;
    private int remoteFileSize;
    private int completedFileSize;
    private int speed;
    /**
     * True only when a saved record was read and every field in it parsed.
     */
    private boolean isregain;
    private File downFile;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so listener callbacks run
     * on that thread; that thread must have a Looper.
     */
    private Handler mainHandler = new Handler();
    private Status downStatus = Status.waiting;

    protected static final String FILE_PREFIX = "File:";
    /**
     * Static, so at most two downloads from any instances run at once and the rest wait in the
     * pool's queue.
     */
    private static ExecutorService fixedThreadPool;

    private Listener listener;
    private String taskID;
    private DownTask downTask;

    /**
     * parseLog runs before the DownTask is built so that a restored taskID is reused. fileID is
     * the DownFileManager key and log key; taskID is separate.
     */
    protected DownFile(String fileID) {
        this.fileID = fileID;
        //尝试解析日志,返回解析结果
        isregain = parseLog();

        //如果解析失败,taskID为空，生成一个新的
        downTask = new DownTask(taskID);
        // Copied back so that every saved record carries the id the task actually uses.
        this.taskID = downTask.getTaskID();
    }

    /**
     * 尝试恢复下载任务
     * 必须主动调用，且设置监听器，才能恢复
     *
     * @param listener
     * @return
     */
    public boolean regainDownload(Listener listener) {
        // The listener is kept even when nothing was restored, so the caller can still call
        // startDownload.
        this.listener = listener;
        //如果恢复成功，就开始下载
        if (isregain) {
            start();
        }
        return isregain;
    }

    /**
     * 下载文件
     */
    public void startDownload(String url, String savePath, String fileName, Listener listener) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.listener = listener;
        progress = 0;
        start();
    }

    /**
     * 开启任务
     */
    private void start() {
        //创建下载文件
        downFile = new File(savePath + fileName);
        // The path joins savePath and fileName with no separator, so savePath must end with one,
        // e.g. "/data/dl/" + "a.apk".
        IOUtil.createFile(downFile);
        //创建线程池
        if (null == fixedThreadPool) {
            // Created on the first start and reused by every later DownFile.
            fixedThreadPool = Executors.newFixedThreadPool(2);
        }
        // The task must be initialised with the url and target file before it is queued.
        downTask.init(url, downFile, this);
        fixedThreadPool.execute(downTask);

        // Saving the record here also starts DownLog's writer thread if it is not already running.
        writeLog();
        Log.w("lz_down", "文件 " + fileName + " 启动下载任务：" + downTask.getName());
    }

    public void stopDownload() {
        Log.w("lz_down", "文件 " + fileName + " 准备暂停下载文件：" + url);
        // The resulting status change comes back through onTaskProgress with status stop.
        downTask.stopTask();
    }

    public void cancelDownload() {
        downTask.cancelTask();
        Log.w("lz_down", "文件 " + fileName + " 取消" + savePath + fileName);

        // Cancelling removes this object from the manager, its saved record and the partial file,
        // so nothing can be resumed.
        DownFileManager.getInstance().removeDownFile(this);
        deleteLog();
        IOUtil.deleteFile(savePath + fileName);
    }

    // <editor-fold defaultstate="collapsed" desc="回调">

    @Override
    public void onTaskProgress(DownTask task) {
        // The fields are copied before writeLog so that the saved record matches this callback.
        progress = task.getProgress();
        remoteFileSize = task.getRemoteFileSize();
        completedFileSize = task.getCompletedFileSize();
        speed = task.getSpeed();

        writeLog();
        switch (task.getTaskStatus()) {
            case waiting:
                downStatus = Status.waiting;
                break;
            case stop:
                Log.w("lz_down", "文件 " + fileName + " 用户暂停");
                // The record is kept, so a later DownFileManager.init rebuilds this download and
                // regainDownload can resume it.
                downStatus = Status.stop;
                //移除任务
                DownFileManager.getInstance().removeDownFile(this);
                break;
            case runing:
                downStatus = Status.runing;
                break;
            case completed:
                Log.w("lz_down", "文件 " + fileName + " 下载完成");
                downStatus = Status.completed;
                //移除任务
                DownFileManager.getInstance().removeDownFile(DownFile.this);
                // Deleting the record stops a finished file from being restored on the next start.
                deleteLog();
                break;
            case fail:
                downStatus = Status.fail;
                //移除任务
                DownFileManager.getInstance().removeDownFile(DownFile.this);
                // A failure also deletes the record, so a failed download is not restored.
                deleteLog();
                break;
        }

        if (listener != null) {
            // The listener gets this object itself and reads the values through its getters.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownFileProgress(DownFile.this);
                }
            });
        }
    }


    public interface Listener {
        void onDownFileProgress(DownFile downFile);
    }
    // </editor-fold>

    public enum Status {
        waiting, runing, stop, completed, fail
    }

    //<editor-fold desc="setter/getter">

    public Status getDownStatus() {
        return downStatus;
    }

    public String getSavePath() {
        return savePath;
    }

    public float getProgress() {
        return progress;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileID() {
        return fileID;
    }

    public int getRemoteFileSize() {
        return remoteFileSize;
    }

    public int getCompletedFileSize() {
        return completedFileSize;
    }

    public int getSpeed() {
        return speed;
    }

    //</editor-fold>

    //<editor-fold desc="辅助方法">

    private void writeLog() {
        // For example, fileID "42" is saved as "File:42"; DownFileManager.init strips the prefix
        // to get the id back.
        DownLog.getInstance().write(FILE_PREFIX + fileID, toLog());
    }

    private void deleteLog() {
        DownLog.getInstance().delete(FILE_PREFIX + fileID);
    }

    private String readLog() {
        return DownLog.getInstance().read(FILE_PREFIX + fileID);
    }

    /**
     * Speed and status are not saved, so a restored instance starts with speed 0 and status
     * waiting.
     */
    private String toLog() {
        JSONObject info = new JSONObject();
        try {
            info.put("taskID", taskID);
            info.put("url", url);
            info.put("savePath", savePath);
            info.put("fileName", fileName);
            info.put("progress", progress);
            info.put("remoteFileSize", remoteFileSize);
            info.put("completedFileSize", completedFileSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private boolean parseLog() {
        try {
            String log = readLog();
            // A missing or empty record means there is nothing to restore.
            if (TextUtils.isEmpty(log)) {
                return false;
            }
            JSONObject jobj = new JSONObject(log);
            // getString/getInt throw on a missing key; the catch then returns false, and fields
            // assigned before the failure keep their values.
            taskID = jobj.getString("taskID");
            url = jobj.getString("url");
            savePath = jobj.getString("savePath");
            fileName = jobj.getString("fileName");
            progress = (float) jobj.getDouble("progress");
            remoteFileSize = jobj.getInt("remoteFileSize");
            completedFileSize = jobj.getInt("completedFileSize");

            Log.w("lz_down", "文件 " + fileName + " 恢复成功 progress=" + progress + " remoteFileSize=" + remoteFileSize + " completedFileSize=" + completedFileSize);

        } catch (Exception e) {
            Log.w("lz_down", "文件 " + fileName + " 解析日志失败", e);
            return false;
        }
        return true;
    }

    //</editor-fold>
}
