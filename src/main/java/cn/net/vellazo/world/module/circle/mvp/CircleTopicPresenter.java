/*
 * Presenter for a topic screen that sends sort, list, add-mark and delete-mark requests through
 * startHttpTask and turns each reply into a view callback. Every request follows the same path.
 * The caller's map becomes the request body via RequestBodyUtils.getRequestObjBody, and the login
 * API service is called. The ServerResponseCallBack then sends a successful response to an onOk
 * callback, an unsuccessful one to an onNotOk callback with the server's error message, and a
 * transport failure to onError. getFinalOrder is a local helper that builds an array of item ids.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleTopicPresenter extends CircleTopicContacts.AbPresenter {

    public CircleTopicPresenter(Context context) {
        super(context);
    }

    /**
     * Copies each item's id into an array in list order, so ids 5, 2, 9 give [5, 2, 9]. When
     * Utils.checkListNotNull rejects the list it returns an empty array rather than null, so
     * callers can iterate without a null check.
     */
    public int[] getFinalOrder(List<CircleModuleitemBen> list) {
        if (Utils.checkListNotNull(list)) {
            int[] orders = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                orders[i] = list.get(i).getId();
            }
            return orders;
        } else {
            return new int[0];
        }
    }

    @Override
    public void sortTopic(HashMap<String, Object> sortJson) {
        // Sends the caller's sort map as the body. On a successful reply only onOkSortTopic fires,
        // with no data, so the view gets no updated list from this call.
        startHttpTask(createApiRequestServiceLogin().sortTopic(RequestBodyUtils.getInstance().getRequestObjBody(sortJson)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                // Callbacks are skipped when no view is attached, so a reply that arrives while
                // mView is null is dropped without notice.
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onOkSortTopic();
                    } else {
                        mView.onNotOkSortTopic(response.getErrorMsg());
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

    @Override
    public void getTopicList(Map<String, Object> jsonMap) {
        startHttpTask(createApiRequestServiceLogin().getModuleItemList(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)), new ServerResponseCallBack<BaseResponse<List<CircleModuleitemBen>>>() {

            @Override
            public void onSuccess(BaseResponse<List<CircleModuleitemBen>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        // Hands the view the result list as returned; this presenter does not
                        // check it for null or emptiness.
                        mView.onOkGetTopicList(response.getResult());
                    } else {
                        mView.onNotOkGetTopicList(response.getErrorMsg());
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

    @Override
    public void addMark(HashMap<String, Object> jsonMap) {
        startHttpTask(createApiRequestServiceLogin().addMark(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onOkAddMark();
                    } else {
                        mView.onNotOkAddMark(response.getErrorMsg());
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

    /**
     * currentPosition is not sent to the server. The callback captures it and returns it through
     * onOkDeleteMark, so the view learns which entry the successful delete concerned.
     */
    @Override
    public void deleteMark(int currentPosition, HashMap<String, Object> jsonMap) {
        startHttpTask(createApiRequestServiceLogin().deleteMark(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onOkDeleteMark(currentPosition);
                    } else {
                        mView.onNotOkDeleteMark(response.getErrorMsg());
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
