package cn.net.vellazo.world.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.service.PostUploadSerVice;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Publishing: a shared link becomes a card with the page's title and site, the post is saved as a
 * draft and sent by the upload service, the screen closes, and the post is in the user's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PublishActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void publishesAPostWithALink() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003014");
        Intent intent = new Intent(ctx, PublishActivity.class).putExtra("linkUrl", "https://news.example/a?id=3");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        Backend.until("link card", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "折叠屏手机横评".equals(activity.mPublishLinkTitleTV.getText().toString());
        });
        assertEquals("来自: 新闻站", activity.mPublishLinkDescTV.getText().toString());

        activity.mPublishTitleET.setText("周末随拍");
        activity.mPublishContentET.setText("公园里的花开了");
        activity.findViewById(R.id.rightTv).performClick();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PostUploadSerVice.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Backend.until("published and closed", activity::isFinishing);

        PostBean post = Backend.myPosts(ctx).get(0);
        assertEquals("周末随拍", post.getTitle());
        assertTrue(post.getContent().contains("公园里的花开了"));
    }
}
