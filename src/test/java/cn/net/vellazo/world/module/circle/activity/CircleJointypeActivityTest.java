package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCirclePresenter;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A circle's join type against the backend stand-in: the owner picks "no one may join" on the
 * join-type screen and saves the base info; the circle shows it and refuses a joiner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleJointypeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private static CircleBaseInfoActivity baseInfo(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, CircleBaseInfoActivity.class).putExtra("circleId", circleId);
        CircleBaseInfoActivity info = Robolectric.buildActivity(CircleBaseInfoActivity.class, intent).setup().get();
        Backend.until("base info", () -> info.circleNameTV.getText().length() > 0);
        return info;
    }

    @Test
    public void noOneMayJoinOnceChosen() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003014");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "私密圈");
        CircleBaseInfoActivity info = baseInfo(ctx, circleId);
        Intent intent = new Intent(ctx, CircleJointypeActivity.class).putExtra("joinType", 0).putExtra("circleId", circleId);
        CircleJointypeActivity type = Robolectric.buildActivity(CircleJointypeActivity.class, intent).setup().get();
        type.selectType(type.findViewById(R.id.typeNoOne));
        assertEquals("不允许任何人加入", info.jointypeTV.getText().toString());
        info.findViewById(R.id.submitBtn).performClick();
        Backend.until("saved", info::isFinishing);
        assertEquals("不允许任何人加入", baseInfo(ctx, circleId).jointypeTV.getText().toString());

        Backend.signIn(ctx, "13700003015");
        Backend.View<ProductCircleContacts.IView> view = new Backend.View<>(ProductCircleContacts.IView.class);
        ProductCirclePresenter presenter = new ProductCirclePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> id = new HashMap<>();
        id.put("id", circleId);
        presenter.addCircle(id);
        assertEquals("该圈子不允许任何人加入", view.await("onAddGroupFailure"));
    }
}
