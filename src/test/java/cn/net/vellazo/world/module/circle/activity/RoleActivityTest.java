/*
 * Checks a circle's manager titles across RoleActivity, RoleListActivity, RolePermissListActivity
 * and RoleListOnSetActivity, plus a parcel round trip of the title and member beans. save drives
 * the edit screen by posting the name and powers on the default EventBus and pressing its
 * right-hand text; titleList and titles read the list back; reopenedPowers walks list, then title,
 * then powers, and renders each power row as "name:checked". Every case makes its own circle under
 * its own account on the class-wide Backend.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.eventbus.UpdateRolenameEB;
import cn.net.vellazo.world.eventbus.UpdateRolepermissEB;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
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
 * A circle's manager titles against the backend stand-in: a title added with its permissions is
 * listed and reopens with every power named and the given ones checked, and renamed in place keeps them.
 * By touches where the views lie: a title's row opens it, its powers' rows are whole and ticked on
 * their boxes, and the settings list removes a title by its remove button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class RoleActivityTest {

    // Backend runs from before the first case until after the last.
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

    // Saves with the default powers, the codes CL001 and CL015.
    static void save(Intent intent, String name) {
        save(intent, name, new String[]{"CL001", "CL015"});
    }

    /** Saves the title under this name with these powers checked (null: the powers left untouched). */
    private static void save(Intent intent, String name, String[] powers) {
        // The events below are posted only after setup(), once the edit screen exists.
        RoleActivity edit = Robolectric.buildActivity(RoleActivity.class, intent).setup().get();
        EventBus.getDefault().post(new UpdateRolenameEB(name));
        if (powers != null) EventBus.getDefault().post(new UpdateRolepermissEB(powers));
        // The right-hand text saves; the screen finishing marks the save as done.
        edit.findViewById(R.id.rightTv).performClick();
        Backend.until("saved", edit::isFinishing);
    }

    private static RoleListActivity titleList(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, RoleListActivity.class).putExtra("circleId", circleId);
        RoleListActivity list = Robolectric.buildActivity(RoleListActivity.class, intent).setup().get();
        // The list's adapter being set is the sign used here that the titles have loaded.
        Backend.until("titles", () -> list.manageRoleRV.getAdapter() != null);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<RoleBean.ManagermapListBean> titles(Context ctx, int circleId) {
        // The unchecked cast is why the method carries @SuppressWarnings.
        return ((BaseQuickAdapter<RoleBean.ManagermapListBean, ?>) titleList(ctx, circleId).manageRoleRV.getAdapter()).getData();
    }

    /** Taps the first title in the list, then its powers, and returns the power rows as "name:checked". */
    private static List<String> reopenedPowers(Context ctx, int circleId) throws InterruptedException {
        RoleListActivity list = titleList(ctx, circleId);
        // A RecyclerView creates its child views only when laid out, so without this measure and a
        // 720 by 1280 layout getChildAt(0) would return null.
        list.manageRoleRV.measure(0, 0);
        list.manageRoleRV.layout(0, 0, 720, 1280);
        // Clicking the first row yields the Intent for that title, from which its edit screen is
        // built.
        Intent title = Backend.opened(() -> list.manageRoleRV.getChildAt(0).performClick());
        RoleActivity edit = Robolectric.buildActivity(RoleActivity.class, title).setup().get();
        Intent permissions = Backend.opened(() -> edit.findViewById(R.id.permissCLI).performClick());
        RolePermissListActivity shown = Robolectric.buildActivity(RolePermissListActivity.class, permissions).setup().get();
        RecyclerView rows = shown.findViewById(R.id.permissRV);
        Backend.until("powers", () -> rows.getAdapter().getItemCount() > 0);
        // The power rows are laid out the same way so each row can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        List<String> out = new ArrayList<>();
        // Each row gives "name:checked", for example "删除帖子:true".
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.leftCenterTV)).getText() + ":"
                    + ((CheckBox) rows.getChildAt(i).findViewById(R.id.leftCheckbox)).isChecked());
        return out;
    }

    // Writes the bean into a fresh Parcel, rewinds to position 0 so the creator reads from the
    // start, rebuilds it, then recycles the Parcel.
    private static <T> T parceled(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    /** A title and its member as the server may send them, with values in their loosely typed fields, go through a parcel. */
    @Test
    public void aTitleAndItsMemberWithServerValuesGoThroughAParcel() {
        // The numeric goodLeaguer 1 comes back as 1.0 and the string leaguerStatus "1" stays a
        // string after Gson and the parcel.
        RoleUsersBean user = parceled(new Gson().fromJson("{\"id\":720,\"goodLeaguer\":1,\"leaguerStatus\":\"1\"}", RoleUsersBean.class), RoleUsersBean.CREATOR);
        assertEquals(720, user.getId());
        assertEquals(1.0, user.getGoodLeaguer());
        assertEquals("1", user.getLeaguerStatus());
        SpecialRoleBean title = parceled(new Gson().fromJson("{\"id\":7,\"roleName\":\"版主\",\"uid\":42,\"createDate\":\"2019-05-08\"}", SpecialRoleBean.class), SpecialRoleBean.CREATOR);
        assertEquals("版主", title.getRoleName());
        // The numeric uid 42 likewise comes back as the double 42.0.
        assertEquals(42.0, title.getUid());
        assertEquals("2019-05-08", title.getCreateDate());
    }

    @Test
    public void addsAndRenamesAManagerTitle() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003007");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "头衔圈");
        // Saved with CL001 only, the title reopens with its first power, 删除帖子, ticked and 圈子设置
        // not.
        save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "版主", new String[]{"CL001"});
        List<RoleBean.ManagermapListBean> titles = titles(ctx, circleId);
        assertEquals(1, titles.size());
        assertEquals("版主", titles.get(0).getRoleName());
        assertEquals(Arrays.asList("删除帖子:true", "圈子设置:false"), reopenedPowers(ctx, circleId));

        // Passing the listed title as managerRole edits it in place, and null powers leave them
        // untouched, so only the name changes and the list still holds one title.
        save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId).putExtra("managerRole", titles.get(0)), "副版主", null);
        titles = titles(ctx, circleId);
        assertEquals(1, titles.size());
        assertEquals("副版主", titles.get(0).getRoleName());
        assertEquals("renamed, its powers kept", Arrays.asList("删除帖子:true", "圈子设置:false"), reopenedPowers(ctx, circleId));
    }

    @Test
    public void aTitlesPowersAreTickedOnTheirRowsAndATitleIsRemovedByTouch() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003019");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "权限圈");
        save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "版主", new String[]{"CL001"});
        // An empty array, unlike null, is posted, so this title is saved with no powers.
        save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "元老", new String[]{});
        RoleListActivity list = titleList(ctx, circleId);
        assertShowsRows(list.manageRoleRV);
        // Both saved titles must have a row, each shown whole.
        assertEquals(2, list.manageRoleRV.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue("title row " + i, shownWhole(list.manageRoleRV.getChildAt(i)));

        // The first row is 版主; tapping it opens its edit screen with that name.
        RoleActivity edit = Robolectric.buildActivity(RoleActivity.class, Backend.opened(() -> tap(list.manageRoleRV.getChildAt(0)))).setup().get();
        assertShownApart(edit.findViewById(R.id.roleNameCLI), edit.findViewById(R.id.permissCLI), edit.findViewById(R.id.rightTv));
        assertEquals("版主", ((TextView) edit.findViewById(R.id.roleNameCLI).findViewById(R.id.rightText)).getText().toString());
        RolePermissListActivity powers = Robolectric.buildActivity(RolePermissListActivity.class, Backend.opened(() -> tap(edit.findViewById(R.id.permissCLI)))).setup().get();
        RecyclerView rows = powers.findViewById(R.id.permissRV);
        // Two power rows; the second, 圈子设置, starts unticked and a tap on its box ticks it.
        Backend.until("powers", () -> rows.getAdapter().getItemCount() == 2);
        assertShowsRows(rows);
        for (int i = 0; i < 2; i++) assertTrue("power row " + i, shownWhole(rows.getChildAt(i)));
        CheckBox settings = rows.getChildAt(1).findViewById(R.id.leftCheckbox);
        assertEquals(false, settings.isChecked());
        tap(settings);
        assertEquals(true, settings.isChecked());
        // The power screen's right-hand text is tapped, then the edit screen's, which saves, so
        // both powers reopen ticked.
        tap(powers.findViewById(R.id.rightTv));
        tap(edit.findViewById(R.id.rightTv));
        Backend.until("saved", edit::isFinishing);
        assertEquals(Arrays.asList("删除帖子:true", "圈子设置:true"), reopenedPowers(ctx, circleId));

        RoleListActivity again = titleList(ctx, circleId);
        // The list's right icon opens the settings list where titles can be removed.
        RoleListOnSetActivity onSet = Robolectric.buildActivity(RoleListOnSetActivity.class, Backend.opened(() -> tap(again.navView.getRightIV()))).setup().get();
        assertShowsRows(onSet.manageRoleRV);
        // The second row is 元老; its remove button is tapped and the dialog's submit confirms,
        // leaving one title.
        android.view.View remove = onSet.manageRoleRV.getChildAt(1).findViewById(R.id.rightMinus);
        assertTrue("移除 shown whole", shownWhole(remove));
        tap(remove);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Backend.until("removed", () -> onSet.manageRoleRV.getAdapter().getItemCount() == 1);
        // Each titles call builds a new list screen, so both checks read the titles as reloaded,
        // with only 版主 left.
        assertEquals("版主", titles(ctx, circleId).get(0).getRoleName());
        assertEquals(1, titles(ctx, circleId).size());
    }
}
