/*
 * Holds a category list of name and integer id pairs. It also declares TopicListBean, a topic
 * entry with position, trend and image size values.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class HomeTopSearchBean {
    private List<CategoryListBean> category_list;

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public static class CategoryListBean {
        private String category_name;
        private int category_id;

        public String getCategory_name() {
            return category_name;
        }

        public int getCategory_id() {
            return category_id;
        }
    }

    public static class TopicListBean {
        /**
         * topic_id is a string while category_id is an int, so the two ids cannot be compared
         * directly.
         */
        private String topic_id;
        private int type;
        private String topic_name;
        private int top_no;
        /**
         * is_top and trend are raw ints, and this class gives their values no meaning.
         */
        private int is_top;
        private int trend;
        private String cover;
        /**
         * height and width default to 0 when unset. A ratio such as height / width must guard
         * against a zero width, for example a width of 0 with a height of 300.
         */
        private int height;
        private int width;

        public String getTopic_id() {
            return topic_id;
        }

        public int getType() {
            return type;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public int getTop_no() {
            return top_no;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getTrend() {
            return trend;
        }

        public String getCover() {
            return cover;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
