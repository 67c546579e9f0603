/*
 * Fetches content for a recommended child channel from the same channel-content endpoint the
 * sub-channel presenter uses. The result, or an error message, goes to the view only while it is
 * attached.
 */
package cn.net.vellazo.world.module.home.recommend.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class HomeRecommendChildPresenter extends HomeRecommendChildContacts.AbPresenter {
    public HomeRecommendChildPresenter(Context context) {
        super(context);
    }

    @Override
    public void getRecommendChild(Map<String, Object> params) {
        startHttpTask(
                createApiRequestServiceLogin().getHomeChannelContent(RequestBodyUtils.getInstance().getRequestObjBody(params))
                , new ServerResponseCallBack<BaseResponse<HomeChildContentBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<HomeChildContentBean> result) {
                        // Unlike the sub-channel presenter, there is no check against a newer
                        // request and no caching, so every response that arrives while the view is
                        // attached is delivered, including one from an older request.
                        if (mView != null) {
                            if (result.isSuccess()) {
                                mView.onGetRecommendChildSuccess(result.getResult());
                            } else {
                                mView.onGetRecommendChildFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onGetRecommendChildFailure(errorMsg);
                        }

                    }
                });

    }


}
