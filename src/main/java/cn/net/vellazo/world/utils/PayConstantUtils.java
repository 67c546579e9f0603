package cn.net.vellazo.world.utils;

/**
 * 支付常量
 */

public class PayConstantUtils {

    /**
     * 微信支付
     */
    public static final String PAY_CHANNEL_WX = "wx";

    /**
     * 支付宝支付
     */
    public static final String PAY_CHANNEL_ALI = "ali";

    /**
     * 积分支付
     */
    public static final String PAY_CHANNEL_JEWEL = "jewel";
}
