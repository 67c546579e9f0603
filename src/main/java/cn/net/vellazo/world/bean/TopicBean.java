/*
 * Serves only as a container: the outer class has no fields or methods and groups two nested
 * static types. ContentListBeanX aggregates five lists of smaller nested records plus a title, a
 * short review and two vote ints, while TopicListBean is a separate id-and-name pair. Every nested
 * type is static, so each can be created without a TopicBean instance.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class TopicBean {

    /**
     * Each list getter returns its stored list, not a copy, and null when that list was never set;
     * asc_list and desc_list share the element type MediaBean.
     */
    public static class ContentListBeanX {
        private List<MediaBean> asc_list;
        private List<ContentListBeanX.ContentListBean> content_list;
        private List<MediaBean> desc_list;
        private List<ContentListBeanX.ItemListBean> item_list;
        private List<ContentListBeanX.ProductListBean> product_list;
        private String short_review;
        private String title;
        /**
         * vote_id and vote_status sit beside item_list, whose entries carry per-option votes and
         * percentages; nothing in this class checks one against the other.
         */
        private int vote_id;
        private int vote_status;

        public List<MediaBean> getAsc_list() {
            return asc_list;
        }

        public List<ContentListBeanX.ContentListBean> getContent_list() {
            return content_list;
        }

        public List<MediaBean> getDesc_list() {
            return desc_list;
        }

        public List<ContentListBeanX.ItemListBean> getItem_list() {
            return item_list;
        }

        public List<ContentListBeanX.ProductListBean> getProduct_list() {
            return product_list;
        }

        public String getShort_review() {
            return short_review;
        }

        public String getTitle() {
            return title;
        }

        public int getVote_id() {
            return vote_id;
        }

        public int getVote_status() {
            return vote_status;
        }

        public static class ContentListBean {
            private String cover;
            private String title;
            private String url;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Nothing here recomputes percent or percent_str from votes; all three are returned
         * exactly as stored.
         */
        public static class ItemListBean {
            private int item_id;
            private String percent;
            private String percent_str;
            private String title;
            private int votes;

            public int getItem_id() {
                return item_id;
            }

            public String getPercent() {
                return percent;
            }

            public String getPercent_str() {
                return percent_str;
            }

            public String getTitle() {
                return title;
            }

            public int getVotes() {
                return votes;
            }
        }

        /**
         * Has the same five String fields as the top-level TopicMediaBean but is a distinct type,
         * so one cannot be assigned to the other without copying field by field.
         */
        public static class MediaBean {
            private String icon;
            private String source;
            private String time;
            private String title;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getSource() {
                return source;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * ranking is returned as stored; this class does not sort product_list by it.
         */
        public static class ProductListBean {
            private String cover;
            private String product_name;
            private int ranking;

            public String getCover() {
                return cover;
            }

            public String getProduct_name() {
                return product_name;
            }

            public int getRanking() {
                return ranking;
            }
        }

        /**
         * An empty nested type with no fields or methods.
         */
        public static class ThreadListBean {
        }
    }

    /**
     * Independent of ContentListBeanX: a read-only int topic id and a name.
     */
    public static class TopicListBean {
        private int topic_id;
        private String topic_name;

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }
}
