/*
 * Keeps the live DownFile objects keyed by file id. The first getInstance call scans DownLog for
 * keys starting with "File:" and creates a DownFile for each, and each DownFile restores its saved
 * state in its constructor. DownFile removes itself when it stops, completes, fails or is
 * cancelled.
 */
package cn.net.vellazo.world.utils.update.download;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载文件管理器
 */

public class DownFileManager {

    private static DownFileManager manager;

    /**
     * 正在下载的集合
     */
    private Map<String, DownFile> downFileMap = new HashMap<>();


    public static DownFileManager getInstance() {
        if (manager == null) {
            manager = new DownFileManager();
            manager.init();
        }
        return manager;
    }

    public void init() {
        Map<String, String> map = DownLog.getInstance().getLogMap();
        for (String key : map.keySet()) {
            if (key.startsWith(DownFile.FILE_PREFIX)) {
                // "File:42" becomes getDownFile("42").
                getDownFile(key.substring(DownFile.FILE_PREFIX.length()));
            }
        }
    }

    /**
     * 获取 DownFile
     */
    public synchronized DownFile getDownFile(String taskID) {
        // The key passed in becomes the new DownFile's fileID, and repeated calls return the same
        // object.
        if (!downFileMap.containsKey(taskID)) {
            downFileMap.put(taskID, new DownFile(taskID));
        }
        return downFileMap.get(taskID);
    }

    /**
     * 获取下载任务集合
     *
     * @return
     */
    public Map<String, DownFile> getDownFileMap() {
        // Returns the live map itself, so callers see later additions and removals.
        return downFileMap;
    }

    /**
     * 下载文件结束后，移除任务
     * -------------------------
     * 1.下载完成
     * 2.用户取消下载任务
     * 3.出错返回
     */
    protected synchronized void removeDownFile(DownFile downFile) {
        // Removal uses getFileID, the same key that getDownFile stored.
        downFileMap.remove(downFile.getFileID());
    }

}
