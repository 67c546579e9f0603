/*
 * Wraps a list of income detail rows, each holding a text, a creation time and a description
 * string. The outer getter returns the stored list itself, which is null when never filled.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class GcIncomeDetailAllBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gc_text;
        private String create_time;
        private String desc;

        public String getGc_text() {
            return gc_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }
    }
}
