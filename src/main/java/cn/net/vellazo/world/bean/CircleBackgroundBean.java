package cn.net.vellazo.world.bean;

public class CircleBackgroundBean {

    public static class ListsBean {
        private String bgUrl;
        private int id;

        public String getBgUrl() {
            return bgUrl;
        }

        public int getId() {
            return id;
        }
    }
}
