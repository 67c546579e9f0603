/*
 * Downloads one byte range of a URL into a shared local file and resumes from a per-worker record
 * in DownLog. init takes the range but replaces it with the saved start, end and completed count
 * when a record exists. run then requests from startPos plus completeLength with an HTTP Range
 * header, writes each block at its offset and saves the record after each block. A failed attempt
 * is retried every five seconds until one succeeds or the stop flag is set, and the owning task
 * polls the status this worker exposes.
 */
package cn.net.vellazo.world.utils.update.download;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownThread extends Thread {

    private String downUrl;
    private File downFile;
    private int startPos, endPos, completeLength;
    /**
     * Volatile because the owning task sets these from another thread while the read loop checks
     * them.
     */
    private volatile boolean isStopThread;
    private volatile boolean isCancelThread;
    private ThreadStatus threadStatus = ThreadStatus.waiting;
    private String threadID;
    /**
     * Failed attempts since the last success; from the third failure the status reads fail, though
     * run keeps retrying.
     */
    private int retryCount = 0;

    public DownThread(String id) {
        if (TextUtils.isEmpty(id)) {
            threadID = "Thread:" + getName() + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        } else {
            threadID = id;
        }
    }

    protected int getCompleteLength() {
        return completeLength;
    }

    protected enum ThreadStatus {waiting, stop, runing, completed, fail}
    /**
     * 线程当前状态
     * */
    protected ThreadStatus getThreadStatus() {
        return threadStatus;
    }

    protected void init(String downUrl, File downFile, int startPos, int endPos) {
        this.downUrl = downUrl;
        this.downFile = downFile;
        // A saved record wins over the bounds passed in; the log line below still prints the
        // passed bounds.
        if (!parseLog()) {
            this.startPos = startPos;
            this.endPos = endPos;
        }
        Log.w("lz_down", "线程 " + getName() + " 已创建：" + startPos + " - " + endPos);
    }

    protected void stopThread() {
        Log.w("lz_down", "线程 " + getName() + " 准备停止");
        isStopThread = true;
        // The status is set at once, so the task's next poll counts this worker as stopped even
        // before its loop notices the flag.
        threadStatus = ThreadStatus.stop;
    }

    protected void cancelThread() {
        isCancelThread = true;
        stopThread();
        // Removing the record leaves no resume point for this range.
        DownLog.getInstance().delete(threadID);
    }

    @Override
    public void run() {
        Log.w("lz_down", "线程 " + getName() + " 已启动：" + startPos + " - " + endPos + " - " + completeLength);
        // Each attempt resumes after the bytes already written; an attempt returns false only when
        // it failed without a stop request or closing its streams threw.
        while (!download(startPos + completeLength, endPos)) {
            try {
                sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retryCount++;
            Log.w("lz_down", "线程 " + getName() + " 重试");
        }
        retryCount = 0;
    }

    private boolean download(int start, int end) {
        // Also reached when a restored record shows the range done, so a finished worker reports
        // completed without sending a request.
        if (start >= end) {
            threadStatus = ThreadStatus.completed;
            Log.w("lz_down", "线程 " + getName() + " 之前已经完成，下载大小：" + completeLength);
            return true;
        }
        HttpURLConnection conn = null;
        InputStream input = null;
        RandomAccessFile raf = null;
        try {
            conn = (HttpURLConnection) new URL(downUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            // The range is inclusive, so start 200 and end 400 asks for 201 bytes; a server that
            // ignores Range answers 200 and is treated as a failure.
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            conn.connect();
            int responseCode = conn.getResponseCode();
            Log.w("lz_down", "线程 " + getName() + " 下载连接状态：" + responseCode);
            if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                Log.w("lz_down", "线程 " + getName() + " 下载错误：" + conn.getHeaderFields());
                throw new Exception();
            }
            input = conn.getInputStream();
            // Set only after a 206 response, so while connecting the worker keeps its previous
            // status.
            threadStatus = ThreadStatus.runing;

            //保存到本地
            raf = new RandomAccessFile(downFile, "rwd");
            raf.seek(start);
            byte[] buffer = new byte[1024*4];
            int length = -1;
            while (true) {
                // Checked before every read, so a stop takes effect after at most one more block.
                if (isStopThread) {
                    threadStatus = ThreadStatus.stop;
                    if (isCancelThread) {
                        DownLog.getInstance().delete(threadID);
                    }
                    break;
                }
                length = input.read(buffer);
                if (length == -1) {
                    threadStatus = ThreadStatus.completed;
                    Log.w("lz_down", "线程 " + getName() + " 完成，下载大小：" + completeLength);
                    break;
                }
                raf.write(buffer, 0, length);
                completeLength += length;
                // Rewritten after every block, so a resumed worker starts after the last block
                // written.
                DownLog.getInstance().write(threadID, toLog());
            }
            return true;
        } catch (Exception e) {
            Log.w("lz_down", "线程 " + getName() + " 失败，下载大小：" + completeLength, e);
            if (retryCount >= 2) {
                threadStatus = ThreadStatus.fail;
            }
            // Returning the stop flag ends run's retry loop when the owner has stopped this
            // worker; otherwise run waits and retries.
            return isStopThread;
        } finally {
            try {
                if (input != null)  input.close();
                if (raf != null)    raf.close();
                if (conn != null)   conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                // A return in finally replaces the result from the try, so a failed close makes
                // the attempt count as failed and be retried.
                return false;
            }
        }
    }

    protected String getThreadID() {
        return threadID;
    }

    private String toLog() {
        // Space-separated start, end and completed count, which parseLog reads back in that order.
        return startPos + " " + endPos + " " + completeLength;
    }

    private boolean parseLog() {
        String savedLog = DownLog.getInstance().read(threadID);
        if (savedLog == null) {
            Log.w("lz_down", "线程 " + getName() + " 恢复日志失败");
            return false;
        }
        String[] arr = savedLog.split(" ");
        startPos = Integer.parseInt(arr[0]);
        endPos = Integer.parseInt(arr[1]);
        completeLength = Integer.parseInt(arr[2]);
        Log.w("lz_down", "线程 " + getName() + " 恢复成功 startPos=" + startPos + " endPos=" + endPos + " completeLength=" + completeLength);
        return true;
    }
}
