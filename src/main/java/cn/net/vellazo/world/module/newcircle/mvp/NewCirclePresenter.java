/*
 * Implements each NewCircleContacts request the same way. The caller's map becomes a request body
 * through getRequestObjBody, the matching API call and a callback go to the inherited
 * startHttpTask, and the callback picks one view method from the outcome. Error reporting differs
 * by request. The two role lookups report a server rejection with getErrorMsg while the rest use
 * the status reason. The role lookups and getIsBindPhone send transport failures to onError while
 * the rest use their own failure callback. Requests are independent, and no state is kept between
 * them beyond the inherited view reference.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class NewCirclePresenter extends NewCircleContacts.AbPresenter {

    public NewCirclePresenter(Context context) {
        super(context);
    }

    /**
     * On success the whole BaseResponse is passed, so the view reads the role list from it, unlike
     * the info requests, which pass only getResult().
     */
    @Override
    public void getRolesByLeaguerId(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getRolesByLeaguerId(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> baseResponse) {
                // Every callback in this class checks mView first; with no view attached the
                // response is dropped and no view method runs.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkGetRolesByLeaguerId(baseResponse);
                    } else {
                        // On server rejection the message comes from getErrorMsg, not from
                        // getStatus().getStatusReason() as in the non-role requests.
                        mView.onNotOkGetRolesByLeaguerId(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    // A transport failure goes to the inherited onError rather than to
                    // onNotOkGetRolesByLeaguerId, so that failure callback only ever sees server
                    // rejections.
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    /**
     * Mirrors getRolesByLeaguerId and differs only in the API call and the view callbacks it
     * reaches.
     */
    @Override
    public void getRolesByCircleId(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getRolesByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkGetRolesByCircleId(baseResponse);
                    } else {
                        mView.onNotOkGetRolesByCircleId(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    // As in the other role lookup, onNotOkGetRolesByCircleId is reached only for
                    // server rejections; transport errors take onError.
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    /**
     * Only the NewCircleBean result reaches the view on success. Both kinds of failure share
     * getNewCircleBaseInfoFailure, carrying either the status reason or the transport message.
     */
    @Override
    public void getCircleInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getNewCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<NewCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewCircleBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.getNewCircleBaseInfoSuccess(baseResponse.getResult());
                    } else {
                        mView.getNewCircleBaseInfoFailure(baseResponse.getStatus().getStatusReason());
                    }
                }

            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.getNewCircleBaseInfoFailure(errMsg);
                }
            }
        });
    }

    /**
     * Routes outcomes the same way as getCircleInfo, passing the list of NewCircleModuleBean from
     * getResult() to the view.
     */
    @Override
    public void getCircleModuleInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getNewCircleModuleInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<NewCircleModuleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<NewCircleModuleBean>> baseResponse) {
                        if (null != mView) {
                            if (baseResponse.isSuccess()) {
                                mView.getNewCircleModuleInfoSuccess(baseResponse.getResult());
                            } else {
                                mView.getNewCircleModuleInfoFailure(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (null != mView) {
                            mView.getNewCircleModuleInfoFailure(errMsg);
                        }
                    }
                });
    }

    /**
     * The response is typed as a raw BaseResponse and its result is never read; success calls
     * onSuccessAddCircle with no arguments.
     */
    @Override
    public void addCircle(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().addCircle1(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (null != mView) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessAddCircle();
                    } else {
                        mView.onFailureAddCircle(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onFailureAddCircle(errMsg);
                }
            }
        });
    }

    /**
     * Server rejection and transport failure both reach onFailureGetGroupList, so the view cannot
     * tell them apart by callback alone.
     */
    @Override
    public void getGroupList(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getGroupRoomList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<GroupRoonBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GroupRoonBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // Whatever getResult() holds, including an empty list, is passed
                                // through unchanged; the presenter does no filtering.
                                mView.onSuccessGetGroupList(baseResponse.getResult());
                            } else {
                                mView.onFailureGetGroupList(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.onFailureGetGroupList(errMsg);
                        }
                    }
                });
    }

    /**
     * Sends the map through joinGroup. Like addCircle it reads no result, and every failure ends
     * in onJoinGroupFailure with a message.
     */
    @Override
    public void addGroup(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().joinGroup(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onJoinGroupSuccess();
                    } else {
                        mView.onJoinGroupFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onJoinGroupFailure(errMsg);
                }
            }
        });
    }

    /**
     * Public in the contract, unlike most methods here, so code outside the package can call it
     * through AbPresenter. Both outcomes of a completed request pass the full response to the
     * view.
     */
    @Override
    public void getIsBindPhone(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSucceedIsBindPhone(baseResponse);
                    } else {
                        mView.onFailIsBindPhone(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    // A transport failure produces no onFailIsBindPhone call; only onError runs.
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    /**
     * Also public in the contract, and it uses the same endpoint and body as getGroupList. For
     * example, if the view calls getGroupList and then getLastedGroupList, each answer arrives on
     * its own pair of callbacks, whatever order the responses come back in.
     */
    @Override
    public void getLastedGroupList(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getGroupRoomList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkGetLastedGroupList(baseResponse.getResult());
                    } else {
                        mView.onNotOkGetLastedGroupList(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    // Reported on the latest-list failure path, separate from getGroupList.
                    mView.onNotOkGetLastedGroupList(errMsg);
                }
            }
        });
    }

}
