/*
 * Loads the user's own content list for the "my content" screen. getMyCategoryInfo and
 * getMyMoreCategoryInfo call the same endpoint with the caller's map and differ only in which view
 * callbacks receive the result. This lets the view treat a first load apart from loading more.
 * Transport failures go to onError in both.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyContentGeneralPresenter extends CircleMyContent.AbPresenter {

  public MyContentGeneralPresenter(Context context) {
    super(context);
  }

  @Override
  public void getMyCategoryInfo(Map<String, Object> param) {
    startHttpTask(
        createApiRequestServiceLogin().getMyContentList(RequestBodyUtils.getInstance().getRequestObjBody(param)),
        new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<PostBean>> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              // The whole BaseResponse is passed on, so the view reads the list and any paging
              // fields itself.
              mView.onSuccessGetMyCategory(response);
            } else {
              // The failure callback also receives the full response rather than just a message.
              mView.onFailureGetMyCategory(response);
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }

  @Override
  public void getMyMoreCategoryInfo(Map<String, Object> param) {
    startHttpTask(
        createApiRequestServiceLogin().getMyContentList(RequestBodyUtils.getInstance().getRequestObjBody(param)),
        new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<PostBean>> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              // This is the same request as getMyCategoryInfo; only the callback pair differs.
              mView.onSuccessGetMyMoreCategory(response);
            } else {
              mView.onFailureGetMyMoreCategory(response);
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }
}
