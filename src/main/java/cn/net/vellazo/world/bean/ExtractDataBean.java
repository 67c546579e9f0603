/*
 * Describes the withdrawal options: a description string plus two lists of packages, activity and
 * normal. Each package pairs a jewel amount with a display money string. Each also carries a
 * checked flag, the only field with a setter, which holds local selection state. The two item
 * classes declare the same fields in a different order but are separate types.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class ExtractDataBean {
    private String withdrawalDesp;
    private List<ActivityWithdrawalBean> activityWithdrawal;
    private List<NormalWithdrawalBean> normalWithdrawal;

    public String getWithdrawalDesp() {
        return withdrawalDesp;
    }

    public List<ActivityWithdrawalBean> getActivityWithdrawal() {
        return activityWithdrawal;
    }

    public List<NormalWithdrawalBean> getNormalWithdrawal() {
        return normalWithdrawal;
    }

    /**
     * Activity package; jewel is an int while moneyString is text, so the shown amount is not
     * computed from jewel here.
     */
    public static class ActivityWithdrawalBean {
        private int transferStatus;
        private int convertMark;
        private int packageId;
        private String desp;
        private int jewel;
        private String moneyString;
        private String label;
        /**
         * Starts false; within this class only setChecked changes it.
         */
        private boolean checked;

        public int getTransferStatus() {
            return transferStatus;
        }

        public int getConvertMark() {
            return convertMark;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getDesp() {
            return desp;
        }

        public int getJewel() {
            return jewel;
        }

        public String getMoneyString() {
            return moneyString;
        }

        public String getLabel() {
            return label;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Normal package with the same fields as ActivityWithdrawalBean; code handling both lists
     * cannot share one typed method without converting between them.
     */
    public static class NormalWithdrawalBean {
        private int transferStatus;
        private int convertMark;
        private int packageId;
        private int jewel;
        private String moneyString;
        private String desp;
        private String label;
        private boolean checked;

        public int getTransferStatus() {
            return transferStatus;
        }

        public int getConvertMark() {
            return convertMark;
        }

        public int getPackageId() {
            return packageId;
        }

        public int getJewel() {
            return jewel;
        }

        public String getMoneyString() {
            return moneyString;
        }

        public String getDesp() {
            return desp;
        }

        public String getLabel() {
            return label;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
