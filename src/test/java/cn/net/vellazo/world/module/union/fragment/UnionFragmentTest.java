/*
 * Checks the guilds tab page by hosting UnionFragment in a bare FragmentActivity. The first test
 * has three users each create one guild. It checks that the first section shows the first guild as
 * its head and the other two as nested rows, scrolls to each row, and taps the head to open its
 * page. The second test clears the stored area code and makes guilds in two cities, then finds the
 * city section and taps its city link. It picks 上海 on the city page and hands that page's result
 * back to the host, so the section switches city and guild.
 */
package cn.net.vellazo.world.module.union.fragment;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.drag;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.createAGuild.activity.SelectCityActivity;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.utils.Cfsp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The guilds page: its title bar over the list, a section's head guild (cover, name, counts) and the other
 * guilds each one row, reached by scrolling; a tap on the head guild opens its page; the city section's link opens the
 * city page, and the city chosen there is shown with its guild.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class UnionFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** The guilds page, as the app's tab shows it. */
    public static UnionFragment shown() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the activity and the fragment added later inflate with
        // the app theme.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        UnionFragment fragment = new UnionFragment();
        // commitNow attaches the fragment synchronously, so its view exists when shown returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aSectionsGuildsAreRowsAndTheHeadGuildOpensByTouch() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004481");
        // This first guild is the one expected as the section's head, and its id is checked after
        // the tap.
        int head = CreateAGuildPresenterTest.create(ctx, "晨光公会");
        Backend.signIn(ctx, "13700004483"); // one guild a user
        CreateAGuildPresenterTest.create(ctx, "暮色公会");
        Backend.signIn(ctx, "13700004484");
        CreateAGuildPresenterTest.create(ctx, "星夜公会");
        UnionFragment fragment = shown();

        RecyclerView list = fragment.mRecyclerView;
        // The section is the list's first child. Two children in its nested list mean the other
        // two guilds' rows have been laid out.
        Backend.until("the guilds", () -> list.getChildCount() > 0 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() == 2);
        assertShowsRows(list);
        View section = list.getChildAt(0), headGuild = section.findViewById(R.id.mHeaderCl);
        assertEquals("晨光公会", ((TextView) section.findViewById(R.id.mUnionNameTv)).getText().toString());
        RecyclerView others = section.findViewById(R.id.recyclerView);
        // The head guild must sit clear of the title bar's icon and title.
        assertShownApart(fragment.ivHead, fragment.tvTitle, headGuild);
        // Each nested row is scrolled into view in turn, which shows that both can be reached by
        // scrolling.
        for (int i = 0; i < 2; i++) {
            scrollTo(others.getChildAt(i));
        }
        // The second nested row is 星夜公会, the last guild made.
        assertEquals("星夜公会", ((TextView) others.getChildAt(1).findViewById(R.id.mUnionNameTv)).getText().toString());
        // The page is scrolled back because the rows' scrolling can move the head guild away
        // before it is tapped.
        scrollTo(headGuild);
        Intent opened = Backend.opened(() -> tap(headGuild));
        // The opened Intent must carry the head guild's id under circleId. The 0 default would
        // show that the extra is missing.
        assertEquals(head, opened.getIntExtra("circleId", 0));
    }

    @Test
    public void theCityLinkOpensTheCityPageAndTheCityChosenThereIsShown() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004482");
        Cfsp.getInstance().putString(CfSpUtils.SP_UNION_AREA_CODE, ""); // no city chosen before
        CreateAGuildPresenterTest.create(ctx, "西湖公会");
        Backend.signIn(ctx, "13700004485"); // one guild a user
        // This guild gets an explicit city and code. The first guild uses the helper's default,
        // which the section shows as 杭州.
        CreateAGuildPresenterTest.create(ctx, "外滩公会", "上海", "310100");
        UnionFragment fragment = shown();

        RecyclerView list = fragment.mRecyclerView;
        View[] section = new View[1];
        // Each poll checks whether position 1 is laid out. If not, and the list has rows, it drags
        // up by 100 to bring more in. The view found is kept in a one-element array because a
        // lambda cannot assign a local.
        Backend.until("the city section", () -> { // the second, under the guilds of all cities
            if ((section[0] = list.getLayoutManager().findViewByPosition(1)) != null) return true;
            if (list.getChildCount() > 0) drag(list, -100);
            return false;
        });
        TextView city = section[0].findViewById(R.id.mUnionHotCityTv);
        scrollTo(city);
        assertEquals("杭州", city.getText().toString()); // the first guild's
        // The returned Intent is reused twice: to build the city page and to match the result
        // handed back to the host.
        Intent opened = Backend.opened(() -> tap(city));
        assertEquals(SelectCityActivity.class.getName(), opened.getComponent().getClassName());

        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class, opened).setup().get();
        RecyclerView cities = page.findViewById(R.id.recyclerView);
        // More than two cities must load before searching, so the search filters a loaded list.
        Backend.until("the cities", () -> cities.getAdapter().getItemCount() > 2);
        ((EditText) page.findViewById(R.id.searchEt)).setText("上海");
        // The test takes the row at position 2 after the search as 上海 and waits for it to be laid
        // out before tapping its title.
        Backend.until("上海 found", () -> cities.getLayoutManager().findViewByPosition(2) != null);
        tap(cities.getLayoutManager().findViewByPosition(2).findViewById(R.id.titleTv));
        tap(page.findViewById(R.id.rightTv)); // 完成
        // receiveResult hands the city page's result code and Intent to the host activity as the
        // answer to the Intent that opened it.
        shadowOf(fragment.getActivity()).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Backend.until("上海 shown", () -> "上海".equals(city.getText().toString()));
        // The section now shows the 上海 guild instead of the first one.
        assertEquals("外滩公会", ((TextView) section[0].findViewById(R.id.mUnionNameTv)).getText().toString());
    }
}
