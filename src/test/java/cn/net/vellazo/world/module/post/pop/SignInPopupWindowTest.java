/*
 * Checks the sign-in pop-up as the welfare task strip opens it. signInCard signs a user in and
 * asks MineTaskCenterPresenter for the task list. It copies the first task into the adapter's bean
 * type and shows that task alone in a horizontal RecyclerView inside a bare themed
 * FragmentActivity. The test loops once per close control, building a fresh card for a different
 * user each pass. In each pass it taps the claim control, waits until the latest pop-up is a
 * showing SignInPopupWindow, and checks the pop-up's icon, word, first day and layout. It then
 * taps that pass's close control and asserts the pop-up is gone.
 */
package cn.net.vellazo.world.module.post.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.TaskListBean;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.mine.mvp.MineTaskCenterContacts;
import cn.net.vellazo.world.module.mine.mvp.MineTaskCenterPresenter;
import cn.net.vellazo.world.module.welfare.adapter.WelfareTaskCenterItemAdapter;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The sign-in pop-up, as the welfare page's task card opens it through the stand-in: the card's claim control shows
 * 去签到 and, touched at its place, signs in and shows the pop-up with the week's days; its close icon (a picture) and
 * 签到成功 (its word) each close it at a touch at their place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class SignInPopupWindowTest {

    /**
     * Started once for the class; each pass of the test signs in its own user.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** A signed-in user's welfare task strip holding the day's sign-in task, as the stand-in lists it. */
    private static RecyclerView signInCard(String phone) {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, phone);
        // The view wraps the contract's IView interface; await("showTaskList") waits for the
        // presenter's call to that method and yields the list it was given.
        Backend.View<MineTaskCenterContacts.IView> centre = new Backend.View<>(MineTaskCenterContacts.IView.class);
        MineTaskCenterPresenter presenter = new MineTaskCenterPresenter(ctx);
        presenter.attachView(centre.view);
        presenter.getTaskList();
        List<TaskListBean> groups = centre.await("showTaskList");
        Gson gson = new Gson();
        // The Gson round trip copies the task-centre bean into the welfare adapter's bean type,
        // field by JSON name. Only the first task of the first group is taken.
        WelfareBean.TaskListBean.TaskUserVosBean signIn = gson.fromJson(gson.toJson(groups.get(0).getTaskUserVos().get(0)),
                WelfareBean.TaskListBean.TaskUserVosBean.class);
        // Guards the assumption that this first task is the daily sign-in.
        assertEquals("每日签到", signIn.getName());

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the inflated card resolves AppTheme attributes.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        RecyclerView strip = new RecyclerView(host.get());
        strip.setLayoutManager(new LinearLayoutManager(host.get(), LinearLayoutManager.HORIZONTAL, false));
        WelfareTaskCenterItemAdapter adapter = new WelfareTaskCenterItemAdapter(R.layout.welfare_task_center_item_layout);
        strip.setAdapter(adapter);
        host.get().setContentView(strip);
        // One item, so the strip's child at index 0 is always the sign-in card.
        adapter.setNewData(Collections.singletonList(signIn));
        // Gives the strip layout passes so its card view exists when the caller reads it.
        Finger.frames(strip.getRootView(), 100);
        return strip;
    }

    @Test
    public void theCardsSignInOpensItAndEachCloseControlClosesIt() throws Exception {
        // One pass per control that should close the pop-up: the close icon, then the 签到成功 word.
        int[] closers = {R.id.mCloseIB, R.id.mSignInSuccessTV};
        for (int i = 0; i < closers.length; i++) {
            // The phone suffix changes per pass (…50, then …51), so each pass starts with a user
            // whose claim still shows 去签到, as the next assertion requires.
            View claim = signInCard("1390000005" + i).getChildAt(0).findViewById(R.id.mTaskStatusNameLL);
            assertEquals("去签到", ((TextView) claim.findViewById(R.id.mTaskStatusNameTV)).getText().toString());
            Thread.sleep(600); // JacenUtils.isFastClick drops a tap within 500 ms of the last
            SettingScreensTest.clickable();
            Finger.tap(claim);
            // Other pop-ups may be the latest for a while, so the wait needs both the type and the
            // showing state.
            Backend.until("the sign-in pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SignInPopupWindow
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View card = popup.getContentView();
            ImageView close = card.findViewById(R.id.mCloseIB);
            TextView signed = card.findViewById(R.id.mSignInSuccessTV);
            assertNotNull("the close icon's picture", close.getDrawable());
            assertEquals("签到成功", signed.getText().toString());
            // The first day cell of the week row is labelled 第1天.
            assertEquals("第1天", ((TextView) card.findViewById(R.id.item1).findViewById(R.id.mDayCountTV)).getText().toString());
            // Checks that the close icon, the first and seventh day cells, and the 签到成功 word are
            // laid out apart from one another.
            Finger.assertShownApart(close, card.findViewById(R.id.item1), card.findViewById(R.id.item7), signed);
            Finger.tap(card.findViewById(closers[i]));
            // Runs the work queued on the main looper by the tap, so the dismissal has happened
            // before isShowing is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The message names the control by its resource entry name, so a failure shows which
            // closer did not work.
            assertFalse("closed by " + card.getResources().getResourceEntryName(closers[i]), popup.isShowing());
        }
    }
}
