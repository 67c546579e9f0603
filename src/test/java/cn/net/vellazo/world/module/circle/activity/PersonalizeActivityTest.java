package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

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
 * name row's dialog renames the member, and done saves it; the management screen shows it again.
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
        CircleManageMainActivity manage = CircleManageSetActivityTest.management(ctx, circleId);
        scrollTo(manage.mCard);
        PersonalizeActivity card = Robolectric.buildActivity(PersonalizeActivity.class, Backend.opened(() -> tap(manage.mCard))).setup().get();
        assertShownApart(card.nickNameRL, card.logoRL, card.roleRL, card.findViewById(R.id.finishRL));
        assertEquals("圈内昵称", ((TextView) card.nickNameRL.findViewById(R.id.leftCenterTV)).getText().toString());
        assertEquals("完成", ((TextView) card.findViewById(R.id.finishRL)).getText().toString());

        tap(card.nickNameRL);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_input)).setText("老圈主");
        tap(name.findViewById(R.id.tv_dialog_ok));
        assertEquals("老圈主", card.nickNameRL.getRightText());
        tap(card.findViewById(R.id.finishRL));
        Backend.until("saved", card::isFinishing);
        assertEquals("老圈主", manage.mycardNickNameTV.getText().toString());
        Thread.sleep(500); // PreventContinuousInterceptor drops a navigation within 500 ms of the last
        assertEquals("kept", "老圈主", CircleManageSetActivityTest.management(ctx, circleId).mycardNickNameTV.getText().toString());
    }
}
