/*
 * One test opens PublicWebViewActivity and takes the object registered as the WebView's "Android"
 * JavaScript interface. It calls performProcess on it by reflection with a gotoPage command of
 * type jumpModule. The command's url carries page=gfan_show_image and the picture's encoded
 * address. The intent this opens builds ShowPictureActivity. Once Glide's request for the picture
 * completes, its position and size are checked against the back button and the content view.
 */
package cn.net.vellazo.world.module.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.webview.PublicWebViewActivity;

import com.bumptech.glide.request.Request;

import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The picture page, opened by a web page's picture link (a jump to the page gfan_show_image with the picture's url): the
 * picture the stand-in serves fills the page's room under its back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ShowPictureActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsThePictureAcrossThePageUnderItsBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", "https://docs.example/event");
        PublicWebViewActivity web = Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
        // The shadow WebView hands back the same object the activity registered under "Android",
        // so the call below goes through the page's real bridge.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.public_webview)).getJavascriptInterface("Android");
        Method perform = bridge.getClass().getMethod("performProcess", String.class);
        // setAccessible lets invoke work even when the bridge's class itself is not public.
        perform.setAccessible(true);
        Intent opened = Backend.opened(() -> {
            try {
                // The picture address is percent-encoded, so its colon and slashes stay inside a
                // single url parameter of the outer address.
                perform.invoke(bridge, "{\"method\":\"gotoPage\",\"data\":{\"page\":\"jumpModule\",\"url\":"
                        + "\"https://docs.example/show?page=gfan_show_image&url=https%3A%2F%2Fgateway.example%2Fad%2Fpop_home.png\"}}");
            } catch (Exception e) {
                // A reflection failure is rethrown as an AssertionError so the test fails with its
                // cause.
                throw new AssertionError(e);
            }
        });
        ShowPictureActivity page = Robolectric.buildActivity(ShowPictureActivity.class, opened).setup().get();
        ImageView picture = page.findViewById(R.id.show_iamge);
        View back = page.findViewById(R.id.iv_back), room = page.findViewById(android.R.id.content);
        // Glide keeps its Request as the ImageView's tag, and a complete request means the picture
        // has been set.
        Backend.until("the picture", () -> picture.getTag() instanceof Request && ((Request) picture.getTag()).isComplete());
        Finger.assertShownApart(back, picture);
        Finger.assertPictured(back, picture);
        int[] at = new int[2], backAt = new int[2], roomAt = new int[2];
        picture.getLocationInWindow(at);
        back.getLocationInWindow(backAt);
        room.getLocationInWindow(roomAt);
        assertEquals("the picture's width", room.getWidth(), picture.getWidth());
        // The picture starts right under the back button; for example, a back at y 50 and 96 high
        // puts the picture's top at 146.
        assertEquals("the picture's top, under the back", backAt[1] + back.getHeight(), at[1]);
        // Its bottom meets the bottom of the content view, so the picture fills the room left
        // under the back.
        assertEquals("the picture's bottom", roomAt[1] + room.getHeight(), at[1] + picture.getHeight());
        // Matching on either side is accepted because a picture scaled to fit keeps its aspect
        // ratio and meets the view on one side only.
        assertTrue("the picture shown at its size: " + picture.getDrawable().getIntrinsicWidth(),
                picture.getDrawable().getIntrinsicWidth() == picture.getWidth() || picture.getDrawable().getIntrinsicHeight() == picture.getHeight());
    }
}
