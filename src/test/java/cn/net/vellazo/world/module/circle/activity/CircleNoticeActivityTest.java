/*
 * Signs in, makes a circle, issues a notice for it on the notice edit screen, then opens the
 * notice screen for the same circle and checks that it shows that text, with the circle's name as
 * its title. Backend is started once before the class's tests and stopped after them, so every
 * test here shares one running Backend. The edit screen must have finished before the notice
 * screen is built; otherwise the notice screen could load before the notice exists.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A circle's notice against the backend stand-in: the one the owner issues is what the notice screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleNoticeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheIssuedNotice() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003012");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "公告圈");
        Intent edit = new Intent(ctx, CircleNoticeEditActivity.class).putExtra("circleId", circleId);
        CircleNoticeEditActivity issue = Robolectric.buildActivity(CircleNoticeEditActivity.class, edit).setup().get();
        issue.mIntroduce.setText("本周六线下聚会");
        // toIssue sends the text set just above, and the screen finishing is how the test learns
        // that the save has come back.
        issue.toIssue();
        Backend.until("issued", issue::isFinishing);

        Intent show = new Intent(ctx, CircleNoticeActivity.class).putExtra("circleId", circleId);
        CircleNoticeActivity notice = Robolectric.buildActivity(CircleNoticeActivity.class, show).setup().get();
        // The notice arrives after setup, so the text is polled until it is non-empty before the
        // exact compares.
        Backend.until("notice", () -> notice.mText.getText().length() > 0);
        assertEquals("本周六线下聚会", notice.mText.getText().toString());
        assertEquals("公告圈", notice.mTitle.getText().toString());
    }
}
