/*
 * One test signs in, then makes a circle named 溯溪圈 and a guild named 溯溪公会. It searches 溯溪 through
 * NewSearchResultPresenter with type circle and through SearchUnionPresenter. Each presenter is
 * attached to the view of a Backend.View for its contract interface. The test reads what await
 * returns for the named callback.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.searchnew.mvp.SearchUnionContacts;
import cn.net.vellazo.world.module.searchnew.mvp.SearchUnionPresenter;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Searching a word through the stand-in, as the search result's circle tab and the guild search ask:
 * a circle a user made and a guild a user made are found by a word of their names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class NewSearchResultPresenterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void findsACircleAndAGuildUsersMade() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Signing in comes first, so the circle and the guild are made by this user.
        Backend.signIn(ctx, "13700007771");
        CategoryListOnSetActivityTest.newCircle(ctx, "溯溪圈");
        CreateAGuildPresenterTest.create(ctx, "溯溪公会");

        Backend.View<NewSearchResultContacts.IView> result = new Backend.View<>(NewSearchResultContacts.IView.class);
        NewSearchResultPresenter circles = new NewSearchResultPresenter(ctx);
        circles.attachView(result.view);
        // The keyword is only part of each name, so finding them shows that matching is on a word
        // within the name.
        circles.getSearchResult(Backend.map("keyword", "溯溪", "type", "circle"));
        NewSearchResultBean found = result.await("onSearchResultSuccess");
        // Only that 溯溪圈 is present is checked, not the list's size or order.
        assertTrue(found.getCircle().getCircleList().stream().anyMatch(c -> "溯溪圈".equals(c.getCircleName())));

        Backend.View<SearchUnionContacts.IView> union = new Backend.View<>(SearchUnionContacts.IView.class);
        SearchUnionPresenter guilds = new SearchUnionPresenter(ctx);
        guilds.attachView(union.view);
        guilds.request(Backend.map("keyword", "溯溪"));
        // The explicit type argument is needed because await is generic and getResult is chained
        // directly on its result.
        List<UnionAllBean.ContentListBean.SociatyListBean> list = union.<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>>await("onRefreshSuccess").getResult();
        // Exactly one guild is expected for 溯溪, namely the one made above.
        assertEquals(1, list.size());
        assertEquals("溯溪公会", list.get(0).getSociaty_name());
    }
}
