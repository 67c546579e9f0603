package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.circle.mvp.CircleCreateContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleCreatePresenter;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A circle's theme categories against the backend stand-in, by touches where the views lie on a
 * phone screen: two are added from the list's add row, each in the editor with its name, a style
 * chosen on the style tabs and pager, and its permissions set in the every-member row and in a
 * role's row; the list shows both, the editor reopens with its name, style and each role's permissions, and the settings
 * list deletes one by its remove button; after a failed load the next one brings back the settings icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CategoryListOnSetActivityTest {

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

    /** Makes a circle as CircleCreateActivity does, owned by the signed-in user; returns its id. */
    public static int newCircle(Context ctx, String name) {
        Backend.View<CircleCreateContacts.IView> view = new Backend.View<>(CircleCreateContacts.IView.class);
        CircleCreatePresenter presenter = new CircleCreatePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> circle = new HashMap<>();
        circle.put("circleName", name);
        circle.put("circleAbstract", "简介");
        circle.put("circleLogo", "https://img.example/logo.png");
        presenter.circleToCreate(circle);
        BaseResponse<Long> created = view.await("onOkCircleCreate");
        return created.getResult().intValue();
    }

    /** Adds a category with this name in the editor as its save button sends it. */
    static void category(Context ctx, int circleId, String name) {
        CategoryActivity edit = Robolectric.buildActivity(CategoryActivity.class, new Intent(ctx, CategoryActivity.class).putExtra("circleId", circleId)).setup().get();
        Backend.until("styles and roles", () -> edit.permissRV.getAdapter() != null);
        edit.categoryNameET.setText(name);
        edit.categoryNavView.getRightTv().performClick();
        Backend.until("saved", edit::isFinishing);
    }

    /** The circle's categories screen, once its first reply is shown. */
    static CategoryListActivity categories(Context ctx, int circleId) {
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, new Intent(ctx, CategoryListActivity.class).putExtra("circleId", circleId)).setup().get();
        Backend.until("categories", () -> list.mLoadViewNl.getVisibility() == View.GONE);
        return list;
    }

    /** The editor opened by a tap, once it shows the styles and roles. */
    private static CategoryActivity editor(Runnable tap) throws InterruptedException {
        CategoryActivity edit = Robolectric.buildActivity(CategoryActivity.class, Backend.opened(tap)).setup().get();
        Backend.until("styles and roles", () -> edit.permissRV.getAdapter() != null);
        return edit;
    }

    private static CheckBox box(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void categoriesAreAddedWithStyleAndPermissionsListedReopenedAndDeletedByTouch() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003006");
        int circleId = newCircle(ctx, "攻略圈");
        CategoryListActivity list = categories(ctx, circleId);
        for (String name : new String[]{"攻略", "问答"}) {
            CategoryActivity edit = editor(() -> tap(list.addCategoryCLI));
            tap(edit.categoryNameET);
            edit.categoryNameET.setText(name);
            // the second style by its tab; the pager turns to it
            View tab = ((ViewGroup) edit.categoryTablayout.getChildAt(0)).getChildAt(1);
            scrollTo(edit.categoryTablayout);
            tap(tab);
            Backend.until("style 2", () -> edit.categoryViewPager.getCurrentItem() == 1);
            scrollTo(edit.categoryViewPager);
            assertTrue("the style pager shows its page", edit.categoryViewPager.getHeight() >= 48 && shownWhole(edit.categoryViewPager));
            // no member posts; the second role (成员) may not comment either
            View post = edit.rlAll.findViewById(R.id.postL);
            scrollTo(post);
            tap(post);
            assertEquals(false, box(edit.rlAll, R.id.permiPostCB).isChecked());
            View member = edit.permissRV.getChildAt(1);
            scrollTo(member.findViewById(R.id.relayout1));
            tap(member.findViewById(R.id.relayout1));
            View comment = member.findViewById(R.id.commentL);
            scrollTo(comment);
            tap(comment);
            assertEquals(false, box(member, R.id.permiCommentCB).isChecked());
            assertEquals(false, box(edit.permissRV.getChildAt(0), R.id.permiPostCB).isChecked());
            assertEquals(true, box(edit.permissRV.getChildAt(0), R.id.permiCommentCB).isChecked());
            tap(edit.categoryNavView.getRightTv());
            Backend.until("saved", edit::isFinishing);
        }

        CategoryListActivity shown = categories(ctx, circleId);
        RecyclerView rows = shown.categoryListRV;
        assertShowsRows(rows);
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue("row " + i + " whole", shownWhole(rows.getChildAt(i)));
            assertEquals(i == 0 ? "攻略" : "问答", ((TextView) rows.getChildAt(i).findViewById(R.id.leftCenterTV)).getText().toString());
        }

        CategoryActivity again = editor(() -> tap(rows.getChildAt(1)));
        assertEquals("问答", again.categoryNameET.getText().toString());
        assertEquals("its style", 1, again.categoryViewPager.getCurrentItem());
        // each role's permissions as saved: 圈主 posts not and comments, 成员 does neither
        for (int i = 0; i < 2; i++) {
            View role = again.permissRV.getChildAt(i);
            scrollTo(role.findViewById(R.id.relayout1));
            tap(role.findViewById(R.id.relayout1));
            scrollTo(role.findViewById(R.id.commentL));
            assertEquals(false, box(role, R.id.permiPostCB).isChecked());
            assertEquals(i == 0, box(role, R.id.permiCommentCB).isChecked());
        }
        again.finish();

        Intent set = Backend.opened(() -> tap(shown.navView.getRightIV()));
        CategoryListOnSetActivity onSet = Robolectric.buildActivity(CategoryListOnSetActivity.class, set).setup().get();
        assertShowsRows(onSet.categoryListRV);
        View remove = onSet.categoryListRV.getChildAt(0).findViewById(R.id.rightMinus);
        assertTrue("移除 shown whole", shownWhole(remove));
        tap(remove);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Backend.until("deleted", () -> onSet.categoryListRV.getAdapter().getItemCount() == 1);
        assertEquals(1, categories(ctx, circleId).categoryListRV.getAdapter().getItemCount());
    }

    @Test
    public void aLoadAfterAFailedOneShowsTheSettingsIconAgain() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003006");
        int circleId = newCircle(ctx, "问答圈");
        category(ctx, circleId, "问答");
        ActivityController<CategoryListActivity> page = Robolectric.buildActivity(CategoryListActivity.class, new Intent(ctx, CategoryListActivity.class).putExtra("circleId", circleId)).setup();
        CategoryListActivity list = page.get();
        Backend.until("categories", () -> list.categoryListRV.getAdapter() != null);
        list.onNotOkGetCategorys("网络繁忙"); // a load answered with an error
        page.pause().resume(); // back on the list, it loads again
        Backend.until("categories again", () -> true);
        Intent set = Backend.opened(() -> tap(list.navView.getRightIV()));
        assertEquals(CategoryListOnSetActivity.class.getName(), set.getComponent().getClassName());
    }
}
