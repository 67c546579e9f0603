/*
 * Runs one multi-part HTTP download on its own thread, split across DownThread workers. It
 * restores or creates a task record, learns the remote size and preallocates the local file. It
 * then splits the byte range among the workers on a shared pool and polls them every 500 ms to
 * total the bytes done, derive an overall status and report to the listener. The record kept in
 * DownLog under the task ID holds the worker IDs and the remote size, and each worker keeps its
 * own record, so a task built again with the same ID resumes where it stopped. init must be called
 * before start, and stopTask and cancelTask act through worker flags that the poll loop then
 * observes.
 */
package cn.net.vellazo.world.utils.update.download;

import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownTask extends Thread {

    /**
     * Called on the task thread on each poll pass that still has a listener, and once when
     * preparing the file fails; receivers read state through the getters.
     */
    interface Listener {
        void onTaskProgress(DownTask task);
    }

    /**
     * Worker count for a new task; a saved record is reused only when it lists exactly this many
     * worker IDs, and the shared pool is sized at twice this value.
     */
    private int threadCount = 5;
    private List<DownThread> downThreadList = new ArrayList<>();
    private Listener listener;
    /**
     * Static, so every task in the process shares it; it is created on the first start, and
     * workers beyond its ten threads wait in its queue.
     */
    private static ExecutorService fixedThreadPool;
    private String downUrl;
    private File downFile;
    /**
     * Zero means not yet known; a size restored from the task record skips both the size request
     * and the preallocation.
     */
    private int remoteFileSize;
    private int completedFileSize = 0;
    /**
     * Byte total at the previous one-second speed sample.
     */
    private int preSize = 0;
    private TaskStatus taskStatus = TaskStatus.waiting;
    private float progress;
    private int speed;
    private String taskID;
    /**
     * Worker IDs in worker order, saved in the task record so that restored workers can find their
     * own records.
     */
    private JSONArray threadIDs;
    protected DownTask(String id) {
        if (TextUtils.isEmpty(id)) {
            // With no ID given, one is built from the thread name and a millisecond timestamp.
            taskID = "Task:" + getName() + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        } else {
            taskID = id;
        }
        // A restored record gives one worker per saved ID, and each worker reloads its own range
        // in init; otherwise threadCount fresh workers get new IDs, recorded in order.
        if (parseLog() && threadIDs != null) {
            for (int i = 0; i < threadIDs.length(); i++) {
                downThreadList.add(new DownThread(threadIDs.optString(i)));
            }
        } else {
            threadIDs = new JSONArray();
            for (int i = 0; i < threadCount; i++) {
                DownThread thread = new DownThread(null);
                downThreadList.add(thread);
                try {
                    threadIDs.put(i, thread.getThreadID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must run before start: run needs the URL and file, and with a null listener the poll loop
     * ends on its first pass without any report.
     */
    protected void init(String downUrl, File downFile, Listener l) {
        this.downUrl = downUrl;
        this.downFile = downFile;
        listener = l;
    }

    /**
     * Only sets each worker's stop flag and status; a running worker leaves its read loop at its
     * next flag check, and the poll loop then counts it as stopped.
     */
    protected void stopTask() {
        for (DownThread thread : downThreadList) {
            thread.stopThread();
        }
    }

    /**
     * The listener is cleared before the threads are cancelled, so the run loop's next status
     * check returns true and the task loop exits; a pass that read the listener before it was
     * cleared still reports to it once.
     */
    public void cancelTask() {
        stopTask();
        listener = null;
        for (DownThread thread : downThreadList) {
            thread.cancelThread();
        }
        DownLog.getInstance().delete(taskID);
    }

    @Override
    public void run() {
        Log.w("lz_down", "任务 " + getName() + " 已启动");
        // Preparation runs on this thread; a failed size request or preallocation marks the task
        // failed and reports once, and no workers start.
        if (readyRemoteFile()) {
            startDownThread();
            while (!updateTaskStatus()) {
                // isSpeed is true only on the first pass, so the one-second speed sampler is
                // scheduled once per run.
                if (isSpeed) {
                    isSpeed = false;
                    preSize = completedFileSize;
                    speedHandler.postDelayed(speedRun, 1000);
                }
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The sampler stops with the task and is scheduled again if the task is started again.
            speedHandler.removeCallbacks(speedRun);
            isSpeed = true;
        } else {
            taskStatus = TaskStatus.fail;
            Listener l = listener;
            if (l != null) {
                l.onTaskProgress(this);
            }
        }
    }

    protected enum TaskStatus {waiting, stop, runing, completed, fail}
    /**
     * 任务当前状态
     * */
    public TaskStatus getTaskStatus() {
        return taskStatus;
    }
    /**
     * 远程文件大小
     * */
    public int getRemoteFileSize() {
        return remoteFileSize;
    }
    /**
     * 已下载的文件大小
     * */
    public int getCompletedFileSize() {
        return completedFileSize;
    }
    /**
     * 完成进度
     * */
    public float getProgress() {
        return progress;
    }
    /**
     * 下载速度
     * */
    public int getSpeed() {
        return speed;
    }

    /**
     * 准备远程文件大小
     * */
    private boolean readyRemoteFile() {
        Log.w("lz_down", "任务 " + getName() + " 准备远程文件");
        // With a restored size, the partly written file is kept as it is rather than resized.
        if (remoteFileSize == 0) {
            // A failed request leaves the size at zero, and the short-circuit then skips sizing
            // the file.
            if (reqRemoteFileSize() == 0 || !setLocalFileSize()) {
                Log.w("lz_down", "任务 " + getName() + " 准备远程文件失败");
                return false;
            }
        }
        return true;
    }

    /**
     * 启动下载线程
     * */
    private void startDownThread() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(threadCount * 2);
            Log.w("lz_down", "任务 " + getName() + " 创建了支持" + threadCount * 2 + "个线程的下载线程线程池");
        }
        // Integer split with the remainder going to the last worker: a 1003-byte file gives
        // perSize 200 and ranges 0-200, 200-400, 400-600, 600-800 and 800-1003.
        int perSize = remoteFileSize / downThreadList.size();
        int startPos = 0;
        for (int i = 0; i < downThreadList.size(); i++) {
            DownThread thread = downThreadList.get(i);
            // The last worker is found by threadCount rather than list size; both lists match it,
            // because parseLog rejects any other length.
            if (i == threadCount - 1) {
                thread.init(downUrl, downFile, startPos, remoteFileSize);
            } else {
                int endPos = startPos + perSize;
                // init keeps the range from a worker's own record in place of these computed
                // bounds.
                thread.init(downUrl, downFile, startPos, endPos);
                startPos = endPos;
            }
            fixedThreadPool.execute(thread);
            Log.w("lz_down", "任务 " + getName() + " 启动下载线程：" + thread.getName());
        }
        // Written after every worker is queued, so the record pairs the worker IDs with the size
        // their ranges were cut from.
        DownLog.getInstance().write(taskID, toLog());
    }

    /**
     * 获取远程文件大小
     * */
    private int reqRemoteFileSize() {
        Log.w("lz_down", "任务 " + getName() + " 获取远程文件大小");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(downUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            // getContentLength gives -1 when the response carries no length.
            remoteFileSize = conn.getContentLength();
        } catch (Exception e) {
            Log.w("lz_down", "任务 " + getName() + " 获取远程文件大小失败", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        Log.w("lz_down", "任务 " + getName() + " 获取远程文件大小：" + remoteFileSize);
        return remoteFileSize;
    }

    /**
     * 设置本地文件大小
     * */
    private boolean setLocalFileSize() {
        Log.w("lz_down", "任务 " + getName() + " 设置本地文件大小");
        boolean result = false;
        RandomAccessFile raf = null;
        try {
            //存储空间大小
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long availaBleSize = availableBlocks*blockSize;
            if (remoteFileSize > availaBleSize) {
                Log.w("lz_down", "任务 " + getName() + " 存储空间不足，可用空间：" + availaBleSize);
                return false;
            }
            //创建文件，并设置大小
            raf = new RandomAccessFile(downFile, "rwd");
            raf.setLength(remoteFileSize);
            result = true;
        } catch (Exception e) {
            Log.w("lz_down", "任务 " + getName() + " 本地文件大小设置异常", e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 更新任务状态
     * */
    private boolean updateTaskStatus() {
        // Reading the listener once means a cancel between the null check and the report cannot
        // cause a call on null.
        Listener l = listener;
        if (l == null) {
            return true;
        }
        boolean isStop = false;
        // Rebuilt each pass from every worker's completeLength, which includes bytes restored from
        // worker records.
        completedFileSize = 0;
        int runRct = 0, comRct = 0, stopRct = 0, failRct = 0;
        for (DownThread thread : downThreadList) {
            completedFileSize += thread.getCompleteLength();
            switch (thread.getThreadStatus()) {
                case waiting: break;
                case stop: stopRct++; break;
                case runing: runRct++; break;
                case completed: comRct++; break;
                case fail: failRct++; break;
            }
        }
        // Precedence: any running thread means running; all completed means done and both the task
        // and thread logs are removed; with none stopped, all failed or completed means fail and
        // stops them; any stopped thread means stop once none runs; any other mix (a thread still
        // waiting) leaves the status unchanged and keeps polling.
        if (runRct > 0) {
            taskStatus = TaskStatus.runing;
        } else if (comRct >= downThreadList.size()) {
            isStop = true;
            taskStatus = TaskStatus.completed;
            DownLog.getInstance().delete(taskID);
            for (DownThread thread : downThreadList) {
                DownLog.getInstance().delete(thread.getThreadID());
            }
            Log.w("lz_down", "任务 " + getName() + " 已完成");
        } else if (stopRct == 0) {
            if (failRct + comRct >= downThreadList.size()) {
                taskStatus = TaskStatus.fail;
                // stopTask marks the workers stopped, so a later pass finds them stopped and ends
                // the loop with status stop.
                stopTask();
            }
        } else {
            isStop = true;
            taskStatus = TaskStatus.stop;
            Log.w("lz_down", "任务 " + getName() + " 停止");
        }
        // For example, 600 of 1003 bytes gives about 0.598; it is recomputed and reported even
        // when the status is unchanged.
        progress = (float) completedFileSize / (float) remoteFileSize;
        l.onTaskProgress(this);
        return isStop;
    }

    /**
     * Cleared while the speed sampler is scheduled and set again when run ends.
     */
    boolean isSpeed = true;

    /**
     * 下载速度
     * */
    private Handler speedHandler = new Handler();
    private Runnable speedRun = new Runnable() {
        @Override
        public void run() {
            // Bytes gained over the last second, so speed is in bytes per second; it reads a total
            // that the task thread writes.
            speed = completedFileSize - preSize;
            preSize = completedFileSize;
            // Reschedules itself every second until run removes the callback.
            speedHandler.postDelayed(speedRun, 1000);
        }
    };

    protected String getTaskID() {
        return taskID;
    }

    /**
     * Record shape read back by parseLog: the worker ID array and the remote size.
     */
    private String toLog() {
        JSONObject j = new JSONObject();
        try {
            j.put("threadIDs", threadIDs);
            j.put("remoteFileSize", remoteFileSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j.toString();
    }
    
    private boolean parseLog() {
        try {
            String savedLog = DownLog.getInstance().read(taskID);
            if (TextUtils.isEmpty(savedLog)) {
                return false;
            }
            JSONObject j = new JSONObject(savedLog);
            threadIDs = j.getJSONArray("threadIDs");
            // A record made for a different worker count is discarded, and threadIDs is nulled so
            // that the constructor builds fresh workers.
            if (threadIDs.length() != threadCount) {
                threadIDs = null;
                return false;
            }
            // A missing or non-integer size throws here, and the record is then treated as absent.
            remoteFileSize = j.getInt("remoteFileSize");
            Log.w("lz_down", "任务 " + getName() + " 恢复成功 remoteFileSize=" + remoteFileSize + " threadIDs=" + threadIDs.toString());
            return true;
        } catch (Exception e) {
            Log.w("lz_down", "任务 " + getName() + " 解析日志失败", e);
            return false;
        }
    }

}
