/*
 * Holds sort-order strings in field:direction form for ordering product queries by update time,
 * creation time, price in either direction, or number sold.
 */
package cn.net.vellazo.world.module.shop;

public class YouzanConstants {
    /**
     * 按商品更新时间降序排序
     */
    public static final String PRODUCT_ORDER_UPDATE_TIME_DESC = "update_time:desc";

    /**
     * 按商品创建时间降序排序
     */
    public static final String PRODUCT_ORDER_CREATE_TIME_DESC = "created_time:desc";

    /**
     * 按商品价格降序排序
     */
    public static final String PRODUCT_ORDER_PRICE_DESC = "price:desc";

    /**
     * 按商品价格升序排序
     */
    public static final String PRODUCT_ORDER_PRICE_ASE = "price:asc";

    /**
     * 按商品销量降序排序
     */
    public static final String PRODUCT_ORDER_SOLD_NUM_DESC = "sold_num:desc";
}
