/*
 * Looks up the single ImUserInfo row whose uid equals the given string and returns null when none
 * matches; greenDAO's unique() throws if several rows share that uid.
 */
package cn.net.vellazo.world.dao.manager;

import cn.net.vellazo.world.dao.ImUserInfo;
import cn.net.vellazo.world.dao.ImUserInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class ImUserInfoManager extends BaseBeanManager<ImUserInfo, Long> {

    public ImUserInfoManager(AbstractDao mDao) {
        super(mDao);
    }

    //查询
    public ImUserInfo queryAccount(String uid) {
        QueryBuilder<ImUserInfo> queryBuilder = mDao.queryBuilder();
        queryBuilder.where(ImUserInfoDao.Properties.Uid.eq(uid));
        return queryBuilder.unique();
    }

}
