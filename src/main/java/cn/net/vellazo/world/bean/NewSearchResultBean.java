/*
 * Represents one search result list item, with sections for circles, commodities, threads, topics
 * and users. Each section holds a list, and every section except commodities also has a name.
 * getIViewItemType returns the type stored through setType. The circle, topic and user sections
 * and the type have setters, while the commodity and thread sections can only be read.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import java.util.List;

public class NewSearchResultBean implements IViewItem {
    /**
     * Any section left unset is null, and its getter does not substitute an empty object.
     */
    private CircleBean circle;
    private Commodity commodity;
    private ThreadBean thread;
    private TopicBean topic;
    private int type;
    private UserBean user;

    public CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public ThreadBean getThread() {
        return thread;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public int getIViewItemType() {
        // Returns 0 when setType was never called.
        return type;
    }

    /**
     * This CircleBean differs from MainCircleBean.CircleBean and NewHomeCircleTopBean.CircleBean.
     * Refer to it as NewSearchResultBean.CircleBean when the others are also imported.
     */
    public static class CircleBean {
        private List<CircleListBean> circleList;
        private String name;

        public List<CircleListBean> getCircleList() {
            return circleList;
        }

        public String getName() {
            return name;
        }

        public static class CircleListBean {
            private String circleName;
            private String cover;
            private String describe;
            /**
             * id is a String here, while user ids in UserListBean are ints.
             */
            private String id;
            /**
             * userCount is a String, so numeric sorting or sums need parsing.
             */
            private String userCount;

            public String getCircleName() {
                return circleName;
            }

            public String getCover() {
                return cover;
            }

            public String getDescribe() {
                return describe;
            }

            public String getId() {
                return id;
            }

            public String getUserCount() {
                return userCount;
            }
        }
    }

    /**
     * Commodity has no name field, unlike the other sections, so there is no section title to read
     * from it.
     */
    public static class Commodity {
        private List<Commodity.CommodityListBean> commodityList;

        public List<Commodity.CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBean {
            private String cover;
            private String jumpUrl;
            /**
             * price is a String, kept in whatever format it was supplied.
             */
            private String price;
            private String title;

            public String getCover() {
                return cover;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class ThreadBean {
        private String name;
        /**
         * threadList holds PostBean objects, the same type used by MainConcercCacheBean and
         * NewHomeRecommondBean.
         */
        private List<PostBean> threadList;

        public String getName() {
            return name;
        }

        public List<PostBean> getThreadList() {
            return threadList;
        }
    }

    public static class TopicBean {
        /**
         * topicList stays null when unset, as the other section lists do.
         */
        private List<TopicListBean> topicList;
        private String name;

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public String getName() {
            return name;
        }

        public static class TopicListBean {
            /**
             * contentCount and readCount are Strings rather than numbers.
             */
            private String contentCount;
            private String cover;
            private String id;
            private String readCount;
            private String topicName;

            public String getContentCount() {
                return contentCount;
            }

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public String getReadCount() {
                return readCount;
            }

            public String getTopicName() {
                return topicName;
            }
        }
    }

    public static class UserBean {
        private List<UserListBean> userList;
        private String name;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public String getName() {
            return name;
        }

        public static class UserListBean {
            private String avatar;
            /**
             * fansCount is a String while id is an int, so the two need different handling when
             * compared or summed.
             */
            private String fansCount;
            private int id;
            private String nickName;
            private String sign;

            public String getAvatar() {
                return avatar;
            }

            public String getFansCount() {
                return fansCount;
            }

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
