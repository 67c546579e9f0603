/*
 * Runs the related-content requests and forwards each outcome to the view. Each implemented method
 * builds a typed callback, turns the string map into a request body with
 * RequestBodyUtils.getRequestBody, and starts it via startHttpTask on the service from
 * createApiRequestServiceLogin. A reply with isSuccess true goes to the succeed method. A reply
 * with isSuccess false goes to the fail method along with the full response. A request-level
 * failure goes to the error method with its message. Nothing is delivered while mView is null.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PostAboutPresenter extends PostAboutContacts.AbPresent {
    public PostAboutPresenter(Context context) {
        super(context);
    }

    @Override
    public void getPostAboutSyn(Map<String, String> param) {
        // The whole BaseResponse is passed on rather than just its result, so the view reads both
        // status and data from one object.
        ServerResponseCallBack<BaseResponse<AboutBean>> serverResponseCallBack = new ServerResponseCallBack<BaseResponse<AboutBean>>() {
            @Override
            public void onSuccess(BaseResponse<AboutBean> t) {
                if (mView != null) {
                    if (t.isSuccess()) {
                        mView.onSucceedSyn(t);
                    } else {
                        mView.onFailSyn(t);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Only the message reaches the view, since this path has no response object.
                if (mView != null) mView.onErrorSyn(errorMessage);

            }
        };

        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(param);

        startHttpTask(createApiRequestServiceLogin().getPostABoutSyn(requestBody), serverResponseCallBack);
    }

    @Override
    public void getPostAboutProduct(Map<String, String> param) {
         // Product results use the load view's generic refresh callbacks, so the view treats a
         // product fetch as a refresh of its list.
         ServerResponseCallBack<BaseResponse<List<AboutBean.ProductListBean>>> serverResponseCallBack =
              new  ServerResponseCallBack<BaseResponse<List<AboutBean.ProductListBean>>>() {
                  @Override
                  public void onSuccess(BaseResponse<List<AboutBean.ProductListBean>> t) {
                      if (mView != null){
                          if (t.isSuccess()){
                              mView.onRefreshSuccess(t);
                          }else{
                              mView.onRefreshFail(t);
                          }
                      }

                  }

                  @Override
                  public void onFailure(String errorMessage) {
                      // Request-level product failures go to onRefreshError, which keeps all three
                      // product outcomes on the load-view callbacks.
                      if (mView != null) mView.onRefreshError(errorMessage);

                  }
              };
          RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(param);
          startHttpTask(createApiRequestServiceLogin().getPostABoutProduct(requestBody),serverResponseCallBack);
    }

    @Override
    public void getPostAboutProductMore(Map<String, String> param) {

    }

    @Override
    public void getPostAboutTz(Map<String, String> param) {
        // Threads follow the same pattern through the Tz callbacks, with the list of
        // ThreadListBean kept inside the response.
        ServerResponseCallBack<BaseResponse<List<AboutBean.ThreadListBean>>> serverResponseCallBack = new ServerResponseCallBack<BaseResponse<List<AboutBean.ThreadListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AboutBean.ThreadListBean>> t) {
                if (mView != null) {
                    if (t.isSuccess()) {
                        mView.onSucceedTz(t);
                    } else {
                        mView.onFailTz(t);
                    }
                }

            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) mView.onErrorTz(errorMessage);
            }
        };
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(param);
        startHttpTask(createApiRequestServiceLogin().getPostABoutTz(requestBody), serverResponseCallBack);
    }

    @Override
    public void getPostAboutTzMore(Map<String, String> param) {

    }

    @Override
    public void getPostAboutUser(Map<String, String> param) {

        // Users follow the same pattern through the User callbacks.
        ServerResponseCallBack<BaseResponse<List<AboutBean.UserListBean>>> serverResponseCallBack = new ServerResponseCallBack<BaseResponse<List<AboutBean.UserListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AboutBean.UserListBean>> t) {
                if (mView != null) {
                    if (t.isSuccess()) {
                        mView.onSucceedUser(t);
                    } else {
                        mView.onFailUser(t);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) mView.onErrorUser(errorMessage);

            }
        };
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(param);
        startHttpTask(createApiRequestServiceLogin().getPostABoutUser(requestBody), serverResponseCallBack);
    }

    @Override
    public void getPostAboutUserMore(Map<String, String> param) {

    }
}
