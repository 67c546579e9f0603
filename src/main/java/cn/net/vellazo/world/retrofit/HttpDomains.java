/*
 * Holds the base URLs and bare hosts of the app's API servers, and checks whether a URL points at
 * an accepted API host. initConfig picks the login gateway host and the article upload address
 * from the DevelopConfig network flags, then rebuilds LOGIN_API_DOMAIN from that host. The fields
 * it writes are mutable statics, so it must run before anything reads them, such as
 * RetrofitService's lazily created instances. isValidateDomain rejects every URL while a system
 * proxy is set, and otherwise matches the host suffix.
 */
package cn.net.vellazo.world.retrofit;

import android.net.Proxy;
import android.text.TextUtils;

import cn.net.vellazo.world.config.DevelopConfig;
import cn.net.vellazo.world.utils.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpDomains {

    /**
     * Hosts are kept without a scheme; a domain is one of these prefixes joined to its host.
     */
    public static final String PREFIX_HTTP = "http://";
    public static final String PREFIX_HTTPS = "https://";
    //=====================================================================================================
    /**
     * IM十重新做api
     */
    public static final String IM_TEN_API_DOMAIN = PREFIX_HTTPS + "im.api.example";//正式新api服务器，用于im方案十
    /**
     * {@link #IM_TEN_API_DOMAIN}
     */
    public static final String IM_TEN_API_HOST = "im.api.example";

    /**
     * The trailing slash lets Retrofit resolve relative endpoint paths under this address.
     */
    public static final String SEARCH_API_DOMAIN = PREFIX_HTTPS + "search.example/";
    public static final String SEARCH_API_HOST = "search.example/";

    /**
     * 文章上传地址
     */
    public static String POST_UPLOAD_ARTICLE = "https://publish.example/";
    /**
     * 三期正式URL地址
     */
    public static String LOGIN_API_HOST = "gateway.example/";
    /**
     * 配置域名
     */
    public static String LOGIN_API_DOMAIN = PREFIX_HTTPS + LOGIN_API_HOST;

    /**
     * 三期文章地址
     */
    public static String LOGIN_API_HOST_GFAN_WORLD = "https://articles.example/";


    /**
     * 统计地址
     */
    public static final String STATIS_API_DOMAIN = PREFIX_HTTP + "stats.example";
    public static final String STATIS_API_HOST = "stats.example";

    /**
     * http加密key
     */
    public static final String HTTP_SECRETKEY = "YOUR_HTTP_SECRET_KEY";

    /**
     * 初始化配置信息
     */
    public static void initConfig() {
        // The test flag is checked first, so when both flags are set the test addresses win.
        if (DevelopConfig.sIsTestNetworkEnv) {
            // 测试环境地址
            LOGIN_API_HOST = "gateway-pre.example/";
            POST_UPLOAD_ARTICLE = "https://publish-test.example/";
        } else if (DevelopConfig.sIsDevNetworkEnv) {
            //开发环境地址
            LOGIN_API_HOST = "gateway-dev.example/";
            POST_UPLOAD_ARTICLE = "http://publish-dev.example/";
        } else {
            //正式服
            LOGIN_API_HOST = "gateway.example/";
            // Production values are set explicitly, so a later call with both flags cleared undoes
            // an earlier switch.
            POST_UPLOAD_ARTICLE = "https://publish.example/";
        }

        // 生成域名
        LOGIN_API_DOMAIN = PREFIX_HTTPS + LOGIN_API_HOST;

    }

    /**
     * 检测是否有效的域名
     *
     * @param urlStr urlString
     * @return valide true
     * 禁用代理的
     */
    public static boolean isValidateDomain(String urlStr) {

        // Any system proxy makes every URL invalid, before the string is even parsed.
        if (isProxy()) {
            return false;
        }
        //验证
        try {
            URL url = new URL(urlStr);
            String host = url.getHost();
            if (!TextUtils.isEmpty(host)) {
                // The suffix match includes the leading dot, so host a.api.portal.example passes
                // while api.portal.example itself fails.
                return host.endsWith(".api.portal.example");
            } else {
                return false;
            }
        } catch (MalformedURLException e) {
            LogUtils.e("解析url失败");
            return false;
        }
    }

    public static boolean isProxy() {
        String host = Proxy.getDefaultHost();
        int port = Proxy.getDefaultPort();
        // Either a default proxy host or a port other than -1 counts as a proxy.
        return host != null || port != -1;

    }
}
