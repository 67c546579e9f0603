/*
 * Holds one order record as plain fields, with a nested product type for the entries listed under
 * it. Values are only read through getters except jewelStatus, whose setter is the sole way to
 * change an existing instance. Nothing here validates or derives anything: every field keeps
 * whatever was assigned, and unassigned ones stay null, 0 or 0L.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class OrderBean {
    /**
     * Creation time kept as a raw long; this class applies no unit or formatting, unlike
     * jewelGetTime, which is already held as a String.
     */
    private long createTime;
    private int id;
    private int jewel;
    private String jewelGetTime;
    private String jewelShowValue;
    private int jewelStatus;
    private String orderNum;
    /**
     * May be null when no products were assigned; getOrderProducts returns this same list
     * reference, so changes made through it show up in this order.
     */
    private List<OrderProductsBean> orderProducts;
    private int orderSource;
    private String orderStatus;
    private String orderStatusValue;
    private int orderType;
    private String orderTypeValue;
    private String orderUrl;
    private int status;
    private String teamOrderType;
    private int teamStatus;
    private int uid;
    private String userName;
    private String userPortrait;

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getJewel() {
        return jewel;
    }

    public String getJewelGetTime() {
        return jewelGetTime;
    }

    public String getJewelShowValue() {
        return jewelShowValue;
    }

    public int getJewelStatus() {
        return jewelStatus;
    }

    /**
     * Only mutator on the order: updates jewelStatus in place, so anything holding this instance
     * sees the new value.
     */
    public void setJewelStatus(int jewelStatus) {
        this.jewelStatus = jewelStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public List<OrderProductsBean> getOrderProducts() {
        return orderProducts;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTeamOrderType() {
        return teamOrderType;
    }

    public int getTeamStatus() {
        return teamStatus;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    /**
     * Read-only per-product entry of orderProducts; facePrice and productSum are Strings while
     * jewel is an int.
     */
    public static class OrderProductsBean {
        private String facePrice;
        private String icon;
        private int jewel;
        private String productSum;
        private String title;

        public String getFacePrice() {
            return facePrice;
        }

        public String getIcon() {
            return icon;
        }

        public int getJewel() {
            return jewel;
        }

        public String getProductSum() {
            return productSum;
        }

        public String getTitle() {
            return title;
        }
    }
}
