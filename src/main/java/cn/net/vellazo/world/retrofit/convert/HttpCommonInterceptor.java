/*
 * OkHttp interceptor that sets a fixed set of headers on every request. The set is filled through
 * Builder.addHeaderParams, and build returns the same instance the builder has been filling.
 */
package cn.net.vellazo.world.retrofit.convert;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头；值为 null 的头不添加
 */
public class HttpCommonInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps the order headers were added in; adding a key again replaces its value
     * but keeps its first position.
     */
    private final Map<String, String> mHeaderParamsMap = new LinkedHashMap<>();

    private HttpCommonInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParamsMap.entrySet()) {
            if (entry.getValue() != null) {
                // header() replaces any value the request already had under that name, so these
                // headers win over per-request ones.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        /**
         * One interceptor per Builder; calls to addHeaderParams after build still change the
         * headers of the interceptor already returned.
         */
        private final HttpCommonInterceptor mInterceptor = new HttpCommonInterceptor();

        public Builder addHeaderParams(String key, String value) {
            mInterceptor.mHeaderParamsMap.put(key, value);
            return this;
        }

        public HttpCommonInterceptor build() {
            return mInterceptor;
        }
    }
}
