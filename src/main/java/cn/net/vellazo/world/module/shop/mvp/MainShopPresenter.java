/*
 * Fills the shop page's channel list from two sources, both delivered through onGetChannelSuccess.
 * getChannelList asks the server and saves each successful list as JSON under
 * SP_SHOP_NAVIGATION_DATA. getCacheList parses that saved JSON back. getShoppingCartNum sends the
 * stored access token and hands the red-point counts to the view. Every callback checks that mView
 * is non-null, because the view may detach before a response arrives.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：商店页面中介
 */
public class MainShopPresenter extends MainShopContacts.AbPresenter {

  /**
   * 缓存
   */
  private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

  public MainShopPresenter(Context context) {
    super(context);
  }

  /**
   * 获取商店页面红点消息
   */
  @Override
  public void getShoppingCartNum() {
    // The token is read from the cache on each call, so the request carries whatever value was
    // stored last.
    String accessToken = ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_YOUZAN_ACCESS_TOKEN");
    Map<String, Object> map = new HashMap<>();
    map.put("youzanUserToken", accessToken);
    startHttpTask(
        createApiRequestServiceLogin().getNewMsgCounts(RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<RedPointMsgBean>>() {
          @Override
          public void onSuccess(BaseResponse<RedPointMsgBean> response) {
            // Only successful responses reach the view. A rejected response or a network failure
            // leaves the view unchanged.
            if (mView != null && response.isSuccess()) {
              mView.onOkGetShoppingCartNum(response.getResult());
            }
          }

          @Override
          public void onFailure(String errMsg) {
          }
        });
  }

  /**
   * 获取商店页面分类
   */
  @Override
  public void getChannelList() {
    startHttpTask(
        createApiRequestServiceLogin().getECommerceChannelList(
            RequestBodyUtils.getInstance().getRequestObjBody(null)),
        new ServerResponseCallBack<BaseResponse<List<HomeChannelBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<HomeChannelBean>> response) {
            if (mView != null) {
              if (response.isSuccess()) {

                // The view is updated before the cache is written. Once the write happens, a later
                // getCacheList returns this same list.
                mView.onGetChannelSuccess(response.getResult());

                // The whole list is stored as one JSON string, which getCacheList turns back into
                // HomeChannelBean objects.
                cacheInfoManager.saveOrUpdate("SP_SHOP_NAVIGATION_DATA", JsonUtils.toJson(response.getResult()));
              } else {
                // A server rejection takes the same path as a network failure below.
                mView.onGetChannelFailure();
              }
            }
          }

          @Override
          public void onFailure(String errMsg) {
            if (mView != null) {
              mView.onGetChannelFailure();
            }
          }
        });
  }

  @Override
  public void getCacheList() {
    String cacheData = cacheInfoManager.queryValue("SP_SHOP_NAVIGATION_DATA");
    // If nothing has been saved yet, or the saved value is empty, the view gets no callback at
    // all.
    if (mView != null && !TextUtils.isEmpty(cacheData)) {
      mView.onGetChannelSuccess(JsonUtils.fromJsonList(cacheData, HomeChannelBean.class));
    }
  }
}
