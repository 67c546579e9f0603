/*
 * Groups the two modules of a home screen top area: a circle module and a topic module, each with
 * a module name and a list of items. Circle items carry two ids, a logo, a name and a summary.
 * Topic items carry a jump url, a title and a type, all as strings.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class NewHomeCircleTopBean {
    private CircleBean circle;
    private TopicBean topic;

    public CircleBean getCircle() {
        return circle;
    }

    public TopicBean getTopic() {
        return topic;
    }

    /**
     * This is not the same type as MainCircleBean.CircleBean, despite the shared simple name. Code
     * that uses both needs qualified names.
     */
    public static class CircleBean {
        private List<CircleBean.CircleListBean> circleList;
        private String moduleName;

        public List<CircleBean.CircleListBean> getCircleList() {
            return circleList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public static class CircleListBean {
            /**
             * _id and id are separate fields with separate getters. Nothing here keeps them equal,
             * so code must pick one and use it consistently.
             */
            private String _id;
            private String circleAbstract;
            private String circleLogo;
            private String circleName;
            private String id;

            public String get_id() {
                return _id;
            }

            public String getCircleAbstract() {
                return circleAbstract;
            }

            public String getCircleLogo() {
                return circleLogo;
            }

            public String getCircleName() {
                return circleName;
            }

            public String getId() {
                return id;
            }
        }
    }

    public static class TopicBean {
        private String moduleName;
        private List<TopicListBean> topicList;

        public String getModuleName() {
            return moduleName;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public static class TopicListBean {
            private String jumpUrl;
            private String title;
            /**
             * type is a String here, unlike the int type codes in other beans.
             */
            private String type;

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
