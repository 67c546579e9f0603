/*
 * Saves the Set-Cookie headers of each response so AddCookiesInterceptor can send them back. All
 * of a response's cookies are joined into one stored string with SEPARATOR; a response with none
 * leaves the stored value as it was.
 */
package cn.net.vellazo.world.retrofit.convert;

import android.text.TextUtils;

import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.utils.Cfsp;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存响应的 Set-Cookie，供 AddCookiesInterceptor 使用
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    /**
     * Must not occur inside a cookie value, or the reading side would split one cookie into two.
     */
    static final String SEPARATOR = ";;";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            // Overwrites the whole stored string, so cookies from earlier responses are dropped
            // whenever a new response sets any.
            Cfsp.getInstance().putString(CfSpUtils.SP_COOKIES, TextUtils.join(SEPARATOR, cookies));
        }
        return response;
    }
}
