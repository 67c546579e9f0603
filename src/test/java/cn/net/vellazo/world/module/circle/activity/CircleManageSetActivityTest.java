/*
 * Covers a circle's member settings screen (CircleManageSetActivity) and the screens it leads to,
 * in Robolectric against a backend started once for the class. settings() and titles() build the
 * settings and title-choice screens and wait for their first load. The package-visible
 * management() walks from the circle's page to its management screen. Tests create their data
 * through other test classes' helpers (newCircle, category, RoleActivityTest.save). They then
 * either tap through screens, with Backend.opened capturing the started intents, or call
 * presenters with a Backend.View to read the replies. One test only checks that Gson reads
 * sixteen-digit ids into long fields.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.drag;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SortCircleDetailBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCirclePresenter;
import cn.net.vellazo.world.module.mine.mvp.MineUserCircleContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserCirclePresenter;
import cn.net.vellazo.world.module.newcircle.NewCircleActivity;
import cn.net.vellazo.world.module.union.activity.UserListActivity;

import com.google.gson.Gson;

import java.lang.reflect.Field;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A circle's member settings against the backend stand-in: the owner mutes everyone and makes
 * joiners choose a title; a member who joins (and finds the circle among its circles) chooses one,
 * and the member list shows it. Opened from the circle's management screen, the settings rows show
 * their words and open the categories, the titles and the interaction page by touches where they lie,
 * and the required-title switch is kept. A title chosen after scrolling away from an earlier choice is the one kept;
 * once the last category is deleted, the list shows none and the settings name none on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CircleManageSetActivityTest {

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

    private static CircleManageSetActivity settings(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, CircleManageSetActivity.class).putExtra("circleId", circleId);
        CircleManageSetActivity set = Robolectric.buildActivity(CircleManageSetActivity.class, intent).setup().get();
        // The settings screen shows no view that marks its load, so the wait reads the private
        // field chooseRoleStatus by reflection and treats a non-null value as loaded. If the field
        // is missing, the lookup's exception becomes an AssertionError thrown from inside the
        // condition.
        Backend.until("settings", () -> {
            try {
                Field status = CircleManageSetActivity.class.getDeclaredField("chooseRoleStatus");
                status.setAccessible(true);
                return status.get(set) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return set;
    }

    // leaguerId picks whose title is chosen. onlyShow true is how the tests read back a saved
    // choice. The wait ends once rolesRV has an adapter, and that adapter may still be empty.
    private static CircleSelectRoleActivity titles(Context ctx, int circleId, int leaguerId, boolean onlyShow) {
        Intent intent = new Intent(ctx, CircleSelectRoleActivity.class).putExtra("circleId", circleId).putExtra("leaguerId", leaguerId).putExtra("isOnlyShow", onlyShow);
        CircleSelectRoleActivity a = Robolectric.buildActivity(CircleSelectRoleActivity.class, intent).setup().get();
        Backend.until("titles", () -> a.rolesRV.getAdapter() != null);
        return a;
    }

    @Test
    public void memberSettingsAndAChosenTitleShowInTheMemberList() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003012");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "成员圈");
        // The owner creates the title 元老 before changing any settings, so a member joining later
        // has it to choose.
        RoleActivityTest.save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "元老");
        CircleManageSetActivity set = settings(ctx, circleId);
        // Both switches are set in code rather than tapped. The condition builds a new settings
        // screen each time it is checked, and it passes only when a fresh load shows both switches
        // on, which proves they were saved.
        set.qbqljyCLI.getRightSwitch().setChecked(true);
        set.jrqzbxtxCLI.getRightSwitch().setChecked(true);
        Backend.until("saved and shown again", () -> {
            CircleManageSetActivity again = settings(ctx, circleId);
            return again.qbqljyCLI.getRightSwitch().isChecked() && again.jrqzbxtxCLI.getRightSwitch().isChecked();
        });

        // A second account joins through the presenter. getCircleBaseInfo then returns this
        // member's data: a chooseRole of "0" and the leaguerId that the title screens need below.
        UserBean member = Backend.signIn(ctx, "13700003013");
        Backend.View<ProductCircleContacts.IView> view = new Backend.View<>(ProductCircleContacts.IView.class);
        ProductCirclePresenter presenter = new ProductCirclePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> id = new HashMap<>();
        id.put("id", circleId);
        presenter.addCircle(id);
        view.await("onAddGroupSuccess");
        presenter.getCircleBaseInfo(id);
        CircleBaseBean joined = view.<BaseResponse<CircleBaseBean>>await("onCircleBaseInfoSuccess").getResult();
        assertEquals("0", joined.getChooseRole());
        // The member's own circle list, fetched with an empty parameter map, must show this circle
        // first with the role 成员, since no title has been chosen yet.
        Backend.View<MineUserCircleContacts.IView> mine = new Backend.View<>(MineUserCircleContacts.IView.class);
        MineUserCirclePresenter circles = new MineUserCirclePresenter(ctx);
        circles.attachView(mine.view);
        circles.getUserInfoCircle(new HashMap<>());
        List<CircleOtherPeopleCircleDataBean> mineJoined = mine.<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>await("onSuccessCircleData").getResult();
        assertEquals("成员圈", mineJoined.get(0).getCircleName());
        assertEquals("成员", mineJoined.get(0).getRoleName());

        // The member taps the first title row and saves. Reopening in show-only mode must give
        // text that starts with 元老|.
        CircleSelectRoleActivity choose = titles(ctx, circleId, joined.getLeaguerId(), false);
        GroupActivityTest.shown(choose.rolesRV);
        choose.rolesRV.getChildAt(0).performClick();
        choose.saveInfo();
        Backend.until("chosen", choose::isFinishing);
        assertTrue(GroupActivityTest.shown(titles(ctx, circleId, joined.getLeaguerId(), true).rolesRV).startsWith("元老|"));

        // The member list is a separate screen. Once it shows the member's name, the same rows
        // must also carry the chosen title.
        UserListActivity list = Robolectric.buildActivity(UserListActivity.class, new Intent(ctx, UserListActivity.class).putExtra("circleId", circleId)).setup().get();
        RecyclerView rv = list.findViewById(R.id.user_list_rv);
        Backend.until("members", () -> GroupActivityTest.shown(rv).contains(member.getName()));
        assertTrue(GroupActivityTest.shown(rv).contains("元老|"));
    }

    /** Titles and circles numbered as the server numbers them, sixteen digits, parse whole. */
    @Test
    public void sixteenDigitIdsParseWhole() {
        Gson gson = new Gson();
        // Both numbers are beyond the int range. Comparing them as longs means any narrowing or
        // rounding while parsing shows up as a mismatch.
        SpecialRoleBean title = gson.fromJson("{\"id\":6000000001557336,\"circleId\":6000000000084925}", SpecialRoleBean.class);
        assertEquals(6000000001557336L, title.getId());
        assertEquals(6000000000084925L, title.getCircleId());
        assertEquals(6000000001268019L, gson.fromJson("{\"id\":6000000001268019}", SortCircleDetailBean.class).getId());
    }

    /** The circle's management screen as its page's more button opens it. */
    static CircleManageMainActivity management(Context ctx, int circleId) throws InterruptedException {
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, new Intent(ctx, NewCircleActivity.class).putExtra("circleId", circleId)).setup().get();
        Backend.until("the page", () -> page.findViewById(R.id.iv_new_circle_more).isShown());
        CircleManageMainActivity manage = Robolectric.buildActivity(CircleManageMainActivity.class, Backend.opened(() -> tap(page.findViewById(R.id.iv_new_circle_more)))).setup().get();
        Backend.until("management", () -> manage.tvContentNumber.getText().length() > 0);
        return manage;
    }

    /** The word a settings row shows. */
    private static String word(android.view.View row) {
        return ((TextView) row.findViewById(R.id.leftCenterTV)).getText().toString();
    }

    @Test
    public void rowsShowTheirWordsAndOpenCategoriesTitlesAndInteraction() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003017");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "设置圈");
        // Two categories and two titles are made in this order. That gives the category row the
        // summary 攻略，问答, joined with a full-width comma, and makes 元老 the second title row.
        CategoryListOnSetActivityTest.category(ctx, circleId, "攻略");
        CategoryListOnSetActivityTest.category(ctx, circleId, "问答");
        RoleActivityTest.save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "版主");
        RoleActivityTest.save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "元老");

        CircleManageMainActivity manage = management(ctx, circleId);
        scrollTo(manage.manageSettingRL);
        CircleManageSetActivity set = Robolectric.buildActivity(CircleManageSetActivity.class, Backend.opened(() -> tap(manage.manageSettingRL))).setup().get();
        // The wait ends only once both the category and title rows show a summary, so their texts
        // are loaded before the assertions read them.
        Backend.until("categories and titles", () -> set.categoryCLI.getLeftBottomText().length() > 0 && set.roleCLI.getLeftBottomText().length() > 0);
        android.view.View interact = set.findViewById(R.id.interactCLI);
        // All five rows must lie apart on screen before their words are read.
        assertShownApart(set.categoryCLI, set.roleCLI, interact, set.qbqljyCLI, set.jrqzbxtxCLI);
        assertEquals("主题分类", word(set.categoryCLI));
        assertEquals("攻略，问答", set.categoryCLI.getLeftBottomText());
        assertEquals("管理头衔", word(set.roleCLI));
        assertEquals("互动管理", word(interact));
        assertEquals("入圈必选头衔", word(set.jrqzbxtxCLI));

        // Each row's tap starts a list screen that is built from the captured intent. The list
        // must show exactly the two items created above, each row lying whole on screen.
        CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class, Backend.opened(() -> tap(set.categoryCLI))).setup().get();
        Backend.until("categories listed", () -> categories.categoryListRV.getAdapter() != null);
        assertShowsRows(categories.categoryListRV);
        assertEquals(2, categories.categoryListRV.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue("category row " + i, shownWhole(categories.categoryListRV.getChildAt(i)));

        RoleListActivity titles = Robolectric.buildActivity(RoleListActivity.class, Backend.opened(() -> tap(set.roleCLI))).setup().get();
        Backend.until("titles listed", () -> titles.manageRoleRV.getAdapter() != null);
        assertShowsRows(titles.manageRoleRV);
        assertEquals(2, titles.manageRoleRV.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue("title row " + i, shownWhole(titles.manageRoleRV.getChildAt(i)));
        assertEquals("元老", ((TextView) titles.manageRoleRV.getChildAt(1).findViewById(R.id.leftCenterTV)).getText().toString());

        // The interaction screen counts as loaded once its group row has a summary. Its topic row
        // is only checked by the class name of the intent it starts; that screen is never built.
        InteractManageActivity interaction = Robolectric.buildActivity(InteractManageActivity.class, Backend.opened(() -> tap(interact))).setup().get();
        Backend.until("interaction", () -> interaction.groupCLI.getLeftBottomText().length() > 0);
        assertShownApart(interaction.topicCLI, interaction.groupCLI);
        Intent topics = Backend.opened(() -> tap(interaction.topicCLI));
        assertEquals(TopicListActivity.class.getName(), topics.getComponent().getClassName());

        // This time the required-title switch is tapped rather than set in code, and a freshly
        // loaded settings screen must show it on.
        tap(set.jrqzbxtxCLI.getRightSwitch());
        Backend.until("kept", () -> settings(ctx, circleId).jrqzbxtxCLI.getRightSwitch().isChecked());
    }

    @Test
    public void aTitleChosenAfterScrollingAwayFromAnotherIsTheOnlyOneSaved() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003042");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "头衔圈");
        // Twelve titles make the list long enough that its first row can be scrolled out of view,
        // as the assertion after the drags requires.
        for (int i = 1; i <= 12; i++) RoleActivityTest.save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "头衔" + i);
        Backend.View<ProductCircleContacts.IView> view = new Backend.View<>(ProductCircleContacts.IView.class);
        ProductCirclePresenter presenter = new ProductCirclePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> id = new HashMap<>();
        id.put("id", circleId);
        presenter.getCircleBaseInfo(id);
        // The leaguerId comes from the circle's base info under the owner's own account, so the
        // owner is the one choosing a title here.
        int leaguerId = view.<BaseResponse<CircleBaseBean>>await("onCircleBaseInfoSuccess").getResult().getLeaguerId();

        CircleSelectRoleActivity choose = titles(ctx, circleId, leaguerId, false);
        RecyclerView rows = choose.rolesRV;
        tap(rows.getChildAt(0)); // 头衔1
        // The test drags up by 200 at most ten times, stopping once the list can scroll no
        // further. Position 0 then has no view, so 头衔1's row is off screen when the last title is
        // tapped.
        for (int drags = 0; drags < 10 && rows.canScrollVertically(1); drags++) drag(rows, -200);
        assertTrue("头衔1 scrolled off", rows.getLayoutManager().findViewByPosition(0) == null);
        // After scrolling to the end, the last child on screen is 头衔12. The saved choice must hold
        // only that title, as one item in the show-only list, even though two rows were tapped.
        tap(rows.getChildAt(rows.getChildCount() - 1)); // 头衔12
        tap(choose.saveTV);
        Backend.until("chosen", choose::isFinishing);
        RecyclerView saved = titles(ctx, circleId, leaguerId, true).rolesRV;
        assertEquals(1, saved.getAdapter().getItemCount());
        assertTrue(GroupActivityTest.shown(saved).startsWith("头衔12|"));
    }

    @Test
    public void deletingTheLastCategoryEmptiesTheListAndTheSettingsRow() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003043");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "删类圈");
        CategoryListOnSetActivityTest.category(ctx, circleId, "攻略");
        // The controllers of the settings and list screens are kept so that each screen can later
        // be paused and resumed, as when it comes back to the front.
        ActivityController<CircleManageSetActivity> page = Robolectric.buildActivity(CircleManageSetActivity.class,
                new Intent(ctx, CircleManageSetActivity.class).putExtra("circleId", circleId)).setup();
        CircleManageSetActivity set = page.get();
        Backend.until("the category", () -> "攻略".equals(set.categoryCLI.getLeftBottomText()));
        ActivityController<CategoryListActivity> listPage = Robolectric.buildActivity(CategoryListActivity.class, Backend.opened(() -> tap(set.categoryCLI))).setup();
        CategoryListActivity list = listPage.get();
        Backend.until("categories listed", () -> list.categoryListRV.getAdapter() != null);
        // The list's right title-bar icon opens the editing list. The minus on its only row,
        // confirmed in the dialog, deletes the category, and the editing list must end up empty.
        CategoryListOnSetActivity onSet = Robolectric.buildActivity(CategoryListOnSetActivity.class, Backend.opened(() -> tap(list.navView.getRightIV()))).setup().get();
        tap(onSet.categoryListRV.getChildAt(0).findViewById(R.id.rightMinus));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Backend.until("deleted", () -> onSet.categoryListRV.getAdapter().getItemCount() == 0);
        listPage.pause().resume(); // back on the list, it loads again
        Backend.until("listed again", () -> true);
        assertEquals(0, list.categoryListRV.getAdapter().getItemCount());
        page.pause().resume(); // back on the settings, they load again
        Backend.until("loaded again", () -> true);
        // On return, both screens reflect the deletion: the list has no items and the settings'
        // category summary is an empty string.
        assertEquals("", set.categoryCLI.getLeftBottomText());
    }
}
