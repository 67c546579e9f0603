/*
 * Requests the share text for a single product and hands the returned string to the view. The
 * request body holds three values: an appKey chosen by user type, the product id and the user
 * type, each as a string. Nothing is cached here.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class MainShopSharePresenter extends MainShopShareContacts.AbPresenter {

  public MainShopSharePresenter(Context context) {
    super(context);
  }

  @Override
  public void getTklByNum_iid(long num_iid, int userType) {
    Map<String, String> map = new HashMap<>();
    // A userType of 10 selects one app key. Every other value, including 0 or a negative number,
    // selects the default key.
    map.put("appKey", userType == 10 ? "<APP_KEY_USER_TYPE_10>" : "<APP_KEY_DEFAULT>");
    // The long id is sent as its decimal string, e.g. 123 becomes "123".
    map.put("id", String.valueOf(num_iid));
    map.put("user_type", String.valueOf(userType));
    startHttpTask(
        createApiRequestServiceLogin().getTkl(RequestBodyUtils.getInstance().getRequestBody(map)),
        new ServerResponseCallBack<BaseResponse<String>>() {
          @Override
          public void onSuccess(BaseResponse<String> response) {
            // Only successful responses reach the view. Failures are dropped, and showTkl is not
            // called.
            if (mView != null && response.isSuccess()) {
              mView.showTkl(response.getResult());
            }
          }

          @Override
          public void onFailure(String errMsg) {
          }
        });
  }
}
