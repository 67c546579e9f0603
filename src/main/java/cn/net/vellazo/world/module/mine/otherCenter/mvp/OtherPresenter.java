/*
 * Loads another user's profile from the server and keeps a JSON copy in the local cache manager.
 * The cache key is a fixed prefix plus the user id read from preferences under othersUserId.
 * getOtherPersonalCenter sends the request, saves a successful result and then notifies the view.
 * setCache reads the same key back and hands the parsed bean to the view. Both paths read the id
 * when they are called, so they only share an entry while the preference holds the same user.
 */
package cn.net.vellazo.world.module.mine.otherCenter.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class OtherPresenter extends OtherPeopleContracts.AbPresenter {
    private final CacheManager cacheInfoManager;

    public OtherPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getOtherPersonalCenter(Map<String, String> paramsMap) {
        final int userId = Cfsp.getInstance().getInt("othersUserId");
        startHttpTask(createApiRequestServiceLogin().getOtherUsersData(RequestBodyUtils.getInstance().getRequestBody(paramsMap)), new ServerResponseCallBack<BaseResponse<OtherPeopleBean>>() {
            @Override
            public void onSuccess(BaseResponse<OtherPeopleBean> returnResponse) {
                if (mView != null) {
                    if (returnResponse.isSuccess()) {
                        // The cache key takes the user id from preferences at request time, so
                        // that value must already hold the viewed user's id when the request is
                        // sent.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_PRESENTER + userId, JsonUtils.toJson(returnResponse.getResult()));
                        mView.onRefreshSuccess(returnResponse);
                    } else if (mView != null && returnResponse.getStatus() != null) {
                        mView.onRefreshFail(returnResponse);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }

        });
    }

    @Override
    public void setCache() {
        int userId = Cfsp.getInstance().getInt("othersUserId");
        String myInfoJson = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_PRESENTER + userId);
        // No call reaches the view when there is no cache entry or the stored text is empty.
        if (mView != null && !TextUtils.isEmpty(myInfoJson)) {
            mView.setCache(JsonUtils.fromJson(myInfoJson, OtherPeopleBean.class));
        }
    }
}
