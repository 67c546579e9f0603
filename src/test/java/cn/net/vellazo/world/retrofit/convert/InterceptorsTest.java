/*
 * Runs each interceptor in a real OkHttpClient where a second interceptor plays the network: it
 * records or checks the request and returns a built Response, so no connection is made.
 * Application interceptors run in the order they are added, so the one under test sees the call
 * first and wraps the network one. The tests cover header rewriting by HttpCommonInterceptor, the
 * retry count of RetryConnectInterceptor and the last failure it returns or throws, and the
 * progress callbacks from UpLoadProgressInterceptor.
 */
package cn.net.vellazo.world.retrofit.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.net.vellazo.world.retrofit.inteceptor.UpLoadProgressInterceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

/**
 * The interceptors run in a real OkHttp application chain; the last interceptor stands in for the
 * network and answers without any connection.
 */
public class InterceptorsTest {

    private static final String URL = "http://backend.test/gfan-app-web/user/info";

    /**
     * answer returns a response with the given code and an empty JSON object body, tied to the
     * request so OkHttp accepts it as the chain's result.
     */
    private static Response answer(Request request, int code) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
    }

    /**
     * The interceptor under test is added before the network one, so the chain passes through it
     * first.
     */
    private static Response run(Interceptor interceptor, Interceptor network, Request request) throws IOException {
        return new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(network).build()
                .newCall(request).execute();
    }

    @Test
    public void commonInterceptorSetsTheConfiguredHeadersAndSkipsNullValues() throws IOException {
        // As HttpManager configures it; on a JVM System.getProperty("http.agent") is null.
        HttpCommonInterceptor interceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("Content-Type", "application/json;charset=UTF-8")
                .addHeaderParams("User-Agent", null)
                .addHeaderParams("platformCode", "android").build();
        List<Request> seen = new ArrayList<>();
        // The original request already carries platformCode set to old, to show that the
        // interceptor replaces the header rather than adding a second one.
        Request original = new Request.Builder().url(URL).header("platformCode", "old").build();

        run(interceptor, chain -> {
            seen.add(chain.request());
            return answer(chain.request(), 200);
        }, original);

        Request sent = seen.get(0);
        assertEquals("application/json;charset=UTF-8", sent.header("Content-Type"));
        assertEquals("replaces, not appends", 1, sent.headers("platformCode").size());
        assertEquals("android", sent.header("platformCode"));
        // A header configured with a null value is skipped, so no User-Agent header is set at all.
        assertNull(sent.header("User-Agent"));
    }

    @Test
    public void retryInterceptorRepeatsFailedResponsesUpToTheLimit() throws IOException {
        AtomicInteger calls = new AtomicInteger();
        // With a limit of 2 the call is tried up to three times; here calls 1 and 2 get 500 and
        // call 3 gets 200, which is what comes back.
        Response response = run(new RetryConnectInterceptor(2), chain -> {
            int n = calls.incrementAndGet();
            return answer(chain.request(), n < 3 ? 500 : 200);
        }, new Request.Builder().url(URL).build());
        assertEquals(200, response.code());
        assertEquals(3, calls.get());

        calls.set(0);
        // When every call returns 503 the limit is used up, and the last response is returned
        // rather than thrown.
        response = run(new RetryConnectInterceptor(2), chain -> {
            calls.incrementAndGet();
            return answer(chain.request(), 503);
        }, new Request.Builder().url(URL).build());
        assertEquals("the last failure is handed back", 503, response.code());
        assertEquals("one call plus two retries", 3, calls.get());
    }

    @Test
    public void retryInterceptorRethrowsTheLastIoFailure() {
        AtomicInteger calls = new AtomicInteger();
        try {
            // An IOException on every try stops after three calls, and the last one is rethrown
            // with its message.
            run(new RetryConnectInterceptor(2), chain -> {
                calls.incrementAndGet();
                throw new SocketTimeoutException("timeout");
            }, new Request.Builder().url(URL).build());
            fail("expected the timeout");
        } catch (IOException e) {
            assertEquals("timeout", e.getMessage());
        }
        assertEquals(3, calls.get());
    }

    @Test
    public void uploadProgressInterceptorReportsBytesAsTheBodyIsWritten() throws IOException {
        List<long[]> progress = new ArrayList<>();
        // The listener records each written and total pair the interceptor reports, in order.
        UpLoadProgressInterceptor interceptor = new UpLoadProgressInterceptor((written, total) -> progress.add(new long[]{written, total}));
        byte[] content = new byte[20000];
        Request request = new Request.Builder().url(URL)
                .post(RequestBody.create(MediaType.parse("image/jpeg"), content)).build();

        run(interceptor, chain -> {
            Buffer sink = new Buffer();
            // Writing the wrapped body into a Buffer is what drives the progress callbacks, and
            // the byte count must equal the 20000 bytes posted.
            chain.request().body().writeTo(sink);
            assertEquals(content.length, sink.size());
            return answer(chain.request(), 200);
        }, request);

        // Only the last report is checked: it must show all 20000 bytes written out of 20000.
        long[] last = progress.get(progress.size() - 1);
        assertEquals(content.length, last[0]);
        assertEquals(content.length, last[1]);
    }
}
