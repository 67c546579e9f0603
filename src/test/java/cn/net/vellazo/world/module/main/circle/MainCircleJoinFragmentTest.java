package cn.net.vellazo.world.module.main.circle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewCirclePresenter;

import java.util.HashMap;
import java.util.Map;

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
 * The circles tab's joined page through the stand-in: a circle another user made, once joined, is
 * listed with the post sent to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MainCircleJoinFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsAJoinedCircleAndItsPosts() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700006661");
        int id = CategoryListOnSetActivityTest.newCircle(ctx, "爬山圈");
        Backend.post(ctx, "周末爬山", id);

        Backend.signIn(ctx, "13700006662");
        Backend.View<NewCircleContacts.IView> page = new Backend.View<>(NewCircleContacts.IView.class);
        NewCirclePresenter join = new NewCirclePresenter(ctx);
        join.attachView(page.view);
        Map<String, Object> circle = new HashMap<>();
        circle.put("id", id);
        join.addCircle(circle);
        page.await("onSuccessAddCircle");

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        MainCircleJoinFragment fragment = new MainCircleJoinFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.until("joined circle and its post", () -> fragment.mCircleArticleListAdapter.getItemCount() == 1);
        assertEquals("周末爬山", fragment.mCircleArticleListAdapter.getData(0).getTitle());
        MainCircleJoinBean joined = fragment.mCircleListAdapter.getData(0);
        assertEquals(1, joined.getCircleNumber());
        assertEquals("爬山圈", joined.getSocialCirclesDtos().get(0).getCircleName());
    }
}
