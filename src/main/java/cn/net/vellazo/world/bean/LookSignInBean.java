/*
 * Carries sign-in data: an overall status, the current sign day, the end day, and one entry per
 * day with its jewel amount and status. Each day entry also has a boolean isShowLine that starts
 * false. No logic links the entries to signDay or endDay.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class LookSignInBean {


    /**
     * status : 1
     * signDay : 2
     * endDay : 7
     * signInVos : [{"dayNum":1,"jewel":1,"status":1},{"dayNum":2,"jewel":2,"status":1},{"dayNum":3,"jewel":3,"status":1},{"dayNum":1,"jewel":4,"status":1},{"dayNum":1,"jewel":5,"status":0},{"dayNum":4,"jewel":6,"status":0},{"dayNum":5,"jewel":7,"status":0}]
     */

    private int status;
    /**
     * In the sample, signDay is 2 and endDay is 7. Nothing here checks that signDay stays within
     * endDay, or that endDay equals the number of signInVos entries (the sample's seven entries
     * even repeat dayNum 1).
     */
    private int signDay;
    private int endDay;
    private List<SignInVosBean> signInVos;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public List<SignInVosBean> getSignInVos() {
        return signInVos;
    }

    public void setSignInVos(List<SignInVosBean> signInVos) {
        this.signInVos = signInVos;
    }

    public static class SignInVosBean {
        /**
         * dayNum : 1
         * jewel : 1
         * status : 1
         * isShowLine:false
         */

        private int dayNum;
        private int jewel;
        private int status;
        /**
         * Starts false on every new instance. Its accessors are named isShowLine and setShowLine
         * rather than after the field, so the property name they imply is showLine.
         */
        private boolean isShowLine = false;

        public boolean isShowLine() {
            return isShowLine;
        }

        public void setShowLine(boolean showLine) {
            isShowLine = showLine;
        }

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public int getJewel() {
            return jewel;
        }

        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


    }
}
