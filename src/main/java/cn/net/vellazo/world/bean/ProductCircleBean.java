/*
 * Describes a product circle: an int id, name, count and trait strings, a list of named scores,
 * grade details with tag counts, a short review and a list of topics. Every field, nested ones
 * included, is private with a getter and no setter, so callers can only read values. Lists are
 * handed out by reference and stay null until assigned.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class ProductCircleBean {
    private int circleId;
    private List<EvaluatingListBean> evaluating_list;
    private GradeInfoBean grade_Info;
    /**
     * product_count is a String, not a number, so any arithmetic on it needs an explicit parse
     * first.
     */
    private String product_count;
    private String product_name;
    private ShortReviewBean short_review;
    private List<TopicListBean> topic_list;
    private String trait;

    public int getCircleId() {
        return circleId;
    }

    public List<EvaluatingListBean> getEvaluating_list() {
        return evaluating_list;
    }

    public GradeInfoBean getGrade_Info() {
        return grade_Info;
    }

    public String getProduct_count() {
        return product_count;
    }

    public String getProduct_name() {
        return product_name;
    }

    public ShortReviewBean getShort_review() {
        return short_review;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public String getTrait() {
        return trait;
    }

    public static class EvaluatingListBean {
        private String name;
        /**
         * score is also a String; parse it before comparing or averaging scores.
         */
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * appraises, grade and usings are plain ints, and tagList holds entries that each pair a
     * tag_name string with a users int.
     */
    public static class GradeInfoBean {
        private int appraises;
        private int grade;
        private int usings;
        private List<TagListBean> tagList;

        public int getAppraises() {
            return appraises;
        }

        public int getGrade() {
            return grade;
        }

        public int getUsings() {
            return usings;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public static class TagListBean {
            private String tag_name;
            private int users;

            public String getTag_name() {
                return tag_name;
            }

            public int getUsers() {
                return users;
            }
        }
    }

    public static class ShortReviewBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class TopicListBean {
        private String topic_name;

        public String getTopic_name() {
            return topic_name;
        }
    }
}
