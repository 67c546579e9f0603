/*
 * Drives the circle picker against Backend. It waits for the outer list of groups and the first
 * group's inner grid, taps the first circle, and reads the CircleBean returned in the result
 * intent. The first pick has to join the circle first, so the test waits until the activity
 * finishes. A second activity then picks the same circle, which is already joined. assertChosen
 * checks both results in the same way.
 */
package cn.net.vellazo.world.module.post.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Choosing the circle to post in: a circle not yet joined is joined first, its only category is
 * fetched and the circle goes back to the editor with it; opened again, the circle is joined. The
 * circles lie apart in their group's grid under 返回, each taking its touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class NewSelectCircleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void joinsThenChoosesTheCircle() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003006");
        NewSelectCircleActivity activity = Robolectric.buildActivity(NewSelectCircleActivity.class).setup().get();
        View photo = firstCircle(activity);
        assertEquals("摄影", ((TextView) photo.findViewById(R.id.tv_circle_name)).getText().toString());
        // The cell's parent is the group's inner grid; cells 0 and 1 of that grid are compared
        // below.
        RecyclerView cells = (RecyclerView) photo.getParent();
        Finger.assertShowsRows(activity.mRvCircle);
        // The back button and the names and icons of the first two cells must all be shown without
        // overlapping.
        Finger.assertShownApart(activity.findViewById(R.id.iv_back), photo.findViewById(R.id.tv_circle_name), photo.findViewById(R.id.iv_small_icon),
                cells.getChildAt(1).findViewById(R.id.tv_circle_name), cells.getChildAt(1).findViewById(R.id.iv_small_icon));
        Finger.tap(photo.findViewById(R.id.iv_small_icon));
        // Joining is asynchronous, so the test waits until the activity finishes rather than
        // checking right after the tap.
        Backend.until("joined and chosen", activity::isFinishing);
        assertChosen(activity);

        NewSelectCircleActivity again = Robolectric.buildActivity(NewSelectCircleActivity.class).setup().get();
        // This time the whole cell is tapped, not its icon.
        Finger.tap(firstCircle(again));
        assertChosen(again);
    }

    private static View firstCircle(NewSelectCircleActivity activity) {
        // The condition has two steps: the outer list needs a row, and that row's inner
        // RecyclerView (id tv_new_publish) needs a cell. Returning earlier would read a null
        // child.
        Backend.until("circles listed", () -> activity.mRvCircle.getChildCount() > 0
                && ((RecyclerView) activity.mRvCircle.getChildAt(0).findViewById(R.id.tv_new_publish)).getChildCount() > 0);
        return ((RecyclerView) activity.mRvCircle.getChildAt(0).findViewById(R.id.tv_new_publish)).getChildAt(0);
    }

    private static void assertChosen(NewSelectCircleActivity activity) {
        // Both picks must produce the same result code and the same circle with its first
        // category.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CircleBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra("INTENT_SLECT_DATA");
        assertEquals(5, chosen.getCircle_id());
        assertEquals(31, chosen.getCategory_list().get(0).getCategory_id());
    }
}
