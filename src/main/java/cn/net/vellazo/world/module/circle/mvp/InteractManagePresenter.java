/*
 * Loads the group room list and the topic module list for a management screen and passes results
 * to the view. It also joins selected group or topic names into one display string. Both requests
 * send their map as a JSON body through startHttpTask. Server refusals reach the list-specific
 * callback, and transport failures reach onError.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractManagePresenter extends InteractManageContacts.AbPresenter {


  public InteractManagePresenter(Context context) {
    super(context);
  }

  @Override
  public void getTopicList(Map<String, Object> param) {
    // The topic list comes from the module item endpoint; a refusal passes getErrorMsg to the
    // view.
    startHttpTask(createApiRequestServiceLogin().getModuleItemList(RequestBodyUtils.getInstance().getRequestObjBody(param)),
        new ServerResponseCallBack<BaseResponse<List<CircleModuleitemBen>>>() {
          @Override
          public void onSuccess(BaseResponse<List<CircleModuleitemBen>> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              mView.onOkGetTopicList(response.getResult());
            } else {
              mView.onNotOkGetTopicList(response.getErrorMsg());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }

  /**
   * 获取群组列表
   */
  @Override
  public void getGroupList(HashMap<String, Object> param) {
    startHttpTask(createApiRequestServiceLogin().getGroupRoomList(RequestBodyUtils.getInstance().getRequestObjBody(param)),
        new ServerResponseCallBack<BaseResponse<List<GroupRoonBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<GroupRoonBean>> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              mView.onOkGetGroupList(response.getResult());
            } else {
              // Unlike the other requests, the refusal message here is read from the status
              // object's reason.
              mView.onNotOkGetGroupList(response.getStatus().getStatusReason());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });

  }


  /**
   * Joins the names with the "、" separator and drops the final one. For example, ["A","B"] builds
   * "A、B、" and returns "A、B". It returns "" when Utils.checkListNotNull rejects the list.
   */
  public String getGroupEchoStr(List<GroupRoonBean> list) {
    if (Utils.checkListNotNull(list)) {
      String containGroupName = "";
      for (GroupRoonBean groupRoonBean : list) {
        containGroupName += groupRoonBean.getGroupName() + "、";
      }
      // A single empty name leaves just "、", whose length is 1, so the method falls through and
      // returns "".
      if (containGroupName.length() > 1) {
        return containGroupName.substring(0, containGroupName.length() - 1);
      }
    }
    return "";
  }

  /**
   * 拼接话题名称，以顿号分隔
   */
  public String getTopicEchoStr(List<CircleModuleitemBen> list) {
    // Works the same way as getGroupEchoStr but reads getName from each topic item.
    if (Utils.checkListNotNull(list)) {
      String containTopic = "";
      for (CircleModuleitemBen circleModuleitemBen : list) {
        containTopic += circleModuleitemBen.getName() + "、";
      }
      if (containTopic.length() > 1) {
        return containTopic.substring(0, containTopic.length() - 1);
      }
    }
    return "";
  }

}
