/*
 * Bundles three lists: goodList, members with role names and their own post lists; list, members
 * tagged with a circleId; and powers, plain String ids. GoodListBean and ListBeanX share most
 * member fields but are unrelated types, and each declares its own CircleRoleListBean, so a role
 * object from one cannot go into the other's list. The only mutable values are a post's
 * admire_count, admired and trampled, through the setters on GoodListBean.ListBean.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class UserListBean {
    private List<GoodListBean> goodList;
    private List<ListBeanX> list;
    private List<PowersBean> powers;

    /**
     * Each of the three getters returns the stored list, not a copy, so edits by a caller show up
     * for every holder of this bean.
     */
    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public List<PowersBean> getPowers() {
        return powers;
    }

    public static class GoodListBean {
        /**
         * Inside GoodListBean the simple name CircleRoleListBean resolves to its own nested class
         * declared below, not to ListBeanX.CircleRoleListBean.
         */
        private List<CircleRoleListBean> circleRoleList;
        private String leaguerImage;
        private String leaguerNick;
        /**
         * Qualified as GoodListBean.ListBean; the outer class also has a field named list, but of
         * type List<ListBeanX>, a different element type.
         */
        private List<GoodListBean.ListBean> list;
        private String loginTime;
        private String phoneType;
        private int uid;

        public List<CircleRoleListBean> getCircleRoleList() {
            return circleRoleList;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }

        public List<GoodListBean.ListBean> getList() {
            return list;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Three setters let a caller update admire_count, admired and trampled locally; nothing
         * here keeps admire_count in step with admired or trampled, since each changes only
         * through its own setter.
         */
        public static class ListBean {
            private int admire_count;
            private int admired;
            private String avatar;
            private String cover;
            private String nickname;
            private String pub_time;
            private int tid;
            private String title;
            private int trampled;

            public int getAdmire_count() {
                return admire_count;
            }

            public void setAdmire_count(int admire_count) {
                this.admire_count = admire_count;
            }

            public int getAdmired() {
                return admired;
            }

            public void setAdmired(int admired) {
                this.admired = admired;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCover() {
                return cover;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPub_time() {
                return pub_time;
            }

            public int getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }

            public int getTrampled() {
                return trampled;
            }

            public void setTrampled(int trampled) {
                this.trampled = trampled;
            }
        }

        public static class CircleRoleListBean {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }

    public static class ListBeanX {
        private int circleId;
        /**
         * Resolves to ListBeanX.CircleRoleListBean below, a type separate from
         * GoodListBean.CircleRoleListBean despite identical contents.
         */
        private List<CircleRoleListBean> circleRoleList;
        private String leaguerImage;
        private String leaguerNick;
        private String loginTime;
        private String phoneType;
        private int uid;

        public int getCircleId() {
            return circleId;
        }

        public List<CircleRoleListBean> getCircleRoleList() {
            return circleRoleList;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public int getUid() {
            return uid;
        }

        public static class CircleRoleListBean {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }

    public static class PowersBean {
        /**
         * The id is a String, unlike the int uid and circleId values elsewhere in this file.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
