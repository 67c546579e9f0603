/*
 * Fetches posts related to a live broadcast and hands them to the view. The map is sent as the
 * request body of getLiveRelatedThread. A successful status delivers the result list, while a
 * failed status or a transport error both end in onRelatedFailure with a message.
 */
package cn.net.vellazo.world.module.live.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class LiveThreadFragmentPresenter extends LiveThreadFragmentContacts.AbPresenter {

    public LiveThreadFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void  getRelatedThread(Map<String, Object> relatedPostPageVo) {
        startHttpTask(createApiRequestServiceLogin().getLiveRelatedThread(RequestBodyUtils.getInstance().
                getRequestObjBody(relatedPostPageVo)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onRelatedSuccess(response.getResult());
                    } else {
                        // A rejected request reports the server's status reason, so the view gets
                        // the same callback for both server and network failures.
                        mView.onRelatedFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onRelatedFailure(msg);
                }
            }
        });
    }
}
