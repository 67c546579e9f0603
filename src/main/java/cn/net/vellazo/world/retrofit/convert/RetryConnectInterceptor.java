/*
 * Retries a request when it throws IOException or returns a non-2xx status, giving up after
 * maxRetry retries. The last response, even a failing one, or the last exception is passed to the
 * caller unchanged.
 */
package cn.net.vellazo.world.retrofit.convert;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求失败（IO 异常或非 2xx）时重试，最多重试 maxRetry 次；最后一次的结果或异常原样交给调用方
 */
public class RetryConnectInterceptor implements Interceptor {

    /**
     * Number of retries after the first attempt: with 2 the request is tried at most 3 times, and
     * with 0 it is tried once.
     */
    private final int maxRetry;

    public RetryConnectInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retry = 0;
        while (true) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || retry >= maxRetry) {
                    return response;
                }
                // The failed response is closed before trying again so its connection and body are
                // released.
                response.close();
            } catch (IOException e) {
                if (retry >= maxRetry) {
                    throw e;
                }
            }
            // Reached only after a non-2xx response or an IOException with retries left, so retry
            // counts attempts already made.
            retry++;
        }
    }
}
