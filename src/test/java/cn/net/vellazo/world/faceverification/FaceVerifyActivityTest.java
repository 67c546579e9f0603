/*
 * Runs one signed-in user through the real-name form, the face screen and the success screen in a
 * single test. Each next activity is built from the intent the previous screen started. The
 * Backend lives for the whole class, so the sign-in and the post made here share its state. Routed
 * taps are captured by calling SettingScreensTest.readyToRoute before the first routing tap and
 * reading each start with nextStarted. The camera reply is fed back by hand through the activity's
 * shadow.
 */
package cn.net.vellazo.world.faceverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.IDVerifiedActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.mine.activity.VerifiedSuccessActivity;
import cn.net.vellazo.world.module.topic.activity.CreateTopicActivityTest;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.share.ShareDialog;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Real-name and face verification against the backend stand-in: the name and ID number, typed into the
 * fields that say so and sent, lead to the face screen, whose submit waits for a photo; the photo sent
 * for the signed-in user is accepted, the success screen shows the name and ID kept, and the verified
 * user's share opens the share dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class FaceVerifyActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before the test, so the Backend is up before the sign-in and post calls below.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after every test in the class has finished.
        Backend.stop();
    }

    @Test
    public void verifiedUserSeesTheNameAndSharesAPost() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The form, the face photo and the success screen all act for this signed-in number.
        Backend.signIn(ctx, "13300000001");
        // Set before the form is built, so the screen reads this status and not one left in the
        // shared user state.
        UserInfoControl.setUserAuthStatus(0);
        IDVerifiedActivity form = Robolectric.buildActivity(IDVerifiedActivity.class).setup().get();
        // The fields are found from the decor view by the label text passed in, not by id.
        CreateTopicActivityTest.type(form.getWindow().getDecorView(), "真实姓名", "张三");
        CreateTopicActivityTest.type(form.getWindow().getDecorView(), "身份证号", "110101199003070011");
        // Must come before the tap so that nextStarted can return the intent the tap starts.
        SettingScreensTest.readyToRoute();
        Finger.tap(form.findViewById(R.id.tv_face));
        Intent face = SettingScreensTest.nextStarted();
        assertNotNull("the details sent opened nothing", face);
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, face).setup().get();
        // Submit stays off until a photo has come back.
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());

        // The permission is already held when the take-photo click runs below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        activity.findViewById(R.id.tv_take_photo).performClick();
        // This for-result record is kept because receiveResult needs that exact intent to route
        // the reply. The next line reads the same start from the plain started-activity queue to
        // check its action.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        // The image-capture reply carries its bitmap under the "data" extra. A 4 by 4 bitmap is
        // enough to count as a photo.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, photo);
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());

        Thread.sleep(600);
        activity.findViewById(R.id.tv_submit).performClick();
        // The success screen is read as the next started intent, and the face screen must be
        // finishing after it.
        Intent next = SettingScreensTest.nextStarted();
        assertNotNull(next);
        assertEquals(VerifiedSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        VerifiedSuccessActivity success = Robolectric.buildActivity(VerifiedSuccessActivity.class, next).setup().get();
        TextView name = success.findViewById(R.id.mName);
        // The name is polled with Backend.until, so text that is filled in after setup still
        // counts. The ID number is then checked at once.
        Backend.until("the verified name", () -> "张三".equals(name.getText().toString()));
        assertEquals("110101199003070011", ((TextView) success.findViewById(R.id.mIDNumer)).getText().toString());

        // Creates a post for the signed-in user and returns its tid for the share call.
        int tid = Backend.post(ctx, "认证后分享", 0);
        // Gson builds a PostBean with only tid set from the JSON; every other field keeps its
        // default.
        GfanShareUtils.showShareDialog(new Gson().fromJson("{\"tid\":" + tid + "}", PostBean.class), false);
        // The share call must have shown a ShareDialog as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }
}
