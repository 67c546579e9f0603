/*
 * One page of the records of force gained; each entry has how it was gained, the points, the
 * validity period and the creation time, all as strings passed through for display.
 */
package cn.net.vellazo.world.module.wallet.yuanli.bean;

import java.util.List;

/**
 * 原力获得记录（getCpList）的一页。
 */
public class WalletYuanLiRecordBean {
    /**
     * Null when the page has no data key; an empty list and a missing key are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String desc;//获得途径
        private String cp_num;//原力点数
        private String cp_period;//有效期
        private String create_time;

        public String getDesc() {
            return desc;
        }

        public String getCp_num() {
            return cp_num;
        }

        public String getCp_period() {
            return cp_period;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
