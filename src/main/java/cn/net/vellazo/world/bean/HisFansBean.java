/*
 * Holds a user's mutual-fans list and fans list, each beside its own integer count, plus their
 * entry classes. FansListBean and MutualFansListBean declare identical fields but are separate
 * types. A list of one cannot be passed where a list of the other is expected.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class HisFansBean {
    private List<MutualFansListBean> mutualFansList;
    /**
     * The counts are stored separately from the lists, and nothing here checks them against the
     * list sizes. A count of 30 with a 10-entry list is kept unchanged.
     */
    private int mutualFansCount;
    private List<FansListBean> fansList;
    private int fansCount;

    public List<MutualFansListBean> getMutualFansList() {
        return mutualFansList;
    }

    public int getMutualFansCount() {
        return mutualFansCount;
    }

    public List<FansListBean> getFansList() {
        return fansList;
    }

    public int getFansCount() {
        return fansCount;
    }

    public static class FansListBean {
        private String nickName;
        private String portrait;
        private String label;
        /**
         * Kept as a string, so numeric comparisons or sums need parsing first.
         */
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
            // status is returned raw; this class does not interpret its integer codes.
            return status;
        }
    }

    public static class MutualFansListBean {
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
