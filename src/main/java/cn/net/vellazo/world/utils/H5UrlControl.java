/*
 * Holds the set of H5 page addresses the app opens, caching it in a static field and persisting it
 * as JSON through Cfsp under the URLBEAN key. saveH5URL updates both copies. getH5UrlBeanInfo
 * checks the field, then the stored JSON, and otherwise falls back to built-in defaults.
 * clearH5Url removes both copies, so the next lookup reads storage again and, finding nothing,
 * returns the defaults.
 */
package cn.net.vellazo.world.utils;

import android.text.TextUtils;

import cn.net.vellazo.world.bean.H5UrlListBean;

public class H5UrlControl {

    /**
     * In-memory copy; it is null until saved or first loaded from storage, and null again after
     * clearH5Url.
     */
    private static H5UrlListBean.H5UrlBean h5UrlBean;
    private static final String URLBEAN = "URLBEAN";


    public static void saveH5URL(H5UrlListBean.H5UrlBean urlBean) {
        h5UrlBean = urlBean;
        Cfsp.getInstance().putString(URLBEAN, JsonUtils.toJson(h5UrlBean));
    }

    public static H5UrlListBean.H5UrlBean getH5UrlBeanInfo() {

        // A cached bean is returned without reading storage.
        if (h5UrlBean != null)
            return h5UrlBean;

        String urlStr = Cfsp.getInstance().getString(URLBEAN);

        // With nothing stored, a fresh default bean is built on every call and is neither cached
        // nor saved. Callers keep getting new default objects until saveH5URL runs.
        if (TextUtils.isEmpty(urlStr)) {
            H5UrlListBean.H5UrlBean urlBean = new H5UrlListBean.H5UrlBean();
            urlBean.setShare_code_url("https://app-web.example/h5/#/pages/person_two/person_two");
            urlBean.setTask_list_url("https://app-web.example/h5/#/pages/task_list/task_list");
            urlBean.setGoods_list_url("https://app-web.example/h5/gfan_world_h5/html/goods.html");
            urlBean.setMall_url("https://app-web.example/h5/#/pages/gc_mall_app/gc_mall_app");
            urlBean.setGc_transfer_url("https://app-web.example/h5/gfan_world_h5/html/transfer_accounts.html");
            urlBean.setPartime_job_url("https://app-web.example/h5/#/pages/part_time_job/part_time_job");
            urlBean.setBalance_recharge_url("https://app-web.example/h5/gfan_world_h5/html/recharge.html");
            urlBean.setBalance_withdraw_url("https://app-web.example/html/withdraw.html");
            urlBean.setMy_backage_url("https://app-web.example/h5/#/pages/my_backpack/my_backpack");
            urlBean.setGame_detail_url("https://app-web.example/h5/#/pages/game_center/game_center");
            urlBean.setVip_url("https://app-web.example/h5/#/pages/vip/vip");
            urlBean.setBag_url("https://app-web.example/h5/#/pages/my_backpack/my_backpack");
            urlBean.setExp_url("https://app-web.example/h5/#/pages/upgrade/upgrade");
            urlBean.setContract_url("https://app-web.example/h5/#/pages/contract/contract");
            urlBean.setGroup_url("https://app-web.example/h5/#/pages/who_regiment/who_regiment");
            urlBean.setPromoter_url("https://app-web.example/h5/#/pages/extension_agent/extension_agent");
            urlBean.setHelp_url("https://app-web.example/h5/#/pages/help/help");
            urlBean.setApp_download_url("https://app-web.example/h5/#/pages/app_download/app_download");
            urlBean.setSign_url("https://app-web.example/h5/#/pages/sign_in/sign_in");
            urlBean.setVip_detail_url("https://app-web.example/h5/#/pages/vipEquity/vipEquity");
            urlBean.setUp_cp_url("https://app-web.example/h5/#/pages/promotion_force/promotion_force");
            return urlBean;
        } else {
            // The stored JSON is parsed once and kept in the field for later calls.
            h5UrlBean = JsonUtils.fromJson(urlStr, H5UrlListBean.H5UrlBean.class);
        }
        return h5UrlBean;
    }

    public static void clearH5Url() {
        Cfsp.getInstance().remove(URLBEAN);
        h5UrlBean = null;
    }
}
