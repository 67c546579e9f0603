/*
 * Manages the current user's collected-product list. getCommodityCollectList loads pages from the
 * server and saves page 1 as JSON, under a key that ends with the user id. getCache reads that key
 * back, so each user sees only their own cached list. removeCommodityCollect sends a list of ids,
 * and the view is told success or failure with those same ids. Every callback checks that mView is
 * non-null, because the view may detach before a response arrives.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCommodityCollectListPresenter extends ShopCommodityCollectListContacts.AbPresenter {

  private final CacheManager cacheInfoManager = ManagerFactory.getInstance()
      .getCacheInfoManager();

  public ShopCommodityCollectListPresenter(Context context) {
    super(context);
  }

  @Override
  public void getCache() {
    // The key is built from the user id at the moment of the call. A cache saved under one user is
    // therefore not found after another user logs in.
    String s = cacheInfoManager.queryValue("sp_shop_commodity_collect_list" + UserInfoControl.getUserId());
    if (mView != null && !TextUtils.isEmpty(s)) {
      mView.showCommodityCollectList(JsonUtils.fromJsonList(s, ShopBean.class));
    }
  }

  @Override
  public void removeCommodityCollect(List<Long> ids) {
    Map<String, Object> map = new HashMap<>();
    // The whole id list is sent as one value of the object body.
    map.put("ids", ids);
    startHttpTask(
        createApiRequestServiceLogin().getCommodityCollectCancelList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<ShopBean>> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                // The response list is ignored; only its success flag decides which callback runs,
                // and both callbacks get the original ids.
                mView.removeCommodityCollectSuccess(ids);
              } else {
                mView.removeCommodityCollectfailed(ids);
              }
            }
          }

          @Override
          public void onFailure(String errMsg) {
            if (mView != null) {
              mView.removeCommodityCollectfailed(ids);
            }
          }
        });
  }

  @Override
  public void getCommodityCollectList(int page, int pageSize) {
    Map<String, String> map = new HashMap<>();
    map.put("page", String.valueOf(page));
    map.put("pageSize", String.valueOf(pageSize));
    startHttpTask(
        createApiRequestServiceLogin().getCommodityCollectList(RequestBodyUtils.getInstance().getRequestBody(map)),
        new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<ShopBean>> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                // Only the first page is cached, because getCache replays it as the list's
                // starting content. For example, loading page 3 shows the new items but leaves the
                // cached page 1 untouched.
                if (page == 1) {
                  cacheInfoManager.saveOrUpdate("sp_shop_commodity_collect_list" + UserInfoControl.getUserId(), JsonUtils.toJson(response.getResult()));
                }
                mView.showCommodityCollectList(response.getResult());
              } else {
                // The flag passed to onError is false for a server rejection here and true for a
                // network failure below, so the view can treat the two apart.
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
