/*
 * Fetches the category list for a circle and thread. It sends the caller's map as the request body
 * and routes the outcome to the view's success or failure callback.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class EditSortPresenter extends EditSortDialogContacts.AbPresenter {
    public EditSortPresenter(Context context) {
        super(context);
    }

    @Override
    public void getAllSortByCircleIdAndThreadId(Map<String, Object> map) {
        // The map is turned into a request body as given, so the caller must put in every
        // parameter the endpoint needs.
        startHttpTask(createApiRequestServiceLogin().getCircleSortByCircleAndThread(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<EditSortBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<EditSortBean>> response) {
                        // When mView is null the result is dropped silently, in both the success
                        // and the transport-failure paths.
                        if (mView != null) {
                            // A response that arrives but has isSuccess false still counts as a
                            // failure. The view gets the server's status reason, not the data.
                            if (response.isSuccess()) {
                                mView.onGetAllSortSuccess(response);
                            } else {
                                mView.onGetAllSortFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onGetAllSortFailure(error);
                        }
                    }
                });
    }
}
