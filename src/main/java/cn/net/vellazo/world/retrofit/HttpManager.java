package cn.net.vellazo.world.retrofit;

import android.os.Build;

import cn.net.vellazo.world.mvp.HttpErrorRecordInterceptor;
import cn.net.vellazo.world.mvp.LogInterceptor;
import cn.net.vellazo.world.retrofit.convert.AddCookiesInterceptor;
import cn.net.vellazo.world.retrofit.convert.HttpCommonInterceptor;
import cn.net.vellazo.world.retrofit.convert.ReceivedCookiesInterceptor;
import cn.net.vellazo.world.retrofit.convert.RetryConnectInterceptor;
import cn.net.vellazo.world.retrofit.https.SSLSocketFactoryManager;
import cn.net.vellazo.world.retrofit.impl.UploadListener;
import cn.net.vellazo.world.retrofit.inteceptor.UpLoadProgressInterceptor;
import cn.net.vellazo.world.utils.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * description：配置网络框架
 */
public class HttpManager {

    /**
     * 默认超时时间
     */
    private static final int DEFAULT_TIME_OUT = 5;
    /**
     * 默认读写超时
     */
    private static final int DEFAULT_READ_TIME_OUT = 600;
    /**
     * 默认重试次数
     */
    private static final int DEFAULT_RETRY_NUM = 2;

    /**
     * One shared builder backs every client; the SSL factory set by the HTTPS getters stays on it
     * for all clients built later.
     */
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();

    static {

        // Connect fails fast after 5 seconds, while reads and writes allow 600 seconds for large
        // uploads.
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        // Retry runs first, so each retry passes again through the header, log and error
        // interceptors added after it.
        builder.addInterceptor(new RetryConnectInterceptor(DEFAULT_RETRY_NUM))
                //设置请求头
                .addInterceptor(new HttpCommonInterceptor.Builder().addHeaderParams("Content-Type", "application/json;charset=UTF-8")
                        .addHeaderParams("User-Agent", System.getProperty("http.agent"))
                        .addHeaderParams("platformCode", Util.platform_code).build())
                //设置log拦截
                .addInterceptor(new LogInterceptor())
                // 记录请求异常的日志
                .addInterceptor(new HttpErrorRecordInterceptor());

    }

    static OkHttpClient getOkHttpClient() {
        return builder.build();
    }

    static OkHttpClient getOkHttpClient(UploadListener uploadListener) {
        if (uploadListener != null) {
            // Each call gets its own progress interceptor on a copy of the shared builder, so only
            // the returned client reports to this listener.
            return builder.build().newBuilder().addInterceptor(new UpLoadProgressInterceptor(uploadListener)).build();
        }

        return builder.build();
    }

    static OkHttpClient getOkHttpsClient(UploadListener uploadListener) {

        if (SSLSocketFactoryManager.getSSLSocketFactory() != null) {
            builder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory());
        }

        if (uploadListener != null) {
            // The progress interceptor goes on a copy of the shared builder, so it does not
            // accumulate there.
            UpLoadProgressInterceptor interceptor = new UpLoadProgressInterceptor(uploadListener);
            return builder.build().newBuilder().addInterceptor(interceptor).build();
        }

        return builder.build();
    }

    static OkHttpClient getOkHttpClientCookies() {
        // Each call adds the cookie interceptors to a copy of the shared builder.
        OkHttpClient.Builder cookieBuilder = builder.build().newBuilder();
        cookieBuilder.addInterceptor(new AddCookiesInterceptor()); // VERY VERY IMPORTANT
        cookieBuilder.addInterceptor(new ReceivedCookiesInterceptor()); // VERY VERY IMPORTANT
        return cookieBuilder.build();
    }

    public static OkHttpClient getOkHttpClientHttps() {
        // The custom SSL factory is used only above API 21 and only when one is available.
        if (SSLSocketFactoryManager.getSSLSocketFactory() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            builder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory());
        }
        return builder.build();
    }


}
