package cn.net.vellazo.world.module.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.message.dialog.AddAddressDialog;
import cn.net.vellazo.world.module.message.mvp.WriteAddressPresenter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The delivery address of a prize: submit is enabled once the form is filled, the address is shown
 * for checking first, and only a confirmed one is sent for the event (an empty remark as "无").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WriteAddressActivityTest {

    @Test
    public void confirmedAddressIsSentForTheEvent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteAddressActivity.class).putExtra("eventId", 12);
        WriteAddressActivity activity = Robolectric.buildActivity(WriteAddressActivity.class, intent).setup().get();
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        activity.mPresenter = new WriteAddressPresenter(activity) {
            @Override
            public void addAddressData(Map<String, Object> map) {
                sent[0] = map;
            }
        };
        activity.tvAddress.setText("广东省广州市");
        activity.etReceiver.setText("张三");
        activity.etPhone.setText("13800000000");
        assertFalse(activity.tvAddressSubmit.isEnabled());
        activity.etDetailAddress.setText("天河路1号");
        assertTrue(activity.tvAddressSubmit.isEnabled());

        activity.onViewClicked();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof AddAddressDialog);
        assertTrue(((TextView) check.findViewById(R.id.content)).getText().toString().contains("收货地址：广东省广州市天河路1号"));
        check.findViewById(R.id.cancel).performClick();
        assertNull("sent without confirming", sent[0]);

        activity.onViewClicked();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(12, sent[0].get("eventId"));
        assertEquals("张三", sent[0].get("name"));
        assertEquals("13800000000", sent[0].get("phone"));
        assertEquals("广东省广州市", sent[0].get("address"));
        assertEquals("天河路1号", sent[0].get("addressDetail"));
        assertEquals("无", sent[0].get("remark"));
    }
}
