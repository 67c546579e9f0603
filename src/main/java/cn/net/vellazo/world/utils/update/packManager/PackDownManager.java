/*
 * Keeps the process-wide list of package downloads and drives each one through a DownFile task
 * found by a prefixed key. The first getInstance rebuilds paused beans from DownFileManager
 * entries whose keys carry the pack prefix. startDown creates and registers a bean, then downLoad
 * attaches a progress listener. That listener copies DownFile state into the bean and drops the
 * bean from the list on completion or failure. Manager listeners get the whole list when they
 * register and after each add or removal; per-bean changes go through the bean's own listeners.
 * The first download also creates the notification helper, which subscribes itself here.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.world.utils.IOUtil;
import cn.net.vellazo.world.utils.PathUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.update.download.DownFile;
import cn.net.vellazo.world.utils.update.download.DownFileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PackDownManager {
    private static PackDownManager manager;
    private List<Listener> listenerList = new ArrayList<>();
    /**
     * Task keys are this prefix plus the package name, e.g. "pack:com.example.app". init reads
     * only keys with this prefix, and every lookup here builds the same key.
     */
    private static final String DOWN_PREFIX = "pack:";//下载库前缀
    /**
     * Downloads are saved as packName plus this suffix; on completion ".apk" is appended after it.
     */
    protected static final String FILE_SUFFIX = ".gfanPack";//文件后缀
    private PackDownNotification notification;
    private List<PackDownBean> downBeanList = new ArrayList<>();

    public static PackDownManager getInstance() {
        // The first call builds the instance and restores unfinished downloads; later calls return
        // the same one.
        if (manager == null) {
            manager = new PackDownManager();
            manager.init();
        }
        return manager;
    }

    private void init() {
        Map<String, DownFile> map = DownFileManager.getInstance().getDownFileMap();
        for (Map.Entry<String, DownFile> entry : map.entrySet()) {
            String key = entry.getKey();
            DownFile downFile = entry.getValue();
            if (key.startsWith(DOWN_PREFIX)) {
                // The package name is the key with the prefix cut off. Restored entries are always
                // marked paused, whatever the task's own state. The int cast truncates the
                // progress fraction, e.g. 0.375 becomes 37.
                PackDownBean downBean = PackDownBean.buildBean(key.substring(DOWN_PREFIX.length()));
                downBean.setDownStatus(PackDownBean.DownStatus.downPaused);
                downBean.setDownProgress((int) (downFile.getProgress() * 100));
                downBean.setRemoteFileSize(Util.byte2mbStr(downFile.getRemoteFileSize()));
                downBean.setCompletedFileSize(Util.byte2mbStr(downFile.getCompletedFileSize()));
                downBeanList.add(downBean);
            }
        }
    }

    public void addListener(Listener listener) {
        if (!this.listenerList.contains(listener)) {
            listenerList.add(listener);
        }
        // Pushes the current list at once, even for a duplicate registration, so a new listener
        // need not wait for the next change.
        listener.onDowningData(downBeanList);
    }

    public void removeListener(Listener listener) {
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    private void notifyListener() {
        for (Listener listener : listenerList) {
            if (listener != null) {
                listener.onDowningData(downBeanList);
            }
        }
    }

    //开启下载
    public PackDownBean startDown(String packName, String appName, String logoUrl, String remoteFileSize, String downUrl, UpgradeDialog customDialog) {
        PackDownBean downBean = new PackDownBean();
        downBean.setPackName(packName);
        downBean.setAppName(appName);
        downBean.setLogoUrl(logoUrl);
        downBean.setRemoteFileSize(remoteFileSize);
        downBean.setDownStatus(PackDownBean.DownStatus.downWaiting);
        downBean.setDownUrl(downUrl);
        downBean.setCustomDialog(customDialog);
        // Beans tied to a dialog are not written to disk. Others are saved so buildBean can
        // restore their name, logo, size and URL in a later init.
        if (customDialog == null) {
            downBean.saveBean();
        }
        // The bean is added and announced before downLoad starts, so listeners first see it in the
        // downWaiting state.
        downBeanList.add(downBean);
        notifyListener();
        downLoad(downBean);
        return downBean;
    }

    //暂停下载
    public void pauseDown(PackDownBean downBean) {
        if (downBean != null) {
            DownFile downFile = DownFileManager.getInstance().getDownFile(DOWN_PREFIX + downBean.getPackName());
            // The task is stopped here and the bean marked paused directly; the DownFile
            // listener's stop case may report the same state again.
            downFile.stopDownload();
            downBean.setDownStatus(PackDownBean.DownStatus.downPaused);
            downBean.updateData();
        }
    }

    //继续下载
    public void regainDown(PackDownBean downBean) {
        if (downBean != null) {
            downBean.setDownStatus(PackDownBean.DownStatus.downWaiting);
            downBean.updateData();
            // Resuming reuses downLoad, which first tries regainDownload on the existing task.
            downLoad(downBean);
        }
    }

    //取消下载
    public void cancelDown(PackDownBean downBean) {
        // Order: leave the list, then quitQueue tells bean listeners and deletes the saved JSON,
        // then manager listeners get the shorter list, and only then is the task cancelled.
        downBeanList.remove(downBean);
        downBean.quitQueue();
        notifyListener();
        DownFile downFile = DownFileManager.getInstance().getDownFile(DOWN_PREFIX + downBean.getPackName());
        downFile.cancelDownload();
    }

    //执行下载
    private void downLoad(final PackDownBean downBean) {
        // Created lazily on the first download; its constructor registers it as a manager listener
        // and receives the current list.
        if (notification == null) {
            notification = new PackDownNotification();
        }
        DownFile downFile = DownFileManager.getInstance().getDownFile(DOWN_PREFIX + downBean.getPackName());
        DownFile.Listener listener = new DownFile.Listener() {
            @Override
            public void onDownFileProgress(DownFile downFile) {
                switch (downFile.getDownStatus()) {
                    case waiting:
                        downBean.setDownStatus(PackDownBean.DownStatus.downWaiting);
                        downBean.updateData();
                        break;
                    case runing:
                        downBean.setDownStatus(PackDownBean.DownStatus.downing);
                        // Progress is the task's fraction times 100, truncated, e.g. 0.999 gives
                        // 99.
                        downBean.setDownProgress((int) (downFile.getProgress() * 100));
                        downBean.setRemoteFileSize(Util.byte2mbStr(downFile.getRemoteFileSize()));
                        downBean.setCompletedFileSize(Util.byte2mbStr(downFile.getCompletedFileSize()));
                        downBean.setSpeed(Util.byte2Speed(downFile.getSpeed()));
                        downBean.updateData();
                        Log.i("ls--","下载进度条===" + downBean.getDownProgress());
                        if (downBean.getCustomDialog() != null) {
                            // The dialog gets a max of 100 with the same percentage shown in the
                            // bean.
                            downBean.getCustomDialog().updateProgressValue(100, downBean.getDownProgress());
                        }
                        break;
                    case stop:
                        downBean.setDownStatus(PackDownBean.DownStatus.downPaused);
                        downBean.updateData();
                        break;
                    case completed:
                        // The finished file is renamed in place by appending ".apk" to its name.
                        IOUtil.rename(downFile.getSavePath() + downFile.getFileName(), downFile.getSavePath() + downFile.getFileName() +".apk");
                        downBeanList.remove(downBean);
                        downBean.quitQueue();
                        notifyListener();
                        break;
                    case fail:
                        // Failure removes the bean the same way completion does, then shows a long
                        // toast.
                        downBeanList.remove(downBean);
                        downBean.quitQueue();
                        notifyListener();
                        Toast.makeText(GfanApplication.getApp(),"下载失败，请重试",Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
        // If regainDownload reports no task to resume, a fresh download starts into the pack
        // directory, but only when a URL is set; with neither, nothing starts.
        boolean regainDown = downFile.regainDownload(listener);
        if (!regainDown && !TextUtils.isEmpty(downBean.getDownUrl())) {
            downFile.startDownload(downBean.getDownUrl(), PathUtil.getInstance().getPackPath(), downBean.getPackName() + FILE_SUFFIX, listener);
        }
    }


    public interface Listener {
        void onDowningData(List<PackDownBean> downBeanList);
    }
}
