/*
 * Exercises a guild's member list, detail and dynamics through the real presenters and the
 * activity. In the first test one user creates a guild and a second applies to join it. The member
 * list is then opened, and the detail and dynamics presenters are called with capturing views
 * whose success callbacks are awaited by name. The second test stops the backend under an open
 * list and pulls to refresh, then restarts the backend in a finally block.
 */
package cn.net.vellazo.world.module.union.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.union.mvp.UnionDynamicContacts;
import cn.net.vellazo.world.module.union.mvp.UnionDynamicPresent;
import cn.net.vellazo.world.module.union.mvp.UnionMineContacts;
import cn.net.vellazo.world.module.union.mvp.UnionMinePresent;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftGetContacts;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftGetPresenter;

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
 * A union's detail, dynamics and members through the stand-in: a guild made by one user and joined
 * by another shows both as members (under the "全部用户" header), counts them in its detail, and lists
 * a post sent to its circle among its dynamics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UserListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheMembersDetailAndDynamicsOfAGuild() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700009991");
        int id = CreateAGuildPresenterTest.create(ctx, "远航公会");
        Backend.signIn(ctx, "13700009992");
        // Backend.View supplies an implementation of the view interface. Its await names the
        // callback to wait for and hands back what that callback received, as the detail and
        // dynamics calls below use.
        Backend.View<UnionGiftGetContacts.IView> join = new Backend.View<>(UnionGiftGetContacts.IView.class);
        UnionGiftGetPresenter joinPresenter = new UnionGiftGetPresenter(ctx);
        joinPresenter.attachView(join.view);
        // The join is a request carrying a message. Its success is awaited so the member list
        // opened below already includes the joiner.
        joinPresenter.addUnion(String.valueOf(id), "申请加入");
        join.await("onSuccessAddUnion");

        Intent intent = new Intent(ctx, UserListActivity.class).putExtra("circleId", id);
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
        // Three items: the 全部用户 header, the creator and the joiner.
        Backend.until("members", () -> activity.mRecyclerView.getAdapter().getItemCount() == 3);

        Backend.View<UnionMineContacts.IView> detail = new Backend.View<>(UnionMineContacts.IView.class);
        UnionMinePresent detailPresenter = new UnionMinePresent(ctx);
        detailPresenter.attachView(detail.view);
        detailPresenter.getSociatyDetail(new HashMap<>(Backend.map("id", String.valueOf(id))));
        // The signed-in user here is the joiner, so the detail is read from that user's side.
        OtherUnionDetailBean union = detail.await("onSuccessGetSociatyDetail");
        assertEquals("远航公会", union.getSociaty_name());
        // Members counts both users, and joined is expected as 1 for the joiner viewing it.
        assertEquals(2, union.getMembers());
        assertEquals(1, union.getJoined());

        // The post goes to the guild's circle as the joiner.
        Backend.post(ctx, "招新啦", id);
        Backend.View<UnionDynamicContacts.IView> dynamics = new Backend.View<>(UnionDynamicContacts.IView.class);
        UnionDynamicPresent dynamicPresenter = new UnionDynamicPresent(ctx);
        dynamicPresenter.attachView(dynamics.view);
        Map<String, Object> map = new HashMap<>();
        // The guild id serves as both circle and category id, and page_no 1 asks for the first
        // page.
        map.put("circle_id", id);
        map.put("category_id", id);
        map.put("page_no", 1);
        dynamicPresenter.getCategoryInfo(map);
        // The type argument on await is given because the callback's argument is the wrapped
        // response. getResult unwraps it to the posts.
        List<PostBean> posts = dynamics.<BaseResponse<List<PostBean>>>await("onSuccessGetCategory").getResult();
        assertEquals(1, posts.size());
        assertEquals("招新啦", posts.get(0).getTitle());
    }

    @Test
    public void aFailedRefreshShowsItsError() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700009993");
        Intent intent = new Intent(ctx, UserListActivity.class).putExtra("circleId", CreateAGuildPresenterTest.create(ctx, "晨星公会"));
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
        // Two items: the header and the guild's maker, who is its only member.
        Backend.until("its maker", () -> activity.mRecyclerView.getAdapter().getItemCount() == 2);
        // With the backend down, the refresh request made by the pull fails.
        Backend.stop();
        try {
            // Finger.pull drags the list down within the decor view to start a pull-to-refresh.
            Finger.pull(activity.getWindow().getDecorView(), activity.mRecyclerView);
            Backend.until("the error", () -> activity.findViewById(R.id.netErrorView).isShown());
        } finally {
            // The backend is restarted in finally, so the class's stop and any later test find it
            // running even if the error never shows.
            Backend.start();
        }
    }
}
