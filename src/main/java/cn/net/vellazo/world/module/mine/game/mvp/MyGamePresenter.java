/*
 * Sends a single unpaged request through getMyGameHeaderNew and routes the result to the view:
 * server success goes to onSuccessHeader, server failure goes to onFailHeader, and transport
 * failure goes to onError.
 */
package cn.net.vellazo.world.module.mine.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyGamePresenter extends MyGameContacts.AbPresenter {

    public MyGamePresenter(Context context) {
        super(context);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // No paging fields are added, so the map is sent as the caller built it.
        startHttpTask(createApiRequestServiceLogin().getMyGameHeaderNew(RequestBodyUtils.getInstance().getRequestObjBody(map))
                , new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GameDetailBean>> model) {
                        // Skips the callbacks when the view has already been detached.
                        if (mView != null) {
                            if (model.isSuccess()) {
                                mView.onSuccessHeader(model);
                            } else {
                                mView.onFailHeader(model);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String meg) {
                        if (mView != null) {
                            // The message is passed with false as the second argument.
                            mView.onError(meg, false);
                        }
                    }
                });
    }
}
