/*
 * Exercises three greenDAO-backed managers against a fresh in-memory database opened before each
 * test. Each test works through a manager and then counts rows through the session's DAO. This
 * shows that saving an existing key replaces its row instead of adding one, and that listing is
 * limited separately from storage.
 */
package cn.net.vellazo.world.dao.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.dao.DaoMaster;
import cn.net.vellazo.world.dao.DaoSession;
import cn.net.vellazo.world.dao.PostEditInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The managers over a real SQLite database opened through greenDAO's DevOpenHelper (in memory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoManagersTest {

    private DaoSession session;

    @Before
    public void openDatabase() {
        // A new helper per test, with a null database name, gives each test empty tables.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    @Test
    public void cacheManagerStoresReadsBackAndUpdatesOneRowPerKey() {
        CacheManager cache = new CacheManager(session.getCacheInfoDao());
        // A key with no row reads back as an empty string, not null.
        assertEquals("", cache.queryValue("home_concern_cache"));

        cache.saveOrUpdate("home_concern_cache", "{\"a\":1}");
        assertEquals("{\"a\":1}", cache.queryValue("home_concern_cache"));

        cache.saveOrUpdate("home_concern_cache", "{\"a\":2}");
        assertEquals("{\"a\":2}", cache.queryValue("home_concern_cache"));
        // Two saves under one key leave one row.
        assertEquals(1, session.getCacheInfoDao().count());
        assertNotNull(cache.query("home_concern_cache").getUpDateTime());
    }

    @Test
    public void postEditManagerKeysDraftsByCreateTime() {
        PostEditManager drafts = new PostEditManager(session.getPostEditInfoDao());
        PostEditInfo draft = new PostEditInfo();
        draft.createTime = "1600000000000";
        draft.title = "first";
        draft.topId = 7;
        draft.category_ids = "[3,9]";
        drafts.saveOrUpdateItem(draft);

        PostEditInfo edited = new PostEditInfo();
        edited.createTime = "1600000000000";
        edited.title = "second";
        drafts.saveOrUpdateItem(edited);

        assertEquals(1, session.getPostEditInfoDao().count());
        // Clearing the session's identity scope makes the next query read the row from the
        // database instead of returning a cached entity.
        session.clear();
        PostEditInfo stored = drafts.query("1600000000000");
        assertEquals("second", stored.title);
        // edited never set topId, so its default 0 replaces the 7 from the first draft.
        assertEquals("an update replaces the whole row", 0, stored.topId);
        assertNotNull(stored.getUpDateTime());

        drafts.delete("1600000000000");
        assertNull(drafts.query("1600000000000"));
    }

    @Test
    public void circleRecordsAreKeptPerCircleAndListedNewestFirstForTheUser() {
        MainCircleRecordManager records = new MainCircleRecordManager(session.getMainCircleRecordBeanDao());
        for (int i = 1; i <= 12; i++) {
            // Twelve records for user 5, with values rising with i, plus one row for user 6 in the
            // next line.
            records.saveOrUpdateItem(new MainCircleRecordBean(null, "logo" + i, "circle" + i, i, 1000L + i, i, 5L));
        }
        records.saveOrUpdateItem(new MainCircleRecordBean(null, "logo", "other user", 1, 5000L, 99, 6L));
        // Visiting circle 3 again moves it to the front without adding a row.
        records.saveOrUpdateItem(new MainCircleRecordBean(null, "logo3", "circle3", 3, 9000L, 3, 5L));

        // select returns at most 10 of user 5's 12 rows, newest first: circle 3 after its revisit,
        // then 12. The table still holds all 13 rows.
        List<MainCircleRecordBean> list = records.select(5L);
        assertEquals(10, list.size());
        assertEquals(3, list.get(0).getCircleId());
        assertEquals(12, list.get(1).getCircleId());
        assertEquals(13, session.getMainCircleRecordBeanDao().count());
    }
}
