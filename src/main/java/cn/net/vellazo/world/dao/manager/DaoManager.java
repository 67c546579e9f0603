/*
 * Lazily builds one process-wide DaoSession over the database file gfan.db. getInstance uses
 * double-checked locking on a volatile field, so concurrent first calls create a single instance,
 * and only the application context is kept, so no activity is retained. Calls after the first
 * ignore their context argument.
 */
package cn.net.vellazo.world.dao.manager;

import android.content.Context;

import cn.net.vellazo.world.dao.DaoMaster;
import cn.net.vellazo.world.dao.DaoSession;

/**
 * 打开数据库并持有唯一的 DaoSession
 */
public class DaoManager {

    private static final String DB_NAME = "gfan.db";
    private static volatile DaoManager mInstance;
    private final DaoSession mDaoSession;

    private DaoManager(Context context) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive a schema upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager(context);
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
