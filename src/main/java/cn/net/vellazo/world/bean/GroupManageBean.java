/*
 * Wraps a list of member entries, each with an integer uid, an image string and a nickname string,
 * all read-only. An absent list reads as null and an unset uid reads as 0.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class GroupManageBean {
    private List<CircleLeaguerListBean> circleLeaguerList;

    public List<CircleLeaguerListBean> getCircleLeaguerList() {
        return circleLeaguerList;
    }

    public static class CircleLeaguerListBean {
        private int uid;
        private String leaguerImage;
        private String leaguerNick;

        public int getUid() {
            return uid;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }
    }
}
