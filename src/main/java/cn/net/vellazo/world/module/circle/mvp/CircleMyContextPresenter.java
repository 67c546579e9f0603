/*
 * Posts the caller's parameters to the getMyContextData endpoint and passes the resulting list
 * response to the attached view. A transport failure goes to onError instead.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleMyContextBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CircleMyContextPresenter extends CircleMyContextContacts.AbPresenter {
    public CircleMyContextPresenter(Context context) {
        super(context);
    }


    @Override
    public void getMyContextData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getMyContextData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleMyContextBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleMyContextBean>> response) {
                // The whole response is forwarded without an isSuccess check, so the view must
                // read the status itself. The null check drops the result once the view has
                // detached.
                if (mView != null) {
                    mView.onSuccessMyContextData(response);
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
