/*
 * Holds two follow lists for a user, each paired with its own integer count, along with the nested
 * entry classes for them. The two entry classes declare the same six fields with the same types.
 * They are still unrelated types, so code that handles both must be written once for each.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class HisConcernBean {
    private List<AlikeFollowListBean> alikeFollowList;
    /**
     * The count is stored apart from the list, and nothing here ties it to the list's size. For
     * example, a count of 20 with a list of 5 entries is accepted as is.
     */
    private int alikeFollowCount;
    private List<UserFollowListBean> userFollowList;
    private int userFollowCount;

    public List<AlikeFollowListBean> getAlikeFollowList() {
        return alikeFollowList;
    }

    public int getAlikeFollowCount() {
        return alikeFollowCount;
    }

    public List<UserFollowListBean> getUserFollowList() {
        return userFollowList;
    }

    public int getUserFollowCount() {
        return userFollowCount;
    }

    public static class AlikeFollowListBean {
        private String nickName;
        private String portrait;
        private String label;
        /**
         * fansCount is a string, not a number, so any arithmetic on it needs parsing first.
         */
        private String fansCount;
        private int status;
        private int userId;

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getLabel() {
            return label;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }
    }

    public static class UserFollowListBean {
        private String nickName;
        private String portrait;
        private String label;
        private String fansCount;
        private int userId;
        private int status;

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getLabel() {
            return label;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }
    }
}
