package cn.net.vellazo.world.module.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.game.pop.GameDownPop;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game's detail through the stand-in: the header, the tabs the server lists, and a claimed gift
 * whose code shows in place of the button, also when the game is opened again; the download pop-up and that of a
 * game taken down show their words apart on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils", qualifiers = "w360dp-h1600dp")
public class GameDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheGameAndClaimsAGift() {
        UserBean user = Backend.signIn(RuntimeEnvironment.getApplication(), "13700005555");
        GameDetailActivity activity = open();
        assertEquals("开发商：蓝鲸工作室", activity.mDevelopCompanyTv.getText().toString());
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        assertEquals("评价", activity.mViewPager.getAdapter().getPageTitle(1).toString());
        assertEquals("3/10", ((TextView) giftRow(activity).findViewById(R.id.tv1)).getText().toString());

        giftRow(activity).findViewById(R.id.mGameGiftTv).performClick();
        Backend.until("gift code", () -> giftRow(activity).findViewById(R.id.mGameGiftCopyTv).getVisibility() == View.VISIBLE);
        assertEquals("G31-" + user.getId(), ((TextView) giftRow(activity).findViewById(R.id.mGameGiftCopyTv)).getText().toString());

        View again = giftRow(open());
        assertEquals("4/10", ((TextView) again.findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.mGameGiftTv).getVisibility());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void downloadAndTakenDownPopUpsShowTheirWordsApart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005556");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent(5)).setup().get();
        Backend.until("game shown", () -> "下载".equals(activity.mContributionTv.getText().toString()));
        activity.mContributionTv.performClick(); // below a phone's screen on the detail page, whose layout is another's
        PopupWindow[] down = new PopupWindow[1];
        Backend.until("download pop-up", () -> (down[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GameDownPop);
        View box = down[0].getContentView();
        assertEquals("星河", ((TextView) box.findViewById(R.id.tv_title)).getText().toString());
        Finger.assertApart(box.findViewById(R.id.mDiamondIV), box.findViewById(R.id.tv_title), box.findViewById(R.id.sizeTv),
                box.findViewById(R.id.mDiamondCancleTV), box.findViewById(R.id.mDiamondSureTV));
        Finger.tap(box.findViewById(R.id.mDiamondCancleTV));
        assertFalse(down[0].isShowing());

        GameDetailActivity gone = Robolectric.buildActivity(GameDetailActivity.class, intent(99)).setup().get();
        PopupWindow[] notice = new PopupWindow[1];
        Backend.until("taken-down pop-up", () -> (notice[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GB2DiamondPopupWindow);
        box = notice[0].getContentView();
        Finger.assertApart(box.findViewById(R.id.closeIv), box.findViewById(R.id.tv_title), box.findViewById(R.id.mContentTV),
                box.findViewById(R.id.mDiamondCancleTV), box.findViewById(R.id.mDiamondSureTV));
        Finger.tap(box.findViewById(R.id.mDiamondSureTV));
        Backend.until("closed", gone::isFinishing);
    }

    /** On a phone's screen the 评价 tab, dragged to and touched, shows its comment list above the comment bar, not squeezed to nothing. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theCommentsTabGivesItsListThePage() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005557");
        GameDetailActivity activity = open();
        View tab = activity.mXTabLayout.getTabAt(1).getView();
        Finger.scrollTo(tab); // the header collapses under a drag, the tabs stay
        Finger.tap(activity.getWindow().getDecorView(), tab);
        RecyclerView comments = ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertTrue("the comment list is " + comments.getHeight() + " px", comments.getHeight() > 0 && comments.getChildCount() > 0);
    }

    private static Intent intent(int gameId) {
        return new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameId", gameId);
    }

    private static GameDetailActivity open() {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent(5)).setup().get();
        Backend.until("game shown", () -> "星河".equals(activity.mGameNameTv.getText().toString()) && activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    private static View giftRow(GameDetailActivity activity) {
        return ((RecyclerView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.rcv)).getChildAt(0);
    }
}
