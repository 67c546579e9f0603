/*
 * Generic wrapper around one greenDAO AbstractDao whose save, update and delete forward straight
 * to the Dao's insert, update and delete. mDao is protected so subclasses can add queries on the
 * same Dao.
 */
package cn.net.vellazo.world.dao.manager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 各表管理类的基类：持有对应的 Dao，提供增删改
 */
public class BaseBeanManager<T, K> {

    protected AbstractDao<T, K> mDao;

    public BaseBeanManager(AbstractDao<T, K> dao) {
        this.mDao = dao;
    }

    public void save(T item) {
        mDao.insert(item);
    }

    public void update(T item) {
        mDao.update(item);
    }

    public void delete(T item) {
        mDao.delete(item);
    }
}
