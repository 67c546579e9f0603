/*
 * Keeps string values by key in the CacheInfo table through the DAO held by the base manager.
 * saveOrUpdate finds the row for a key and then either inserts through save or rewrites that row.
 * queryValue reads a value back and gives an empty string on a miss.
 */
package cn.net.vellazo.world.dao.manager;

import cn.net.vellazo.world.dao.CacheInfo;
import cn.net.vellazo.world.dao.CacheInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class CacheManager extends BaseBeanManager<CacheInfo, Long> {

    public CacheManager(AbstractDao mDao) {
        super(mDao);
    }

    //保存或更新
    public void saveOrUpdate(String key, String value) {
        QueryBuilder<CacheInfo> queryBuilder = mDao.queryBuilder();
        queryBuilder.where(CacheInfoDao.Properties.Key.eq(key));
        // greenDAO's unique() returns null when nothing matches and throws if several rows share
        // the key.
        CacheInfo unique = queryBuilder.unique();
        if (unique == null) {
            save(key, value);
        } else {
            unique.setKey(key);
            unique.setValue(value);
            // Only upDateTime is stamped on this path, as epoch milliseconds in text form, so
            // createTime keeps its first value.
            unique.setUpDateTime(String.valueOf(System.currentTimeMillis()));
            this.update(unique);
        }
    }

    public void save(String key, String value) {
        CacheInfo info = new CacheInfo();
        info.setKey(key);
        info.setValue(value);
        info.setCreateTime(String.valueOf(System.currentTimeMillis()));
        // No lookup runs first, so calling save directly with a key that is already stored adds a
        // second row for it.
        this.save(info);
    }

    public CacheInfo query(String key) {
        QueryBuilder<CacheInfo> queryBuilder = mDao.queryBuilder();
        queryBuilder.where(CacheInfoDao.Properties.Key.eq(key));
        return queryBuilder.unique();
    }

    public String queryValue(String key) {
        QueryBuilder<CacheInfo> queryBuilder = mDao.queryBuilder();
        queryBuilder.where(CacheInfoDao.Properties.Key.eq(key));
        CacheInfo unique = queryBuilder.unique();
        if (unique == null) {
            return "";
        } else {
            return unique.getValue();
        }
    }
}
