package cn.net.vellazo.world.module.mine.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.start.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The day's raffle that a signed-in start offers, through the stand-in: its card shows the words, the close icon (a
 * picture) and the pan apart on the screen; a touch at the pan's middle spins it, then the prize words, 去做任务 and the
 * close icon lie on the screen in the pan's place, and that icon's touch closes the pop-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RafflePopupWindowTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void aSpinShowsThePrizeAndItsCloseIconOnTheScreen() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000041");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.until("the raffle pop-up", () -> shownPopup() instanceof RafflePopupWindow);
        PopupWindow raffle = shownPopup();
        View card = raffle.getContentView(), pan = card.findViewById(R.id.pop_raffle_nl_view);
        ImageView close = card.findViewById(R.id.pop_raffle_iv_close);
        assertNotNull("the close icon's picture", close.getDrawable());
        Finger.assertShownApart(card.findViewById(R.id.pop_raffle_tv_mc), close, pan);

        Finger.tap(pan); // the pan's middle cell starts it
        TextView prize = card.findViewById(R.id.tv_win_prize_number), more = card.findViewById(R.id.tv_win_prize_get_more);
        ImageView close2 = card.findViewById(R.id.pop_raffle_iv_close_2);
        Finger.until("the prize", () -> prize.getText().toString().matches("赢得[1-9][0-9]*钻石")
                && card.findViewById(R.id.rl_win_prize_result).getAlpha() == 1f);
        assertFalse("the pan's card made way", card.findViewById(R.id.cl_front_win_prize).isShown());
        assertNotNull("the close icon's picture", close2.getDrawable());
        Finger.assertShownApart(prize, more, close2);
        assertTrue(more.getText().toString(), "去做任务".equals(more.getText().toString()));
        Finger.tap(close2);
        assertFalse("closed", raffle.isShowing());
    }
}
