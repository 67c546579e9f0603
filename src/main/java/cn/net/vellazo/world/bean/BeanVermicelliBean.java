/*
 * Carries two user lists, fans and mutual fans, each paired with its own total. The totals are
 * separate ints, not derived from list sizes, so a list of 20 entries can sit beside a count of
 * 500.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class BeanVermicelliBean {
    private List<FansListBean> fansList;
    private int userFansCount;
    private List<MutualFansListBean> mutualFansList;
    /**
     * Defaults to 0 when unset, the same value an empty result gives.
     */
    private int mutualFansCount;

    public List<FansListBean> getFansList() {
        return fansList;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public List<MutualFansListBean> getMutualFansList() {
        return mutualFansList;
    }

    public int getMutualFansCount() {
        return mutualFansCount;
    }

    /**
     * Fan row: userId is numeric while fansCount is a string, so the count must be parsed before
     * any arithmetic.
     */
    public static class FansListBean {
        private int userId;
        private String portrait;
        private String nickName;
        private String label;
        private String fansCount;
        private int status;

        public int getUserId() {
            return userId;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getNickName() {
            return nickName;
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
    }

    /**
     * Same six fields as FansListBean but a separate type, so a list of one cannot be passed where
     * the other is expected.
     */
    public static class MutualFansListBean {
        private int userId;
        private String portrait;
        private String nickName;
        private String label;
        private String fansCount;
        private int status;

        public int getUserId() {
            return userId;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getNickName() {
            return nickName;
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
    }
}
