/*
 * Holds manufacturer name strings as constants; their casing differs between entries (some all
 * lower case, some all upper case), so matching them with equals depends on exact casing, while
 * equalsIgnoreCase, as used in the badge selection, does not.
 */
package cn.net.vellazo.world.utils.badge;

public class MobileBrand {
    public static final String XIAOMI = "Xiaomi"; // 小米
    public static final String HUAWEI = "Huawei"; // 华为

    public static final String SONY = "Sony"; // 索尼
    public static final String LETV = "Letv"; // 乐视
    public static final String ZTE = "ZTE"; // 中兴
    public static final String YULONG = "YuLong"; // 酷派
    public static final String LG = "LG"; // LG
    public static final String LENOVO = "LENOVO"; // 联想
    public static final String SAMSUNG = "samsung"; // 三星
    public static final String MEIZU = "Meizu"; // 魅族
    public static final String OPPO = "OPPO"; // OPPO -- ColorOS
    public static final String VIVO = "vivo"; // VIVO
}
