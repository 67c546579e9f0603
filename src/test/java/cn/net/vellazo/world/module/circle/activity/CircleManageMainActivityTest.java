package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCirclePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The circle management screen against the backend stand-in: it counts the member's posts in the
 * circle, turns its notifications off, and leaves the circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleManageMainActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        SettingScreensTest.clickable();
    }

    /** The circle as its main screen reads it. */
    private static CircleBaseBean read(Context ctx, int circleId) {
        Backend.View<ProductCircleContacts.IView> view = new Backend.View<>(ProductCircleContacts.IView.class);
        ProductCirclePresenter presenter = new ProductCirclePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> id = new HashMap<>();
        id.put("id", circleId);
        presenter.getCircleBaseInfo(id);
        BaseResponse<CircleBaseBean> got = view.await("onCircleBaseInfoSuccess");
        return got.getResult();
    }

    @Test
    public void countsPostsSwitchesNotificationsAndLeaves() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003008");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "管理圈");
        Backend.View<PostEditContacts.IView> edit = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter post = new PostEditPresenter(ctx);
        post.attachView(edit.view);
        post.submitEdit(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("title", "圈内帖").addFormDataPart("content", "正文").addFormDataPart("circle_id", String.valueOf(circleId)).build().parts());
        edit.await("onRefreshSuccess");
        CircleBaseBean circle = read(ctx, circleId);
        assertTrue(circle.isCircleUser());

        CircleManagerBean bean = new CircleManagerBean();
        bean.setCircleId(circleId);
        bean.setCircleName(circle.getCircleName());
        bean.setNumber(circle.getNumber());
        bean.setStatus(1);
        bean.setAllowPush(circle.getAllowPush());
        Intent intent = new Intent(ctx, CircleManageMainActivity.class).putExtra("circlemanageBean", bean);
        CircleManageMainActivity activity = Robolectric.buildActivity(CircleManageMainActivity.class, intent).setup().get();
        Backend.until("post count", () -> "1".equals(activity.tvContentNumber.getText().toString()));
        assertEquals(View.GONE, activity.manageSettingRL.getVisibility());
        assertTrue(activity.notificationSwitch.isChecked());
        activity.notificationSwitch.performClick();
        Backend.until("switched", () -> "已关闭".equals(activity.tvNotification.getText().toString()));
        assertEquals("0", read(ctx, circleId).getAllowPush());

        activity.onDropOutClick();
        Backend.until("left", activity::isFinishing);
        assertFalse(read(ctx, circleId).isCircleUser());
    }
}
