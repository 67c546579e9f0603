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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.game.mvp.GameCommentFragmentContacts;
import cn.net.vellazo.world.module.game.mvp.GameCommentPresenter;
import cn.net.vellazo.world.module.game.pop.GameDownPop;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.widget.expendText.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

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
 * game taken down show their words apart on a phone's screen, the download pop-up each game's size; 详情 shows 开发者的话
 * under 简介.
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
        PopupWindow other = downloadPopUp(6);
        assertEquals("30M", ((TextView) other.getContentView().findViewById(R.id.sizeTv)).getText().toString());
        other.dismiss();
        PopupWindow down = downloadPopUp(5);
        View box = down.getContentView();
        assertEquals("星河", ((TextView) box.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("50M", ((TextView) box.findViewById(R.id.sizeTv)).getText().toString());
        Finger.assertApart(box.findViewById(R.id.mDiamondIV), box.findViewById(R.id.tv_title), box.findViewById(R.id.sizeTv),
                box.findViewById(R.id.mDiamondCancleTV), box.findViewById(R.id.mDiamondSureTV));
        Finger.tap(box.findViewById(R.id.mDiamondCancleTV));
        assertFalse(down.isShowing());

        GameDetailActivity gone = Robolectric.buildActivity(GameDetailActivity.class, intent(99)).setup().get();
        PopupWindow[] notice = new PopupWindow[1];
        Backend.until("taken-down pop-up", () -> (notice[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GB2DiamondPopupWindow);
        box = notice[0].getContentView();
        Finger.assertApart(box.findViewById(R.id.closeIv), box.findViewById(R.id.tv_title), box.findViewById(R.id.mContentTV), box.findViewById(R.id.mDiamondSureTV));
        assertFalse("返回 alone, no 取消", box.findViewById(R.id.mDiamondCancleTV).isShown());
        Finger.tap(box.findViewById(R.id.mDiamondSureTV));
        Backend.until("closed", gone::isFinishing);
    }

    /** The download pop-up of this game, opened by its 下载. */
    private static PopupWindow downloadPopUp(int gameId) {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent(gameId)).setup().get();
        Backend.until("game shown", () -> "下载".equals(activity.mContributionTv.getText().toString()));
        activity.mContributionTv.performClick(); // below a phone's screen on the detail page, whose layout is another's
        PopupWindow[] down = new PopupWindow[1];
        Backend.until("download pop-up", () -> (down[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GameDownPop
                && down[0].isShowing() && ((TextView) down[0].getContentView().findViewById(R.id.tv_title)).getText().length() > 0);
        return down[0];
    }

    /** On a phone's screen the 详情 tab shows each game's 开发者的话 under its 简介, reached by a drag. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theDetailsTabShowsTheDevelopersWordsUnderTheIntroduction() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005560");
        for (String[] game : new String[][]{{"5", "感谢支持"}, {"6", "扬帆起航"}}) {
            GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent(Integer.parseInt(game[0]))).setup().get();
            View[] texts = new View[2];
            Backend.until("简介 and 开发者的话", () -> {
                View page = activity.mViewPager.getAdapter() == null ? null : ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(0).getView();
                ViewGroup rows = page == null ? null : page.findViewById(R.id.recyclerView);
                ViewGroup list = rows == null || rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.recyclerView);
                return list != null && (texts[0] = Finger.row(list, "简介")) != null && (texts[1] = Finger.row(list, "开发者的话")) != null;
            });
            Finger.scrollTo(texts[1]);
            assertTrue(top(texts[1]) >= top(texts[0]) + texts[0].getHeight());
            assertEquals(game[1], ((ExpandableTextView) texts[1].findViewById(R.id.expendDescEt)).getTextView().getText().toString());
        }
    }

    /**
     * On a phone's screen the 评价 tab, dragged to and touched, gives its comment list the page above one bottom bar (the
     * comment entry, the count and 分享 in one row), and each comment, reached by a drag, shows whole.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theCommentsTabGivesItsListThePage() {
        for (String[] said : new String[][]{{"13700005558", "画面很好"}, {"13700005559", "剧情一般"}}) {
            Backend.signIn(RuntimeEnvironment.getApplication(), said[0]);
            comment(said[1]);
        }
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005557");
        GameDetailActivity activity = open();
        View tab = activity.mXTabLayout.getTabAt(1).getView();
        Finger.scrollTo(tab); // the header collapses under a drag, the tabs stay
        Finger.frames(tab.getRootView(), 500); // the tab strip's own scroll ends (a strip still scrolling takes the touch)
        Finger.tap(activity.getWindow().getDecorView(), tab);
        Finger.frames(tab.getRootView(), 1000); // the pager slides to the tab's page
        View page = ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(1).getView();
        RecyclerView comments = page.findViewById(R.id.recyclerView);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        Backend.until("the comments", () -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 2);
        View appBar = activity.findViewById(R.id.new_topic_app_bar);
        for (int last = 1, i = 0; i < 20 && appBar.getTop() != last; i++) { // drags on the list (on the rating box's picture) fold the header away
            last = appBar.getTop();
            Finger.drag(page.findViewById(R.id.userIconIv), -100);
        }
        Finger.assertShowsRows(comments);
        View bar = page.findViewById(R.id.ll_input_place);
        assertEquals("the list ends where the bar begins", top(bar), top(comments) + comments.getHeight());
        assertTrue("the list has the page: " + comments.getHeight(), comments.getHeight() > page.getHeight() - 2 * bar.getHeight());
        View entry = page.findViewById(R.id.tv_input_place), count = page.findViewById(R.id.tv_circle_detail_message), share = page.findViewById(R.id.ll_post_share);
        Finger.assertShownApart(entry, count, share);
        for (View v : new View[]{entry, count, share}) assertTrue(top(v) >= top(bar) && top(v) + v.getHeight() <= top(bar) + bar.getHeight());
        for (String said : new String[]{"画面很好", "剧情一般"}) {
            View row = row(comments, said);
            Finger.scrollTo(row);
            assertTrue(said, Finger.shownWhole(row));
        }
    }

    /** The signed-in user comments on 星河 (its comment thread 88) as the 评价 tab sends a comment. */
    private static void comment(String content) {
        Backend.View<GameCommentFragmentContacts.IView> tab = new Backend.View<>(GameCommentFragmentContacts.IView.class);
        GameCommentPresenter presenter = new GameCommentPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(tab.view);
        presenter.commentReplyStart(new HashMap<>(Backend.map("tid", "88", "content", content, "score", "4", "pid", "0")));
        tab.await("onSuccessReplyStart");
    }

    private static int top(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return xy[1];
    }

    /** The list's row that shows this text, a finger dragging the list up until it comes. */
    private static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        Backend.until("the row of " + text, () -> {
            if ((row[0] = Finger.row(list, text)) != null) return true;
            Finger.drag(list, -100);
            return false;
        });
        return row[0];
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
