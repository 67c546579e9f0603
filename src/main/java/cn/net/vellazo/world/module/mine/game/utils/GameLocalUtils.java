/*
 * Keeps a list of game entries, keyed only by package name, as JSON in the cache store under
 * CfSpUtils.SP_GAME_HAS. Both addGame and removeGame read the stored string, parse it into
 * GameDetailBean objects, change the list in memory and write the whole list back. Callers usually
 * reach it through getInstance, which lazily creates one shared object holding the cache manager
 * from ManagerFactory.
 */
package cn.net.vellazo.world.module.mine.game.utils;

import android.text.TextUtils;

import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GameLocalUtils {

    /**
     * Created once inside getInstance under a lock on the class, then returned on every later
     * call.
     */
    private static GameLocalUtils instance;
    private final CacheManager cacheInfoManager;

    public static GameLocalUtils getInstance() {
        if (instance == null) {
            synchronized (GameLocalUtils.class) {
                if (instance == null) {
                    instance = new GameLocalUtils();
                }
            }
        }
        return instance;
    }

    public GameLocalUtils() {
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    public void addGame(String packageName) {
        String gameListJson = cacheInfoManager.queryValue(CfSpUtils.SP_GAME_HAS);
        List<GameDetailBean> gameList;
        // A missing or empty stored value means no games yet, so the add starts from an empty
        // list.
        if (TextUtils.isEmpty(gameListJson)) {
            gameList = new ArrayList<>();
        } else {
            gameList = JsonUtils.fromJsonList(gameListJson, GameDetailBean.class);
        }
        boolean isHaveGame = false;
        if (Utils.checkListNotNull(gameList)) {
            for (GameDetailBean bean : gameList) {
                // Any entry with the same package name marks the game as present; the loop does
                // not stop early, but the flag only ever turns true.
                if (bean.getPackage_name().equals(packageName)) {
                    isHaveGame = true;
                }
            }
        }
        if (!isHaveGame) {
            GameDetailBean bean = new GameDetailBean();
            bean.setPackage_name(packageName);
            // Inserted at the front, so the newest game comes first: stored [a, b] plus c is saved
            // as [c, a, b].
            gameList.add(0, bean);
            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_GAME_HAS, JsonUtils.toJson(gameList));
        }
    }

    public void removeGame(String packageName) {

        try {
            String gameListJson = cacheInfoManager.queryValue(CfSpUtils.SP_GAME_HAS);
            List<GameDetailBean> gameList;
            if (TextUtils.isEmpty(gameListJson)) {
                gameList = new ArrayList<>();
            } else {
                gameList = JsonUtils.fromJsonList(gameListJson, GameDetailBean.class);
            }
            if (Utils.checkListNotNull(gameList)) {
                for (GameDetailBean bean : gameList) {
                    if (bean.getPackage_name().equals(packageName)) {
                        // Only the first match is removed, and the loop stops at once so the
                        // iteration does not continue over the list it just changed.
                        gameList.remove(bean);
                        break;
                    }
                }
                // The list is written back even when no entry matched.
                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_GAME_HAS, JsonUtils.toJson(gameList));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
    }
}
