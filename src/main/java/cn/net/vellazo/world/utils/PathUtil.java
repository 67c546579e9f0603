/*
 * Builds and caches the app's file paths under one project directory: the application's external
 * cache directory plus "/Gfan/". The single instance from getInstance keeps each path in a field
 * that is computed on first request and then reused. A path therefore never changes for the life
 * of the process. The network log and cache paths nest under the network path, and UUID is fixed
 * at class load on the root of external storage, outside the project directory.
 */
package cn.net.vellazo.world.utils;

import android.os.Environment;
import android.text.TextUtils;

import cn.net.vellazo.world.GfanApplication;

public class PathUtil {

    private String netCachePath;

    private String netLogPath;

    private String netPath;

    private String projectPath;

    private String packPath;

    private String devData;

    private String downloadDataPath;

    private String packDownBeanPath;

    private String pickImg;

    private static PathUtil pathUtil;

    private static final String PROJECT_NAME = "/Gfan/";

    private static final String PLATFORM_NAME = "/GfanPlatform/";

    private static final String PLATFORM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + PLATFORM_NAME;

    public static final String UUID = PLATFORM_PATH + "UUID";

    private String getProjectPath() {
        // TextUtils.isEmpty also covers null, so the first call computes the value and later calls
        // return the stored string.
        if (TextUtils.isEmpty(projectPath)) {
            projectPath = GfanApplication.getApp().getApplicationContext().getExternalCacheDir()
                    + PROJECT_NAME;
        }
        return projectPath;
    }

    /**
     * 下载的包
     */
    public String getPackPath() {
        if (TextUtils.isEmpty(packPath))
            packPath = getProjectPath() + "package/";
        return packPath;
    }

    /**
     * 存放下载的信息 断点下载
     */
    public String getDownloadDataPath() {
        if (TextUtils.isEmpty(downloadDataPath))
            downloadDataPath = getProjectPath() + "download.data";
        return downloadDataPath;
    }

    /**
     * 版本更新文件信息
     */
    public String getPackDownBeanPath() {

        if (TextUtils.isEmpty(packDownBeanPath))
            packDownBeanPath = getProjectPath() + "packDownBean/";
        return packDownBeanPath;
    }

    /**
     * 第一次下载 或者 完成删除带的文件
     */
    public String getDevData() {
        if (TextUtils.isEmpty(devData)) {
            devData = getProjectPath() + "dev.data";
        }

        return devData;
    }

    public String getNetPath() {
        if (TextUtils.isEmpty(netPath))
            netPath = getProjectPath() + "netWork/";
        return netPath;
    }

    public String getNetLogPath() {
        if (TextUtils.isEmpty(netLogPath))
            netLogPath = getNetPath() + "log/";
        return netLogPath;
    }

    public String getNetCachePath() {

        // The version code gives each app version its own cache folder; with project directory P
        // and version code 12 the result is P + "netWork/cache/12/".
        if (TextUtils.isEmpty(netCachePath))
            netCachePath = getNetPath() + "cache/" + Util.getVersionCode(GfanApplication.getApp())
                    + "/";
        return netCachePath;
    }


    /**
     * 发帖附近图片保存路径
     */
    public String getPickImg() {
        if (TextUtils.isEmpty(pickImg)) {
            pickImg = getProjectPath() + "pickImg.jpg";
        }
        return pickImg;
    }

    public static PathUtil getInstance() {
        if (null == pathUtil) {
            pathUtil = new PathUtil();
        }
        return pathUtil;
    }

}
