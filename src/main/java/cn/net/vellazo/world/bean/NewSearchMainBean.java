package cn.net.vellazo.world.bean;

import java.util.List;

public class NewSearchMainBean {
    private List<CircleListBean> circleLists;
    private List<TopicListBean> topicLists;
    private List<String> useLists;

    public List<CircleListBean> getCircleLists() {
        return circleLists;
    }

    public List<TopicListBean> getTopicLists() {
        return topicLists;
    }

    public List<String> getUseLists() {
        return useLists;
    }

    public static class CircleListBean {
        private String circleLogo;
        private String circleName;
        private int circle_id;
        private String leaguerSum;

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public String getLeaguerSum() {
            return leaguerSum;
        }
    }

    public static class TopicListBean {
        private int topic_id;
        private String topic_name;

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }
}
