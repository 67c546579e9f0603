/*
 * Sets a game button's label to one of download, update, install, open or downloading, and links a
 * click handler that acts on that label. The state comes from comparing the installed version with
 * the server's version, and from whether the APK file is already on disk. A download that is still
 * in progress overrides all other states.
 */
package cn.net.vellazo.world.module.game.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.module.game.GameDownloadManager;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.PackageUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

public class GameDownUtils {
    public static void setTextStatus(TextView textView, Context context, GameDetailBean releaseGameInfo) {
        // The code treats -1 as "not installed"; any other value is compared with the server's
        // version code.
        int versionCode = PackageUtils.hasPackage(context, releaseGameInfo.getPackage_name());
        String name = releaseGameInfo.getGame_download_url();
        // If the download URL is missing or does not end in "apk", a local file name is built from
        // the game name and version name.
        if (name == null || !name.endsWith("apk")) {
            name = releaseGameInfo.getGame_name() + releaseGameInfo.getVersion_name() + ".apk";
        }
        // Example: installed version 3, server version 5, no file on disk → 更新 (update); if the
        // file is on disk → 安装 (install); installed version 5 or higher → 打开 (open).
        if (versionCode == -1) {
            if (PackageUtils.isDownload(context, name)) {
                textView.setText("安装");
            } else {
                textView.setText("下载");
            }
        } else {
            if (versionCode < releaseGameInfo.getVersion_code()) {
                if (PackageUtils.isDownload(context, name)) {
                    textView.setText("安装");
                } else {
                    textView.setText("更新");
                }
            } else {
                textView.setText("打开");
            }
        }
        GameDownloadManager gameDownloadManager = GameDownloadManager.getInstance();
        // The in-progress map is keyed by download URL, so an ongoing download wins over any label
        // set above.
        if (gameDownloadManager.getDownloadMap().containsKey(releaseGameInfo.getGame_download_url())) {
            textView.setText("下载中");
        }
        // Effectively-final copy so the lambda can capture the resolved file name.
        String apkName = name;
        textView.setOnClickListener(v -> {
            // The handler reads the label at click time, not at bind time, so changing the label
            // later changes what a tap does.
            if (textView.getText().equals("打开")) {
                PackageUtils.openApp(context, releaseGameInfo.getPackage_name());
            } else if (textView.getText().equals("安装")) {
                Downloader.installApk(context, apkName);
            } else {
                if (TextUtils.isEmpty(releaseGameInfo.getGame_download_url())) {
                    ToastUtil.showToast(context, "游戏包还在准备中，请稍后再试。");
                    return;
                }
                // versionCode was captured when the button was bound, so a game installed after
                // binding still uses the old value. Equal versions fall through with no action.
                if (versionCode != releaseGameInfo.getVersion_code()) {
                    // Users with auth status 0 or 2 are sent to identity verification instead of
                    // starting the download.
                    if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                        // 跳转实名认证
                        RouterUtils.getInstance().launchMineIdVerified();
                        return;
                    }
                    textView.setText("下载中");
                    // Checking the map again stops a second tap from starting a duplicate download
                    // of the same URL.
                    if (!gameDownloadManager.getDownloadMap().containsKey(releaseGameInfo.getGame_download_url())) {
                        Downloader downloader = new Downloader(context);
                        downloader.downloadAPK(releaseGameInfo.getGame_download_url(), releaseGameInfo.getGame_download_url());
                        // Registers the new download ID with its game info so the manager can
                        // track it.
                        GameDownloadManager.getInstance().putDownloadInfo(downloader.downloadId, releaseGameInfo);
                    }

                }
            }
        });
    }
}
