/*
 * Groups a cicleId int with two lists, hostCircles and hostTopics, each of a nested type. There
 * are no setters anywhere in the class, and the lists are returned by reference.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class SearchBean {
    private int cicleId;
    private List<HostCirclesBean> hostCircles;
    private List<HostTopicsBean> hostTopics;

    public int getCicleId() {
        return cicleId;
    }

    public List<HostCirclesBean> getHostCircles() {
        return hostCircles;
    }

    public List<HostTopicsBean> getHostTopics() {
        return hostTopics;
    }

    /**
     * circleId is an int here, unlike the String circle_id in SearchResultBean.CircleListBean.
     */
    public static class HostCirclesBean {
        private String circleAbstract;
        private int circleId;
        private String circleLogo;
        private String circleName;

        public String getCircleAbstract() {
            return circleAbstract;
        }

        public int getCircleId() {
            return circleId;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }
    }

    public static class HostTopicsBean {
        private String topic_id;
        private String topic_name;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }

    /**
     * An empty nested type that no field of SearchBean refers to.
     */
    public static class ListBean {
    }
}
