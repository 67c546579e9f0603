package cn.net.vellazo.world.module.occupation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Occupations against the backend stand-in: the screen lists the occupation in use and the others
 * owned; a transfer (as the screen's confirm sends it) makes the chosen one the current occupation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MyOccupationActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsOccupationsAndTransfers() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13400000001");
        MyOccupationActivity activity = Robolectric.buildActivity(MyOccupationActivity.class).setup().get();
        Backend.until("occupations", () -> activity.mAdapter.getData().size() > 1);

        List<OccupationBean> rows = activity.mAdapter.getData();
        assertEquals(6, rows.size());
        assertEquals("当前职业", rows.get(0).name);
        assertFalse(rows.get(1).isCanTransfer);
        assertEquals("矿工", rows.get(1).data.name);
        assertEquals("其他职业", rows.get(2).name);
        assertTrue(rows.get(4).isCanTransfer);
        assertEquals(OccupationBean.PROFESSION_BOTTOM, rows.get(5).itemType);

        Map<String, String> transfer = new HashMap<>();
        transfer.put("classes_list_id", String.valueOf(rows.get(4).data.myClasses.id));
        activity.mPresenter.startOccupation(transfer);
        Backend.until("transferred", () -> activity.mAdapter.getData().size() > 1 && "铁匠".equals(activity.mAdapter.getData().get(1).data.name));
    }
}
