/*
 * Combines the download, setup-file, installed and upgrade records of one package into a single
 * PackStatus for observers. Each setter stores a bean, raises its flag and subscribes to it. When
 * a bean reports deletion, the flag is cleared and listeners are told the recomputed status before
 * the reference is dropped. Action methods hand off to the matching manager singletons.
 * notifyListener gives an active download priority over every other record.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.net.vellazo.world.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.world.utils.IOUtil;

import java.util.ArrayList;
import java.util.List;

public class PackInfo implements PackDownBean.Listener, PackInstalledBean.Listener, PackUpgradeBean.Listener, PackSetupBean.Listener {
    private String packName;
    /**
     * Stays unDown until notifyListener first recomputes it.
     */
    private PackStatus packStatus = PackStatus.unDown;
    private Context context;

    //下载数据
    private boolean isDowning;
    private PackDownBean downBean;

    //安装包数据
    private boolean hasSetup;
    private PackSetupBean setupBean;

    //已安装数据
    private boolean isInstalled;
    private PackInstalledBean installedBean;

    //升级数据
    private boolean canUpgrade;
    private PackUpgradeBean upgradeBean;

    private List<Listener> listenerList = new ArrayList<>();

    protected PackInfo(Context context, String packName) {
        this.context = context;
        this.packName = packName;
    }

    /*
    * 获取包名
    * */
    public String getPackName() {
        return packName;
    }

    /*
    * 包状态
    * */
    public PackStatus getPackStatus() {
        return packStatus;
    }

    /*
    * 下载数据
    * */
    public PackDownBean getDownBean() {
        return downBean;
    }

    public void setDownBean(PackDownBean downBean) {
        this.downBean = downBean;
        this.isDowning = true;
        // PackDownBean.addListener does not call back, so the status is not recomputed until the
        // bean next changes.
        downBean.addListener(this);
    }

    /*
    * 安装包数据
    * */
    public PackSetupBean getSetupBean() {
        return setupBean;
    }

    public void setSetupBean(PackSetupBean setupBean) {
        this.setupBean = setupBean;
        this.hasSetup = true;
        setupBean.addListener(this);
    }

    /*
    * 已安装数据
    * */
    public PackInstalledBean getInstalledBean() {
        return installedBean;
    }

    public void setInstalledBean(PackInstalledBean installedBean) {
        this.installedBean = installedBean;
        this.isInstalled = true;
        installedBean.addListener(this);
    }

    /*
    * 升级数据
    * */
    public PackUpgradeBean getUpgradeBean() {
        return upgradeBean;
    }

    public void setUpgradeBean(PackUpgradeBean upgradeBean) {
        this.upgradeBean = upgradeBean;
        this.canUpgrade = true;
        upgradeBean.addListener(this);
    }

    public boolean isDowning() {
        return isDowning;
    }

    public boolean isHasSetup() {
        return hasSetup;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public boolean isCanUpgrade() {
        return canUpgrade;
    }

    /**
     * 开始下载
     */
    public void startDown(Context context, String appName, String logoUrl, String remoteFileSize) {
        startDown(context, appName, logoUrl, remoteFileSize, null, null);
    }

    /**
     * 开始下载
     */
    public void startDown(Context context, String appName, String logoUrl, String remoteFileSize, boolean isGame) {
        // With isGame true, the download goes through the network prompt and toast with no URL or
        // dialog. Otherwise it starts directly without either.
        if (isGame){
            startDown(context, appName, logoUrl, remoteFileSize, null, null);
        }else {
            setDownBean(PackDownManager.getInstance().startDown(packName, appName, logoUrl, remoteFileSize,null, null));
        }
    }

    /**
     * 开始下载
     */
    public void startDown(Context context, final String appName, final String logoUrl, final String remoteFileSize, final String downUrl, final UpgradeDialog customDialog) {
        PackDownPrompt.prompt(context, new PackDownPrompt.CallBack() {
            @Override
            public void down() {
                // Runs only once the prompt allows the download, which may be after the user
                // confirms on mobile data.
                setDownBean(PackDownManager.getInstance().startDown(packName, appName, logoUrl, remoteFileSize, downUrl, customDialog));
                if (customDialog != null) {
                    customDialog.showProgressLayout(true);
                    customDialog.updateProgressValue(100,0);
                }
                Toast.makeText(context,"正在后台更新程序，请等待...",Toast.LENGTH_SHORT).show();
            }
        }, customDialog);
    }

    /**
     * 暂停下载
     */
    public void pauseDown() {
        PackDownManager.getInstance().pauseDown(downBean);
    }

    /**
     * 取消下载
     */
    public void cancelDown() {
        PackDownManager.getInstance().cancelDown(downBean);
    }

    /**
     * 安装
     */
    public void setup() {
        // Requires a setup bean, i.e. isHasSetup() true.
        PackSetupManager.getInstance(context).setup(setupBean.getSavePath());
    }

    /**
     * 删除安装文件
     */
    public void deleteSetup() {
        IOUtil.deleteFile(setupBean.getSavePath());
    }

    /**
     * 卸载
     */
    public void uninstall() {
        PackSetupManager.getInstance(context).uninstall(getPackName());
    }

    /**
     * 启动
     */
    public void launch() {
        PackInstalledManager.getInstance(context).launch(getPackName());
    }

    /**
     * 忽略升级
     */
    public void ignoreUpgrade() {
        if (upgradeBean != null) {
            upgradeBean.setIgnore(true);
        }
        PackUpgradeManager.getInstance(context).ignore(getPackName());
    }

    /**
     * 取消忽略
     */
    public void unIgnore() {
        if (upgradeBean != null) {
            upgradeBean.setIgnore(false);
        }
        PackUpgradeManager.getInstance(context).unIgnore(getPackName());
    }

    protected void notifyListener() {
        if (isDowning) {
            // While a download record exists, its state alone decides the status, whatever the
            // other records hold.
            switch (downBean.getDownStatus()) {
                case downWaiting:
                    packStatus = PackStatus.downWaiting;
                    break;
                case downing:
                    packStatus = PackStatus.downing;
                    break;
                case downPaused:
                    packStatus = PackStatus.downPaused;
                    break;
            }
        } else {
            if (canUpgrade) {
                packStatus = PackStatus.upGrade;
                // The setup file must be at least one version above the installed one. For
                // example, installed 5 needs 6: a setup file at 6 gives setup, at 5 it stays
                // upGrade. With nothing installed the bar is 0, so any setup file gives setup.
                int versionCode = 0;
                if (isInstalled) {
                    versionCode = installedBean.getVersionCode() + 1;
                }
                if (hasSetup && setupBean.getVersionCode() >= versionCode) {
                    packStatus = PackStatus.setup;
                }
            } else if (hasSetup) {
                packStatus = PackStatus.setup;
                // A setup file not newer than the installed app gives launch, e.g. installed 7
                // with setup 7; setup 8 stays setup.
                if (isInstalled && installedBean.getVersionCode() >= setupBean.getVersionCode()) {
                    packStatus = PackStatus.launch;
                }
            } else if (isInstalled) {
                packStatus = PackStatus.launch;
            } else {
                packStatus = PackStatus.unDown;
            }
        }
        // Listeners are notified from a copy of the list; an exception from one is logged and
        // does not stop the remaining ones or break the caller.
        for (Listener listener : new ArrayList<>(listenerList)) {
            if (listener != null) {
                try {
                    listener.onPackInfo(this);
                } catch (Exception e) {
                    Log.e("PackInfo", "listener failed for " + packName, e);
                }
            }
        }
    }

    public void addListener(Listener listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
        // Pushes the current state at once, even for a duplicate registration, so a new listener
        // can render immediately.
        listener.onPackInfo(this);
    }

    public void removeListener(Listener listener) {
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    @Override
    public void onDownBeanChange(boolean isDel) {
        if (isDel) {
            isDowning = false;
            // Unsubscribes before notifying and clears the reference afterwards. Listeners still
            // see the old bean but get a status no longer derived from it, because isDowning is
            // already false.
            downBean.removeListener(this);
            notifyListener();
            downBean = null;
        } else {
            notifyListener();
        }
    }

    @Override
    public void onInstalledChange(boolean isUninstall) {
        if (isUninstall) {
            isInstalled = false;
            installedBean.removeListener(this);
            notifyListener();
            installedBean = null;
        } else {
            notifyListener();
        }
    }

    @Override
    public void onUpgradeChange(boolean isDel) {
        if (isDel) {
            canUpgrade = false;
            upgradeBean.removeListener(this);
            notifyListener();
            upgradeBean = null;
        } else {
            notifyListener();
        }
    }

    @Override
    public void onSetupChange(boolean isDel) {
        if (isDel) {
            hasSetup = false;
            setupBean.removeListener(this);
            notifyListener();
            setupBean = null;
        } else {
            notifyListener();
        }
    }

    public interface Listener {
        void onPackInfo(PackInfo packInfo);
    }

    public enum PackStatus {
        /**
         * The three download values mirror PackDownBean.DownStatus; the rest come from the setup,
         * installed and upgrade records.
         */
        unDown, downWaiting, downing, downPaused, setup, launch, upGrade;
    }
}
