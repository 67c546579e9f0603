package cn.net.vellazo.world.retrofit.https;

import javax.net.ssl.SSLSocketFactory;

/**
 * 自定义证书的 SSLSocketFactory。应用未打包自签证书（assets 中没有证书文件），
 * 所以这里没有自定义工厂，返回 null，HttpManager 保持 OkHttp 默认的系统信任库。
 */
public class SSLSocketFactoryManager {

    public static SSLSocketFactory getSSLSocketFactory() {
        return null;
    }
}
