package cn.net.vellazo.world.config;

/**
 * 网络环境开关：都为 false 时使用正式服务器（见 HttpDomains.initConfig）
 */
public class DevelopConfig {
    /**
     * 测试环境
     */
    public static boolean sIsTestNetworkEnv = false;
    /**
     * 开发环境
     */
    public static boolean sIsDevNetworkEnv = false;
}
