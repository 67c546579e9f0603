/*
 * Wraps a list of circle entries. Each entry is also a list item whose view type is its itemType
 * value. Most circle fields are read-only. The tip text, top-member text, login flag, record list,
 * item type, recommend list and image can be set after creation, so code can adjust an entry in
 * place. ImgListBean and its empty IconsBean supply the element type for the recommend list.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class MainCircleBean {
    private List<CircleBean> list;

    public List<CircleBean> getList() {
        return list;
    }

    /**
     * This is not the same type as NewHomeCircleTopBean.CircleBean. The two share a simple name
     * but have different fields.
     */
    public static class CircleBean implements IViewItem {
        private int id;
        private String circleName;
        private String name;
        private String circleCountTips;
        /**
         * mainCircleRecordBeanList and roles stay null unless filled, and neither getter
         * substitutes an empty list.
         */
        private List<MainCircleRecordBean> mainCircleRecordBeanList;
        private List<RolesBean> roles;
        private String circleLogo;
        private String privateCircle;
        private String leaguerTop;
        private String createTime;
        private String threadTtile;
        private boolean login;
        private int itemType;
        /**
         * The elements are ImgListBean.IconsBean, a class that declares no fields of its own.
         */
        private List<ImgListBean.IconsBean> mainRecommendBeanList;
        private String image;

        public int getId() {
            return id;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getName() {
            return name;
        }

        public String getCircleCountTips() {
            return circleCountTips;
        }

        public void setCircleCountTips(String circleCountTips) {
            this.circleCountTips = circleCountTips;
        }

        public List<MainCircleRecordBean> getMainCircleRecordBeanList() {
            return mainCircleRecordBeanList;
        }

        public void setMainCircleRecordBeanList(List<MainCircleRecordBean> mainCircleRecordBeanList) {
            this.mainCircleRecordBeanList = mainCircleRecordBeanList;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getPrivateCircle() {
            return privateCircle;
        }

        public String getLeaguerTop() {
            return leaguerTop;
        }

        public void setLeaguerTop(String leaguerTop) {
            this.leaguerTop = leaguerTop;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getThreadTtile() {
            return threadTtile;
        }

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setMainRecommendBeanList(List<ImgListBean.IconsBean> mainRecommendBeanList) {
            this.mainRecommendBeanList = mainRecommendBeanList;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns whatever setItemType stored, or 0 if it was never called. Entries that need
         * distinct view types must have setItemType called first.
         */
        @Override
        public int getIViewItemType() {
            return itemType;
        }

        public static class RolesBean {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }

    public static class ImgListBean {
        /**
         * icons uses the same element type as the recommend list in CircleBean.
         */
        private List<ImgListBean.IconsBean> icons;
        private String img;

        public List<ImgListBean.IconsBean> getIcons() {
            return icons;
        }

        public String getImg() {
            return img;
        }

        public static class IconsBean {
        }
    }
}
