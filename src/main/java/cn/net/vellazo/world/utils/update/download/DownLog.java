package cn.net.vellazo.world.utils.update.download;

import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.utils.IOUtil;
import cn.net.vellazo.world.utils.PathUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务日志，记录当前任务信息
 * 每0.5秒将数据写入一遍文件
 * 每行格式：key|value
 */

public class DownLog {

    private static DownLog downLog;
    private ConcurrentHashMap<String, String> logMap = new ConcurrentHashMap<>();
    private LogThread logThread;

    public static synchronized DownLog getInstance() {
        if (downLog == null) {
            downLog = new DownLog();
        }
        return downLog;
    }

    private DownLog() {
        //更新日志
        initLogMap();
    }

    // <editor-fold defaultstate="collapsed" desc="辅助方法">

    /**
     * 文件每行格式：key|log
     * 初始化logMap,获取本地下载日志信息
     */
    private void initLogMap() {
        String logStr = IOUtil.readFile(PathUtil.getInstance().getDownloadDataPath());
        if (TextUtils.isEmpty(logStr)) {
            return;
        }
        // A line with no value after a "|" (e.g. one cut off mid-write) is skipped. Only the text
        // between the first and second "|" is kept as the value.
        String[] logs = logStr.split("\n");
        for (String log : logs) {
            String[] arr = log.split("\\|");
            if (arr.length < 2) {
                continue;
            }
            logMap.put(arr[0], arr[1]);
        }
    }

    protected Map<String, String> getLogMap() {
        return logMap;
    }

    protected String read(String key) {
        String log = logMap.get(key);
        return TextUtils.isEmpty(log) ? null : log;
    }

    protected synchronized void write(String key, String value) {
        // The map is updated at once; the file catches up on the writer thread's next pass.
        logMap.put(key, value);

        //如果是新启动的日志,就开启用于保存日志的线程
        if (null == logThread) {
            // The writer thread starts lazily on the first write after the log was empty.
            logThread = new LogThread();
            logThread.start();
            Log.w("lz_down", "下载日志启动");
        }

    }

    protected synchronized void delete(String key) {
        logMap.remove(key);
        // When the last key goes, only the reference is dropped. The running thread ends itself
        // after its next pass sees the map empty or sees it is no longer the current writer.
        if (logMap.size() == 0) {
            logThread = null;
            Log.w("lz_down", "下载日志结束");

        }
    }

    /**
     * 每隔500毫秒将日志输出到文件
     */
    class LogThread extends Thread {

        @Override
        public void run() {

            File file = null;
            FileWriter fileWrite = null;

            try {
                file = new File(PathUtil.getInstance().getDownloadDataPath());
                IOUtil.createFile(file);

                // Every 500 ms the whole file is rewritten from the current map. ConcurrentHashMap
                // lets this iteration run alongside writes.
                while (true) {
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    fileWrite = new FileWriter(file);
                    Entry<String, String> entry = null;
                    for (Iterator<Entry<String, String>> it = logMap.entrySet().iterator(); it.hasNext(); ) {
                        entry = it.next();
                        //一行包括key,value和换行符
                        fileWrite.write(entry.getKey() + "|" + entry.getValue() + "\n");
                    }

                    fileWrite.close();
                    //没有日志了
                    synchronized (DownLog.this) {
                        if (logMap.size() <= 0 || logThread != this) {
                            // Exits only after a write. An empty map leaves an empty file, so
                            // nothing is restored on the next start.
                            return;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                synchronized (DownLog.this) {
                    if (logThread == this) {
                        logThread = null;
                    }
                }
            } finally {
                if (fileWrite != null) {
                    try {
                        fileWrite.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
    //</editor-fold>
}
