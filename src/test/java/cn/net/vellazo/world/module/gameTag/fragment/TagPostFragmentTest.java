package cn.net.vellazo.world.module.gameTag.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.module.gameTag.mvp.TagPostPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The posts under a tag: the hottest tab asks for the tag's posts in that order, and a like made
 * elsewhere counts on the listed post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TagPostFragmentTest {

    @Test
    public void listsTheTagsPostsByOrder() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        TagPostFragment fragment = TagPostFragment.newInstance("12");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        final Map<?, ?>[] asked = new Map<?, ?>[1];
        fragment.mPresenter = new TagPostPresenter(host.get()) {
            @Override
            public void request(Map<String, Object> params) {
                asked[0] = params;
            }
        };
        ViewGroup tabs = fragment.getView().findViewById(R.id.segmentTabLayout);
        tabs.getChildAt(1).performClick();
        assertEquals("12", asked[0].get("tag_id"));
        assertEquals("1", asked[0].get("order_by"));

        BaseResponse<List<PostBean>> reply = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":["
                + "{\"tid\":50,\"uid\":3,\"subject\":\"开荒攻略\",\"admire_count\":3}]}",
                new TypeToken<BaseResponse<List<PostBean>>>() {}.getType());
        fragment.onRefreshSuccess(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.mRecyclerView.getAdapter().getItemCount());

        EventBus.getDefault().post(new OnThreadLikeEvent(50, true));
        assertEquals(4, reply.getResult().get(0).getAdmire_count());
        assertEquals(1, reply.getResult().get(0).getAdmired());
    }
}
