/*
 * Fetches the "my context" fragment data and passes the response to the view. Unlike the other
 * presenters, it builds the body with getRequestBody from a String map.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyContextFragmentBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyContextPresenter extends MyContextFragmentContacts.AbPresenter {

  public MyContextPresenter(Context context) {
    super(context);
  }

  @Override
  public void getMyContextFmData(Map<String, String> param) {
    // getRequestBody is used here because the parameters are Strings rather than Objects.
    startHttpTask(createApiRequestServiceLogin().getMyContextFragmentData(
        RequestBodyUtils.getInstance().getRequestBody(param)),
        new ServerResponseCallBack<BaseResponse<List<MyContextFragmentBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<MyContextFragmentBean>> response) {
            if (mView == null) {
              return;
            }
            // No isSuccess check is made, so the view must look at the response itself to tell a
            // refusal apart.
            mView.onSuccessMyContextFmData(response);
          }

          @Override
          public void onFailure(String s) {
            if (mView == null) {
              return;
            }
            mView.onError(s, true);
          }
        });
  }
}
