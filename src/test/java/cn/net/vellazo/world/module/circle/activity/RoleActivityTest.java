package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.eventbus.UpdateRolenameEB;
import cn.net.vellazo.world.eventbus.UpdateRolepermissEB;
import cn.net.vellazo.world.module.circle.mvp.CircleRolePresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Editing a manager title: the name and permissions chosen on their screens are saved for that
 * title of the circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RoleActivityTest {

    @Test
    public void savesTheRenamedTitleWithItsPermissions() {
        RoleBean.ManagermapListBean role = new RoleBean.ManagermapListBean();
        role.setId(3);
        role.setRoleName("版主");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoleActivity.class)
                .putExtra("circleId", 7).putExtra("managerRole", role);
        RoleActivity activity = Robolectric.buildActivity(RoleActivity.class, intent).setup().get();
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        activity.mPresenter = new CircleRolePresenter(activity) {
            @Override
            public void commitRoleInfo(Map<String, Object> params) {
                sent[0] = params;
            }
        };

        EventBus.getDefault().post(new UpdateRolenameEB("副版主"));
        EventBus.getDefault().post(new UpdateRolepermissEB(new String[]{"CL001", "CL015"}));
        activity.findViewById(R.id.rightTv).performClick();

        assertEquals(7, sent[0].get("circleId"));
        assertEquals(3, sent[0].get("id"));
        assertEquals("副版主", sent[0].get("roleName"));
        assertArrayEquals(new String[]{"CL001", "CL015"}, (String[]) sent[0].get("powerIds"));
    }
}
