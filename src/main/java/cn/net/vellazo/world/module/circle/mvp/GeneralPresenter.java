/*
 * Loads a circle category's post list in two modes through getCircleCategoryInfo. The first load
 * also stores the result in the local cache, while the further load only reports to the view. The
 * cache manager is obtained from ManagerFactory in the constructor and is used only on a
 * successful first load.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class GeneralPresenter extends GeneralContacts.AbPresenter {

    private CacheManager cacheInfoManager;

    public GeneralPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getCategoryInfo(final Map<String, Object> jsonMap) {
        startHttpTask(createApiRequestServiceLogin().getCircleCategoryInfo(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                // jsonMap must hold Integer values under circle_id and
                                // category_id; the unboxing casts throw if either key is absent or
                                // holds another type. Circle 3 and category 7 give the key
                                // circle_main3circle_theme7, and the result list is passed as JSON
                                // to saveOrUpdate under that key.
                                int circleId = (int) jsonMap.get("circle_id");
                                int category_id = (int) jsonMap.get("category_id");
                                String key = "circle_main" + circleId + "circle_theme" + category_id;
                                cacheInfoManager.saveOrUpdate(key,
                                        JsonUtils.toJson(response.getResult()));
                                mView.onSuccessGetCategory(response);
                            } else {
                                // A rejected first load passes the status reason string to the
                                // same callback that a transport failure uses for its message.
                                mView.onFailureGetCategory(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView) {
                            mView.onFailureGetCategory(message);
                        }
                    }
                });
    }

    @Override
    public void getMoreCategoryInfo(Map<String, Object> jsonMap) {
        startHttpTask(createApiRequestServiceLogin().getCircleCategoryInfo(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onSuccessGetMoreCategory(response);
                            } else {
                                // Load-more failures are split. An unsuccessful reply goes to
                                // onFailureGetMoreCategory with the whole response, while a
                                // transport failure goes to the base onError instead.
                                mView.onFailureGetMoreCategory(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView) {
                            mView.onError(message, true);
                        }
                    }
                });
    }


}
