/*
 * Sends circle role requests to the server and reports each result to the role view, and adds two
 * local helpers that turn selections into request data and labels. Each request method builds a
 * body from the caller's map with RequestBodyUtils and runs it through startHttpTask. Its callback
 * does nothing when the view is gone. A reply the server rejects goes to that operation's onNotOk
 * callback with getErrorMsg, while a transport failure always goes to onError(errMsg, true). The
 * label helpers add each of the two permission-group labels at most once, joined by 、.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleRolePresenter extends CircleRoleContacts.AbPresenter {

    public CircleRolePresenter(Context context) {
        super(context);
    }

    @Override
    public void getRoles(Map<String, Object> requestParams) {
        // The view gets the full response; getEchoString below works on the power lists nested in
        // RoleBean.
        startHttpTask(createApiRequestServiceLogin().getAllRoles(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<RoleBean>>() {
            @Override
            public void onSuccess(BaseResponse<RoleBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRoles(response);
                    } else {
                        mView.onNotOkGetRoles(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    @Override
    public void deleteRole(int position, HashMap<String, Object> requestParams,int adapterType) {
        // position and adapterType are not sent to the server; the callback captures them and
        // echoes them to onOkDeleteRole only on success.
        startHttpTask(createApiRequestServiceLogin().deleteRole(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkDeleteRole(position,adapterType);
                    } else {
                        mView.onNotOkDeleteRole(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    @Override
    public void getAllPermiss(Map<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().getAllRolePermisses(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<RolePermiss>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RolePermiss>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetPermiss(response);
                    } else {
                        mView.onNotOkGetPermiss(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    /**
     * Collects the id of each user in list order, e.g. users with ids 7 and 9 give {7, 9}. A null
     * or empty list gives a zero-length array rather than null.
     */
    public int[] getFinalIntArray(List<RoleUsersBean> adduserslist) {
        if (adduserslist == null || adduserslist.isEmpty()) {
            return new int[]{};
        }
        int[] array = new int[adduserslist.size()];
        for (int i = 0; i < adduserslist.size(); i++) {
            int id = adduserslist.get(i).getId();
            array[i] = id;
        }
        return array;
    }

    @Override
    public void roleAddUsers(Map<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().roleAddUsers(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Success passes no response data to the view.
                        mView.onOkroleAddUsers();
                    } else {
                        mView.onNotOkroleAddUsers(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    @Override
    public void commitRoleInfo(Map<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().commitRoleInfo(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Unlike the other mutations, success hands the whole response to the
                        // view.
                        mView.onOkCommitRoleInfo(response);
                    } else {
                        mView.onNotOkCommitRoleInfo(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    @Override
    public void getRoleUsers(Map<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().getRoleUsers(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<RoleUsersBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RoleUsersBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRoleUsers(response);
                    } else {
                        mView.onNotOkGetRoleUsers(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    @Override
    public void deleteRoleUser(int adapterPosition, HashMap<String, Object> requestParams) {
        // adapterPosition is only echoed back on success; a failed delete reports just the
        // message.
        startHttpTask(createApiRequestServiceLogin().deleteRoleUser(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkDeleteRoleUser(adapterPosition);
                    } else {
                        mView.onNotOkDeleteRoleUser(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

    /**
     * Builds a summary of which permission groups a role's powers fall in. Only powers with
     * isRelation() true count. An id in the first group adds the content label and an id in the
     * second group adds the role label, each at most once, and scanning stops once both are set.
     * Example: related powers CL029 then CL005 give "内容管理、权限管理、", trimmed to "内容管理、权限管理".
     */
    public String getEchoString(List<RoleBean.ManagermapListBean.PowersBean> permissBean) {
        String permissHint = "";
        // When Utils.checkListNotNull rejects the list, the empty string is returned.
        if (Utils.checkListNotNull(permissBean)) {
            boolean bl_content = false;//是否含有内容管理权限
            boolean bl_role = false;//是否含有权限管理权限
            for (int k = 0; k < permissBean.size(); k++) {
                if (bl_content && bl_role) {
                    break;
                }
                if (!bl_content || !bl_role) {
                    if (permissBean.get(k).isRelation()) {
                        if ("CL046-CL029-CL011-CL014-CL047-CL023".contains(permissBean.get(k).getId())) {
                            if (!bl_content) {
                                permissHint = permissHint + "内容管理、";
                                bl_content = true;
                            }
                        }
                        if ("CL005-CL031-CL004-CL048-CL018-CL035-CL045".contains(permissBean.get(k).getId())) {
                            if (!bl_role) {
                                permissHint = permissHint + "权限管理、";
                                bl_role = true;
                            }
                        }
                    }
                }
            }
            // Drops the trailing 、 separator; an empty hint is left as it is.
            if (permissHint.length() > 1) {
                permissHint = permissHint.substring(0, permissHint.length() - 1);
            }
        }
        return permissHint;
    }

    /**
     * Same grouping as getEchoString, but over bare id strings with no relation flag to check. A
     * null or empty array returns "" at once. Labels appear in the order their first matching id
     * is seen, e.g. {"CL031", "CL046"} gives "权限管理、内容管理" after trimming.
     */
    public String getEchoStringByArray(String[] finalChildIdArray) {
        if (finalChildIdArray == null || finalChildIdArray.length <= 0) {
            return "";
        }
        String permissHint = "";
        boolean bl_content = false;//是否含有内容管理权限
        boolean bl_role = false;//是否含有权限管理权限
        for (int k = 0; k < finalChildIdArray.length; k++) {
            // Both labels are found, so the remaining ids cannot change the result.
            if (bl_content && bl_role) {
                break;
            }
            if (!bl_content || !bl_role) {
                if (!bl_content && ("CL046-CL029-CL011-CL014-CL047-CL023".contains(finalChildIdArray[k]))) {
                    permissHint = permissHint + "内容管理、";
                    bl_content = true;
                }
                if (!bl_role && ("CL005-CL031-CL004-CL048-CL018-CL035-CL045".contains(finalChildIdArray[k]))) {
                    permissHint = permissHint + "权限管理、";
                    bl_role = true;
                }
            }
        }
        if (permissHint.length() > 1) {
            permissHint = permissHint.substring(0, permissHint.length() - 1);
        }
        return permissHint;
    }
}
