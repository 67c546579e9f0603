package cn.net.vellazo.world.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.VideoLiveBean;
import cn.net.vellazo.world.module.live.fragment.LiveCommentFragment;
import cn.net.vellazo.world.module.live.fragment.LiveThreadFragment;
import cn.net.vellazo.world.module.live.mvp.VideoLivePresenter;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * A live show: asks for the routed live, shows its host, viewers and the tabs of the modes it
 * knows (comments, related posts), then keeps the viewer count up to date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class VideoLiveActivityTest {

    @Test
    public void showsTheLiveAndItsTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveActivity.class).putExtra("liveId", 9);
        VideoLiveActivity activity = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        final Map<?, ?>[] asked = new Map<?, ?>[1];
        activity.mPresenter = new VideoLivePresenter(activity) {
            @Override
            public void getVideoLiveInfoDetail(Map<String, Object> params) {
                asked[0] = params;
            }
        };
        activity.getData();
        assertEquals(9, asked[0].get("id"));

        VideoLiveBean live = new Gson().fromJson("{\"id\":9,\"tid\":300,\"live_name\":\"新品发布\",\"live_desc\":\"秋季发布会\","
                + "\"live_tag\":\"数码\",\"play_url\":\"https://live.example/9.m3u8\",\"online_count\":120,\"uid\":7,"
                + "\"username\":\"小锋\",\"is_follow\":0,\"live_status\":1,\"tab_list\":["
                + "{\"title\":\"聊天\",\"view_mode\":\"TP16\"},{\"title\":\"相关\",\"view_mode\":\"TP14\",\"data_id\":41},"
                + "{\"title\":\"商品\",\"view_mode\":\"TP99\"}]}", VideoLiveBean.class);
        activity.onGetVideoInfoSuccess(live);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("小锋", activity.mTvName.getText().toString());
        assertEquals("秋季发布会", activity.mTvDesc.getText().toString());
        assertEquals("120人正在观看直播", activity.mTvNumber.getText().toString());
        assertEquals(2, activity.mVpLive.getAdapter().getCount());
        assertEquals("相关", activity.mVpLive.getAdapter().getPageTitle(1).toString());
        assertTrue(((FragmentPagerAdapter) activity.mVpLive.getAdapter()).getItem(0) instanceof LiveCommentFragment);
        assertTrue(((FragmentPagerAdapter) activity.mVpLive.getAdapter()).getItem(1) instanceof LiveThreadFragment);

        activity.onGetPersonNumberSuccess(135);
        assertEquals("135人正在观看直播", activity.mTvNumber.getText().toString());
    }
}
