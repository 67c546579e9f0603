/*
 * Drives the plain post editor against Backend. Each test signs in, opens the editor either with a
 * direct intent whose code is "1" or through its ARouter route, and waits until postEditBean (the
 * publishing rules) has arrived. Tapping 发布 only starts PostUploadSerVice: the test takes that
 * started intent, runs the service by hand and polls Backend.myPosts until the post appears.
 * Results from the about screen and the picture chooser are fed back with receiveResult instead of
 * running those activities. The click setup from SettingScreensTest runs before every test.
 */
package cn.net.vellazo.world.module.post.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.post.activity.AboutActivity;
import cn.net.vellazo.world.module.post.activity.ClipboardActivity;
import cn.net.vellazo.world.service.PostUploadSerVice;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The plain editor reads its publishing rules, takes a product chosen on the "about" screen as a
 * mention, and its post (title, text and the mention's link) is sent and read back; a post refused for its empty title
 * is sent once the title is filled; picked pictures show in a grid that the page scrolls to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PostEditActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Before
    public void clickGuardOn() throws Exception {
        SettingScreensTest.clickable();
    }

    @Test
    public void postsWithAnAboutMention() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003016");
        PostEditActivity activity = Robolectric.buildActivity(PostEditActivity.class, new Intent(ctx, PostEditActivity.class).putExtra("code", "1")).setup().get();
        Backend.until("rules read", () -> activity.postEditBean != null);
        // A maximum title length of 60 from the rules confirms the bean came from the backend.
        assertEquals(60, activity.postEditBean.getForm_rule().getMax_title_length());

        // ARouter keeps the application of its first init; its double-tap guard drops a route within 500 ms
        java.lang.reflect.Field arouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is private and static, so it needs setAccessible and is set with a null
        // target.
        arouter.setAccessible(true);
        arouter.set(null, ctx);
        // Sleeping 600 ms clears the 500 ms window of the double-tap guard, so the about route is
        // not dropped.
        Thread.sleep(600);
        activity.mEditPanelAbhoutIv.performClick();
        // The one-slot array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        Backend.until("about opened", () -> (opened[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult about = opened[0];
        assertEquals(AboutActivity.class.getName(), about.intent.getComponent().getClassName());
        // The about screen's answer is faked with the three extras AboutActivity returns: the
        // type, the link and the product title.
        shadowOf(activity).receiveResult(about.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_DATA", 2)
                .putExtra("INTENT_DATA_ONE", "https://app.example/go?p=x1").putExtra("INTENT_DATA_TWO", "机锋 X1"));
        activity.postEditTitleEt.setText("新机到手");
        activity.postEditContentEt.append("开箱");
        // The right-hand title-bar button publishes the post.
        activity.mNavview.getRightTv().performClick();
        // Publishing only starts the service, and Robolectric does not run it, so it is built and
        // started here with the captured intent.
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);

        Backend.until("post sent", () -> !Backend.myPosts(ctx).isEmpty());
        // get(0) is taken as this post, since the account has just been signed in for this test.
        PostBean post = Backend.myPosts(ctx).get(0);
        assertEquals("新机到手", post.getTitle());
        // The content is passed as the failure message, so a miss shows what was actually sent.
        assertTrue(post.getContent(), post.getContent().contains("https://app.example/go?p=x1") && post.getContent().contains("开箱"));
    }

    /** Opened at its route: 发布 with no title is refused; the title filled, a touch on 发布 sends the post. */
    @Test
    public void aTitleFilledAfterTheRefusalIsSent() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003024");
        SettingScreensTest.readyToRoute();
        // The route is navigated first, and the activity is then built from the intent that
        // navigation started, so the editor receives the extras the route adds.
        ARouter.getInstance().build(ARouterConstants.GFAN_VIDEO_EDIT).withString("code", "1").navigation();
        PostEditActivity activity = Robolectric.buildActivity(PostEditActivity.class, SettingScreensTest.nextStarted()).setup().get();
        Backend.until("rules read", () -> activity.postEditBean != null);
        activity.postEditContentEt.append("无题的开箱");
        Finger.tap(activity.mNavview.getRightTv());
        // The first tap is refused with a toast asking for a title, so no upload service is
        // started yet.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        activity.postEditTitleEt.setText("补上标题");
        Finger.tap(activity.mNavview.getRightTv());
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Backend.until("post sent", () -> !Backend.myPosts(ctx).isEmpty());
        assertEquals("补上标题", Backend.myPosts(ctx).get(0).getTitle());
    }

    /** 发布 while offline is refused with a toast; back online, a touch on 发布 sends the post. */
    @Test
    public void aPostRefusedOfflineIsSentOnceOnline() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003062");
        PostEditActivity activity = Robolectric.buildActivity(PostEditActivity.class, new Intent(ctx, PostEditActivity.class).putExtra("code", "1")).setup().get();
        Backend.until("rules read", () -> activity.postEditBean != null);
        activity.postEditTitleEt.setText("断网之后");
        activity.postEditContentEt.append("再发一次");
        ConnectivityManager network = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored; setting a null active network makes
        // the page see no connection.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Finger.tap(activity.mNavview.getRightTv());
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());

        // With the saved network back, the same tap now starts the upload.
        shadowOf(network).setActiveNetworkInfo(online);
        Finger.tap(activity.mNavview.getRightTv());
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Backend.until("post sent", () -> !Backend.myPosts(ctx).isEmpty());
        assertEquals("断网之后", Backend.myPosts(ctx).get(0).getTitle());
    }

    @Test
    public void picturesShowInAGridThePageScrollsTo() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The permissions are granted first, so opening the chooser does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.signIn(ctx, "13700003022");
        PostEditActivity activity = Robolectric.buildActivity(PostEditActivity.class, new Intent(ctx, PostEditActivity.class).putExtra("code", "1")).setup().get();
        Backend.until("rules read", () -> activity.postEditBean != null);
        // The page is scrolled first because Finger.tap touches the view at its place on screen.
        Finger.scrollTo(activity.mEditPanelPhotoIv);
        Finger.tap(activity.mEditPanelPhotoIv);
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        Backend.until("chooser", () -> (chooser[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        // Two picture paths are returned under the chooser's selection key, as the chooser would
        // return them.
        shadowOf(activity).receiveResult(chooser[0].intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"))));
        // Idling the main looper lets the grid's adapter update and layout run before its children
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.mRecyclerView;
        assertEquals(3, grid.getChildCount()); // the two pictures and the cell that adds more
        // A positive height shows that the grid is laid out and not collapsed.
        assertTrue(grid.getHeight() > 0);

        // Index 2 is the add cell that follows the two pictures.
        View add = grid.getChildAt(2);
        Finger.scrollTo(add);
        Finger.tap(add);
        // The add cell must start the chooser again.
        Backend.until("chooser again", () -> shadowOf(activity).getNextStartedActivityForResult() != null);
    }

    /**
     * Opened at its route, the five panel buttons show pictures; photo and video open the chooser, link its dialog, about
     * its screen. The text field the code reads takes a touch under the title; the face button opens its own keyboard's
     * emoticons under the fields.
     */
    @Test
    public void panelButtonsShowPicturesAndFacesOpenUnderTheFields() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.signIn(ctx, "13700003023");
        SettingScreensTest.readyToRoute();
        ARouter.getInstance().build(ARouterConstants.GFAN_VIDEO_EDIT).withString("code", "1").navigation();
        PostEditActivity activity = Robolectric.buildActivity(PostEditActivity.class, SettingScreensTest.nextStarted()).setup().get();
        Backend.until("rules read", () -> activity.postEditBean != null);
        // Each of the five panel buttons must show a picture.
        Finger.assertPictured(activity.mEditPanelPhotoIv, activity.mEditPanelVideoIv, activity.mEditPanelFaceIv, activity.mEditPanelLinkIv, activity.mEditPanelAbhoutIv);
        // Each entry is the expected class name plus request code, in the same order as the
        // buttons array; the face button has no entry because it opens no page.
        String[] opens = {MatisseActivity.class.getName() + " 91", MatisseActivity.class.getName() + " 92", // pictures, videos
                ClipboardActivity.class.getName() + " " + RouterUtils.REQUEST_POST_LINK, AboutActivity.class.getName() + " " + RouterUtils.REQUEST_POST_ABOUT};
        View[] buttons = {activity.mEditPanelPhotoIv, activity.mEditPanelVideoIv, activity.mEditPanelLinkIv, activity.mEditPanelAbhoutIv};
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ; // the route's start of this page
        for (int i = 0; i < buttons.length; i++) {
            Thread.sleep(600); // PreventContinuousInterceptor drops a navigation within 500 ms of the last
            Finger.tap(buttons[i]);
            ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
            // The label is the expected string, so a timeout names the page that did not open.
            Backend.until(opens[i], () -> (opened[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
            assertEquals(opens[i], opened[0].intent.getComponent().getClassName() + " " + opened[0].requestCode);
        }
        View page = activity.getWindow().getDecorView();
        // Tapping through the decor view hits whatever view lies at the field's place, so the
        // field only gets focus if nothing covers it.
        Finger.tap(page, activity.postEditContentEt);
        assertTrue("the text field takes no touch at its place", activity.postEditContentEt.isFocused());
        Finger.tap(page, activity.mEditPanelFaceIv);
        Rect faces = new Rect();
        // The emoticons view must be visible with a nonzero height.
        assertTrue("no emoticons on the page", activity.postEmoticonsKeyBoard.getEmoticonsFuncView().getGlobalVisibleRect(faces) && faces.height() > 0);
        // The visible height equals the full height only if no part of the title is clipped or
        // covered.
        assertTrue("the title hidden by the emoticons", activity.postEditTitleEt.getGlobalVisibleRect(faces) && faces.height() == activity.postEditTitleEt.getHeight());
    }
}
