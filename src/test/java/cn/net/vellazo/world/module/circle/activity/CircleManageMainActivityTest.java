package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerMainPresenter;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The circle management screen shows the circle from its bean, offers the manager rows only to
 * managers, and sends the message-notification switch to the presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleManageMainActivityTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static CircleManagerBean circle(boolean manager) {
        CircleManagerBean bean = new CircleManagerBean();
        bean.setCircleId(7);
        bean.setCircleName("机友圈");
        bean.setCircleAbstract("聊聊手机");
        bean.setNotice("本周六线下聚会");
        bean.setNumber(42);
        bean.setStatus(1);
        bean.setCircleUser(manager);
        bean.setLeaguerName("小明");
        bean.setAllowPush("1");
        bean.setAuthorizeStatus("0");
        if (manager) {
            CircleBaseBean.PowersBean setting = new CircleBaseBean.PowersBean();
            setting.setId("CL015");
            bean.setPowersBeanList(Collections.singletonList(setting));
        }
        return bean;
    }

    private static CircleManageMainActivity open(CircleManagerBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleManageMainActivity.class)
                .putExtra("circlemanageBean", bean);
        return Robolectric.buildActivity(CircleManageMainActivity.class, intent).setup().get();
    }

    @Test
    public void memberSeesTheCircleButNoManagerRows() {
        CircleManageMainActivity activity = open(circle(false));

        assertEquals("机友圈", activity.tvName.getText().toString());
        assertEquals("本周六线下聚会", activity.tvPlacard.getText().toString());
        assertTrue(activity.tvMemberNumber.getText().toString().contains("42"));
        assertEquals("小明", activity.mycardNickNameTV.getText().toString());
        assertTrue(activity.notificationSwitch.isChecked());
        assertEquals(View.GONE, activity.manageSettingRL.getVisibility());
        assertEquals(View.GONE, activity.autoReplyRL.getVisibility());
        assertEquals(View.GONE, activity.rlPublicApply.getVisibility());
    }

    @Test
    public void managerSeesSettingsAndApplicationStateAndTurnsNotificationsOff() {
        CircleManageMainActivity activity = open(circle(true));
        assertEquals(View.VISIBLE, activity.manageSettingRL.getVisibility());
        assertEquals(View.VISIBLE, activity.rlPublicApply.getVisibility());
        assertEquals("审核中", activity.tvStatusApply.getText().toString());

        final Map<?, ?>[] sent = new Map<?, ?>[1];
        activity.mPresenter = new CircleManagerMainPresenter(activity) {
            @Override
            public void changeStatus(Map<String, Object> params) {
                sent[0] = params;
            }
        };
        activity.notificationSwitch.performClick();
        assertFalse(activity.notificationSwitch.isChecked());
        assertEquals(7, sent[0].get("circleId"));
        assertEquals("0", sent[0].get("allowPush"));

        // A refused change puts the switch back.
        activity.onFailureChangeStatus("失败");
        assertTrue(activity.notificationSwitch.isChecked());
    }
}
