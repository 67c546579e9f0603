/*
 * Holds a count of followed users and the list of those users. userFollowCount is stored apart
 * from the list, and nothing here keeps it equal to userFollowList.size().
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class UserAllAttentionBean {
    private int userFollowCount;
    private List<UserFollowListBean> userFollowList;

    public int getUserFollowCount() {
        return userFollowCount;
    }

    public List<UserFollowListBean> getUserFollowList() {
        return userFollowList;
    }

    public static class UserFollowListBean {
        private String fansCount;
        private String label;
        private String nickName;
        private String portrait;
        /**
         * status is the only field with a setter, so a caller can change a listed user's state in
         * place; fansCount, unlike status, is a String.
         */
        private int status;
        private int userId;

        public String getFansCount() {
            return fansCount;
        }

        public String getLabel() {
            return label;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserId() {
            return userId;
        }
    }
}
