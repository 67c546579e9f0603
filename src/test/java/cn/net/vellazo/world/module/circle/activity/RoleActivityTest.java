package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.eventbus.UpdateRolenameEB;
import cn.net.vellazo.world.eventbus.UpdateRolepermissEB;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A circle's manager titles against the backend stand-in: a title added with its permissions is
 * listed, and renamed in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RoleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    static void save(Intent intent, String name) {
        RoleActivity edit = Robolectric.buildActivity(RoleActivity.class, intent).setup().get();
        EventBus.getDefault().post(new UpdateRolenameEB(name));
        EventBus.getDefault().post(new UpdateRolepermissEB(new String[]{"CL001", "CL015"}));
        edit.findViewById(R.id.rightTv).performClick();
        Backend.until("saved", edit::isFinishing);
    }

    @SuppressWarnings("unchecked")
    private static List<RoleBean.ManagermapListBean> titles(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, RoleListActivity.class).putExtra("circleId", circleId);
        RoleListActivity list = Robolectric.buildActivity(RoleListActivity.class, intent).setup().get();
        Backend.until("titles", () -> list.manageRoleRV.getAdapter() != null);
        return ((BaseQuickAdapter<RoleBean.ManagermapListBean, ?>) list.manageRoleRV.getAdapter()).getData();
    }

    @Test
    public void addsAndRenamesAManagerTitle() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003007");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "头衔圈");
        save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "版主");
        List<RoleBean.ManagermapListBean> titles = titles(ctx, circleId);
        assertEquals(1, titles.size());
        assertEquals("版主", titles.get(0).getRoleName());
        assertEquals(2, titles.get(0).getPowers().size());

        save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId).putExtra("managerRole", titles.get(0)), "副版主");
        titles = titles(ctx, circleId);
        assertEquals(1, titles.size());
        assertEquals("副版主", titles.get(0).getRoleName());
    }
}
