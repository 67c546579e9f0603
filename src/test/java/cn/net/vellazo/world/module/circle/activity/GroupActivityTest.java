/*
 * Tests group chats in a circle. The first test drives the group screen directly: the name and
 * size arrive as EventBus posts, commit saves, and the group is then found on the list, edited
 * through the same screen with its fields passed as extras, and checked on the interaction,
 * management and user screens. The second test makes two groups only by taps where the views lie,
 * going through the cover tabs, the name screen and the size screen, then reads both rows from a
 * fresh list. Backend is shared by the class, and readyToRoute runs before each test so that
 * routed taps go through.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.GroupSelectUserNumEB;
import cn.net.vellazo.world.eventbus.UpdateGroupNameEB;
import cn.net.vellazo.world.module.newcircle.manager.GroupListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

/**
 * A circle's group chats against the backend stand-in: a group made on the group screen is listed,
 * edited in place (the interaction screen names it), and shows its owner as its member. By touches
 * where the views lie: two groups are made from the group list's create row, each with a cover chosen
 * on the covers' tabs, a name and a size chosen on the size screen; the list shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GroupActivityTest {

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
        // Runs before every test because a navigation within 500 ms of the last one is dropped, as
        // the sleep in PersonalizeActivityTest notes.
        SettingScreensTest.readyToRoute();
    }

    /** The texts a list shows, laid out on a phone-sized screen. */
    static String shown(View v) {
        // Only a RecyclerView is measured and laid out, at 720 by 2560, because its rows exist as
        // children only after layout; other views are read as they are.
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 720, 2560);
        }
        // Each TextView adds its text and a "|". For example, a list whose first row reads
        // "开黑群(20人)" gives a string starting "开黑群(20人)|", which is the form listed checks for.
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        // The walk is depth-first over the children, so texts come in view-tree order; for a view
        // that is not a ViewGroup, the loop ends at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(shown(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /**
     * Waits until the covers pager has an adapter, that is, until the screen's load is done,
     * before sending the name and size. Commit then saves, and the screen finishing marks the
     * save's answer.
     */
    private static void save(Intent intent, String name, int max) {
        GroupActivity edit = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
        Backend.until("covers", () -> edit.vpGroupCover.getAdapter() != null);
        // The name and size reach the screen as EventBus posts instead of through the name and
        // size screens, and they are posted only once the screen has been set up.
        EventBus.getDefault().post(new UpdateGroupNameEB(name));
        EventBus.getDefault().post(new GroupSelectUserNumEB(max));
        edit.commit();
        Backend.until("saved", edit::isFinishing);
    }

    @SuppressWarnings("unchecked")
    private static GroupRoonBean listed(Context ctx, int circleId, String text) {
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class, new Intent(ctx, GroupListActivity.class).putExtra("circleId", circleId)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_group);
        Backend.until("groups", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(shown(rv).startsWith(text + "|"));
        return ((BaseQuickAdapter<GroupRoonBean, ?>) rv.getAdapter()).getData().get(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void makesListsEditsAGroupAndShowsItsMembers() {
        Context ctx = RuntimeEnvironment.getApplication();
        UserBean owner = Backend.signIn(ctx, "13700003011");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "群聊圈");
        // The circle id goes to this screen as a long, while the list and interaction screens get
        // it as an int.
        save(new Intent(ctx, GroupActivity.class).putExtra("circleId", (long) circleId), "开黑群", 20);
        // The row's text is the name followed by the size in parentheses: "开黑群" saved with 20
        // shows as "开黑群(20人)".
        GroupRoonBean group = listed(ctx, circleId, "开黑群(20人)");
        // The user who made the group is marked as its leader.
        assertTrue(group.isIsLeager());

        // Passing groupId and the group's current name, size, member count and cover makes the
        // same screen edit this group rather than make a new one.
        save(new Intent(ctx, GroupActivity.class).putExtra("circleId", (long) circleId).putExtra("groupId", (long) group.getId())
                .putExtra("groupName", group.getGroupName()).putExtra("userMax", 20).putExtra("userNumber", 1).putExtra("groupUrl", group.getGroupUrl()), "五排群", 5);
        listed(ctx, circleId, "五排群(5人)");
        InteractManageActivity interact = Robolectric.buildActivity(InteractManageActivity.class,
                new Intent(ctx, InteractManageActivity.class).putExtra("circleId", circleId)).setup().get();
        // The interaction screen's group row shows the group's name as its lower-left text, which
        // is polled until it matches the edited name.
        Backend.until("interaction", () -> "五排群".equals(interact.groupCLI.getLeftBottomText()));

        // The management screen takes its arguments from a URI query, not from extras;
        // isCircleOwner=true opens it as the owner.
        Intent manage = new Intent(ctx, GroupManageActivity.class)
                .setData(Uri.parse("gfan://group_manage?groupId=" + group.getId() + "&circleId=" + circleId + "&isCircleOwner=true"));
        GroupManageActivity members = Robolectric.buildActivity(GroupManageActivity.class, manage).setup().get();
        // Only the owner has joined, so exactly one member is listed.
        Backend.until("members", () -> members.rvGroupUser.getAdapter().getItemCount() == 1);
        assertEquals(owner.getName(), ((BaseQuickAdapter<GroupManageBean.CircleLeaguerListBean, ?>) members.rvGroupUser.getAdapter()).getData().get(0).getLeaguerNick());
        // Opened as the circle's owner, the screen shows the ban-send row.
        assertEquals(View.VISIBLE, members.cliGroupBanSend.getVisibility());
        Intent users = new Intent(ctx, GroupUserActivity.class).putExtra("groupId", (long) group.getId());
        GroupUserActivity all = Robolectric.buildActivity(GroupUserActivity.class, users).setup().get();
        Backend.until("group users", () -> all.mAdapter.getItemCount() == 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void groupsAreMadeFromTheListByTouchesWithCoverNameAndSize() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003020");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "建群圈");
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class, new Intent(ctx, GroupListActivity.class).putExtra("circleId", circleId)).setup().get();
        // The loading view disappears once the list has loaded, and only then are the taps made.
        Backend.until("groups", () -> list.mLoadViewNl.getVisibility() == View.GONE);
        for (String name : new String[]{"开黑群", "五排群"}) {
            // The tap on the create row starts the group screen, and Backend.opened gives that
            // Intent.
            GroupActivity edit = Robolectric.buildActivity(GroupActivity.class, Backend.opened(() -> tap(list.findViewById(R.id.cli_create_group)))).setup().get();
            Backend.until("covers", () -> edit.vpGroupCover.getAdapter() != null);
            scrollTo(edit.vpGroupCover);
            // The pager must be at least 48 px tall and lie whole on screen after the scroll.
            assertTrue("the covers' pager", edit.vpGroupCover.getHeight() >= 48 && shownWhole(edit.vpGroupCover));
            // The tab layout's first child holds the cover tabs, so index 2 is the third cover;
            // tapping it must move the pager to item 2.
            View third = ((ViewGroup) edit.tlGroupCover.getChildAt(0)).getChildAt(2);
            scrollTo(third);
            tap(third);
            Backend.until("cover 3", () -> edit.vpGroupCover.getCurrentItem() == 2);

            scrollTo(edit.cliGroupName);
            // The name screen is opened by the tap on the name row. After done, the edit screen's
            // row shows the name at once, without a wait.
            EditGroupNameActivity named = Robolectric.buildActivity(EditGroupNameActivity.class, Backend.opened(() -> tap(edit.cliGroupName))).setup().get();
            named.etGroupname.setText(name);
            tap(named.tvFinish);
            assertEquals(name, edit.cliGroupName.getLeftBottomText());

            scrollTo(edit.cliGroupUserNumber);
            GroupSelectUserNumActivity size = Robolectric.buildActivity(GroupSelectUserNumActivity.class, Backend.opened(() -> tap(edit.cliGroupUserNumber))).setup().get();
            // The five size choices must lie apart from each other on the screen.
            assertShownApart(size.cliNum100, size.cliNum200, size.cliNum500, size.cliNum1000, size.cliNum2000);
            assertEquals("500人", ((TextView) size.cliNum500.findViewById(R.id.leftCenterTV)).getText().toString());
            // Tapping 500 must close the size screen and put "500人" on the edit screen's size row.
            tap(size.cliNum500);
            assertTrue(size.isFinishing());
            assertEquals("500人", edit.cliGroupUserNumber.getLeftBottomText());

            tap(edit.findViewById(R.id.tv_create_group));
            Backend.until("made", edit::isFinishing);
        }
        // A new list screen, so the rows come from Backend and not from the screens just used.
        GroupListActivity again = Robolectric.buildActivity(GroupListActivity.class, new Intent(ctx, GroupListActivity.class).putExtra("circleId", circleId)).setup().get();
        RecyclerView rv = again.findViewById(R.id.rv_group);
        Backend.until("both listed", () -> rv.getAdapter().getItemCount() == 2);
        assertShowsRows(rv);
        for (int i = 0; i < 2; i++) assertTrue("group row " + i, shownWhole(rv.getChildAt(i)));
        // Both groups chose 500, and the second group made, "五排群", is the second row.
        assertEquals("五排群(500人)", ((TextView) rv.getChildAt(1).findViewById(R.id.leftCenterTV)).getText().toString());
        // The second group's saved cover is the one for the third tab it chose.
        assertEquals("https://img.example/group3.png", ((BaseQuickAdapter<GroupRoonBean, ?>) rv.getAdapter()).getData().get(1).getGroupUrl());
    }
}
