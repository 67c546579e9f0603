/*
 * Holds one exchange record of url, cover and title strings, plus an exchange time and amount. The
 * time and amount are kept as strings rather than numeric or date types, so any formatting happens
 * before the values reach this class.
 */
package cn.net.vellazo.world.bean;

public class GbMyRecordBean {
    private String url;
    private String cover;
    private String title;
    private String exchange_time_str;
    private String exchange_money_str;

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getExchange_time_str() {
        return exchange_time_str;
    }

    public String getExchange_money_str() {
        return exchange_money_str;
    }
}
