/*
 * Fetches the game tag data in one unpaged call and routes the outcome to the attached view.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.gameTag.bean.GameTagBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class GameTagPresenter extends GameTagContacts.AbPresent {
    public GameTagPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getData(Map<String, String> params) {
        // RequestBodyUtils turns the params map into a request body for getGameTags; if mView is
        // null when the reply arrives, the result is dropped.
        startHttpTask(createApiRequestServiceLogin().getGameTags(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<GameTagBean>>() {

            @Override
            public void onSuccess(BaseResponse<GameTagBean> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        mView.onRefreshSuccess(bean);
                    } else {
                        // A delivered reply flagged unsuccessful goes to onRefreshFail, while a
                        // request that fails outright is passed to onError with true.
                        mView.onRefreshFail(bean);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }
}
