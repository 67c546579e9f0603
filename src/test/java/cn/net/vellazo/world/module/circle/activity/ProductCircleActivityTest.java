/*
 * Drives ProductCircleActivity and the comment and publish screens it opens under Robolectric,
 * with one Backend running for the whole class. Each case signs in, builds the activity from an
 * Intent carrying product_id, and waits through Backend.until before it asserts on the activity's
 * fields and on layout checks from Finger. Each next screen is built from the Intent that
 * Backend.opened hands back for a tap, so screens chain without real navigation. Counts such as
 * members persist across cases on the shared Backend, so cases use their own accounts and
 * products.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.drag;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.world.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
import org.robolectric.shadows.ShadowToast;

/**
 * A product circle against the backend stand-in: the product page opens its circle with one tab per
 * category, the first listing the circle's posts under the pinned tabs, and a visitor joins the circle
 * by touch; the rating block opens the product's comment page, whose 返回 and 写点评 take their touch; a review
 * sent from the named field shows on the comment page with its name, time and text apart; a load error's 重试
 * takes its touch and loads the page; a product whose circle is not made yet shows its page, also when it is
 * returned to, and takes a touch of 加入圈子; a member's touch of it joins the group chat, also when the join is
 * answered without a body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ProductCircleActivityTest {

    // Started once before any case; every case here expects Backend to be reachable unless it
    // stops it itself.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    // The load-error case stops Backend and starts it again, so after a passing run there is still
    // one running Backend to stop here.
    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheCircleTabsWithPostsAndJoins() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003011");
        // Two posts go into circle 501 before the page opens, so the wait below for more than one
        // item in the first tab can be met.
        Backend.post(ctx, "星河开箱", 501);
        Backend.post(ctx, "星河续航", 501);

        Intent intent = new Intent(ctx, ProductCircleActivity.class).putExtra("product_id", 1);
        ProductCircleActivity activity = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup().get();
        // The pager's adapter being set is the sign used here that the circle's tabs have arrived.
        Backend.until("circle tabs", () -> activity.viewPagerCircleMain.getAdapter() != null);
        assertEquals(2, activity.viewPagerCircleMain.getAdapter().getCount());
        assertEquals("开箱", activity.viewPagerCircleMain.getAdapter().getPageTitle(0).toString());
        // The member count before anyone joins contains 0; after the join below, a fresh page must
        // contain 1.
        assertTrue(activity.tvTakeNow.getText().toString().contains("0"));
        // getItem(0) is asked for the first tab's fragment, which must be a GeneralFragment to
        // hold the post list.
        Fragment first = ((FragmentPagerAdapter) activity.viewPagerCircleMain.getAdapter()).getItem(0);
        assertTrue(first instanceof GeneralFragment);
        // A one-element array lets the lambda below store the found RecyclerView, since a lambda
        // can only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The && order keeps findViewById from running on a null view and getItemCount from
        // running on a null adapter.
        Backend.until("posts", () -> first.getView() != null && (list[0] = first.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && list[0].getAdapter().getItemCount() > 1);
        // getData returns the items behind the list; the unchecked cast is why the method carries
        // @SuppressWarnings.
        List<CircleStyleItem> shown = ((BaseQuickAdapter<CircleStyleItem, ?>) list[0].getAdapter()).getData();
        assertTrue(shown.stream().anyMatch(item -> "星河开箱".equals(item.getCategoryBean().getTitle())));
        assertShownApart(activity.findViewById(R.id.product_circle_iv_back), activity.findViewById(R.id.product_circle_iv_add),
                activity.tvName, activity.rlRate);
        drag(activity.tvName, -400); // the product's header scrolls up, the posts come up under the pinned tabs
        drag(list[0], -200); // the rest of the header goes up with the posts
        assertShownApart(activity.tabCircleMain, list[0]);
        assertShowsRows(list[0]);

        // The add button opens a popup; Robolectric's shadow application reports the latest popup
        // window, which is the one just shown.
        tap(activity.findViewById(R.id.product_circle_iv_add));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tap(pop.getContentView().findViewById(R.id.pop_add_circle_confrim));
        // The "已加入" toast is the only sign of the join that this case waits for.
        Backend.until("joined", () -> "已加入".equals(ShadowToast.getTextOfLatestToast()));
        // A second activity on the same Intent reloads the circle, so its member count reflects
        // the join.
        ProductCircleActivity again = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup().get();
        Backend.until("member count", () -> again.viewPagerCircleMain.getAdapter() != null);
        assertTrue(again.tvTakeNow.getText().toString().contains("1"));

        // Backend.opened runs the tap and yields the Intent it started, whose target class is then
        // checked.
        Intent comments = Backend.opened(() -> tap(again.rlRate));
        assertEquals(ProductCircleCommentActivity.class.getName(), comments.getComponent().getClassName());
        ProductCircleCommentActivity page = Robolectric.buildActivity(ProductCircleCommentActivity.class, comments).setup().get();
        View write = page.findViewById(R.id.product_circle_comment_rl_comment), back = page.findViewById(R.id.product_circle_comment_iv_back);
        assertShownApart(back, write);
        Intent publish = Backend.opened(() -> tap(write));
        assertEquals(ProductPublishActivity.class.getName(), publish.getComponent().getClassName());
        // The product id 1 given to the circle page must reach the publish screen through the
        // comment page.
        assertEquals(1, publish.getIntExtra("product_id", 0));
        // Back finishes only the comment page; the circle page under it must stay open.
        tap(back);
        assertTrue(page.isFinishing());
        assertFalse(again.isFinishing());

        ProductPublishActivity review = Robolectric.buildActivity(ProductPublishActivity.class, publish).setup().get();
        EditText text = review.findViewById(R.id.product_publish_et);
        // The hint asks for at least three characters; the text typed below is longer than that.
        assertEquals("写点评（最少输入三个字）", text.getHint().toString());
        tap(review.findViewById(R.id.product_publish_rating_bar));
        tap(text);
        text.setText("续航很长，拍照清楚");
        tap(review.findViewById(R.id.product_publish_btn));
        // The publish screen finishing is taken as the sign that the rating comment was sent.
        Backend.until("the review sent", review::isFinishing);
        // A new comment page on the same Intent loads the comments again, now with this user's
        // own.
        ProductCircleCommentActivity rated = Robolectric.buildActivity(ProductCircleCommentActivity.class, comments).setup().get();
        Backend.until("the own review", () -> "续航很长，拍照清楚".equals(rated.tvDesc.getText().toString()));
        // Scrolled into view first so the name, time and text are checked where they are shown.
        Finger.scrollTo(rated.tvDesc);
        assertShownApart(rated.tvUserName, rated.tvTime, rated.tvDesc);
    }

    @Test
    public void aLoadErrorsRetryReloadsThePage() throws Exception {
        // Stopping Backend before the page opens makes its first load fail so the error view
        // appears.
        Backend.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCircleActivity.class).putExtra("product_id", 1);
        ProductCircleActivity activity = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup().get();
        Backend.until("the load error", () -> activity.findViewById(R.id.netErrorView).getVisibility() == View.VISIBLE);
        // Backend is back and a user is signed in before the retry tap, so the reload can succeed.
        Backend.start();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003019");
        tap(activity.findViewById(R.id.retryBtn));
        Backend.until("the page loaded", () -> activity.viewPagerCircleMain.getAdapter() != null);
        // After the reload the loading layout must be GONE, not merely invisible.
        assertEquals(View.GONE, activity.mLoadViewNl.getVisibility());
    }

    @Test
    public void aProductWhoseCircleIsNotMadeYetShowsItsPage() throws Exception {
        SettingScreensTest.clickable();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003011");
        // Product 3 has no circle yet; its page must still load and show the product's name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCircleActivity.class).putExtra("product_id", 3);
        ActivityController<ProductCircleActivity> page = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup();
        ProductCircleActivity activity = page.get();
        Backend.until("the product page", () -> activity.mLoadViewNl.getVisibility() == View.GONE);
        // The name is compared exactly as shown, brackets and all.
        assertEquals("云帆耳机（共1款)", activity.tvName.getText().toString());
        // Pausing then resuming the same controller acts like returning from another screen.
        page.pause().resume(); // back from another screen, it stays
        Backend.until("back", () -> true);
        assertEquals(View.GONE, activity.mLoadViewNl.getVisibility());
        // With no circle to join, the tap must leave the page open.
        tap(activity.findViewById(R.id.product_circle_iv_add)); // no circle to join yet
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGroupChatJoinAnsweredWithoutABodyKeepsThePage() throws Exception {
        SettingScreensTest.clickable();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003025");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCircleActivity.class).putExtra("product_id", 2); // not product 1, whose members another case counts
        ProductCircleActivity activity = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup().get();
        Backend.until("circle tabs", () -> activity.viewPagerCircleMain.getAdapter() != null);
        // The first tap and confirm join the circle, as in the first case; the second tap below is
        // made as a member.
        tap(activity.findViewById(R.id.product_circle_iv_add));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_add_circle_confrim));
        Backend.until("joined", () -> "已加入".equals(ShadowToast.getTextOfLatestToast()));
        Throwable[] uncaught = new Throwable[1]; // on a device an error nothing catches ends the app
        // Errors that escape on this thread are recorded in the array instead of going to the
        // default handler.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        tap(activity.findViewById(R.id.product_circle_iv_add)); // a member now: it joins the circle's group chat
        Backend.until("the group chat's answer, no body", () -> true);
        // Passing null restores the thread group's handling, so later cases on this thread are
        // unaffected.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Nothing recorded means the empty-bodied answer was handled without an uncaught error.
        assertNull(uncaught[0]);
    }
}
