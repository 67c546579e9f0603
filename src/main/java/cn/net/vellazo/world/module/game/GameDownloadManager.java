/*
 * Keeps one shared, in-memory, two-way link between download ids and game beans, and sends
 * download and install reports through one GameDetailPresent. putDownloadInfo fills both maps
 * together: the id maps to the bean, and the bean's download URL maps back to the id, so a lookup
 * works from either side. uploadDownloadInfo and removeDownId drop both entries; only
 * uploadDownloadInfo also reports the game's id, URL, file size and version code. Both maps belong
 * to the single instance from getInstance, so every caller sees the same entries.
 */
package cn.net.vellazo.world.module.game;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.game.mvp.GameDetailPresent;
import cn.net.vellazo.world.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载管理类
 */
public class GameDownloadManager {
    private static GameDownloadManager instance;
    //下载id对应游戏
    private Map<Long, GameDetailBean> downloadMap = new HashMap<>();
    //游戏url对应下载id
    private Map<String, Long> downloadMapUrl = new HashMap<>();

    /**
     * Built once with the application context when the single instance is created, and used for
     * every report this class sends.
     */
    private GameDetailPresent mPresenter = new GameDetailPresent(GfanApplication.getApp());

    public static GameDownloadManager getInstance() {
        if (instance == null) {
            synchronized (GameDownloadManager.class) {
                if (instance == null) {
                    instance = new GameDownloadManager();
                }
            }
        }
        return instance;
    }

    //记录下载信息
    public void putDownloadInfo(long download_id, GameDetailBean bean) {
        // An id of -1 is skipped, and -1 is also what getDownloadId returns when nothing is
        // stored. Putting the same id or URL again replaces the earlier entry.
        if (download_id != -1) {
            downloadMap.put(download_id, bean);
            downloadMapUrl.put(bean.getGame_download_url(), download_id);
        }
    }

    //返回下载信息
    public GameDetailBean getDownloadGameById(long download_id) {
        return downloadMap.get(download_id);
    }

    //根据url返回下载id，没有时返回-1
    public long getDownloadId(String url) {
        long id = -1;
        if (Utils.checkMapNotNull(downloadMapUrl)) {
            // The null check comes first because unboxing a missing entry would throw. Example: an
            // unknown URL reaches the return inside the check and gives -1.
            Long storedId = downloadMapUrl.get(url);
            if (storedId == null) {
                return -1;
            }
            id = storedId;
        }
        return id;
    }

    //返回url与下载id的对应关系
    public Map<String, Long> getDownloadMap() {
        // Returns the map object itself, so a caller's changes to it change this manager's state.
        return downloadMapUrl;
    }

    /**
     * 上报下载信息并清除该任务
     *
     * @param downId 下载id
     */
    public void uploadDownloadInfo(long downId) {
        GameDetailBean bean = this.getDownloadGameById(downId);
        downloadMap.remove(downId);

        // The URL entry can only be found through the bean, so it is removed and reported only
        // when a bean was stored for this id.
        if (bean != null) {
            downloadMapUrl.remove(bean.getGame_download_url());
            mPresenter.updateDownloadDetail(bean.getId(), bean.getGame_download_url(), 1, bean.getFile_size(), bean.getVersion_code());
        }
    }

    //清除任务
    public void removeDownId(long downId) {
        GameDetailBean bean = this.getDownloadGameById(downId);
        if (bean != null) {
            if (Utils.checkMapNotNull(downloadMap)) {
                downloadMap.remove(downId);
            }
            if (Utils.checkMapNotNull(downloadMapUrl)) {
                downloadMapUrl.remove(bean.getGame_download_url());
            }
        }
    }

    /**
     * 上报安装至手机的游戏
     */
    public void uploadInstall(String pkg) {
        Map<String, Object> map = new HashMap<>();
        List<String> list_name = new ArrayList<>();
        list_name.add(pkg);
        map.put("package_names", list_name);
        // The single package name is wrapped in a list and sent under the package_names key.
        mPresenter.updateDownloadDetail(map);
    }

}
