/*
 * Records circles per user in the MainCircleRecordBean table. saveOrUpdateItem inserts or replaces
 * the row for a circle id, and select returns a user's most recent records.
 */
package cn.net.vellazo.world.dao.manager;

import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.dao.MainCircleRecordBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class MainCircleRecordManager extends BaseBeanManager<MainCircleRecordBean, Long> {

    public MainCircleRecordManager(AbstractDao mDao) {
        super(mDao);
    }

    //保存或更新
    public void saveOrUpdateItem(MainCircleRecordBean infobean) {
        // A null bean is skipped without any write.
        if (infobean != null) {
            QueryBuilder<MainCircleRecordBean> queryBuilder = mDao.queryBuilder();
            queryBuilder.where(MainCircleRecordBeanDao.Properties.CircleId.eq(infobean.getCircleId()));
            MainCircleRecordBean unique = queryBuilder.unique();
            if (unique == null) {
                save(infobean);
            } else {
                // Copying the stored primary key onto the incoming bean is what lets update target
                // the matched row; the lookup uses circle id only, not user id.
                infobean.setId(unique.getId());
                update(infobean);
            }
        }
    }

    //查询
    public List<MainCircleRecordBean> select(long uid) {
        QueryBuilder<MainCircleRecordBean> queryBuilder = mDao.queryBuilder();
        // The limit is applied after the ordering below, so with 15 matching rows the 10 with the
        // highest RecordTime come back.
        queryBuilder.limit(10);
        queryBuilder.where(MainCircleRecordBeanDao.Properties.UserId.eq(uid));
        queryBuilder.orderDesc(MainCircleRecordBeanDao.Properties.RecordTime);
        return queryBuilder.list();
    }

}
