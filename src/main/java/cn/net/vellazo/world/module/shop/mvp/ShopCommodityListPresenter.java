/*
 * Loads product pages for one material id and shows them in the view. Page 1 of each material id
 * is saved as JSON under its own cache key, and getCache replays it. Every callback checks that
 * mView is non-null, because the view may detach before a response arrives.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCommodityListPresenter extends ShopCommodityListContacts.AbPresenter {

  private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

  public ShopCommodityListPresenter(Context context) {
    super(context);
  }

  @Override
  public void getCache(long materialId) {
    // The key is the prefix joined with the id, e.g. material id 42 gives
    // "sp_main_shop_commodity_list42". Each material id therefore keeps its own cached list.
    String s = cacheInfoManager.queryValue("sp_main_shop_commodity_list" + materialId);
    if (mView != null && !TextUtils.isEmpty(s)) {
      mView.showCommodityList(JsonUtils.fromJsonList(s, ShopBean.class));
    }
  }

  @Override
  public void getCommodityList(String appKey, int materialId, int page, int pageSize) {
    // All four values are sent as strings; the numbers are converted with String.valueOf.
    Map<String, String> map = new HashMap<>();
    map.put("appKey", appKey);
    map.put("material_id", String.valueOf(materialId));
    map.put("page", String.valueOf(page));
    map.put("pageSize", String.valueOf(pageSize));
    startHttpTask(
        createApiRequestServiceLogin().getCommodityList(RequestBodyUtils.getInstance().getRequestBody(map)),
        new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<ShopBean>> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                // Only page 1 overwrites the cache, so getCache always shows the start of the
                // list, never a later page.
                if (page == 1) {
                  cacheInfoManager.saveOrUpdate("sp_main_shop_commodity_list" + materialId, JsonUtils.toJson(response.getResult()));
                }
                mView.showCommodityList(response.getResult());
              } else {
                // A server rejection passes false to onError, while a network failure below passes
                // true.
                mView.onError(response.getErrorMsg(), false);
              }
            }
          }

          @Override
          public void onFailure(String errMsg) {
            if (mView != null) {
              mView.onError(errMsg, true);
            }
          }
        });
  }
}
