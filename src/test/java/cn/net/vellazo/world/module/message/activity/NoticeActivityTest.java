package cn.net.vellazo.world.module.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewNoticeListBean;
import cn.net.vellazo.world.module.message.mvp.NoticePresenter;
import cn.net.vellazo.world.utils.LikeManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The notice list: the notices the presenter brings are listed with their unread dot, a tap opens
 * the notice's page, and "all read" asks the presenter and tells when nothing was unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NoticeActivityTest {

    @Test
    public void listsNoticesAndMarksAllRead() throws Exception {
        LikeManager.initLikeManager();
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        final Map<?, ?>[] allRead = new Map<?, ?>[1];
        activity.mPresenter = new NoticePresenter(activity) {
            @Override
            public void getNoticeAllRead(Map<String, String> params) {
                allRead[0] = params;
            }
        };
        BaseResponse<List<NewNoticeListBean>> notices = new Gson().fromJson(
                "{\"status\":{\"statusCode\":\"0\"},\"result\":["
                        + "{\"id\":\"1\",\"messageTitle\":\"系统通知\",\"newMessage\":\"欢迎\",\"status\":0,\"url\":\"https://docs.example/n/1\"},"
                        + "{\"id\":\"2\",\"messageTitle\":\"活动\",\"newMessage\":\"开奖了\",\"status\":1,\"url\":\"https://docs.example/n/2\"}]}",
                new TypeToken<BaseResponse<List<NewNoticeListBean>>>() {}.getType());
        activity.onSuccessGetNoticeData(notices);
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 720, 1280);

        assertEquals(2, activity.mAdapter.getData().size());
        View first = activity.mRecyclerView.getLayoutManager().findViewByPosition(0);
        View second = activity.mRecyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("系统通知", ((TextView) first.findViewById(R.id.tvCircleName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivMsgIcon).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ivMsgIcon).getVisibility());

        activity.allRead();
        assertNotNull("all read was not asked", allRead[0]);
        BaseResponse<List<NewNoticeListBean>> none = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":[]}",
                new TypeToken<BaseResponse<List<NewNoticeListBean>>>() {}.getType());
        activity.onSuccessNoticeAllRead(none);
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());

        first.performClick();
        Intent opened = nextStarted();
        assertNotNull("tapping a notice opened nothing", opened);
        assertEquals("https://docs.example/n/1", opened.getStringExtra("url"));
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
