/*
 * Drives the game page as a signed-in user, from its route to a finished download request. The
 * page is looked up through ARouter by ARouterConstants.GFAN_GAME, hosted in a bare
 * FragmentActivity, and polled until it lists at least two games. The second row's 查看 is tapped,
 * and Backend.opened captures the Intent that tap starts. That Intent then builds
 * GameDetailActivity directly, so the detail screen gets exactly the extras the row sent. The
 * download button, its GameDownPop confirmation and the last DownloadManager request are checked
 * in that order, and each step relies on the state the one before it left.
 */
package cn.net.vellazo.world.module.game.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.module.game.activity.GameDetailActivity;
import cn.net.vellazo.world.module.game.pop.GameDownPop;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The game page (its route's fragment) through the stand-in: under its title bar the games of the block are listed,
 * each row whole on the page, and a row's 查看 opens that game; the second game's detail shows it, and its 下载, confirmed in the
 * pop-up, downloads its package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameFragmentTest {

    /**
     * The Backend is started once for the whole class, so every test in it talks to the same
     * running server, and it is stopped after the last test.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theGamesShowWholeAndTheirEntryOpensThem() throws Exception {
        // Signing in comes before any screen exists, so the page is built with this user already
        // stored.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700004011");
        // readyToRoute is called before each step that routes: here before the fragment is looked
        // up by its route, and again before the 查看 tap below.
        SettingScreensTest.readyToRoute();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so views inflated during setup resolve the app theme's
        // attributes.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // For a fragment route, navigation() returns the fragment instance rather than starting
        // anything; the cast is needed because it returns Object.
        Fragment page = (Fragment) ARouter.getInstance().build(ARouterConstants.GFAN_GAME).navigation();
        // commitNow attaches the fragment synchronously, so getView() on the next line is already
        // non-null.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView games = page.getView().findViewById(R.id.mRecyclerView);
        // The poll needs both the adapter count and laid-out children, because findViewByPosition
        // below only finds rows that are attached.
        Finger.until("two games", () -> games.getAdapter().getItemCount() >= 2 && games.getChildCount() > 0);

        // Row 0 and then row 1 are each scrolled fully into view; the second scroll leaves row 1
        // on screen for the lookup on the next line.
        for (int i = 0; i < 2; i++) Finger.scrollTo(games.getLayoutManager().findViewByPosition(i)); // each row whole
        TextView look = games.getLayoutManager().findViewByPosition(1).findViewById(R.id.mTvCircle);
        assertEquals("查看", look.getText().toString());
        SettingScreensTest.readyToRoute();
        // Backend.opened runs the tap and returns the Intent it started; Robolectric does not
        // launch that activity, so the test builds it itself.
        Intent opened = Backend.opened(() -> Finger.tap(look));
        assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());

        // the second game (远航) opens and downloads as the first does
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permissions and the verified status are both set before the detail screen is
        // built, so both are in place by the time its download button is tapped.
        UserInfoControl.setUserAuthStatus(1); // identity verified
        // Built from the captured Intent, so it shows the game that the second row chose.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, opened).setup().get();
        TextView name = detail.findViewById(R.id.mGameNameTv), download = detail.findViewById(R.id.mContributionTv);
        // Both conditions are awaited together, so the tap below lands on a button that already
        // reads 下载 for this game.
        Backend.until("远航 shown", () -> "远航".equals(name.getText().toString()) && "下载".equals(download.getText().toString()));
        SettingScreensTest.clickable();
        Finger.tap(download);
        // A one-element array lets the polling lambda hand back the pop-up it found, since a
        // lambda can only capture effectively final locals.
        PopupWindow[] down = new PopupWindow[1];
        // Each poll re-reads the latest pop-up window and stops only once it is a GameDownPop, so
        // pop-ups shown earlier are skipped.
        Backend.until("download pop-up", () -> (down[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GameDownPop);
        assertEquals("远航", ((TextView) down[0].getContentView().findViewById(R.id.tv_title)).getText().toString());
        Finger.tap(down[0].getContentView().findViewById(R.id.mDiamondSureTV));
        // Checked straight after the confirming tap, with no wait, so the label must change
        // synchronously.
        assertEquals("下载中", download.getText().toString());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        // getRequestCount() - 1 picks the most recent request, so downloads enqueued earlier in
        // the same run do not affect the check.
        assertEquals(Uri.parse("https://dl.example/yuanhang.apk"), shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri());
    }
}
