/*
 * Hands out one shared instance of each of the four database managers, creating each lazily. Each
 * getter is synchronized on the factory. On its first call it builds its manager from the matching
 * DAO of the DaoManager session for the application, and later calls return that same object.
 */
package cn.net.vellazo.world.dao.manager;

import cn.net.vellazo.world.GfanApplication;

public class ManagerFactory {
    /**
     * Created on the first getInstance call, with one null check outside the class lock and one
     * inside it.
     */
    private static ManagerFactory mInstance;

    //IM
    ImUserInfoManager imUserInfoManager;
    //存储
    CacheManager cacheManager;
    //本地草稿
    PostEditManager postEditManager;
    //记录圈子
    MainCircleRecordManager mainCircleRecordManager;

    public static ManagerFactory getInstance() {
        if (mInstance == null) {
            synchronized (ManagerFactory.class) {
                if (mInstance == null) {
                    mInstance = new ManagerFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized so that two threads making a first call cannot each build a manager; the same
     * holds for the getters below.
     */
    public synchronized ImUserInfoManager getImUserInfoManager() {
        if (imUserInfoManager == null) {
            imUserInfoManager = new ImUserInfoManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getImUserInfoDao());
        }
        return imUserInfoManager;
    }

    public synchronized CacheManager getCacheInfoManager() {
        if (cacheManager == null) {
            cacheManager = new CacheManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getCacheInfoDao());
        }
        return cacheManager;
    }

    public synchronized PostEditManager getPostEditManager() {
        if (postEditManager == null) {
            postEditManager = new PostEditManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getPostEditInfoDao());
        }
        return postEditManager;
    }

    public synchronized MainCircleRecordManager getMainCircleRecordManager() {
        if (mainCircleRecordManager == null) {
            mainCircleRecordManager = new MainCircleRecordManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getMainCircleRecordBeanDao());
        }
        return mainCircleRecordManager;
    }

}
