/*
 * Runs SelectGameActivity in Robolectric against Backend, which is started once before the class
 * and stopped after it. The test signs in, creates a circle, and waits for the adapter to fill. It
 * then searches by keyword through the editor's search action. Finally it lays out the list, taps
 * the first row, and checks the result code and the CircleBean returned in the result intent.
 */
package cn.net.vellazo.world.module.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The publish screen's circle chooser through the stand-in: it lists the circles, a searched word
 * keeps those whose name holds it (a circle a user made among them), and the tapped one goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class SelectGameActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsSearchesAndChoosesACircle() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700005551");
        // The id returned for the new circle is kept so the final assertion can match the chosen
        // circle against the one created here.
        int id = CategoryListOnSetActivityTest.newCircle(ctx, "钓鱼圈");
        SelectGameActivity chooser = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        // Waiting for more than one entry means the list holds the new circle and at least one
        // other, so "摄影" can be checked as the first entry.
        Backend.until("circles listed", () -> chooser.mAdapter.getData().size() > 1);
        assertEquals("摄影", chooser.mAdapter.getData().get(0).getGame_name());

        chooser.searchEt.setText("钓鱼");
        // Sends the keyboard's search action after the text is set, the way a user would press
        // search.
        chooser.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one match is expected: of the circles listed, only the one created above holds
        // "钓鱼".
        Backend.until("searched", () -> chooser.mAdapter.getData().size() == 1);
        CircleBean found = chooser.mAdapter.getData().get(0);
        assertEquals("钓鱼圈", found.getGame_name());
        // Runs pending main-thread work, such as adapter updates, before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric gives the list no size on its own, so it is measured and laid out at
        // 720x1280. Without this, findViewByPosition(0) would find no view to click.
        chooser.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        chooser.mRecyclerView.layout(0, 0, 720, 1280);
        chooser.mRecyclerView.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The extra key is spelled as the activity writes it. The returned bean's circle id must
        // equal the id created above.
        assertEquals(id, shadowOf(chooser).getResultIntent().<CircleBean>getParcelableExtra("INTENT_SLECT_DATA").getCircle_id());
    }
}
