/*
 * Holds one icon string plus two lists of label entries, one top list and one normal list, whose
 * elements carry the same twelve values. The class and its nested types only store and return what
 * they are given, with no validation, defaults or derived values. Every reference field, including
 * both lists, stays null until a setter assigns it. The two nested types are separate classes with
 * identical fields, so an entry of one list cannot go into the other without copying each value
 * across.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class SplashLabelBean {

    private String icon;
    /**
     * The getter hands back this list reference itself, not a copy, so changes made through it are
     * seen by every holder of this bean.
     */
    private List<TopLabelBean> topLabel;
    /**
     * normalLabel, like topLabel, is null until its setter runs, so callers see an unset list and
     * an empty list as different states.
     */
    private List<NormalLabelBean> normalLabel;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<TopLabelBean> getTopLabel() {
        return topLabel;
    }

    public void setTopLabel(List<TopLabelBean> topLabel) {
        this.topLabel = topLabel;
    }

    public List<NormalLabelBean> getNormalLabel() {
        return normalLabel;
    }

    public void setNormalLabel(List<NormalLabelBean> normalLabel) {
        this.normalLabel = normalLabel;
    }

    /**
     * One entry of the top list. Its field set matches NormalLabelBean one for one, but a field
     * added here has no counterpart there unless it is added to both.
     */
    public static class TopLabelBean {

        /**
         * Both date values are held as long, not as date objects. Numeric fields default to 0, so
         * an unset value cannot be told apart from a real zero.
         */
        private long updateDate;
        private int uid;
        /**
         * superiorLabel and labelLogo are typed Object, so any value type can be stored, and code
         * reading them must check the runtime type before casting.
         */
        private Object superiorLabel;
        private int id;
        private String labelName;
        private int score;
        private int labelOrder;
        private String labelType;
        private Object labelLogo;
        /**
         * labelTop and labelRecommend are Strings, not booleans, so tests on them are string
         * comparisons and null is possible.
         */
        private String labelTop;
        private long createDate;
        private String labelRecommend;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public Object getLabelLogo() {
            return labelLogo;
        }

        public void setLabelLogo(Object labelLogo) {
            this.labelLogo = labelLogo;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public Object getSuperiorLabel() {
            return superiorLabel;
        }

        public void setSuperiorLabel(Object superiorLabel) {
            this.superiorLabel = superiorLabel;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getLabelOrder() {
            return labelOrder;
        }

        public void setLabelOrder(int labelOrder) {
            this.labelOrder = labelOrder;
        }

        public String getLabelTop() {
            return labelTop;
        }

        public void setLabelTop(String labelTop) {
            this.labelTop = labelTop;
        }

        public String getLabelRecommend() {
            return labelRecommend;
        }

        public void setLabelRecommend(String labelRecommend) {
            this.labelRecommend = labelRecommend;
        }
    }

    /**
     * An entry of the normal list, with the same fields as TopLabelBean but a distinct type.
     */
    public static class NormalLabelBean {

        private long updateDate;
        private int uid;
        /**
         * superiorLabel and labelLogo are Object here as well and need the same type check before
         * use.
         */
        private Object superiorLabel;
        private int id;
        private String labelName;
        private int score;
        private int labelOrder;
        private String labelType;
        private Object labelLogo;
        private String labelTop;
        private long createDate;
        private String labelRecommend;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public Object getLabelLogo() {
            return labelLogo;
        }

        public void setLabelLogo(Object labelLogo) {
            this.labelLogo = labelLogo;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public Object getSuperiorLabel() {
            return superiorLabel;
        }

        public void setSuperiorLabel(Object superiorLabel) {
            this.superiorLabel = superiorLabel;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getLabelOrder() {
            return labelOrder;
        }

        public void setLabelOrder(int labelOrder) {
            this.labelOrder = labelOrder;
        }

        public String getLabelTop() {
            return labelTop;
        }

        public void setLabelTop(String labelTop) {
            this.labelTop = labelTop;
        }

        public String getLabelRecommend() {
            return labelRecommend;
        }

        public void setLabelRecommend(String labelRecommend) {
            this.labelRecommend = labelRecommend;
        }
    }
}
