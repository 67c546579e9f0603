/*
 * Checks PublicWebViewActivity, ShopWebViewActivity and PublicWebViewFragment through the object
 * each registers as the "Android" JavaScript interface. The tests call its getInfoWithJS and
 * performProcess methods by reflection, as page script would. Bridge commands are JSON strings
 * with a method name and its data. Their effects are read from the next started intent (taken from
 * SettingScreensTest.nextStarted), the finishing state, the last loaded URL or the views.
 * Backend.start and Backend.stop bracket the class, and every test except the title test signs in
 * first.
 */
package cn.net.vellazo.world.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;

import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The public web view: its page reads the signed-in user (as the backend stand-in made it) and
 * drives the screen through the "Android" bridge; a jump opens the page and closes this one; its task
 * centre action opens a new MainActivity on the signed-in mine tab. An outside page, in the activity,
 * the fragment or the shop's web view, gets no user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PublicWebViewActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void pageReadsTheUserAndJumpsThroughTheBridge() throws Exception {
        UserBean user = Backend.signIn(RuntimeEnvironment.getApplication(), "13700003006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", "https://docs.example/event");
        PublicWebViewActivity activity = Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.public_webview);

        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        // The bridge is only known here as Object, so its methods are found by name through
        // reflection, and setAccessible lets the call through even if the bridge's class is not
        // public.
        Method info = bridge.getClass().getMethod("getInfoWithJS");
        info.setAccessible(true);
        // getInfoWithJS returns a JSON string; its token, uid and userName must match the user
        // Backend.signIn returned, with the numeric id compared as text.
        JSONObject seen = new JSONObject((String) info.invoke(bridge));
        assertEquals(user.getToken(), seen.getString("token"));
        assertEquals(String.valueOf(user.getId()), seen.getString("uid"));
        assertEquals(user.getName(), seen.getString("userName"));
        Method perform = bridge.getClass().getMethod("performProcess", String.class);
        perform.setAccessible(true);
        // A gotoPage command for page jumpModule carries the next url and finishPage true, so it
        // must both start a screen with that url and finish this one.
        perform.invoke(bridge, "{\"method\":\"gotoPage\",\"data\":{\"page\":\"jumpModule\",\"url\":\"https://docs.example/next\",\"finishPage\":true}}");
        Intent opened = SettingScreensTest.nextStarted();
        // The started intent must carry the jump's url under the url extra.
        assertEquals("https://docs.example/next", opened.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOutsidePageALinkNamesLoadsWithoutTheUser() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003006");
        // Both activity classes go through the same checks, and each class's simple name is the
        // assertion message, so a failure names the screen.
        for (Class<? extends Activity> page : Arrays.asList(PublicWebViewActivity.class, ShopWebViewActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
                    .setData(Uri.parse("https://app.example/go?url2=https%3A%2F%2Fnews.example%2Funboxing"));
            // Only create() is run, which is enough for the web view to have loaded its page and
            // registered its bridge.
            WebView webView = Robolectric.buildActivity(page, intent).create().get().findViewById(R.id.public_webview);
            assertEquals("https://news.example/unboxing", shadowOf(webView).getLastLoadedUrl());
            Object bridge = shadowOf(webView).getJavascriptInterface("Android");
            Method info = bridge.getClass().getMethod("getInfoWithJS");
            info.setAccessible(true);
            // For this outside page getInfoWithJS must return null, even though a user is signed
            // in.
            assertNull(page.getSimpleName(), info.invoke(bridge));
        }
    }

    @Test
    public void aPageTheFragmentGoesOnToGetsTheUserOnlyOnTheAppsHosts() throws Exception {
        UserBean user = Backend.signIn(RuntimeEnvironment.getApplication(), "13700003006");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup, so the fragment added later inflates
        // under AppTheme.
        host.get().setTheme(R.style.AppTheme);
        PublicWebViewFragment fragment = PublicWebViewFragment.newInstance("https://h5.app.example/task/list");
        // commitNow attaches the fragment synchronously, so its view and web view exist on the
        // next line.
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = fragment.getView().findViewById(R.id.web_view);
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        Method info = bridge.getClass().getMethod("getInfoWithJS");
        info.setAccessible(true);
        // The fragment starts on an h5.app.example page, so the bridge hands out the signed-in
        // user's token.
        assertEquals(user.getToken(), new JSONObject((String) info.invoke(bridge)).getString("token"));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://news.example/unboxing")); // the web view goes on to it
        // onPageStarted is called directly because the shadow web view does not run the navigation
        // itself; once it has run, the bridge must refuse the user info.
        client.onPageStarted(webView, "https://news.example/unboxing", null);
        assertNull(info.invoke(bridge));
    }

    @Test
    public void goingToTheTaskCentreOpensTheSignedInMineTab() throws Exception {
        UserBean user = Backend.signIn(RuntimeEnvironment.getApplication(), "13700003006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", "https://docs.example/event");
        PublicWebViewActivity activity = Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.public_webview)).getJavascriptInterface("Android");
        Method perform = bridge.getClass().getMethod("performProcess", String.class);
        perform.setAccessible(true);
        // gotoTaskCenter takes no further data, and the intent it starts is used to build a fresh
        // MainActivity.
        perform.invoke(bridge, "{\"method\":\"gotoPage\",\"data\":{\"page\":\"gotoTaskCenter\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SettingScreensTest.nextStarted()).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(MainActivity.TAB_MINE, pager.getCurrentItem());
        // The name view is taken from the mine tab's fragment held by the pager's MainFragAdapter.
        TextView name = ((MainFragAdapter) pager.getAdapter()).getItem(MainActivity.TAB_MINE).getView().findViewById(R.id.tv_user_name);
        // The mine tab fills in the user name after setup, so the check waits until the view shows
        // the signed-in user's username.
        Backend.until("the centre", () -> user.getUsername().equals(name.getText().toString()));
    }

    @Test
    public void pageTitleSetFromTheBridgeThreadIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", "https://docs.example/event");
        PublicWebViewActivity activity = Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.public_webview)).getJavascriptInterface("Android");
        Method perform = bridge.getClass().getMethod("performProcess", String.class);
        perform.setAccessible(true);
        // The one-element array lets the background thread pass its failure back to the test
        // thread; invoke wraps what the bridge throws, so the cause is kept when there is one.
        Throwable[] thrown = new Throwable[1];
        // performProcess is called off the main thread, as WebView calls JavaScript interface
        // methods, so the screen itself must move the title change onto the main thread.
        Thread bridgeThread = new Thread(() -> {
            try {
                perform.invoke(bridge, "{\"method\":\"getPageTitle\",\"data\":{\"pageTitle\":\"新标题\"}}");
            } catch (Throwable t) {
                thrown[0] = t.getCause() != null ? t.getCause() : t;
            }
        });
        bridgeThread.start();
        // join waits for the call to end, so thrown[0] holds its outcome before the assertion
        // reads it.
        bridgeThread.join();
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        // The title may reach tv_text1 only once the main thread has run the update, so the check
        // waits for 新标题 to show.
        Backend.until("the title", () -> "新标题".equals(((TextView) activity.findViewById(R.id.tv_text1)).getText().toString()));
    }

}
