package cn.net.vellazo.world.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The public web view: its page drives it through the "Android" bridge; a jump opens the page
 * and closes this one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PublicWebViewActivityTest {

    @Test
    public void pageJumpsThroughTheBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", "https://docs.example/event");
        PublicWebViewActivity activity = Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.public_webview);

        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        Method perform = bridge.getClass().getMethod("performProcess", String.class);
        perform.setAccessible(true);
        perform.invoke(bridge, "{\"method\":\"gotoPage\",\"data\":{\"page\":\"jumpModule\",\"url\":\"https://docs.example/next\",\"finishPage\":true}}");
        Intent opened = nextStarted();
        assertEquals("https://docs.example/next", opened.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    /** ARouter runs its interceptors off the main thread, so the start arrives a little later. */
    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        return null;
    }
}
