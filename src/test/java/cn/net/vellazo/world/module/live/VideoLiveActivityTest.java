package cn.net.vellazo.world.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.live.fragment.LiveCommentFragment;
import cn.net.vellazo.world.module.live.fragment.LiveThreadFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A live show through the stand-in: its host, description and the tabs of the modes it lists, and
 * the viewer count, which counts each signed-in viewer that opened it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class VideoLiveActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheLiveAndCountsItsViewers() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700007771");
        VideoLiveActivity first = open();
        assertEquals("秋季发布会", first.mTvDesc.getText().toString());
        assertEquals("1人正在观看直播", first.mTvNumber.getText().toString());
        assertEquals(2, first.mVpLive.getAdapter().getCount());
        assertEquals("相关", first.mVpLive.getAdapter().getPageTitle(1).toString());
        assertTrue(((FragmentPagerAdapter) first.mVpLive.getAdapter()).getItem(0) instanceof LiveCommentFragment);
        assertTrue(((FragmentPagerAdapter) first.mVpLive.getAdapter()).getItem(1) instanceof LiveThreadFragment);

        Backend.signIn(RuntimeEnvironment.getApplication(), "13700007772");
        VideoLiveActivity second = open();
        Backend.until("two viewers", () -> "2人正在观看直播".equals(second.mTvNumber.getText().toString()));
    }

    private static VideoLiveActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveActivity.class).putExtra("liveId", 9);
        VideoLiveActivity activity = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        Backend.until("live shown", () -> "小锋".equals(activity.mTvName.getText().toString()) && activity.mVpLive.getAdapter() != null);
        return activity;
    }
}
