/*
 * Manages local post drafts in the PostEditInfo table, with createTime as each draft's lookup key.
 * saveOrUpdateItem, delete and query all match on createTime. select lists every draft, largest
 * createTime first.
 */
package cn.net.vellazo.world.dao.manager;

import android.text.TextUtils;

import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.PostEditInfoDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class PostEditManager extends BaseBeanManager<PostEditInfo, Long> {

    public PostEditManager(AbstractDao mDao) {
        super(mDao);
    }

    //保存或更新
    public void saveOrUpdateItem(PostEditInfo infoinfo) {
        if (infoinfo != null) {
            QueryBuilder<PostEditInfo> queryBuilder = mDao.queryBuilder();
            queryBuilder.where(PostEditInfoDao.Properties.CreateTime.eq(infoinfo.getCreateTime()));
            PostEditInfo unique = queryBuilder.unique();
            if (unique == null) {
                save(infoinfo);
            } else {
                // Reusing the stored id makes update rewrite the existing draft; upDateTime is
                // stamped only on this path.
                infoinfo.setId(unique.getId());
                infoinfo.setUpDateTime(String.valueOf(System.currentTimeMillis()));
                update(infoinfo);
            }
        }
    }

    //删除
    public void delete(String createTime) {
        // TextUtils.isEmpty treats null and empty alike, so neither one reaches the query.
        if (TextUtils.isEmpty(createTime)) return;
        QueryBuilder<PostEditInfo> queryBuilder = mDao.queryBuilder();
        queryBuilder.where(PostEditInfoDao.Properties.CreateTime.eq(createTime));
        PostEditInfo unique = queryBuilder.unique();
        if (unique != null) {
            // This call goes to the inherited entity overload, not to this String method, because
            // unique is a PostEditInfo.
            delete(unique);
        }
    }

    //查询
    public PostEditInfo query(String createTime) {
        QueryBuilder<PostEditInfo> queryBuilder = mDao.queryBuilder();
        queryBuilder.where(PostEditInfoDao.Properties.CreateTime.eq(createTime));
        return queryBuilder.unique();
    }

    //查询所有
    public List<PostEditInfo> select() {
        QueryBuilder<PostEditInfo> queryBuilder = mDao.queryBuilder();
        // Ordering is on the stored createTime values, and with no limit every draft is loaded.
        queryBuilder.orderDesc(PostEditInfoDao.Properties.CreateTime);
        return queryBuilder.list();
    }

}
