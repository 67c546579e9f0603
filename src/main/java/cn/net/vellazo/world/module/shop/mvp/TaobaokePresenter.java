/*
 * Implements the shop contract with paged network requests for a banner/tab bean and several item
 * lists, and replays earlier results from a key-value cache. Each fetch builds a string map and
 * turns it into a request body. Its callback then either shows the result and stores it as JSON,
 * or reports an error to the view. Only page 1 of each list is stored, under a fixed prefix plus
 * the category, material or elite id, and each cache method reads that same key back. Within this
 * class, a cache read finds data only after a matching fetch has succeeded.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.Util;

import com.ali.auth.third.core.storage.aes.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaokePresenter extends TaobaokeContacts.AbPresenter {

    /**
     * One cache manager, taken from the factory at construction, backs every save and query below,
     * and all keys share its single namespace.
     */
    private final CacheManager cacheInfoManager;

    public TaobaokePresenter(Context context) {
        super(context);
        this.cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getShopBannerTab() {
        // The body is built from null, so this request carries no parameters.
        startHttpTask(createApiRequestServiceLogin().getShopBannerTab(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse<MainShopTaobaoKeTabBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainShopTaobaoKeTabBean> response) {
                if (mView != null) {
                    // Unlike order detail, a success with a null result is still passed to
                    // showBannerTab and serialized into the cache.
                    if (response.isSuccess()) {
                        mView.showBannerTab(response.getResult());
                        // The write sits inside the view check. A response that arrives after the
                        // view is gone is neither shown nor cached.
                        cacheInfoManager.saveOrUpdate("sp_main_shop_banner_tab", JsonUtils.toJson(response.getResult()));
                    } else {
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // Transport failures pass true and server-reported errors pass false, the same
                    // split used by every fetch in this class.
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void getCache(long categoryId) {
        // The banner and the list are read separately, so either, both or neither may be shown.
        // When both exist, the banner is shown first.
        String bannerJson = cacheInfoManager.queryValue("sp_main_shop_banner_tab");
        if (mView != null && !TextUtils.isEmpty(bannerJson)) {
            mView.showBannerTab(JsonUtils.fromJson(bannerJson, MainShopTaobaoKeTabBean.class));
        }

        // The key is the prefix joined with the id, so categoryId 12 reads "sp_main_shop_list12",
        // the same key getShopList writes for page 1.
        String shopListJson = cacheInfoManager.queryValue("sp_main_shop_list" + categoryId);
        if (mView != null && !TextUtils.isEmpty(shopListJson)) {
            mView.showShopList(JsonUtils.fromJsonList(shopListJson, ShopBean.class));

        }
    }

    @Override
    public void getShopList(long categoryId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", String.valueOf(categoryId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        startHttpTask(createApiRequestServiceLogin().getShopList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                       // Only page 1 is cached, so a later replay shows just the first page.
                       // Loading page 2 leaves the stored page 1 untouched.
                       if(page == 1){
                           cacheInfoManager.saveOrUpdate("sp_main_shop_list" + categoryId, JsonUtils.toJson(response.getResult()));
                       }
                        mView.showShopList(response.getResult());
                    } else {
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void getShopYouLikeList(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // The "MD5" and "IMEI" values describe how device_value below is made.
        map.put("appKey", "YOUR_TAOBAO_APP_KEY");
        map.put("device_encrypt", "MD5");
        map.put("device_type", "IMEI");
        String imei = Util.getIMEI(mContext);
        // If the IMEI comes back null or empty, the serial number is used instead. Either way only
        // its MD5 hash is sent.
        map.put("device_value", MD5.getMD5((TextUtils.isEmpty(imei)?Util.getSerialNumber():imei)));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        startHttpTask(createApiRequestServiceLogin().getShopYouLikeList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        if(page == 1){
                            // This list has no id to separate its entries, so it uses one fixed
                            // key, and each page-1 success overwrites it.
                            cacheInfoManager.saveOrUpdate("SP_TAOBAOKE_YOU_LIKE_LIST_DATA", JsonUtils.toJson(response.getResult()));
                        }
                        mView.showShopList(response.getResult());
                    } else {
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void getShopYouLikeListCache() {
        String youLikeJson = cacheInfoManager.queryValue("SP_TAOBAOKE_YOU_LIKE_LIST_DATA");
        if (mView != null && !TextUtils.isEmpty(youLikeJson)) {
            mView.showShopList(JsonUtils.fromJsonList(youLikeJson, ShopBean.class));
        }
    }

    @Override
    public void getCommodityList(String appKey, String material_id, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("appKey", appKey);
        map.put("material_id", material_id);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        startHttpTask(createApiRequestServiceLogin().getCommodityList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        if(page == 1){
                            // Keyed by material_id: material "123" is stored under
                            // "sp_main_shop_commodity_list123", which getCommodityListCache reads
                            // with the same argument.
                            cacheInfoManager.saveOrUpdate("sp_main_shop_commodity_list" + material_id, JsonUtils.toJson(response.getResult()));
                        }
                        mView.showShopList(response.getResult());
                    } else {
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void getCommodityListCache(String material_id) {
        String commodityJson = cacheInfoManager.queryValue("sp_main_shop_commodity_list" + material_id);
        if (mView != null && !TextUtils.isEmpty(commodityJson)) {
            mView.showShopList(JsonUtils.fromJsonList(commodityJson, ShopBean.class));
        }
    }

    @Override
    public void getJdList(String appKey, String eliteId, int page, int pageSize, String sort, String sortName) {
        Map<String, String> map = new HashMap<>();
        map.put("appKey", appKey);
        // Empty or null eliteId, sort and sortName are left out of the request instead of being
        // sent blank.
        if (!TextUtils.isEmpty(eliteId)) {
            map.put("eliteId", eliteId);
        }
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sortName", sortName);
        }
        startHttpTask(createApiRequestServiceLogin().getShopJdList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        if(page == 1){
                            // The key is built even when eliteId was left out of the request. A
                            // null eliteId gives "sp_main_shop_jd_listnull" and an empty one gives
                            // "sp_main_shop_jd_list", and getJdListCache rebuilds the same strings
                            // from the same argument. The sort choice is not part of the key, so
                            // page 1 of any sort overwrites the stored list.
                            cacheInfoManager.saveOrUpdate("sp_main_shop_jd_list" + eliteId, JsonUtils.toJson(response.getResult()));
                        }
                        mView.showShopList(response.getResult());
                    } else {
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void getJdListCache(String eliteId) {
        // Pass the same eliteId, including null or empty, that was given to getJdList, or the key
        // will not match.
        String jdJson = cacheInfoManager.queryValue("sp_main_shop_jd_list" + eliteId);
        if (mView != null && !TextUtils.isEmpty(jdJson)) {
            mView.showShopList(JsonUtils.fromJsonList(jdJson, ShopBean.class));
        }
    }

}
