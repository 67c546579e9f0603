/*
 * Carries a set of page URLs under a single h5_url field, for tasks, goods, the mall, VIP, help,
 * groups, contracts, orders, balance and other pages. The outer class only wraps the nested
 * H5UrlBean, and all the values are held as Strings behind plain getters and setters. Nothing is
 * checked, defaulted or built from other fields, so each getter returns whatever was stored, and
 * null if nothing was.
 */
package cn.net.vellazo.world.bean;

public class H5UrlListBean {


    /**
     * Stays null until set; callers must check it before reading any URL through it.
     */
    private H5UrlBean h5_url;

    public H5UrlBean getH5_url() {
        return h5_url;
    }

    public void setH5_url(H5UrlBean h5_url) {
        this.h5_url = h5_url;
    }

    /**
     * A static nested class, so it can be created and filled without an outer H5UrlListBean. Field
     * and accessor names keep the snake_case spelling, for example getTask_list_url for
     * task_list_url, and any tool that maps values by field or accessor name depends on those
     * exact spellings.
     */
    public static class H5UrlBean {
        /**
         * Each field defaults to null, and an empty string stays empty because nothing here
         * normalises values.
         */
        private String task_list_url;

        private String goods_list_url;

        private String share_code_url;

        private String mall_url;

        private String vip_url;

        private String app_download_url;

        private String help_url;

        private String bag_url;

        private String promoter_url;

        private String group_url;

        private String contract_url;

        private String exp_url;

        /**
         * Unlike its neighbours this value is not a URL, yet it is still a String, so reading it
         * as a yes/no switch is left to callers; no boolean conversion happens here.
         */
        private String is_close_channel;

        private String sign_url;

        private String vip_detail_url;

        /**
         * The most recently added accessors sit near the top of the class, but the order of
         * declarations in Java has no effect on behaviour or on the accessor names.
         */
        private String up_cp_url;


        public String getUp_cp_url() {
            return up_cp_url;
        }

        public void setUp_cp_url(String up_cp_url) {
            this.up_cp_url = up_cp_url;
        }

        public String getVip_detail_url() {
            return vip_detail_url;
        }

        public void setVip_detail_url(String vip_detail_url) {
            this.vip_detail_url = vip_detail_url;
        }

        public String getSign_url() {
            return sign_url;
        }

        public void setSign_url(String sign_url) {
            this.sign_url = sign_url;
        }

        public String getIs_close_channel() {
            return is_close_channel;
        }

        public void setIs_close_channel(String is_close_channel) {
            this.is_close_channel = is_close_channel;
        }

        public String getExp_url() {
            return exp_url;
        }

        public void setExp_url(String exp_url) {
            this.exp_url = exp_url;
        }

        public String getContract_url() {
            return contract_url;
        }

        public void setContract_url(String contract_url) {
            this.contract_url = contract_url;
        }

        public String getGroup_url() {
            return group_url;
        }

        public void setGroup_url(String group_url) {
            this.group_url = group_url;
        }

        public String getPromoter_url() {
            return promoter_url;
        }

        public void setPromoter_url(String promoter_url) {
            this.promoter_url = promoter_url;
        }

        public String getBag_url() {
            return bag_url;
        }

        public void setBag_url(String bag_url) {
            this.bag_url = bag_url;
        }

        public String getHelp_url() {
            return help_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public void setApp_download_url(String app_download_url) {
            this.app_download_url = app_download_url;
        }

        public String getVip_url() {
            return vip_url;
        }

        public void setVip_url(String vip_url) {
            this.vip_url = vip_url;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }

        public String getShare_code_url() {
            return share_code_url;
        }

        public void setShare_code_url(String share_code_url) {
            this.share_code_url = share_code_url;
        }

        public String getTask_list_url() {
            return task_list_url;
        }

        public void setTask_list_url(String task_list_url) {
            this.task_list_url = task_list_url;
        }

        public String getGoods_list_url() {
            return goods_list_url;
        }

        public void setGoods_list_url(String goods_list_url) {
            this.goods_list_url = goods_list_url;
        }

        /**
         * Fields declared further down, such as this one, partime_job_url and the order URLs,
         * behave the same as those above, since a field's position among the methods changes
         * nothing.
         */
        private String gc_transfer_url;

        public String getGc_transfer_url() {
            return gc_transfer_url;
        }

        public void setGc_transfer_url(String gc_transfer_url) {
            this.gc_transfer_url = gc_transfer_url;
        }

        /**
         * This getter comes before its field is declared; Java allows a method to use a field that
         * appears later in the class.
         */
        public String getPartime_job_url() {
            return partime_job_url;
        }

        public void setPartime_job_url(String partime_job_url) {
            this.partime_job_url = partime_job_url;
        }

        private String partime_job_url;

        /**
         * These balance, backpack and game URLs are stored and returned unchanged, just like the
         * others.
         */
        private String balance_recharge_url;//充值

        private String balance_withdraw_url;//提现

        private String my_backage_url;//背包

        private String game_detail_url;//游戏详情

        private String game_info_url;//游戏介绍

        public String getBalance_recharge_url() {
            return balance_recharge_url;
        }

        public void setBalance_recharge_url(String balance_recharge_url) {
            this.balance_recharge_url = balance_recharge_url;
        }

        public String getBalance_withdraw_url() {
            return balance_withdraw_url;
        }

        public void setBalance_withdraw_url(String balance_withdraw_url) {
            this.balance_withdraw_url = balance_withdraw_url;
        }

        public String getMy_backage_url() {
            return my_backage_url;
        }

        public void setMy_backage_url(String my_backage_url) {
            this.my_backage_url = my_backage_url;
        }

        public String getGame_detail_url() {
            return game_detail_url;
        }

        public void setGame_detail_url(String game_detail_url) {
            this.game_detail_url = game_detail_url;
        }

        public String getGame_info_url() {
            return game_info_url;
        }

        public void setGame_info_url(String game_info_url) {
            this.game_info_url = game_info_url;
        }

        /**
         * The four order getters are each paired with their setter and with one of the four order
         * fields declared at the end of the class.
         */
        public String getOrder_pay_url() {
            return order_pay_url;
        }

        public void setOrder_pay_url(String order_pay_url) {
            this.order_pay_url = order_pay_url;
        }

        public String getOrder_ship_url() {
            return order_ship_url;
        }

        public void setOrder_ship_url(String order_ship_url) {
            this.order_ship_url = order_ship_url;
        }

        public String getOrder_comment_url() {
            return order_comment_url;
        }

        public void setOrder_comment_url(String order_comment_url) {
            this.order_comment_url = order_comment_url;
        }

        public String getOrder_asale_url() {
            return order_asale_url;
        }

        public void setOrder_asale_url(String order_asale_url) {
            this.order_asale_url = order_asale_url;
        }

        /**
         * These four fields keep the same null default as the rest until their setters are called.
         */
        private String order_pay_url;//未付款

        private String order_ship_url;//待收货

        private String order_comment_url;//评论

        private String order_asale_url;//售后


    }
}
