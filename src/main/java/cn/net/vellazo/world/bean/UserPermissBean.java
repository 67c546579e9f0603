/*
 * Wraps a single list of nested entry objects, each a plain holder of eight fields with a getter
 * and setter apiece; no method here validates, copies or parcels the data.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class UserPermissBean {

    /**
     * Stays null until setPowers is called; the getter hands back the stored list itself, so a
     * caller's changes to it are seen here too.
     */
    private List<PowersBean> powers;

    public List<PowersBean> getPowers() {
        return powers;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    /**
     * Being static, it can be created without an enclosing UserPermissBean instance.
     */
    public static class PowersBean {

        private String id;
        private String powerName;
        private String powerUrl;
        private String powerStatus;
        private String powerBelong;
        /**
         * The two long fields default to 0 when unset, unlike the String fields, which default to
         * null.
         */
        private long cerateDate;
        private long updateDate;
        private int uid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPowerName() {
            return powerName;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        public String getPowerUrl() {
            return powerUrl;
        }

        public void setPowerUrl(String powerUrl) {
            this.powerUrl = powerUrl;
        }

        public String getPowerStatus() {
            return powerStatus;
        }

        public void setPowerStatus(String powerStatus) {
            this.powerStatus = powerStatus;
        }

        public String getPowerBelong() {
            return powerBelong;
        }

        public void setPowerBelong(String powerBelong) {
            this.powerBelong = powerBelong;
        }

        public long getCerateDate() {
            return cerateDate;
        }

        public void setCerateDate(long cerateDate) {
            this.cerateDate = cerateDate;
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
    }
}
