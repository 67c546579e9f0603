/*
 * One page of the records of force exchanged for G coins; each entry carries the text shown for
 * the exchange and its creation time, both as strings.
 */
package cn.net.vellazo.world.module.wallet.yuanli.bean;

import java.util.List;

/**
 * 原力兑换G币记录（getGclist）的一页。
 */
public class WalletYuanLi2GcBean {
    /**
     * Left null when the response has no data key, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gc_text;
        private String create_time;

        public String getGc_text() {
            return gc_text;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
