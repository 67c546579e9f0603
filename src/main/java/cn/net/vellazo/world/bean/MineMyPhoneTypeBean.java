/*
 * Describes a user's device model: its name, cover, a defeat-percentage string and an id. It also
 * holds lists of rankings, tags and services, plus the user's own comment. The nested classes give
 * the element types, and every value is read-only here.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class MineMyPhoneTypeBean {
    private String product_name;
    /**
     * corver is spelled as it stands, and getCorver exposes it.
     */
    private String corver;
    /**
     * defeat_percent is a String, so any arithmetic on it needs parsing first.
     */
    private String defeat_percent;
    private int product_id;
    private List<RankingListBean> ranking_list;
    private List<AppriseTagListBean> apprise_tag_list;
    private List<ServiceBean> service;
    /**
     * comment_info is a single object and stays null when no comment data was set.
     */
    private CommentInfoBean comment_info;
    /**
     * comment_status is an int kept apart from comment_info, and nothing here keeps the two in
     * agreement.
     */
    private int comment_status;

    public String getProduct_name() {
        return product_name;
    }

    public String getCorver() {
        return corver;
    }

    public String getDefeat_percent() {
        return defeat_percent;
    }

    public int getProduct_id() {
        return product_id;
    }

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public List<AppriseTagListBean> getApprise_tag_list() {
        return apprise_tag_list;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public CommentInfoBean getComment_info() {
        return comment_info;
    }

    public int getComment_status() {
        return comment_status;
    }

    public static class AppriseTagListBean {
        private String tag_name;

        public String getTag_name() {
            return tag_name;
        }
    }

    public static class CommentInfoBean {
        /**
         * grade is an int with no range check in this class.
         */
        private int grade;
        private String content;
        private String time;

        public int getGrade() {
            return grade;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * ranking is a String, not a number, so ordering by it compares text.
     */
    public static class RankingListBean {
        private String icon;
        private String name;
        private String ranking;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getRanking() {
            return ranking;
        }
    }

    public static class ServiceBean {
        private String icon;
        private String name;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
