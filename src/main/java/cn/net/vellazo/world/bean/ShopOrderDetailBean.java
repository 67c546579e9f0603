/*
 * Holds one order record as read-only data: ten fields, each with a getter and none with a setter,
 * so values cannot change through this class once the object is filled.
 */
package cn.net.vellazo.world.bean;

public class ShopOrderDetailBean {
    private String alipayTotalPrice;
    private String itemId;
    private String itemImg;
    private String itemNum;
    private String itemTitle;
    private String orderType;
    private String sellerShopTitle;
    private String tkCreateTime;
    /**
     * The only numeric field; prices, counts and times are all kept as Strings, so any arithmetic
     * or date handling needs the caller to parse them first.
     */
    private int tkStatus;
    private String tradeId;

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getSellerShopTitle() {
        return sellerShopTitle;
    }

    public String getTkCreateTime() {
        return tkCreateTime;
    }

    public int getTkStatus() {
        return tkStatus;
    }

    public String getTradeId() {
        return tradeId;
    }
}
