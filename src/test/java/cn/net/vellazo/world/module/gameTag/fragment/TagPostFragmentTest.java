/*
 * Hosts TagPostFragment for tag "4" in a bare FragmentActivity and watches its private post
 * adapter, read by reflection, as the Backend answers. First it waits for the newest-first list of
 * three posts. Next it finds the row of the ad titled 星河助手, taps it, checks that the LoadAppDialog
 * shows, and checks that tapping its download button records exactly one new DownloadManager
 * request for the ad's package. Last, the segment tab's second item is clicked and the same
 * adapter is expected to refill most-liked first. The steps share one fragment and one adapter, so
 * their order matters.
 */
package cn.net.vellazo.world.module.gameTag.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.home.dialog.LoadAppDialog;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The posts under a tag through the stand-in: newest first when it opens, most liked first on the
 * hottest tab; the app's ad among them offers its app, and 立即下载 downloads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TagPostFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheTagsPostsByOrder() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        TagPostFragment fragment = TagPostFragment.newInstance("4");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // mPostAdapter is private, so it is read by reflection; the cast is unchecked and the same
        // adapter instance is polled for both orders.
        Field field = TagPostFragment.class.getDeclaredField("mPostAdapter");
        field.setAccessible(true);
        JacenVLayoutAdapter<PostBean> posts = (JacenVLayoutAdapter<PostBean>) field.get(fragment);
        // Newest first here means three posts with tid 50 at the head; the hottest order below
        // puts tid 51 first.
        Backend.until("newest", () -> posts.getItemCount() == 3 && posts.getList().get(0).getTid() == 50);
        // the app's ad among them: a touch on its row offers the app, whose 立即下载 downloads it
        Backend.until("the ad's row", () -> Finger.row(fragment.mRecyclerView, "星河助手") != null);
        // The row is looked up again after the wait, because the polling lambda does not keep what
        // it found.
        View ad = Finger.row(fragment.mRecyclerView, "星河助手");
        Finger.scrollTo(ad);
        Finger.tap(ad);
        // The latest dialog is the one the tap just showed, which must be a LoadAppDialog that is
        // still showing.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof LoadAppDialog && offer.isShowing());
        // Checks that the first child of the dialog's content frame carries a background drawable
        // of its own.
        assertTrue("its words on its own background", ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        DownloadManager downloads = (DownloadManager) host.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // The count taken before the tap is the index the new request will get, so the lookup
        // below ignores requests recorded earlier in the run.
        int before = shadowOf(downloads).getRequestCount();
        Finger.tap(offer.findViewById(R.id.tv_dialog_load_app_now));
        assertEquals("https://dl.example/xinghe-helper.apk", shadowOf(shadowOf(downloads).getRequest(before)).getUri().toString());

        ((ViewGroup) fragment.getView().findViewById(R.id.segmentTabLayout)).getChildAt(1).performClick();
        // Still three posts, now with tid 51 first; the next line checks its admire count of 9.
        Backend.until("hottest", () -> posts.getItemCount() == 3 && posts.getList().get(0).getTid() == 51);
        assertEquals(9, posts.getList().get(0).getAdmire_count());
    }
}
