/*
 * Holds the display and progress state of one package download and lets listeners watch it. The
 * manager writes fields as download events arrive. It then calls updateData to push a change, or
 * quitQueue to announce removal and delete the saved record. A bean can be written as JSON to a
 * path built from its package name. buildBean reads that record back and falls back to a fresh
 * bean when parsing yields nothing.
 */
package cn.net.vellazo.world.utils.update.packManager;

import cn.net.vellazo.world.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.world.utils.IOUtil;
import cn.net.vellazo.world.utils.PathUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class PackDownBean {
    private String packName;//包名
    private String logoUrl;//图标
    private String appName;//名称
    private String remoteFileSize;//总大小
    private String completedFileSize;//已下载大小
    private int downProgress;//下载进度条
    private String speed;//下载速度
    /**
     * Kept in insertion order; addListener skips a listener that is already present by equals.
     */
    private List<Listener> listenerList = new ArrayList<>();
    private DownStatus downStatus;//下载状态
    private String downUrl;
    private UpgradeDialog customDialog;

    public PackDownBean(){
        // Starts at "0" so a bean shows no completed size before the first progress event fills it
        // in.
        this.completedFileSize = "0";
    }

    public void addListener(Listener listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    //下载过程中通知数据变化
    protected void updateData() {
        notifyListener(false);
    }

    //退出下载队列并清除
    protected void quitQueue(){
        // Listeners hear isDel=true before the saved JSON file is deleted, so they can still read
        // this bean during the callback.
        notifyListener(true);
        deleteBean();
    }

    private void notifyListener(boolean isDel) {
        // Iterating a copy lets a listener remove itself in the callback without a
        // ConcurrentModificationException; PackInfo does exactly that when isDel is true.
        for (Listener listener : new ArrayList<>(listenerList)) {
            if (listener != null) {
                listener.onDownBeanChange(isDel);
            }
        }
    }

    public DownStatus getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(DownStatus downStatus) {
        this.downStatus = downStatus;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public int getDownProgress() {
        return downProgress;
    }

    public void setDownProgress(int downProgress) {
        this.downProgress = downProgress;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getRemoteFileSize() {
        return remoteFileSize;
    }

    public void setRemoteFileSize(String remoteFileSize) {
        this.remoteFileSize = remoteFileSize;
    }

    public String getCompletedFileSize() {
        return completedFileSize;
    }

    public void setCompletedFileSize(String completedFileSize) {
        this.completedFileSize = completedFileSize;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    protected void saveBean() {
        // Overwrites the record at this package's save path with the bean serialized by fastjson.
        IOUtil.writeFile(getSavePath(packName), JSON.toJSONString(this));
    }

    protected void deleteBean() {
        IOUtil.deleteFile(getSavePath(packName));
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public UpgradeDialog getCustomDialog() {
        return customDialog;
    }

    public void setCustomDialog(UpgradeDialog customDialog) {
        this.customDialog = customDialog;
    }

    protected static PackDownBean buildBean(String packName) {
        // When parsing gives null, a new bean with only the package name set is returned, so the
        // caller receives a non-null bean in that case.
        PackDownBean bean = JSON.parseObject(IOUtil.readFile(getSavePath(packName)), PackDownBean.class);
        if (bean == null) {
            bean = new PackDownBean();
            bean.setPackName(packName);
        }
        return bean;
    }

    private static String getSavePath(String packName) {
        // For example, the configured directory plus "com.example.app" gives a file named
        // "com.example.app.json" in that directory.
        return PathUtil.getInstance().getPackDownBeanPath() + packName + ".json";
    }


    public interface Listener {
        void onDownBeanChange(boolean isDel);
    }

    public enum DownStatus {
        downWaiting, downing, downPaused;
    }
}
