/*
 * Loads the circle list for the picker and caches it under CfSpUtils.SP_POST_SELECT_DATA. setCache
 * parses the stored JSON into a list of CircleBean. A successful getSelectData replaces that entry
 * with the new list before telling the view, so the next setCache shows the last server answer.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class SelectCirclePresenter extends SelectCircleContacts.AbPresent {


  private final CacheManager cacheInfoManager;

  public SelectCirclePresenter(Context context) {
    super(context);
    cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
  }

  @Override
  public void setCache() {
    String info = cacheInfoManager.queryValue(CfSpUtils.SP_POST_SELECT_DATA);
    if (mView != null) {
      if (!TextUtils.isEmpty(info)) {
        // A non-empty cache entry is parsed as a JSON list of CircleBean. An empty or missing
        // entry skips the view call.
        mView.setCache(JsonUtils.fromJsonList(info, CircleBean.class));
      }
    }
  }

  @Override
  public void getSelectData(Map<String, String> map) {

    // This map holds only Strings, so it goes through getRequestBody rather than
    // getRequestObjBody.
    startHttpTask(createApiRequestServiceLogin().getPostCircle(
        RequestBodyUtils.getInstance().getRequestBody(map)),
        new ServerResponseCallBack<BaseResponse<List<CircleBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<CircleBean>> result) {
            if (mView != null) {
              if (result.isSuccess()) {
                // The list is saved only while a view is attached, and before onRefreshSuccess, so
                // the cache already matches what the view shows.
                cacheInfoManager
                    .saveOrUpdate(CfSpUtils.SP_POST_SELECT_DATA, JsonUtils.toJson(result.getResult()));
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
}
