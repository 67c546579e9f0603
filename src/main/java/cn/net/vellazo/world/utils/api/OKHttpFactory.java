/*
 * Lazily builds one process-wide OkHttpClient that retries failed connections and waits up to 50
 * seconds to connect and for each read. Callers reach it through getInstance().getOkHttpClient(),
 * so every request made with it shares that one client's connection pool and settings.
 */
package cn.net.vellazo.world.utils.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OKHttpFactory {

    private static volatile OKHttpFactory okHttpFactory;
    private OkHttpClient okHttpClient = null;
    /**
     * Seconds, applied to the wait between reads rather than to the whole call.
     */
    private static final int TIMEOUT_READ = 50;
    private static final int TIMEOUT_CONNECTION = 50;

    private OKHttpFactory() {

        okHttpClient = new OkHttpClient.Builder()
                // 设置重连
                .retryOnConnectionFailure(true)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .build();
    }

    public static OKHttpFactory getInstance() {

        if (okHttpFactory == null) {
            // The field is volatile, so a second thread always sees a fully built instance.
            synchronized (OKHttpFactory.class) {
                if (okHttpFactory == null)
                    okHttpFactory = new OKHttpFactory();
            }
        }
        return okHttpFactory;

    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

}
