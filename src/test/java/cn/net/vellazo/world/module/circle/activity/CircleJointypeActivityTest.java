/*
 * Drives a circle's join-type screen in Robolectric against a backend that is started once for the
 * class, with each test signing in under its own account. Each test creates a circle through
 * CategoryListOnSetActivityTest.newCircle, loads its base-info screen with baseInfo, and reaches
 * the join-type screen either by a direct intent or by the intent the base info's row starts. A
 * pick on the join-type screen changes the base info's label while that screen is still open, but
 * only the base info's submit stores it. Reopening the base info then reads the stored type back,
 * and the first test also has a second account try to join through ProductCirclePresenter.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCirclePresenter;

import java.util.HashMap;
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

/**
 * A circle's join type against the backend stand-in: the owner picks "no one may join" on the
 * join-type screen and saves the base info; the circle shows it and refuses a joiner. Each of the
 * four types is chosen by a touch on its row, opened from the base info's join-type row, and kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleJointypeActivityTest {

    /**
     * Each test signs in with its own account and creates its own circle, so neither test depends
     * on what the other leaves in the backend.
     */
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

    /**
     * Returns the base-info screen only once its name label is non-empty, which marks the circle's
     * data as loaded. Callers read jointypeTV and tap submit only after that point.
     */
    private static CircleBaseInfoActivity baseInfo(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, CircleBaseInfoActivity.class).putExtra("circleId", circleId);
        CircleBaseInfoActivity info = Robolectric.buildActivity(CircleBaseInfoActivity.class, intent).setup().get();
        Backend.until("base info", () -> info.circleNameTV.getText().length() > 0);
        return info;
    }

    @Test
    public void noOneMayJoinOnceChosen() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003014");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "私密圈");
        CircleBaseInfoActivity info = baseInfo(ctx, circleId);
        // The join-type screen starts with joinType 0 in its extras, the type a new circle shows
        // first (names[0] in the second test). It is built while info is still open, and the
        // assertion below shows the choice reaching info's label before anything is saved.
        Intent intent = new Intent(ctx, CircleJointypeActivity.class).putExtra("joinType", 0).putExtra("circleId", circleId);
        CircleJointypeActivity type = Robolectric.buildActivity(CircleJointypeActivity.class, intent).setup().get();
        type.selectType(type.findViewById(R.id.typeNoOne));
        assertEquals("不允许任何人加入", info.jointypeTV.getText().toString());
        // Submitting is the step that stores the type. The test waits for the base info to start
        // finishing, then builds a fresh base-info screen, whose label can only come from the
        // reloaded circle.
        info.findViewById(R.id.submitBtn).performClick();
        Backend.until("saved", info::isFinishing);
        assertEquals("不允许任何人加入", baseInfo(ctx, circleId).jointypeTV.getText().toString());

        // A second account asks to join through the presenter directly. The Backend.View's await
        // returns what the named callback received, and here that must be the failure callback
        // carrying the refusal text.
        Backend.signIn(ctx, "13700003015");
        Backend.View<ProductCircleContacts.IView> view = new Backend.View<>(ProductCircleContacts.IView.class);
        ProductCirclePresenter presenter = new ProductCirclePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> id = new HashMap<>();
        id.put("id", circleId);
        presenter.addCircle(id);
        assertEquals("该圈子不允许任何人加入", view.await("onAddGroupFailure"));
    }

    @Test
    public void eachJoinTypeIsChosenByATouchOnItsRowAndKept() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003016");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "四种加入圈");
        // rows and names are parallel arrays in the screen's order. Index i is both the row id and
        // the label that row must show, and it is also the text jointypeTV shows once that row's
        // type is kept.
        int[] rows = {R.id.typeAnyOne, R.id.typeVerify, R.id.typeMessage, R.id.typeNoOne};
        String[] names = {"允许任何人加入", "需要身份认证", "入圈审核需要填写验证信息", "不允许任何人加入"};
        // kept holds the type stored by the previous round and starts at 0, because a new circle
        // shows names[0]. The order 1, 2, 3, 0 changes the type in every round and ends back on 0,
        // which the last assertion checks on a freshly loaded screen.
        int kept = 0;
        for (int chosen : new int[]{1, 2, 3, 0}) {
            CircleBaseInfoActivity info = baseInfo(ctx, circleId);
            assertEquals(names[kept], info.jointypeTV.getText().toString());
            scrollTo(info.joinTypeRL);
            // Backend.opened captures the intent that the tap on the row starts, so the join-type
            // screen gets whatever extras the base info passes. The ticked-row check below
            // therefore tests what the base info handed over.
            Intent opened = Backend.opened(() -> tap(info.joinTypeRL));
            CircleJointypeActivity type = Robolectric.buildActivity(CircleJointypeActivity.class, opened).setup().get();
            assertShownApart(type.typeAnyOne, type.typeVerify, type.typeMessage, type.typeNoOne);
            for (int i = 0; i < rows.length; i++) {
                View row = type.findViewById(rows[i]);
                assertEquals(names[i], ((TextView) row.findViewById(R.id.leftCenterTV)).getText().toString());
                assertEquals("the kept type is ticked", i == kept, ((CheckBox) row.findViewById(R.id.leftCheckbox)).isChecked());
            }
            // After the tap, only the chosen checkbox may be ticked, and the base info's label
            // follows before any save. For example, in the first round row 1 takes the tick from
            // row 0 and the label becomes names[1].
            tap(type.findViewById(rows[chosen]));
            for (int i = 0; i < rows.length; i++)
                assertEquals(names[i], i == chosen, ((CheckBox) type.findViewById(rows[i]).findViewById(R.id.leftCheckbox)).isChecked());
            assertEquals(names[chosen], info.jointypeTV.getText().toString());
            scrollTo(info.submitBtn);
            tap(info.submitBtn);
            // kept advances only after the save has finished, so the next round's freshly built
            // base info must show this round's choice.
            Backend.until("saved", info::isFinishing);
            kept = chosen;
        }
        assertEquals(names[0], baseInfo(ctx, circleId).jointypeTV.getText().toString());
    }
}
