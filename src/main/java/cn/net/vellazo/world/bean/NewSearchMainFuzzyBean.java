package cn.net.vellazo.world.bean;

public class NewSearchMainFuzzyBean {

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
