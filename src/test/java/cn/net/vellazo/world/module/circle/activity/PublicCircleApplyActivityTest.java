/*
 * Checks applying to make a circle public: PublicCircleApplyActivity shows both conditions unmet
 * for a circle just made, the owner's application through PublicCircleCommitApplyActivity is taken
 * and the screen closes, and another user's is refused while the screen stays. The circle comes
 * from CategoryListOnSetActivityTest.newCircle under the signed-in owner, and Backend runs for the
 * whole class.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Applying for a public circle against the backend stand-in: the conditions are shown from the
 * circle's members and posts; the owner's application is taken, another user's refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PublicCircleApplyActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Builds the commit screen with type 1, fills the reason and calls toCommit directly instead
     * of tapping; the activity is returned so the caller can wait on its outcome.
     */
    private static PublicCircleCommitApplyActivity apply(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, PublicCircleCommitApplyActivity.class).putExtra("circleId", circleId).putExtra("type", 1);
        PublicCircleCommitApplyActivity a = Robolectric.buildActivity(PublicCircleCommitApplyActivity.class, intent).setup().get();
        a.editApply.setText("圈子活跃，申请公开");
        a.toCommit();
        return a;
    }

    @Test
    public void ownerAppliesAndOthersAreRefused() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003009");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "公开圈");
        Intent intent = new Intent(ctx, PublicCircleApplyActivity.class).putExtra("circleId", circleId);
        PublicCircleApplyActivity conditions = Robolectric.buildActivity(PublicCircleApplyActivity.class, intent).setup().get();
        // The wait ends once the member condition has any text, after which both conditions must
        // read "未达标" for a circle just made with no posts.
        Backend.until("conditions", () -> conditions.tvMemberCount.getText().length() > 0);
        assertEquals("未达标", conditions.tvMemberCount.getText().toString());
        assertEquals("未达标", conditions.tvPublishCount.getText().toString());

        // The owner's commit finishes the screen with the "提交成功" toast.
        PublicCircleCommitApplyActivity owner = apply(ctx, circleId);
        Backend.until("applied", owner::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Signing in another account before the second commit makes it a non-owner's, so it gets
        // "没有权限" and the screen is not finished.
        Backend.signIn(ctx, "13700003010");
        PublicCircleCommitApplyActivity other = apply(ctx, circleId);
        Backend.until("refused", () -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
    }
}
