package cn.net.vellazo.world.bean;

public class HisFansBean {

    public static class FansListBean {
        private String nickName;
        private String portrait;
        private String label;
        private String fansCount;
        private int userId;
        private int status;

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getLabel() {
            return label;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class MutualFansListBean {
        private String nickName;
        private String portrait;
        private String label;
        private String fansCount;
        private int userId;
        private int status;

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getLabel() {
            return label;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }
    }
}
