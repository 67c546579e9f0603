/*
 * Drives the about picker against Backend. A search typed into its field fills the overall tab's
 * list, which is found among the activity's fragments. Its rows, the tab switch from the more row,
 * and the result intent returned when a product is picked are all checked. A second test checks
 * that the search box's delete icon clears the text when touched.
 */
package cn.net.vellazo.world.module.post.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.fragment.AboutSynthesizeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Choosing what a post is "about": a search on the overall tab lists the matching products with a
 * "more" row that opens the products tab, and a chosen product goes back to the editor;
 * the search box's delete icon, beside its text on the title bar, clears the text by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class AboutActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Signing out before stopping leaves no signed-in user for classes that run later.
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void searchesAndChoosesAProduct() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003007");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Backend.until("its tabs' lists, unsearched", () -> true); // their coming replaces the searched list
        AboutSynthesizeFragment overall = null;
        // The loop keeps the AboutSynthesizeFragment it finds; if the pager has not created one,
        // overall stays null and assertNotNull fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AboutSynthesizeFragment) {
                overall = (AboutSynthesizeFragment) fragment;
            }
        }
        assertNotNull(overall);
        RecyclerView list = overall.getView().findViewById(R.id.recyclerView);
        activity.searchEt.setText("Pad");
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        activity.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three laid-out children are expected: the header at 0, the product at 1 and the more row
        // at 2. Checking getChildCount as well as the adapter count makes sure the rows are
        // actually drawn before they are read.
        Backend.until("search shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3
                && "机锋 Pad".equals(((TextView) list.getChildAt(1).findViewById(R.id.postAboutProductTitleTv)).getText().toString()));
        assertEquals("相关产品", ((TextView) list.getChildAt(0).findViewById(R.id.postAboutHeaderTv)).getText().toString());

        // The more row switches the pager to index 1, the products tab.
        list.getChildAt(2).findViewById(R.id.postAboutMoreTv).performClick();
        assertEquals(1, activity.mViewPager.getCurrentItem());

        // Picking the product sets RESULT_OK, puts the type, link and title in the result extras,
        // and finishes the activity.
        list.getChildAt(1).findViewById(R.id.aboutProductCl).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("INTENT_DATA", 0));
        assertEquals("https://app.example/go?p=pad", result.getStringExtra("INTENT_DATA_ONE"));
        assertEquals("机锋 Pad", result.getStringExtra("INTENT_DATA_TWO"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchBoxDeleteClearsItsTextByTouch() {
        // No sign-in is needed here; the delete icon does not wait on the backend.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View delete = activity.findViewById(R.id.aboutDeleteIv);
        activity.searchEt.setText("Pad");
        // Both the field and the icon must be shown without overlapping before the tap.
        Finger.assertShownApart(activity.searchEt, delete);
        // Finger.tap sends a touch at the icon's place instead of calling performClick, so the
        // test fails if another view covers the icon.
        Finger.tap(delete);
        assertEquals("", activity.searchEt.getText().toString());
    }
}
