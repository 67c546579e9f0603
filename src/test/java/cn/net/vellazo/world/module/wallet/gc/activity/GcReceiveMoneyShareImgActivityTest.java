/*
 * Opens GcReceiveMoneyActivity for a signed-in user and waits for its address text. It then taps
 * the share link and builds GcReceiveMoneyShareImgActivity from the intent that tap started. The
 * share goes through ARouter's launcher, so before the tap the test sets the launcher's static
 * context, calls SettingScreensTest.clickable and sleeps past the navigation interceptor's window.
 */
package cn.net.vellazo.world.module.wallet.gc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Receiving coins against the backend stand-in: the receive screen shows the user's deposit
 * address and its QR code; sharing opens the share image with the same address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GcReceiveMoneyShareImgActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheAddressAndSharesIt() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13100000001");
        GcReceiveMoneyActivity receive = Robolectric.buildActivity(GcReceiveMoneyActivity.class).setup().get();
        TextView address = receive.findViewById(R.id.mTvAddress);
        Backend.until("address", () -> address.getText().length() > 0);
        // The address is "GC" followed by exactly eight lowercase hex digits.
        assertTrue(address.getText().toString().matches("GC[0-9a-f]{8}"));

        // mContext is a static field, hence set(null, …). Pointing it at the Robolectric
        // application makes the started activity show up in that application's shadow.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        SettingScreensTest.clickable();
        // PreventContinuousInterceptor drops a navigation within 500 ms of the previous one
        Thread.sleep(600);
        receive.findViewById(R.id.mTvShareAdress).performClick();
        // A one-element array lets the lambda keep the intent, because captured locals must be
        // effectively final. getNextStartedActivity removes the intent it returns, so the first
        // non-null one has to be stored.
        Intent[] next = new Intent[1];
        Backend.until("share image", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        GcReceiveMoneyShareImgActivity share = Robolectric.buildActivity(GcReceiveMoneyShareImgActivity.class, next[0]).setup().get();
        assertEquals(address.getText().toString(), ((TextView) share.findViewById(R.id.mTvAddress)).getText().toString());
        // A non-null drawable shows the QR image was set for the address.
        assertNotNull(((ImageView) share.findViewById(R.id.mIvAddressQrCode)).getDrawable());
    }
}
