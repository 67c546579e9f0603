/*
 * Fetches group-management details with startHttpTask and reports them to the view. The caller's
 * map becomes the request body. A successful reply's result goes to onOkGetGroupManageInfo, an
 * unsuccessful reply's error message goes to onNotOkGetGroupManageInfo, and a transport failure
 * goes to the base onError. Each callback is skipped when no view is attached.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class GroupManagePresenter extends GroupManageContacts.AbPresenter {

    public GroupManagePresenter(Context context) {
        super(context);
    }

    @Override
    public void getGroupManageInfo(Map<String, Object> jsonMap) {
        startHttpTask(createApiRequestServiceLogin().getGroupManageInfo(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)), new ServerResponseCallBack<BaseResponse<GroupManageBean>>() {

            @Override
            public void onSuccess(BaseResponse<GroupManageBean> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onOkGetGroupManageInfo(response.getResult());
                    } else {
                        mView.onNotOkGetGroupManageInfo(response.getErrorMsg());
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
