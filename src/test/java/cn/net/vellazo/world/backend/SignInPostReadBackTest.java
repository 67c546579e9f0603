/*
 * Drives the app's presenters and fragments against the backend that Backend.start() brings up
 * once for the class and Backend.stop() ends, so both tests share it and each uses its own phone
 * number. The first test registers an account, signs in with its password, posts through
 * PostEditPresenter, then hosts OtherPepplePostFragment, ReleaseFragment and HomeCircleFragment in
 * a bare FragmentActivity. Before reading or tapping a list, it waits with Backend.until for that
 * list to fill. opensDetail lays a list out, taps a row and checks the intent that starts. The
 * second test shows that a wrong password ends in the presenter's failure callback and leaves no
 * one signed in.
 */
package cn.net.vellazo.world.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.mvp.AccountLoginNewContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewPresenter;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.world.module.circle.fragment.OtherPepplePostFragment;
import cn.net.vellazo.world.module.home.fragment.HomeCircleFragment;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.fragment.ReleaseFragment;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;


import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.MultipartBody;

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
 * Through the app's presenters against the backend stand-in (real HTTPS requests): an account made
 * by phone + SMS code, given a password, signs in with it, posts, and finds its post on its own posts page;
 * a tap on it there, in 我的发布 and in the circles tab's feed opens its detail; a video and a single photo are listed in that feed, laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class SignInPostReadBackTest {

    @BeforeClass
    public static void startBackend() {
        // Besides starting the backend, this installs the counting io scheduler, which until uses
        // to tell that no reply is still on its way.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signsInPostsAndReadsThePostBack() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        // register ends with UserInfoControl.logout, so the isLogin check below depends on the
        // password sign-in that follows, not on the SMS sign-in inside register.
        Backend.register(ctx, "13700001111", "pw-1111");

        Backend.View<AccountLoginNewContacts.IView> login = new Backend.View<>(AccountLoginNewContacts.IView.class);
        AccountLoginNewPresenter presenter = new AccountLoginNewPresenter(ctx);
        presenter.attachView(login.view);
        presenter.loginAccount(Backend.map("accountName", "13700001111", "password", "pw-1111"));
        // await hands back the first argument passed to onSuccessAccountLogin. It fails the test
        // at once if onError or onLoadError is recorded first.
        BaseResponse<UserBean> signedIn = login.await("onSuccessAccountLogin");
        // The recording view does nothing with the reply, so the test saves the user itself, as
        // the login screen would.
        LoginsUtil.saveUserInfo(ctx, signedIn.getResult());
        assertTrue(UserInfoControl.isLogin());

        // the parts PostEditActivity sends
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("function_code", "1")
                .addFormDataPart("hidden_title", "0")
                .addFormDataPart("title", "第一帖")
                .addFormDataPart("content", "来自测试的内容");
        Backend.View<PostEditContacts.IView> edit = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter editPresenter = new PostEditPresenter(ctx);
        editPresenter.attachView(edit.view);
        // submitEdit takes the built body's parts, not the body, matching how the editor sends
        // them.
        editPresenter.submitEdit(parts.build().parts());
        edit.await("onRefreshSuccess");

        // read back on the user's own posts page, as the user's main page shows it
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup() runs its lifecycle, so views inflated
        // from then on get the app's theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        OtherPepplePostFragment page = new OtherPepplePostFragment();
        Bundle args = new Bundle();
        // getUserId is narrowed with a cast to fit the int argument.
        args.putInt("otherId", (int) UserInfoControl.getUserId());
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView() on the next line is already
        // non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The page requests its list by itself. until runs the main looper until exactly this
        // account's one post is shown and no io task is left.
        Backend.until("the post on the page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The unchecked cast reads the row's bean straight from the quick adapter's data.
        PostBean post = ((BaseQuickAdapter<PostBean, ?>) list.getAdapter()).getData().get(0);
        assertEquals("第一帖", post.getTitle());
        assertEquals("来自测试的内容", post.getContent());
        assertEquals(UserInfoControl.getUserId(), post.getUid());

        // a tap opens the post's detail: on this page, in 我的发布, in the circles tab's feed
        opensDetail(post.getTid(), list, 0);
        // It is added on top of the earlier page in the same container, so both stay attached
        // while this one loads.
        ReleaseFragment mine = new ReleaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // It counts only this account's posts, so one row is expected here too.
        Backend.until("in 我的发布", () -> mine.mRecyclerView.getAdapter().getItemCount() == 1);
        opensDetail(post.getTid(), mine.mRecyclerView, 0);
        HomeCircleFragment circles = new HomeCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circles).commitNow();
        RecyclerView feed = circles.getView().findViewById(R.id.mHomeCircleRecyclerView);
        Backend.until("in the circles tab's feed", () -> feed.getAdapter().getItemCount() > 0);
        // With n rows the post sits at n - 3. For example, 5 rows put it at position 2, and the
        // last two rows hold the older posts.
        opensDetail(post.getTid(), feed, feed.getAdapter().getItemCount() - 3); // above the stand-in's two older posts (posts.json)

        // a video and a single photo, sent as the upload service sends them, are listed above it and laid out
        int rows = feed.getAdapter().getItemCount();
        // The video post sends its address, thumbnail and a 720 x 1280 size, with no function_code
        // part, unlike the first post.
        editPresenter.submitEdit(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("title", "开箱").addFormDataPart("video_url", "https://img.app.example/att/1.mp4").addFormDataPart("video_thumb", "https://img.app.example/att/1.jpg")
                .addFormDataPart("video_width", "720").addFormDataPart("video_height", "1280").build().parts());
        edit.await("onRefreshSuccess");
        // imgs is one string holding a JSON array with a single address.
        editPresenter.submitEdit(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", UserInfoControl.getUserToken())
                .addFormDataPart("title", "一只猫").addFormDataPart("imgs", "[\"https://img.app.example/att/2.jpg\"]").build().parts());
        edit.await("onRefreshSuccess");
        HomeCircleFragment again = new HomeCircleFragment();
        // replace gives a fresh fragment that asks for the feed again. rows, taken before the two
        // posts, is the count to expect plus two.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        RecyclerView media = again.getView().findViewById(R.id.mHomeCircleRecyclerView);
        Backend.until("the video and the photo in the feed", () -> media.getAdapter().getItemCount() == rows + 2);
        // Children are created only when the list is laid out. At 720 x 1280, findViewById can
        // then reach the player view in a bound video row.
        media.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        media.layout(0, 0, 720, 1280);
        assertEquals(View.VISIBLE, media.findViewById(R.id.video_item_player).getVisibility());
    }

    private static void opensDetail(int tid, RecyclerView list, int position) throws InterruptedException {
        Thread.sleep(600); // PreventContinuousInterceptor drops a navigation within 500 ms of the last one
        // Without measure and layout, findViewByPosition returns null. The position must also fall
        // within the rows that fit in the 1280-px height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getLayoutManager().findViewByPosition(position).performClick();
        Intent[] opened = new Intent[1];
        // getNextStartedActivity pops the oldest unread start, so an earlier start that was never
        // read would be taken here instead.
        Backend.until("detail opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CircleDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        // A missing extra gives 0, so this fails unless the tid itself is 0.
        assertEquals(tid, opened[0].getIntExtra("circle_detail_id", 0));
    }

    @Test
    public void wrongPasswordReachesTheFailPath() {
        Context ctx = RuntimeEnvironment.getApplication();
        // register also signs out, so the isLogin check at the end reflects only the failed
        // attempt.
        Backend.register(ctx, "13700002222", "right-pw");
        Backend.View<AccountLoginNewContacts.IView> login = new Backend.View<>(AccountLoginNewContacts.IView.class);
        AccountLoginNewPresenter presenter = new AccountLoginNewPresenter(ctx);
        presenter.attachView(login.view);
        presenter.loginAccount(Backend.map("accountName", "13700002222", "password", "wrong-pw"));
        // The failure callback is also handed the BaseResponse, so its flag and message can be
        // checked.
        BaseResponse<UserBean> reply = login.await("onFailAccountLogin");
        assertFalse(reply.isSuccess());
        assertEquals("账号或密码错误", reply.getErrorMsg());
        // Nothing is saved on failure, so the user is still signed out.
        assertFalse(UserInfoControl.isLogin());
    }
}
