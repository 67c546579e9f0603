/*
 * Presenter for the main post screen. It shows cached main data, refreshes it from the server,
 * checks phone binding and fetches edit init data. setCache and getPostMain share one cache entry
 * keyed by CfSpUtils.SP_POST_MAIN_DATA. setCache reads that entry and parses it into a
 * PostMainBean, and a successful getPostMain overwrites it with the new result as JSON. Calling
 * setCache before getPostMain therefore shows the last saved data while the refresh runs.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.PostMainBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class PostPresenter extends PostContacts.AbPresent {

  /**
   * Taken once from ManagerFactory in the constructor and used both to read and to write the
   * main-data cache.
   */
  private final CacheManager cacheInfoManager;

  public PostPresenter(Context context) {
    super(context);
    cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
  }

  @Override
  public void setCache() {
    String info = cacheInfoManager.queryValue(CfSpUtils.SP_POST_MAIN_DATA);
    if (mView != null) {
      // An empty or missing entry skips the view call entirely, so on a first run nothing is shown
      // until getPostMain returns.
      if (!TextUtils.isEmpty(info)) {
        mView.setCache(JsonUtils.fromJson(info, PostMainBean.class));
      }
    }
  }

  @Override
  public void getPostMain(Map<String, Object> map) {

    startHttpTask(createApiRequestServiceLogin().getPostMain(
        RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<PostMainBean>>() {
          @Override
          public void onSuccess(BaseResponse<PostMainBean> result) {
            if (mView != null) {
              if (result.isSuccess()) {
                // The cache is written only when a view is attached and the server reports
                // success. It stores result.getResult(), not the whole response.
                cacheInfoManager
                    .saveOrUpdate(CfSpUtils.SP_POST_MAIN_DATA, JsonUtils.toJson(result.getResult()));
                mView.onRefreshSuccess(result);
              } else {
                mView.onRefreshFail(result);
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
  public void getIsBindPhone(Map<String, Object> map) {
    // Transport failures here go to onErrorInit rather than onError, the same route
    // getPostInitData uses.
    startHttpTask(
        createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse result) {
            if (mView != null) {
              if (result.isSuccess()) {
                mView.onSucceedIsBindPhone(result);
              } else {
                mView.onFailIsBindPhone(result);
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onErrorInit(errorMsg);
            }
          }
        });
  }

  @Override
  public void getPostInitData(Map<String, Object> map, String type) {
    // type is passed back to the view on success or on a server refusal. On a transport failure
    // onErrorInit receives only the message, without type.
    startHttpTask(createApiRequestServiceLogin().getPostInitData(
        RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<PostEditBean>>() {
          @Override
          public void onSuccess(BaseResponse<PostEditBean> result) {
            if (mView != null) {
              if (result.isSuccess()) {
                mView.onSucceedInit(result, type);
              } else {
                mView.onFailInit(result, type);
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onErrorInit(errorMsg);
            }
          }
        });
  }

}
