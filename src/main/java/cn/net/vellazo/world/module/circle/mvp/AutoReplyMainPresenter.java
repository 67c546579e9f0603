/*
 * Implements the main auto-reply presenter: both methods send one HTTP request through
 * startHttpTask and map the response onto the view. A response with isSuccess() true calls the
 * onOk callback, and false passes getErrorMsg() to onNotOk. A transport failure goes to the view's
 * generic onError with true as the second argument. Every callback first checks that mView is set.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AutoReplyBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

public class AutoReplyMainPresenter extends AutoReplyMainContacts.AbPresenter {

  public AutoReplyMainPresenter(Context context) {
    super(context);
  }

  @Override
  public void getAutoReplyList(HashMap<String, Object> map) {
    // The request map is serialized into a JSON object body, and the full BaseResponse is handed
    // to the view, which reads the list itself.
    startHttpTask(createApiRequestServiceLogin().getAutoReply(
        RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<List<AutoReplyBean>>>() {

          @Override
          public void onSuccess(BaseResponse<List<AutoReplyBean>> baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkGetAutoReplyList(baseResponse);
              } else {
                mView.onNotOkGetAutoReplyList(baseResponse.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String err) {
            if (mView != null) {
              mView.onError(err,true);
            }
          }
        });

  }

  @Override
  public void sortAutoReply(JSONArray jsonArray) {
    // The new order travels as a JSON array body, so the order of elements in jsonArray is the
    // order sent to the server.
    startHttpTask(createApiRequestServiceLogin().sortAutoReply(
        RequestBodyUtils.getInstance().getRequestJsonArrayBody(jsonArray)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkSortAutoReply();
              } else {
                mView.onNotOkSortAutoReply(baseResponse.getErrorMsg());
              }
            }
          }
          @Override
          public void onFailure(String err) {
            if (mView != null) {
              mView.onError(err,true);
            }
          }
        });
  }

}
