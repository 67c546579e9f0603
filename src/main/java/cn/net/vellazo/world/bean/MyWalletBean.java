/*
 * Holds wallet figures as a mutable bean. The top level carries amounts and link strings, four
 * profit breakdowns of identical shape and a list of per-day records. Each field is read and
 * written only through a getter/setter pair that stores or returns the value as is, with no
 * validation, conversion or copying. Nested beans and the day list are held by reference, so
 * changes made through a returned object or list show up in this bean. Fields not yet set keep
 * Java defaults: null for references and 0 for the int and long fields.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates an empty instance that
 * callers fill through the setters. No field is final and equals is not overridden, so two
 * instances holding the same values are still unequal under equals.
 */
public class MyWalletBean {

    /**
     * This and the other JumpUrl fields are plain Strings; nothing checks their content, so a null
     * or empty value passes through unchanged.
     */
    private String orderListJumpUrl;
    /**
     * jewel is an int while jewelString is a separate String, and neither setter touches the other
     * field. A caller that calls setJewel(5) but not setJewelString leaves the two disagreeing.
     */
    private int jewel;
    /**
     * money, totalIncome and waitingGetJewel are Strings, so no arithmetic or number format check
     * happens here. A caller summing or comparing them has to parse them first and handle a null
     * or non-numeric value itself.
     */
    private String money;
    private String jewelString;
    private String totalIncome;
    private String waitingGetJewel;
    private String waitingGetJewelJumpUrl;
    private String expensesDetailJumpUrl;
    /**
     * The four profit fields each use their own nested type even though those types carry the same
     * eight fields. They are not interchangeable: a TodayProfitBean cannot be assigned where a
     * WeekProfitBean is expected.
     */
    private TodayProfitBean todayProfit;
    private WeekProfitBean weekProfit;
    private MonthProfitBean monthProfit;
    private TotalProfitBean totalProfit;
    /**
     * Stays null until setDayList is called, so code iterating over getDayList() must handle a
     * null result.
     */
    private List<DayListBean> dayList;

    public String getOrderListJumpUrl() {
        return orderListJumpUrl;
    }

    public void setOrderListJumpUrl(String orderListJumpUrl) {
        this.orderListJumpUrl = orderListJumpUrl;
    }

    public int getJewel() {
        return jewel;
    }

    /**
     * Any int is accepted, including negatives and zero; setJewel(-5) followed by getJewel()
     * returns -5.
     */
    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJewelString() {
        return jewelString;
    }

    public void setJewelString(String jewelString) {
        this.jewelString = jewelString;
    }

    /**
     * todayJewel starts at 0 and jewelSevenDays at null, because neither has an initializer.
     * Declaring them between accessors has no effect on behaviour. Like jewel and jewelString,
     * they are not kept in step with any other field.
     */
    private int todayJewel;
    private String jewelSevenDays;

    public int getTodayJewel() {
        return todayJewel;
    }

    public void setTodayJewel(int todayJewel) {
        this.todayJewel = todayJewel;
    }

    public String getJewelSevenDays() {
        return jewelSevenDays;
    }

    public void setJewelSevenDays(String jewelSevenDays) {
        this.jewelSevenDays = jewelSevenDays;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getWaitingGetJewel() {
        return waitingGetJewel;
    }

    public void setWaitingGetJewel(String waitingGetJewel) {
        this.waitingGetJewel = waitingGetJewel;
    }

    public String getWaitingGetJewelJumpUrl() {
        return waitingGetJewelJumpUrl;
    }

    public void setWaitingGetJewelJumpUrl(String waitingGetJewelJumpUrl) {
        this.waitingGetJewelJumpUrl = waitingGetJewelJumpUrl;
    }

    public String getExpensesDetailJumpUrl() {
        return expensesDetailJumpUrl;
    }

    public void setExpensesDetailJumpUrl(String expensesDetailJumpUrl) {
        this.expensesDetailJumpUrl = expensesDetailJumpUrl;
    }

    public TodayProfitBean getTodayProfit() {
        return todayProfit;
    }

    /**
     * Stores the given object itself, not a copy. Later edits through the caller's reference or
     * through getTodayProfit alter what this bean reports, and the same holds for the week, month
     * and total setters below.
     */
    public void setTodayProfit(TodayProfitBean todayProfit) {
        this.todayProfit = todayProfit;
    }

    public WeekProfitBean getWeekProfit() {
        return weekProfit;
    }

    public void setWeekProfit(WeekProfitBean weekProfit) {
        this.weekProfit = weekProfit;
    }

    public MonthProfitBean getMonthProfit() {
        return monthProfit;
    }

    public void setMonthProfit(MonthProfitBean monthProfit) {
        this.monthProfit = monthProfit;
    }

    public TotalProfitBean getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(TotalProfitBean totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * Returns the stored reference rather than a copy. Adding or removing entries through the
     * returned list changes this bean's own list.
     */
    public List<DayListBean> getDayList() {
        return dayList;
    }

    /**
     * Accepts null and any List implementation. Changes the caller later makes to the list it
     * passed in are visible through getDayList.
     */
    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    /**
     * Being static, it holds no reference to an enclosing MyWalletBean and can be created alone
     * with new MyWalletBean.TodayProfitBean().
     */
    public static class TodayProfitBean {

        /**
         * All eight values are Strings, including the ...Order fields. A value such as "3" must be
         * parsed before any counting or arithmetic, and each field stays null until its setter
         * runs.
         */
        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * Has the same eight String fields and accessors as TodayProfitBean but is a separate class. A
     * field added to one of the four profit classes is not added to the others and has to be
     * repeated in each.
     */
    public static class WeekProfitBean {

        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * Structurally identical to the other profit classes. Code that reads all four must do so
     * through each type's own getters, since no shared supertype or interface links them.
     */
    public static class MonthProfitBean {

        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * Same shape as the other three profit classes; its values are stored exactly as set, with no
     * aggregation from the today, week or month beans.
     */
    public static class TotalProfitBean {

        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * One element of the outer bean's day list. Unlike the profit classes, its numeric fields are
     * primitives, so an unset id, uid, createDay or jewel reads as 0 rather than null.
     */
    public static class DayListBean {

        private int id;
        private int uid;
        /**
         * Typed as Object, so any value or null can be stored. A caller must check the runtime
         * type before casting, or the cast throws a ClassCastException.
         */
        private Object gcoin;
        /**
         * createDay is a long and createDayString a separate String. Neither setter derives one
         * from the other, so they can disagree if only one is updated.
         */
        private long createDay;
        private int jewel;
        private String createDayString;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public Object getGcoin() {
            return gcoin;
        }

        public void setGcoin(Object gcoin) {
            this.gcoin = gcoin;
        }

        public long getCreateDay() {
            return createDay;
        }

        /**
         * Any long is accepted, including 0 and negative values, with no range check.
         */
        public void setCreateDay(long createDay) {
            this.createDay = createDay;
        }

        public int getJewel() {
            return jewel;
        }

        /**
         * Independent of the outer bean's jewel field; setting a day's jewel does not change any
         * total held by MyWalletBean.
         */
        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        public String getCreateDayString() {
            return createDayString;
        }

        /**
         * Stored as given; no format is checked and nothing compares it with createDay.
         */
        public void setCreateDayString(String createDayString) {
            this.createDayString = createDayString;
        }
    }
}
