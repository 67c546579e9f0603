package cn.net.vellazo.world.module.newcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.module.circle.dialog.mvp.PostManagerContacts;
import cn.net.vellazo.world.module.circle.dialog.mvp.PostManagerPresenter;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.searchnew.activity.SearchActivity;
import cn.net.vellazo.world.share.ShareDialog;
import cn.net.vellazo.world.module.newcircle.activity.UnionCircleManageMainActivity;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.module.wallet.gc.WalletGCFragmentTest;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A union's circle screen through the stand-in: the guild made by the user shows its name, its
 * introduction, its one member out of the limit, its level and its posts, and its 贡献 pop-up shows the
 * input panel, then after a contribution only the result panel, whose close button closes it; another (verified) user
 * joins it from there by a tap, may then post in it, and a tap on its more button opens the
 * guild's management, whose rows lie on the screen, the members' row showing both avatars and opening
 * the member list, and where that member leaves the guild by a tap on 退出公会. A touch on a plain circle's block in a 广场
 * row opens this screen, which shows that circle and its member count over its limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class UnionNewCircleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.setUserAuthStatus(0);
        Backend.stop();
    }

    private static UnionNewCircleActivity open(Context ctx, int id) {
        Intent intent = new Intent(ctx, UnionNewCircleActivity.class).putExtra("circleId", id);
        return Robolectric.buildActivity(UnionNewCircleActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGuildsCircleThatAnotherUserJoinsAndManages() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002221");
        int id = CreateAGuildPresenterTest.create(ctx, "晨跑公会");
        Backend.post(ctx, "晨跑打卡", id);
        UnionNewCircleActivity activity = open(ctx, id);
        Backend.until("circle shown", () -> "晨跑公会".equals(activity.tvCircleName.getText().toString()));
        assertEquals("公会简介:晨跑公会的简介", activity.tvCircleDesc.getText().toString());
        assertEquals("1/50成员 >", activity.tvNumber.getText().toString());
        Backend.until("level shown", () -> "1".equals(activity.occupationTv.getText().toString()));
        assertEquals(View.VISIBLE, activity.rlPublish.getVisibility());
        RecyclerView posts = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        Backend.until("its posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        Finger.assertShowsRows(posts);
        Backend.View<WalletKeJinContacts.IView> wallet = new Backend.View<>(WalletKeJinContacts.IView.class);
        WalletKeJinPresent wallets = new WalletKeJinPresent(ctx);
        wallets.attachView(wallet.view);
        wallets.getWallets(); // the GC the pop-up reads
        wallet.await("onSuccessGetWallets");
        Finger.tap(activity.contributionTv);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View box = pop.getContentView(), money = box.findViewById(R.id.moneyEt), sure = box.findViewById(R.id.mDiamondSureTV);
        Finger.assertShownApart(box.findViewById(R.id.closeIV), money, sure);
        assertFalse(box.findViewById(R.id.close1IV).isShown());
        ((EditText) money).setText("1");
        Finger.tap(sure);
        Backend.until("contributed", () -> box.findViewById(R.id.name1Tv).isShown());
        assertFalse(money.isShown() || sure.isShown() || box.findViewById(R.id.closeIV).isShown());
        Finger.assertShownApart(box.findViewById(R.id.close1IV), box.findViewById(R.id.name1Tv));
        Finger.tap(box.findViewById(R.id.close1IV));
        assertFalse(pop.isShowing());

        // the page's back, search and share show their pictures: search opens the search, share the share dialog, back closes the page
        View back = activity.findViewById(R.id.iv_back), search = activity.findViewById(R.id.rl_search), share = activity.findViewById(R.id.iv_share);
        Finger.assertPictured(back, search, share);
        Intent searching = Backend.opened(() -> Finger.tap(search));
        assertEquals(SearchActivity.class.getName(), searching.getComponent().getClassName());
        UserInfoControl.setUserAuthStatus(1); // identity verified: share shares
        Finger.tap(share);
        Dialog shared = ShadowDialog.getLatestDialog();
        assertTrue("the share dialog", shared instanceof ShareDialog && shared.isShowing());
        shared.dismiss();
        Finger.tap(back);
        assertTrue("the page closed", activity.isFinishing());
        Thread.sleep(500); // PreventContinuousInterceptor drops a navigation within 500 ms of the last

        Backend.signIn(ctx, "13700002222");
        UserInfoControl.setUserAuthStatus(1); // identity verified
        UnionNewCircleActivity other = open(ctx, id);
        Backend.until("join button", () -> other.tvAddCircle.getVisibility() == View.VISIBLE && "加入公会".equals(other.tvAddCircle.getText().toString()));
        Finger.tap(other.tvAddCircle);
        Backend.until("joined", () -> "2/50成员 >".equals(other.tvNumber.getText().toString()));
        assertEquals(View.VISIBLE, other.rlPublish.getVisibility());
        Backend.until("the more button", other.ivMore::isShown);
        assertTrue("the more button shows its picture", other.ivMore.getDrawable() != null && Finger.shownWhole(other.ivMore));
        Finger.tap(other.ivMore);
        Intent[] opened = new Intent[1];
        Backend.until("management opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertFalse(opened[0].<CircleManagerBean>getParcelableExtra("circlemanageBean").isCircleUser());
        UnionCircleManageMainActivity manage = Robolectric.buildActivity(UnionCircleManageMainActivity.class, opened[0]).setup().get();
        View leave = manage.findViewById(R.id.logoutUnionBtn), members = manage.findViewById(R.id.circle_manager_main_rl_circle_member);
        Finger.assertShownApart(manage.findViewById(R.id.circle_manager_main_rl_desc), members, manage.findViewById(R.id.circle_manager_main_rl_my_content),
                manage.findViewById(R.id.masterWechatTv), leave);
        RecyclerView avatars = manage.findViewById(R.id.circle_manager_main_vp);
        Finger.assertShowsRows(avatars);
        assertEquals(2, avatars.getChildCount());
        Finger.assertApart(avatars.getChildAt(0).findViewById(R.id.item_circle_main_user_iv_icon), manage.findViewById(R.id.circle_manager_main_tv_placard_circle_member));
        Intent list = Backend.opened(() -> Finger.tap(members));
        assertEquals(id, list.getIntExtra("circleId", 0));
        Finger.tap(leave);
        Backend.until("left", manage::isFinishing);
        assertEquals("成功退出", ShadowToast.getTextOfLatestToast());
    }

    /** Two members give GC from the guild's 贡献 pop-up: each one's usable GC drops by it, the guild's experience bar grows by what the answer says; more than the usable GC is refused. */
    @Test
    public void contributionsTakeTheMembersGcAndGrowTheGuild() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002224");
        int id = CreateAGuildPresenterTest.create(ctx, "夜读公会");
        assertEquals("1.02", usableGc()); // less the creation's price (unions.json's 1.5GC)
        UnionNewCircleActivity page = open(ctx, id);
        gives(page, 1, 10);
        assertEquals("0.02", usableGc());

        Backend.signIn(ctx, "13700002225");
        UserInfoControl.setUserAuthStatus(1); // identity verified
        assertEquals("2.52", usableGc());
        UnionNewCircleActivity member = open(ctx, id);
        Backend.until("join button", () -> member.tvAddCircle.getVisibility() == View.VISIBLE);
        Finger.tap(member.tvAddCircle);
        Backend.until("joined", () -> "2/50成员 >".equals(member.tvNumber.getText().toString()));
        gives(member, 2, 30);
        assertEquals("0.52", usableGc());

        Backend.signIn(ctx, "13700002224");
        assertEquals("0.02", usableGc()); // the GC the pop-up reads now: the other member's
        Backend.signIn(ctx, "13700002225");
        UnionNewCircleActivity again = open(ctx, id);
        View refused = contribute(again, "1");
        Backend.until("refused", () -> "当前GC不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.findViewById(R.id.name1Tv).isShown());
        assertEquals(30, again.progressBar.getProgress());
        assertEquals("0.52", usableGc());
    }

    /** A member of one guild who touches 加入公会 on another is refused with the app's words and stays in his own. */
    @Test
    public void aMemberOfOneGuildCannotJoinAnother() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002226");
        int other = CreateAGuildPresenterTest.create(ctx, "远山公会");
        Backend.signIn(ctx, "13700002227");
        UserInfoControl.setUserAuthStatus(1); // identity verified
        int own = CreateAGuildPresenterTest.create(ctx, "近水公会");
        UnionNewCircleActivity page = open(ctx, other);
        Backend.until("join button", () -> page.tvAddCircle.getVisibility() == View.VISIBLE && "加入公会".equals(page.tvAddCircle.getText().toString()));
        Finger.tap(page.tvAddCircle);
        Backend.until("refused", () -> "每名用户只能加入一个公会".equals(ShadowToast.getTextOfLatestToast()));
        UnionNewCircleActivity reopened = open(ctx, other), mine = open(ctx, own);
        Backend.until("pages shown", () -> "远山公会".equals(reopened.tvCircleName.getText().toString()) && "近水公会".equals(mine.tvCircleName.getText().toString()));
        assertEquals("1/50成员 >", reopened.tvNumber.getText().toString());
        assertEquals(View.VISIBLE, reopened.tvAddCircle.getVisibility());
        assertEquals(View.VISIBLE, mine.rlPublish.getVisibility());
    }

    /** A member of one guild who gives GC from another guild's 贡献 pop-up gives it to the guild whose page it is. */
    @Test
    public void aContributionGoesToTheGuildWhosePageItIs() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002228");
        int other = CreateAGuildPresenterTest.create(ctx, "西岭公会");
        Backend.signIn(ctx, "13700002229");
        CreateAGuildPresenterTest.create(ctx, "东篱公会");
        assertEquals("1.02", usableGc());
        View box = contribute(open(ctx, other), "1");
        Backend.until("contributed", () -> box.findViewById(R.id.name1Tv).isShown());
        assertEquals("你为西岭公会贡献了1GC", ((TextView) box.findViewById(R.id.contentTv)).getText().toString());
    }

    /** The guild's maker's powers reach its management screen with their names. */
    @Test
    public void theMakersPowersReachTheManagementScreenWithTheirNames() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002230");
        UnionNewCircleActivity page = open(ctx, CreateAGuildPresenterTest.create(ctx, "南湖公会"));
        Backend.until("the more button", page.ivMore::isShown);
        Intent opened = Backend.opened(() -> Finger.tap(page.ivMore));
        assertEquals("删除帖子", opened.<CircleManagerBean>getParcelableExtra("circlemanageBean").getPowersBeanList().get(0).getPowerName());
    }

    /** A visitor joins a guild whose owner pinned one more post meanwhile: the header, rebuilt on joining, opens the post its row shows. */
    @Test
    public void theHeaderRebuiltOnJoiningOpensThePostItShows() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700006003");
        int id = CreateAGuildPresenterTest.create(ctx, "置顶公会");
        int one = Backend.post(ctx, "帖一", id), two = Backend.post(ctx, "帖二", id), three = Backend.post(ctx, "帖三", id);
        pin(ctx, id, one);
        pin(ctx, id, two);
        Backend.signIn(ctx, "13700006004");
        UserInfoControl.setUserAuthStatus(1); // identity verified
        UnionNewCircleActivity page = open(ctx, id);
        Backend.until("帖二 first in the header", () -> Finger.row(page.upMarqueeView, "帖二") != null);
        Backend.signIn(ctx, "13700006003");
        pin(ctx, id, three);
        Backend.signIn(ctx, "13700006004");
        Finger.tap(page.tvAddCircle);
        Backend.until("帖三 first in the rebuilt header", () -> Finger.row(page.upMarqueeView, "帖三") != null);
        assertEquals(three, Backend.opened(() -> Finger.tap(page.upMarqueeView)).getIntExtra("circle_detail_id", 0));
    }

    /** The signed-in owner pins the post on top of the circle or guild as 管理's 全局置顶 sends it. */
    public static void pin(Context ctx, int id, int tid) {
        Backend.View<PostManagerContacts.IView> dialog = new Backend.View<>(PostManagerContacts.IView.class);
        PostManagerPresenter manage = new PostManagerPresenter(ctx);
        manage.attachView(dialog.view);
        manage.globalTopic(new HashMap<>(Backend.map("circle_id", "" + id, "tid", "" + tid)));
        dialog.await("onGlobalTopSuccess");
    }

    /** This many GC given to 夜读公会 by its 贡献 pop-up: the answer's words, 10 experience per GC, the bar grown to this. */
    private static void gives(UnionNewCircleActivity page, int gc, int experience) {
        View box = contribute(page, String.valueOf(gc));
        Backend.until("contributed", () -> box.findViewById(R.id.name1Tv).isShown());
        assertEquals("贡献成功，公会经验+" + gc * 10, ((TextView) box.findViewById(R.id.name1Tv)).getText().toString());
        assertEquals("你为夜读公会贡献了" + gc + "GC", ((TextView) box.findViewById(R.id.contentTv)).getText().toString());
        Backend.until("experience " + experience, () -> page.progressBar.getProgress() == experience);
    }

    /** The 贡献 pop-up opened by a touch, the amount typed and 贡献 touched; its content. */
    private static View contribute(UnionNewCircleActivity page, String gc) {
        Backend.until("level shown", () -> !page.occupationTv.getText().toString().isEmpty());
        Finger.tap(page.contributionTv);
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.moneyEt)).setText(gc);
        Finger.tap(box.findViewById(R.id.mDiamondSureTV));
        return box;
    }

    /** The signed-in user's usable GC as his GC wallet shows it (which keeps the wallet the pop-up reads). */
    private static String usableGc() {
        TextView usable = WalletGCFragmentTest.shown().getView().findViewById(R.id.mTodayUsableGCTv);
        Backend.until("the wallet", () -> !usable.getText().toString().isEmpty());
        return usable.getText().toString();
    }

    @Test
    public void aPlainCirclesBlockInASquareRowOpensItsPage() throws Exception {
        SettingScreensTest.readyToRoute();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700002223");
        int reading = CategoryListOnSetActivityTest.newCircle(ctx, "读书圈"), running = CategoryListOnSetActivityTest.newCircle(ctx, "跑步圈");
        Backend.post(ctx, "读书笔记", reading);
        Backend.post(ctx, "夜跑十公里", running);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_CIRCLE)).setup().get();
        View circlesTab = ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(MainActivity.TAB_CIRCLE).getView();
        RecyclerView square = circlesTab.findViewById(R.id.mHomeCircleRecyclerView);
        Backend.until("广场's rows", () -> square.getAdapter() != null && square.getAdapter().getItemCount() >= 2);
        Finger.tap(((XTabLayout) circlesTab.findViewById(R.id.mHomeTabLayout)).getTabAt(2).getView());
        Finger.frames(circlesTab.getRootView(), 1000); // the pager slides to it
        Finger.until("the posts' rows", () -> Finger.row(square, "读书笔记") != null && Finger.row(square, "夜跑十公里") != null);

        // the row found again after each drag and the replies it brings: the list loads more as it scrolls and may bind its rows anew;
        // each drag toward the block (back when it lies above the list's top), however long the list is
        View found = null;
        int[] at = new int[2], list = new int[2];
        for (int drags = 0; found == null || !Finger.shownWhole(found); drags++) {
            assertTrue("读书笔记's circle block reached by scrolling", drags < 40);
            if (found != null) found.getLocationInWindow(at);
            square.getLocationInWindow(list);
            if (drags > 0) Finger.drag(square, found != null && at[1] < list[1] ? 100 : -100);
            Finger.until("the list settled", () -> true);
            View row = Finger.row(square, "读书笔记");
            found = row == null ? null : row.findViewById(R.id.ll_circle);
        }
        View block = found;
        Intent opened = Backend.opened(() -> Finger.tap(block));
        assertEquals(reading, opened.getIntExtra("circleId", 0));
        UnionNewCircleActivity page = Robolectric.buildActivity(UnionNewCircleActivity.class, opened).setup().get();
        Backend.until("the circle's name", () -> "读书圈".equals(page.tvCircleName.getText().toString()));
        assertEquals("1/50成员 >", page.tvNumber.getText().toString());
        assertEquals(View.GONE, page.mLoadViewNl.getVisibility());
    }
}
