package cn.net.vellazo.world.module.newcircle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A union's circle screen through the stand-in: the guild made by the user shows its name, its
 * introduction, its one member out of the limit and its level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UnionNewCircleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheGuildsCircle() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002221");
        int id = CreateAGuildPresenterTest.create(ctx, "晨跑公会");
        Intent intent = new Intent(ctx, UnionNewCircleActivity.class).putExtra("circleId", id);
        UnionNewCircleActivity activity = Robolectric.buildActivity(UnionNewCircleActivity.class, intent).setup().get();
        Backend.until("circle shown", () -> "晨跑公会".equals(activity.tvCircleName.getText().toString()));
        assertEquals("公会简介:晨跑公会的简介", activity.tvCircleDesc.getText().toString());
        assertEquals("1/50成员 >", activity.tvNumber.getText().toString());
        Backend.until("level shown", () -> "1".equals(activity.occupationTv.getText().toString()));
    }
}
