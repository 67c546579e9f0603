/*
 * Drives PushPopPresent.getReceive against a Retrofit ApiService whose OkHttp client answers every
 * request from an interceptor with a fixed JSON envelope, then reads the toast the presenter
 * shows. The IO and main-thread schedulers are replaced by trampoline before each test and reset
 * after it. As a result the request, the conversion and the callback all run synchronously inside
 * getReceive, so the toast exists when the assertion runs.
 */
package cn.net.vellazo.world.push.mvp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.convert.CustomGsonConverterFactory;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A presenter's request through startHttpTask, with the backend answered by an interceptor: a
 * rejected claim shows the server's message, a granted one the reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PushPopPresentTest {

    @Before
    public void runRequestsInline() {
        // Trampoline runs each scheduled task on the calling thread, which keeps the whole request
        // within the test method.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Resetting both plugins keeps the inline schedulers from leaking into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void claim(String json) {
        // A bare Activity is built and set up to give the presenter a context for its toast.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApiService api = new Retrofit.Builder()
                .baseUrl("http://backend.test/")
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()).build())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        // The anonymous subclass overrides createApiRequestServiceLogin, so the presenter sends
        // its request through this api instead of its own client.
        PushPopPresent presenter = new PushPopPresent(activity) {
            @Override
            public ApiService createApiRequestServiceLogin() {
                return api;
            }
        };
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        presenter.getReceive(param);
    }

    @Test
    public void rejectedClaimShowsTheServerMessage() {
        // A non-zero status code with a null result must show statusReason as the toast text.
        claim("{\"status\":{\"statusCode\":\"2001\",\"statusReason\":\"奖励已领取\"},\"result\":null}");
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedClaimShowsTheReward() {
        claim("{\"status\":{\"statusCode\":\"0\",\"statusReason\":\"\"},\"result\":[{\"message\":\"10\"}]}");
        // For status 0 the toast shows the first result's message after a fixed prefix, so a
        // message of 10 gives 恭喜您获得原力：10.
        assertEquals("恭喜您获得原力：10", ShadowToast.getTextOfLatestToast());
    }
}
