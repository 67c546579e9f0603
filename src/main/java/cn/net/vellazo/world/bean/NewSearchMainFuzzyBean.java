package cn.net.vellazo.world.bean;

import java.util.List;

public class NewSearchMainFuzzyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
