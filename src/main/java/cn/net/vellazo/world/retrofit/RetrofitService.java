/*
 * Wraps a Retrofit instance that decodes JSON through CustomGsonConverterFactory and returns
 * RxJava2 types, and hands out one shared instance per server domain. Each holder class creates
 * its instance the first time its getter is called, and the JVM's class initialization makes that
 * creation happen once. The base URL is read at that moment, so HttpDomains.initConfig must
 * already have run for the login and upload instances to get the chosen environment. Upload with a
 * progress listener bypasses the holders and builds a fresh instance per call.
 */
package cn.net.vellazo.world.retrofit;

import android.text.TextUtils;

import cn.net.vellazo.world.retrofit.convert.CustomGsonConverterFactory;
import cn.net.vellazo.world.retrofit.impl.UploadListener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * description：retrofit服务
 */

public class RetrofitService extends HttpManager {

    /**
     * 静态内部类获取单例实例
     */
    private static class SingletonHolder {
        private static final RetrofitService INSTANCE = new RetrofitService();
    }

    /**
     * 与SingletonHolder一致
     * 走android 登陆使用
     */
    private static class SingletonHolderLogin {
        /**
         * LOGIN_API_DOMAIN is copied once here; a later initConfig does not change this instance's
         * base URL.
         */
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.LOGIN_API_DOMAIN, false);
    }


    /**
     * 与SingletonHolder一致
     * 上传使用
     */
    private static class SingletonHolderUpload {
        /**
         * POST_UPLOAD_ARTICLE is captured once in the same way; getInstanceUpload(listener)
         * instead reads it on every call.
         */
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.POST_UPLOAD_ARTICLE, false);
    }

    /**
     * 统计使用
     */
    private static class SingletonHolderStatis {
        /**
         * Like the other domain holders, this passes false and so takes the getOkHttpClientHttps
         * client, even though the statistics domain uses http; OkHttp applies an SSL socket
         * factory only to https connections.
         */
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.STATIS_API_DOMAIN, false);
    }

    /**
     * im方案十
     */
    private static class SingletonHolderImTen {
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.IM_TEN_API_DOMAIN, false);
    }

    /**
     * 搜索使用
     */
    private static class SingletonHolderSearch {
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.SEARCH_API_DOMAIN, false);
    }


    public static RetrofitService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static RetrofitService getInstanceLogin() {
        return SingletonHolderLogin.INSTANCE;
    }
    public static RetrofitService getInstanceUpLoad() {
        return SingletonHolderUpload.INSTANCE;
    }

    public static RetrofitService getInstanceStatis() {
        return SingletonHolderStatis.INSTANCE;
    }

    /**
     * im imTenApiService
     */
    public static RetrofitService getInstanceImTen() {
        return RetrofitService.SingletonHolderImTen.INSTANCE;
    }

    /**
     * 搜索服务
     */
    public static RetrofitService getInstanceImSearch() {
        return SingletonHolderSearch.INSTANCE;
    }

    /**
     * 主要给上传文件使用的retrofit
     *
     * @param listener 上传监听器
     * @return 实例对象
     */
    public static RetrofitService getInstanceUpload(UploadListener listener) {
        // Builds a new service per call, whose client has its own progress interceptor for this
        // listener.
        return new RetrofitService(HttpDomains.POST_UPLOAD_ARTICLE, listener);
    }

    private Retrofit mRetrofit;

    /**
     * 继续进行封装
     *
     * @param url      请求地址
     * @param listener 上传监听器
     */
    public RetrofitService(String url, UploadListener listener) {


        // A null or empty url falls back to LOGIN_API_DOMAIN as it stands at construction time.
        String finalUrl = TextUtils.isEmpty(url) ? HttpDomains.LOGIN_API_DOMAIN : url;

        // With a null listener, getOkHttpClient returns the plain shared-builder client.
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient(listener))
                .baseUrl(finalUrl)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private RetrofitService() {

        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(HttpDomains.LOGIN_API_DOMAIN)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private RetrofitService(String url, boolean isCookies) {

        if (isCookies) {

            mRetrofit = new Retrofit.Builder()
                    .client(getOkHttpClientCookies())
                    .baseUrl(url)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } else {

            // getOkHttpClientHttps sets the SSL factory on the shared builder only when one exists
            // and the API level is above Lollipop.
            mRetrofit = new Retrofit.Builder()
                    .client(getOkHttpClientHttps())
                    .baseUrl(url)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        }

    }

    public <T> T create(Class<T> tClass) {

        // The returned implementation sends its calls to this instance's base URL, using its
        // client and adapters.
        return mRetrofit.create(tClass);
    }
}
