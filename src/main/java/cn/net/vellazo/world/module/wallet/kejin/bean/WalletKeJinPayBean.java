/*
 * Holds one page of balance entries. Each entry has an amount text, a creation time and a
 * description, all kept as strings. There are only getters, and getData returns null if the list
 * was never filled.
 */
package cn.net.vellazo.world.module.wallet.kejin.bean;

import java.util.List;

/**
 * 余额明细（getBalanceList）的一页。
 */
public class WalletKeJinPayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ba_text;//金额，带正负号
        private String create_time;
        private String desc;

        public String getBa_text() {
            return ba_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }
    }
}
