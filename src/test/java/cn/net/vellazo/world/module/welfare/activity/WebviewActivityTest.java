/*
 * Builds WebviewActivity with a url extra and checks, through the Robolectric shadow of the
 * activity's webView field, that the web view's last loaded URL is exactly that url.
 */
package cn.net.vellazo.world.module.welfare.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The welfare web page opens the url given to its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WebviewActivityTest {

    @Test
    public void loadsTheRoutedUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "https://h5.app.example/welfare");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The comparison is exact, so an added query or a rewritten scheme would fail it.
        assertEquals("https://h5.app.example/welfare", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
