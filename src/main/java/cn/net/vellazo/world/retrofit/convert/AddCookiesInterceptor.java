/*
 * Adds the cookies saved by ReceivedCookiesInterceptor to every outgoing request. The stored
 * string is split on the shared separator and each non-empty piece is sent as its own Cookie
 * header; with nothing stored the request goes out unchanged.
 */
package cn.net.vellazo.world.retrofit.convert;

import android.text.TextUtils;

import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.utils.Cfsp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把 ReceivedCookiesInterceptor 保存的 cookie 放进请求头
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookies = Cfsp.getInstance().getString(CfSpUtils.SP_COOKIES);
        if (!TextUtils.isEmpty(cookies)) {
            // For example, a stored "a=1; Path=/;;b=2" yields two Cookie headers, "a=1; Path=/"
            // and "b=2"; the whole saved Set-Cookie value, attributes included, is sent.
            for (String cookie : cookies.split(ReceivedCookiesInterceptor.SEPARATOR)) {
                if (!TextUtils.isEmpty(cookie)) {
                    // addHeader keeps any Cookie headers the request already had instead of
                    // replacing them.
                    builder.addHeader("Cookie", cookie);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
