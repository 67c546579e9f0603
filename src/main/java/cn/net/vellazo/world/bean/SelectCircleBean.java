/*
 * Holds one named group of circles as plain data: a group name plus a list of circle entries, each
 * carrying its own list of categories. Only two values can change after the object exists, a
 * circle's category list and its is_join value, through the two setters on the nested circle type.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class SelectCircleBean {
    private List<CircleListBean> circle_list;
    private String group_name;

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes to it is seen by
     * every holder of this bean; null when never filled.
     */
    public List<CircleListBean> getCircle_list() {
        return circle_list;
    }

    public String getGroup_name() {
        return group_name;
    }

    public static class CircleListBean {
        private List<CircleListBean.CategoryListBean> category_list;
        private String circle_desc;
        private int circle_id;
        private String circle_logo;
        private String circle_name;
        private int is_join;

        public List<CircleListBean.CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<CircleListBean.CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        public String getCircle_desc() {
            return circle_desc;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public String getCircle_logo() {
            return circle_logo;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public static class CategoryListBean {
            private int category_id;
            private String category_name;
            private String view_mode;

            public int getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getView_mode() {
                return view_mode;
            }
        }
    }
}
