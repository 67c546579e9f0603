package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.UserTipOffInfoBean;
import cn.net.vellazo.world.eventbus.TipOffUserCheckBoxEB;
import cn.net.vellazo.world.module.circle.mvp.TipOffUserPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reporting a user: a reason from the list or an own reason is sent with the reported uid; with
 * neither nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TipOffUserActivityTest {

    @Test
    public void sendsTheChosenReasonOrTheOwnOneForTheUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipOffUserActivity.class).putExtra("uid", 5);
        TipOffUserActivity activity = Robolectric.buildActivity(TipOffUserActivity.class, intent).setup().get();
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        activity.mPresenter = new TipOffUserPresenter(activity) {
            @Override
            public void tipOffUser(Map<String, Object> params) {
                sent[0] = params;
            }
        };
        List<UserTipOffInfoBean> reasons = new Gson().fromJson("[{\"id\":1,\"name\":\"广告\"},{\"id\":2,\"name\":\"辱骂他人\"}]",
                new TypeToken<List<UserTipOffInfoBean>>() {}.getType());
        activity.onOkGetTipOffInfo(reasons);

        activity.toCommit();
        assertNull("nothing chosen, nothing sent", sent[0]);

        EventBus.getDefault().post(new TipOffUserCheckBoxEB(1));
        activity.toCommit();
        assertEquals(5, sent[0].get("uid"));
        assertEquals(2, sent[0].get("impeachId"));

        activity.toEditOtherReason();
        assertEquals(View.VISIBLE, activity.rlOther.getVisibility());
        activity.etOtherReason.setText("冒充官方");
        assertEquals("4/200", activity.fontNumLabel.getText().toString());
        activity.toCommit();
        assertEquals(0, sent[0].get("impeachId"));
        assertEquals("冒充官方", sent[0].get("content"));

        activity.onOkTipOff();
        assertTrue(activity.isFinishing());
    }
}
