package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCirclePresenter;
import cn.net.vellazo.world.module.mine.mvp.MineUserCircleContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserCirclePresenter;
import cn.net.vellazo.world.module.union.activity.UserListActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A circle's member settings against the backend stand-in: the owner mutes everyone and makes
 * joiners choose a title; a member who joins (and finds the circle among its circles) chooses one,
 * and the member list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleManageSetActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private static CircleManageSetActivity settings(Context ctx, int circleId) {
        Intent intent = new Intent(ctx, CircleManageSetActivity.class).putExtra("circleId", circleId);
        CircleManageSetActivity set = Robolectric.buildActivity(CircleManageSetActivity.class, intent).setup().get();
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
        RoleActivityTest.save(new Intent(ctx, RoleActivity.class).putExtra("circleId", circleId), "元老");
        CircleManageSetActivity set = settings(ctx, circleId);
        set.qbqljyCLI.getRightSwitch().setChecked(true);
        set.jrqzbxtxCLI.getRightSwitch().setChecked(true);
        Backend.until("saved and shown again", () -> {
            CircleManageSetActivity again = settings(ctx, circleId);
            return again.qbqljyCLI.getRightSwitch().isChecked() && again.jrqzbxtxCLI.getRightSwitch().isChecked();
        });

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
        Backend.View<MineUserCircleContacts.IView> mine = new Backend.View<>(MineUserCircleContacts.IView.class);
        MineUserCirclePresenter circles = new MineUserCirclePresenter(ctx);
        circles.attachView(mine.view);
        circles.getUserInfoCircle(new HashMap<>());
        List<CircleOtherPeopleCircleDataBean> mineJoined = mine.<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>await("onSuccessCircleData").getResult();
        assertEquals("成员圈", mineJoined.get(0).getCircleName());
        assertEquals("成员", mineJoined.get(0).getRoleName());

        CircleSelectRoleActivity choose = titles(ctx, circleId, joined.getLeaguerId(), false);
        GroupActivityTest.shown(choose.rolesRV);
        choose.rolesRV.getChildAt(0).performClick();
        choose.saveInfo();
        Backend.until("chosen", choose::isFinishing);
        assertTrue(GroupActivityTest.shown(titles(ctx, circleId, joined.getLeaguerId(), true).rolesRV).startsWith("元老|"));

        UserListActivity list = Robolectric.buildActivity(UserListActivity.class, new Intent(ctx, UserListActivity.class).putExtra("circleId", circleId)).setup().get();
        RecyclerView rv = list.findViewById(R.id.user_list_rv);
        Backend.until("members", () -> GroupActivityTest.shown(rv).contains(member.getName()));
        assertTrue(GroupActivityTest.shown(rv).contains("元老|"));
    }
}
