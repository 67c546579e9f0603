/*
 * Walks from a new guild's page to its gift list and claims a gift by touch. A user creates a
 * guild and opens it, waits for the gift entry's text and taps it, and the Intent captured from
 * that tap starts the gift activity. The test waits for one category tab and two cards, and checks
 * that each card lies whole with its controls apart once scrolled in. It then taps the first
 * card's 领取 and reads the claimed code from the latest dialog before cancelling it.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newcircle.UnionNewCircleActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A guild's gifts as its page opens them: each game's card lies whole on the screen, its gifts under it with
 * 详情 and 分享, and a tap on a card's 领取 claims its gift, whose code the result shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class UnionGiftActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aCardLiesWholeAndItsGiftIsClaimedByTouch() throws Exception {
        // This turns the static click guard on, since an earlier test can leave it off.
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004451");
        int guild = CreateAGuildPresenterTest.create(ctx, "礼包会");
        Intent page = new Intent(ctx, UnionNewCircleActivity.class).putExtra("circleId", guild);
        UnionNewCircleActivity union = Robolectric.buildActivity(UnionNewCircleActivity.class, page).setup().get();
        TextView gifts = union.findViewById(R.id.get_num_tv);
        // The entry's text arrives with the guild's data. Matching only this part of it keeps the
        // check free of the count in front.
        Backend.until("the gift entry", () -> gifts.getText().toString().contains("个公会游戏礼可领取"));
        // The gift activity is built from the tap's own Intent, so the extras the entry adds reach
        // it.
        Intent opened = Backend.opened(() -> tap(gifts));
        UnionGiftActivity activity = Robolectric.buildActivity(UnionGiftActivity.class, opened).setup().get();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // A count of 1 means the gifts come as a single category tab.
        Backend.until("a category", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView cards = tab.findViewById(R.id.recyclerView);
        // This counts laid-out children, not adapter items, so both cards must be in the layout
        // before they are read.
        Backend.until("two cards", () -> cards.getChildCount() == 2);
        View first = cards.getChildAt(0), second = cards.getChildAt(1);
        RecyclerView secondGifts = second.findViewById(R.id.recyclerView);
        // The second card's nested list holds its two gifts.
        assertEquals(2, secondGifts.getChildCount());
        assertTrue(shownWhole(first));
        // On the first card, the 领取 button must not overlap its first gift's 详情.
        assertShownApart(first.findViewById(R.id.getAwardTv), ((RecyclerView) first.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.detailTv));
        scrollTo(second); // the list scrolls the second card in whole, its two gifts under it
        assertTrue(shownWhole(second));
        assertShownApart(second.findViewById(R.id.getAwardTv), secondGifts.getChildAt(0).findViewById(R.id.detailTv),
                secondGifts.getChildAt(0).findViewById(R.id.shareTv), secondGifts.getChildAt(1).findViewById(R.id.detailTv),
                secondGifts.getChildAt(1).findViewById(R.id.shareTv));
        // The list is scrolled back so the first card's 领取 is on screen for the tap.
        scrollTo(first);
        tap(first.findViewById(R.id.getAwardTv));
        // A dialog can be showing before its list holds the code, so the wait checks for exactly
        // one code row and not just for a dialog.
        Backend.until("the claimed gift's code", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            RecyclerView codes = shown.findViewById(R.id.recyclerView);
            return codes != null && codes.getChildCount() == 1;
        });
        Dialog result = ShadowDialog.getLatestDialog();
        View code = ((RecyclerView) result.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("公会礼包", ((TextView) code.findViewById(R.id.nameTv)).getText().toString());
        // Only the U81- part of the code is checked, not the whole code.
        assertTrue(((TextView) code.findViewById(R.id.awardCodeTv)).getText().toString().contains("U81-"));
        // Cancel must close the dialog, which the isShowing check confirms.
        tap(result.findViewById(R.id.cancelBtn));
        assertTrue(!result.isShowing());
    }
}
