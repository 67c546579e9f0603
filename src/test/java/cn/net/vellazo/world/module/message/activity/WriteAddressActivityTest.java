/*
 * Runs two Robolectric tests of WriteAddressActivity against the backend started once for the
 * class. Each test signs a user in, has Backend.opened return the intent that routing a
 * write_address link with an eventId starts, and builds the activity from that intent. The region
 * is picked through a dialog whose 确定 button the recursive click helper finds. The first test
 * fills the form, confirms it through AddAddressDialog and reopens the form to read back what the
 * backend kept. The second fills the text fields first and picks the region last, checking that
 * submit turns on either way.
 */
package cn.net.vellazo.world.module.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.message.dialog.AddAddressDialog;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.utils.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The delivery address of a prize against the backend stand-in: the form opens from the prize's link
 * (with its eventId), offers regions, submit is enabled once the form is filled, the address is shown
 * for checking, a confirmed one is sent (an empty remark as "无"), and the form opened again shows the
 * address the backend kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class WriteAddressActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void confirmedAddressIsKeptAndShownAgain() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003002");
        // The intent comes from routing the link, so the activity receives the same extras,
        // eventId 12 among them, as when it is opened from a prize.
        Intent intent = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=write_address&eventId=12"));
        WriteAddressActivity activity = Robolectric.buildActivity(WriteAddressActivity.class, intent).setup().get();
        SettingScreensTest.clickable();
        // The picker is retried inside Backend.until: each attempt opens the latest dialog, clicks
        // its 确定 if present and succeeds only once the address field reads 北京市东城区, so a picker
        // shown before the regions arrived just leads to another try.
        Backend.until("regions offered", () -> {
            activity.tvAddress.performClick();
            ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
            return click(picker, "确定") && "北京市东城区".equals(activity.tvAddress.getText().toString());
        });
        activity.etReceiver.setText("张三");
        activity.etPhone.setText("13800000000");
        // Receiver, phone and region are set but the detail address is empty, so submit stays off;
        // filling the detail in is what enables it.
        assertFalse(activity.tvAddressSubmit.isEnabled());
        activity.etDetailAddress.setText("天河路1号");
        assertTrue(activity.tvAddressSubmit.isEnabled());

        activity.onViewClicked();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof AddAddressDialog);
        // The check dialog joins the picked region and the detail address into one line, 北京市东城区
        // followed by 天河路1号.
        assertTrue(((TextView) check.findViewById(R.id.content)).getText().toString().contains("收货地址：北京市东城区天河路1号"));
        check.findViewById(R.id.submit).performClick();
        // Confirming in the dialog sends the address; the activity finishing is the signal that
        // the send completed.
        Backend.until("address sent", activity::isFinishing);

        // A second activity built from the same intent, so the same eventId 12, must load the
        // address from the backend; the remark was never typed, so it comes back as 无.
        WriteAddressActivity again = Robolectric.buildActivity(WriteAddressActivity.class, intent).setup().get();
        Backend.until("address shown", () -> again.etReceiver.getText().toString().equals("张三"));
        assertEquals("13800000000", again.etPhone.getText().toString());
        assertEquals("北京市东城区", again.tvAddress.getText().toString());
        assertEquals("天河路1号", again.etDetailAddress.getText().toString());
        assertEquals("无", again.etRemark.getText().toString());
    }

    @Test
    public void submitIsEnabledWhenTheRegionIsPickedLast() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003003");
        // A separate user and eventId 13 keep this form apart from the address the other test
        // saves.
        Intent intent = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=write_address&eventId=13"));
        WriteAddressActivity activity = Robolectric.buildActivity(WriteAddressActivity.class, intent).setup().get();
        SettingScreensTest.clickable();
        activity.etReceiver.setText("李四");
        activity.etPhone.setText("13900000000");
        activity.etDetailAddress.setText("中山路2号");
        // All three text fields are filled before the region, so submit is still off; the final
        // assertion needs the enable check to run on region selection as well as on text input.
        assertFalse(activity.tvAddressSubmit.isEnabled());
        Backend.until("regions offered", () -> {
            activity.tvAddress.performClick();
            ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
            return click(picker, "确定") && "北京市东城区".equals(activity.tvAddress.getText().toString());
        });
        assertTrue("submit on once the region is picked", activity.tvAddressSubmit.isEnabled());
    }

    /** Clicks the view showing this text inside the group, if there is one. */
    private static boolean click(ViewGroup group, String text) {
        // Searches depth first in child order: the first TextView whose text matches is clicked
        // and its performClick result returned at once, and a nested group counts only if it
        // clicked a match; false when nothing matches, which makes Backend.until try again.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
            if (v instanceof ViewGroup && click((ViewGroup) v, text)) return true;
        }
        return false;
    }
}
