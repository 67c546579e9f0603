/*
 * Tests a member's card in a circle through taps where the views lie. The first test opens the
 * card from the management screen, renames the member in the name row's dialog, and checks that
 * done saves the name, both on the still-open management screen and on a newly built one. The
 * second test has the owner make three categories, then has a second user join the circle through
 * the presenter and open the sort page from the card. A long press and a drag move the last
 * category up one place, and a second sort page shows that order. Backend is shared by the class,
 * and routing is readied before each test.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.SpcialSortBean;
import cn.net.vellazo.world.module.circle.adapter.CircleSpecialSortAdapter;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewCirclePresenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member's card in a circle against the backend stand-in, by touches where the views lie: opened
 * from the management screen's card row, its rows and its done button lie apart on the screen, the
 * name row's dialog renames the member, and done saves it; the management screen shows it again. A member's card opens
 * the sort page, which lists the circle's categories and keeps the order a long press and a drag give them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PersonalizeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ARouter pointed at this test's application, ButterKnife's clicks on, the last route 500 ms ago. */
    @Before
    public void readyToRoute() throws Exception {
        SettingScreensTest.readyToRoute();
    }

    @Test
    public void theCardsNameIsChangedByItsRowAndSavedByDone() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003022");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "名片圈");
        // Answers the management screen for the circle as the signed-in user.
        CircleManageMainActivity manage = CircleManageSetActivityTest.management(ctx, circleId);
        scrollTo(manage.mCard);
        PersonalizeActivity card = Robolectric.buildActivity(PersonalizeActivity.class, Backend.opened(() -> tap(manage.mCard))).setup().get();
        // The card's rows and its done button must lie apart from each other on the screen.
        assertShownApart(card.nickNameRL, card.logoRL, card.roleRL, card.findViewById(R.id.finishRL));
        assertEquals("圈内昵称", ((TextView) card.nickNameRL.findViewById(R.id.leftCenterTV)).getText().toString());
        assertEquals("完成", ((TextView) card.findViewById(R.id.finishRL)).getText().toString());

        // The tap on the name row shows a dialog, and getLatestDialog picks that dialog up.
        tap(card.nickNameRL);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_input)).setText("老圈主");
        tap(name.findViewById(R.id.tv_dialog_ok));
        // The dialog's OK puts the name only on the card's row; it is not saved until done is
        // tapped.
        assertEquals("老圈主", card.nickNameRL.getRightText());
        tap(card.findViewById(R.id.finishRL));
        Backend.until("saved", card::isFinishing);
        // The management screen built before the card is still open and shows the new name once
        // the card has finished.
        assertEquals("老圈主", manage.mycardNickNameTV.getText().toString());
        Thread.sleep(500); // PreventContinuousInterceptor drops a navigation within 500 ms of the last
        // A newly built management screen also shows the name, so the name was kept by Backend and
        // not only by the open screen.
        assertEquals("kept", "老圈主", CircleManageSetActivityTest.management(ctx, circleId).mycardNickNameTV.getText().toString());
    }

    @Test
    public void theSortPageListsTheCategoriesAndKeepsADraggedOrder() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003023");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "排序圈");
        // The owner makes three categories in this order, and the sort page is expected to list
        // them in the same order.
        for (String name : new String[]{"攻略", "问答", "晒图"}) CategoryListOnSetActivityTest.category(ctx, circleId, name);
        // A second user signs in and joins the circle through the presenter. page.view receives
        // the presenter's callbacks, and await returns only after onSuccessAddCircle is called.
        Backend.signIn(ctx, "13700003024");
        Backend.View<NewCircleContacts.IView> page = new Backend.View<>(NewCircleContacts.IView.class);
        NewCirclePresenter join = new NewCirclePresenter(ctx);
        join.attachView(page.view);
        Map<String, Object> circle = new HashMap<>();
        circle.put("id", circleId);
        join.addCircle(circle);
        page.await("onSuccessAddCircle");
        // This is the management screen as the member who just joined, whose card leads to the
        // sort page.
        CircleManageMainActivity manage = CircleManageSetActivityTest.management(ctx, circleId);
        scrollTo(manage.mCard);
        PersonalizeActivity card = Robolectric.buildActivity(PersonalizeActivity.class, Backend.opened(() -> tap(manage.mCard))).setup().get();
        Intent opened = Backend.opened(() -> tap(card.sortRL));
        PersonalizeSortActivity sort = Robolectric.buildActivity(PersonalizeSortActivity.class, opened).setup().get();
        Backend.until("the categories", () -> names(sort.sortRV).size() == 3);
        assertEquals(Arrays.asList("攻略", "问答", "晒图"), names(sort.sortRV));

        // 晒图 pressed long and dragged above 问答 (not past the list's top, where the list would scroll on under the finger)
        View last = sort.sortRV.getLayoutManager().findViewByPosition(2);
        // The finger starts at the middle of the last row and ends 1.25 row heights higher. With
        // 100 px rows touching at tops 0, 100 and 200: y = 250 and to = 125, inside the middle row
        // and above its centre, so the row passes it but stays below the list's top.
        float x = last.getWidth() / 2f, y = last.getTop() + last.getHeight() / 2f, to = y - last.getHeight() * 1.25f;
        // Every event of the gesture carries this down time as its start, which is how one touch
        // sequence is marked.
        long down = SystemClock.uptimeMillis();
        sort.sortRV.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the finger still for 800 ms outlasts the platform's long-press timeout, so the
        // row is picked up before it moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Ten moves, 16 ms apart, each a tenth of the way: i = 1 gives y + (to - y) / 10, and i =
        // 10 reaches to.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            sort.sortRV.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10f, 0));
        }
        // Lifting the finger at to drops the row there.
        sort.sortRV.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        // The list's order is polled until the moved row sits between the other two.
        Backend.until("the order sent", () -> names(sort.sortRV).equals(Arrays.asList("攻略", "晒图", "问答")));

        // The same Intent opens a new page, whose order must come again from Backend.
        PersonalizeSortActivity again = Robolectric.buildActivity(PersonalizeSortActivity.class, opened).setup().get();
        Backend.until("the kept order", () -> names(again.sortRV).size() == 3);
        assertEquals(Arrays.asList("攻略", "晒图", "问答"), names(again.sortRV));
    }

    /** The category names a sort page lists, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // While the adapter is still unset, the answer is an empty list, so the waits above can
        // poll before the page has loaded.
        if (list.getAdapter() != null) for (SpcialSortBean c : ((CircleSpecialSortAdapter) list.getAdapter()).getData()) out.add(c.getThemeName());
        return out;
    }
}
