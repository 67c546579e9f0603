/*
 * Sends a request through Retrofit, using the app's CustomGsonConverterFactory and the RxJava2
 * call adapter, to a Recorder that stores whatever reaches onSuccess or onFailure. The OkHttp
 * client's only interceptor either returns the given body or throws. No scheduler is applied, so
 * subscribe runs synchronously inside request and the recorder is filled by the time it returns.
 * The tests cover an unreadable result on a failing status, a failing status with a null result, a
 * success, and a transport exception.
 */
package cn.net.vellazo.world.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.convert.CustomGsonConverterFactory;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.POST;

/**
 * A response envelope goes through the app's converter and ServerResponseCallBack the way every
 * presenter request does; the backend is an interceptor that answers without a network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerResponseCallBackTest {

    /**
     * Api declares one POST endpoint whose body is parsed as a BaseResponse wrapping a Payload.
     */
    interface Api {
        @POST("gfan-app-web/test")
        Observable<BaseResponse<Payload>> call();
    }

    static class Payload {
        String name;
    }

    /**
     * Recorder keeps only the last value each callback received; a field left null means that
     * callback never ran.
     */
    static class Recorder extends ServerResponseCallBack<BaseResponse<Payload>> {
        BaseResponse<Payload> success;
        String failure;

        @Override
        public void onSuccess(BaseResponse<Payload> response) {
            success = response;
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
        }
    }

    private static Recorder request(Interceptor backend) {
        Api api = new Retrofit.Builder()
                .baseUrl("http://backend.test/")
                .client(new OkHttpClient.Builder().addInterceptor(backend).build())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
        Recorder recorder = new Recorder();
        // RxJava2CallAdapterFactory.create() without a scheduler executes the call on the
        // subscribing thread, so both callbacks have had their chance before this returns.
        api.call().subscribe(recorder);
        return recorder;
    }

    /**
     * The interceptor never calls chain.proceed, so every request gets this 200 response with the
     * given JSON and no connection is opened.
     */
    private static Interceptor answering(String json) {
        return chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    @Test
    public void failingEnvelopeWhoseResultCannotBeReadReachesOnFailureWithTheServerReason() {
        // Here result is an empty string, which cannot become a Payload object, yet onFailure must
        // still receive the failing status's statusReason.
        Recorder recorder = request(answering(
                "{\"status\":{\"statusCode\":\"1001\",\"statusReason\":\"参数错误\"},\"result\":\"\"}"));
        assertNull(recorder.success);
        assertEquals("参数错误", recorder.failure);
    }

    @Test
    public void failingEnvelopeIsHandedToOnSuccessAsNotSuccessful() {
        // With a null result the envelope parses, so even status 0000404 goes to onSuccess, where
        // isSuccess is false and the code equals HttpResultConstant.CONTENT_NOT_EXIST.
        Recorder recorder = request(answering(
                "{\"status\":{\"statusCode\":\"0000404\",\"statusReason\":\"内容已经不存在\"},\"result\":null}"));
        assertNull(recorder.failure);
        assertFalse(recorder.success.isSuccess());
        assertEquals(HttpResultConstant.CONTENT_NOT_EXIST, recorder.success.getStatusCode());
        assertEquals("内容已经不存在", recorder.success.getErrorMsg());
    }

    @Test
    public void successEnvelopeCarriesItsResult() {
        // Status 0 counts as success, and result is read into Payload.name.
        Recorder recorder = request(answering(
                "{\"status\":{\"statusCode\":\"0\",\"statusReason\":\"\"},\"result\":{\"name\":\"gfan\"}}"));
        assertTrue(recorder.success.isSuccess());
        assertEquals("gfan", recorder.success.getResult().name);
    }

    @Test
    public void transportFailureReachesOnFailureAsAUserMessage() {
        // The interceptor throws instead of answering, as a read timeout would, and the callback
        // must turn this into the timeout message shown to the user.
        Recorder recorder = request(chain -> {
            throw new SocketTimeoutException("read timed out");
        });
        assertNull(recorder.success);
        assertEquals("网络连接超时，请稍后重试", recorder.failure);
    }
}
