/*
 * Runs a guild's gift list and its claim flow against Backend, which is started once for the class
 * and signs users in by phone. The first user only creates the guild through
 * CreateAGuildPresenterTest.create. The second user, signed in afterwards, hosts UnionGiftFragment
 * and claims the gift. The first test claims through UnionGiftGetPresenter, with a Backend.View
 * receiving the view callbacks; the second test taps the card's claim button. Each step waits with
 * Backend.until before asserting, because the fragment's lists fill in after the calls return.
 */
package cn.net.vellazo.world.module.unionGift.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftGetContacts;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftGetPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Union gifts through the stand-in: a guild's gift list, a claim refused until the user joins the
 * guild, then the claimed gift's code, and the list counting the claim and its claimer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UnionGiftFragmentTest {

    /**
     * Both tests share this one backend run, and each signs in its own phone numbers and creates a
     * guild with its own name.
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
    public void membersClaimTheGuildsGift() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004441");
        String guild = String.valueOf(CreateAGuildPresenterTest.create(ctx, "礼包公会"));
        // Signing in again replaces the guild's creator, so the fragment and presenter below act
        // as a user who is not yet in the guild.
        Backend.signIn(ctx, "13700004442");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup() creates it, so the views inflated
        // afterwards use the app's theme.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        UnionGiftFragment fragment = UnionGiftFragment.newInstance("1", guild);
        // commitNow attaches the fragment synchronously, so its adapter exists when the polling
        // below starts reading it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The adapter must hold two entries before gift() reads the first gift of entry 0.
        Backend.until("gifts", () -> fragment.mAdapter.getData().size() == 2);
        assertEquals("公会礼包", gift(fragment).gift_name);

        // await(name) hands back what the named IView callback received, typed by the caller,
        // which is how the failure and success responses are read below.
        Backend.View<UnionGiftGetContacts.IView> claim = new Backend.View<>(UnionGiftGetContacts.IView.class);
        UnionGiftGetPresenter presenter = new UnionGiftGetPresenter(ctx);
        presenter.attachView(claim.view);
        // This first claim comes before joining, so it has to end in onRefreshFail with the
        // join-first message rather than a gift.
        presenter.getGift("81", guild);
        assertEquals("请先加入此公会", claim.<BaseResponse<?>>await("onRefreshFail").getErrorMsg());
        presenter.addUnion(guild, "申请加入");
        claim.await("onSuccessAddUnion");
        // Same arguments as the refused claim; only the addUnion call in between has changed.
        presenter.getGift("81", guild);
        UnionGiftBean.GiftBean got = claim.<BaseResponse<UnionGiftBean>>await("onRefreshSuccess").getResult().gift_info;
        // One user has claimed once, so the status, the current count and the claimer count are
        // each 1.
        assertEquals(1, got.status);
        assertEquals(1, got.current_count);
        assertEquals(1, got.user_count);

        // The fragment does not pick up the claim by itself, so the list is reloaded and polled
        // until the first gift's status shows it.
        fragment.getData();
        Backend.until("claimed", () -> gift(fragment).status == 1);
        assertEquals(got.novice, gift(fragment).novice);
        assertEquals(1, fragment.mAdapter.getData().get(0).user_count); // the card's "1人已领取"
    }

    @Test
    public void aRefusedClaimClosesItsDialog() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004443");
        String guild = String.valueOf(CreateAGuildPresenterTest.create(ctx, "礼包公会二"));
        Backend.signIn(ctx, "13700004444"); // not in the guild: its gift is refused
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        UnionGiftFragment fragment = UnionGiftFragment.newInstance("1", guild);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The test waits for two laid-out rows rather than adapter data, because the tap below
        // needs a real child view.
        Backend.until("gifts", () -> fragment.mRecyclerView.getChildCount() == 2);

        // The signed-in user is not in the guild, so this claim is refused.
        Finger.tap(fragment.mRecyclerView.getChildAt(0).findViewById(R.id.getAwardTv));
        // The dialog is captured right after the tap, so it is the one that tap opened; the test
        // passes once that dialog stops showing.
        Dialog claim = ShadowDialog.getLatestDialog();
        Backend.until("the refused claim's dialog closed", () -> !claim.isShowing());
    }

    /**
     * The first gift of the first list entry; it throws if either list is empty.
     */
    private static UnionGiftBean.GiftBean gift(UnionGiftFragment fragment) {
        return fragment.mAdapter.getData().get(0).gift_list.get(0);
    }
}
