/*
 * Implements each request of the circle page's presenter. It builds a request body with
 * RequestBodyUtils, passes the API call from createApiRequestServiceLogin() to startHttpTask, and
 * routes the answer back to the view. Every callback first checks mView for null, so an answer
 * that arrives while no view is attached is dropped. A response whose isSuccess() is true goes to
 * the matching success callback. Otherwise the error text comes from getErrorMsg() or from
 * getStatus().getStatusReason(), depending on the method. Transport failures go to the method's
 * own failure callback or, for the two role queries and the phone-binding check, to the view's
 * generic onError.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.module.newcircle.bean.HbBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUnionPresenter extends NewUnionMainContacts.AbPresenter {
    public NewUnionPresenter(Context context) {
        super(context);
    }

    //根据圈子id获取用户的会员身份
    @Override
    public void getRolesByLeaguerId(Map<String, Object> params) {
        // Serializes the caller's map with getRequestObjBody. On success the whole response goes
        // to the view. On a server rejection only getErrorMsg() is passed on.
        startHttpTask(createApiRequestServiceLogin().getRolesByLeaguerId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onOkGetRolesByLeaguerId(result);
                    } else {
                        mView.onNotOkGetRolesByLeaguerId(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // Transport failures skip onNotOkGetRolesByLeaguerId and go to the shared
                    // onError, so that callback only ever sees server rejections.
                    mView.onError(errorMsg, true);
                }
            }
        });


    }

    //根据圈子id获取这个圈子拥有的特殊身份
    @Override
    public void getRolesByCircleId(Map<String, Object> params) {
        // Same flow as getRolesByLeaguerId but against the circle-roles endpoint. Its transport
        // failures likewise go to onError instead of onNotOkGetRolesByCircleId.
        startHttpTask(createApiRequestServiceLogin().getRolesByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onOkGetRolesByCircleId(result);
                    } else {
                        mView.onNotOkGetRolesByCircleId(result.getErrorMsg());
                    }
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


    @Override
    public void addCircle(Map<String, Object> params) {
        // Sends the map to the addCircle1 endpoint. The success callback carries no data, and a
        // rejection reports the status reason. Transport errors use the same failure callback, so
        // the view cannot tell the two failure kinds apart.
        startHttpTask(createApiRequestServiceLogin().addCircle1(RequestBodyUtils.getInstance()
                .getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessAddCircle();
                    } else {
                        mView.onFailureAddCircle(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onFailureAddCircle(errorMsg);
                }
            }
        });
    }


    @Override
    public void getCircleInfo(Map<String, Object> params) {
        // Requests circle details from getDetailUnion. On success only the unwrapped NewCircleBean
        // reaches the view.
        startHttpTask(createApiRequestServiceLogin().getDetailUnion(RequestBodyUtils.getInstance()
                .getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<NewCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewCircleBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.getNewCircleBaseInfoSuccess(result.getResult());
                    } else {
                        // A rejection passes the whole response to the BaseResponse overload,
                        // while the transport failure below uses the String overload. The overload
                        // that fires tells the view which kind of failure happened.
                        mView.getNewCircleBaseInfoFailure(result);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getNewCircleBaseInfoFailure(errorMsg);
                }
            }
        });
    }

    @Override
    public void getCircleModuleInfo(Map<String, Object> params) {
        // Fetches the circle's module list. A rejection reports getStatus().getStatusReason()
        // rather than getErrorMsg(), and a transport failure shares the same failure callback.
        startHttpTask(createApiRequestServiceLogin().getNewCircleModuleInfo(RequestBodyUtils.getInstance()
                .getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<NewCircleModuleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NewCircleModuleBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.getNewCircleModuleInfoSuccess(result.getResult());
                    } else {
                        mView.getNewCircleModuleInfoFailure(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getNewCircleModuleInfoFailure(errorMsg);
                }
            }
        });
    }


    //加入群
    @Override
    public void addGroup(Map<String, Object> params) {
        // Joins a group through the joinGroup endpoint. Server rejections and transport errors
        // both end in onJoinGroupFailure, carrying the status reason or the transport message.
        startHttpTask(createApiRequestServiceLogin().joinGroup(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onJoinGroupSuccess();
                    } else {
                        mView.onJoinGroupFailure(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onJoinGroupFailure(errorMsg);
                }
            }
        });

    }

    @Override
    public void getGroupList(Map<String, Object> params) {
        // Calls getGroupRoomList and hands the unwrapped list to onSuccessGetGroupList.
        // getLastedGroupList calls the same endpoint, so results differ only by the caller's
        // params and the callbacks used.
        startHttpTask(createApiRequestServiceLogin().getGroupRoomList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessGetGroupList(result.getResult());
                    } else {
                        mView.onFailureGetGroupList(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onFailureGetGroupList(errorMsg);
                }
            }
        });
    }

    @Override
    public void getIsBindPhone(Map<String, Object> params) {
        // Both outcomes pass the whole response to the view. A transport failure instead goes to
        // the generic onError with the flag true.
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSucceedIsBindPhone(result);
                    } else {
                        mView.onFailIsBindPhone(result);
                    }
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


    @Override
    public void getLastedGroupList(Map<String, Object> params) {
        // Same endpoint as getGroupList, routed to the separate "lasted" callbacks. This lets one
        // view run both queries without mixing up the results.
        startHttpTask(createApiRequestServiceLogin().getGroupRoomList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onOkGetLastedGroupList(result.getResult());
                    } else {
                        mView.onNotOkGetLastedGroupList(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // A network failure reports through onNotOkGetLastedGroupList, the same
                    // callback as a server rejection of this request.
                    mView.onNotOkGetLastedGroupList(errorMsg);
                }
            }
        });
    }

    //领取游戏礼包
    @Override
    public void getGameGift(int productId) {
        // Builds the body itself: getGameGift(12) sends {"gift_id": 12}.
        Map<String, Object> params = new HashMap<>();
        params.put("gift_id", productId);
        startHttpTask(createApiRequestServiceLogin().getGameGift(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // On success only the String payload of the response is forwarded.
                        mView.onSuccessGameGif(result.getResult());
                    } else {
                        mView.onFailGameGif(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onFailGameGif(errorMsg);
                }
            }
        });
    }

    //关注圈子
    @Override
    public void addUnion(int union_id, String message) {
        // The map holds exactly two keys. For example, addUnion(7, "hi") sends {"id": 7,
        // "message": "hi"} to getAttentionUnion.
        Map<String, Object> map = new HashMap<>();
        map.put("id", union_id);
        map.put("message", message);
        startHttpTask(createApiRequestServiceLogin().getAttentionUnion(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mView != null) {
                            if (result.isSuccess()) {
                                // Success forwards the whole response, while a rejection forwards
                                // only getErrorMsg(). Transport errors share onFailAddUnion.
                                mView.onSuccessAddUnion(result);
                            } else {
                                mView.onFailAddUnion(result.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onFailAddUnion(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getHbInfo(String union_id) {
        // Uses a Map<String, String> and getNewSearchRequestBody instead of getRequestObjBody, so
        // this body goes through a different builder than the other requests. union_id is put into
        // the map as given.
        Map<String, String> map = new HashMap<>();
        map.put("union_id", union_id);
        startHttpTask(createApiRequestServiceLogin().getUnionStatis(RequestBodyUtils.getInstance().getNewSearchRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<HbBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HbBean> result) {
                        if (mView != null) {
                            if (result.isSuccess()) {
                                // The whole response goes to onSuccessHb, so the view unwraps the
                                // HbBean itself.
                                mView.onSuccessHb(result);
                            } else {
                                mView.onFailHb(result.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            // Transport failures share onFailHb with server rejections.
                            mView.onFailHb(errorMsg);
                        }
                    }
                });
    }

}
