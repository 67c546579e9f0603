package cn.net.vellazo.world.module.occupation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationResponseBean;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Occupations: the current one heads the list without a transfer button, the others follow with
 * one, the shop row ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MyOccupationActivityTest {

    @Test
    public void listsCurrentAndOtherOccupations() {
        MyOccupationActivity activity = Robolectric.buildActivity(MyOccupationActivity.class).setup().get();
        BaseResponse<MyOccupationResponseBean> reply = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":{"
                + "\"usingClasses\":{\"id\":\"1\",\"name\":\"矿工\"},"
                + "\"allClasses\":[{\"id\":\"1\",\"name\":\"矿工\"},{\"id\":\"2\",\"name\":\"铁匠\"}]}}",
                new TypeToken<BaseResponse<MyOccupationResponseBean>>() {}.getType());
        activity.onRefreshSuccess(reply);

        List<OccupationBean> rows = activity.mAdapter.getData();
        assertEquals(6, rows.size());
        assertEquals("当前职业", rows.get(0).name);
        assertFalse(rows.get(1).isCanTransfer);
        assertEquals("其他职业", rows.get(2).name);
        assertTrue(rows.get(4).isCanTransfer);
        assertEquals("铁匠", rows.get(4).data.name);
        assertEquals(OccupationBean.PROFESSION_BOTTOM, rows.get(5).itemType);

    }
}
