/*
 * Implements the auto-reply edit presenter: each request method builds a JSON request body, starts
 * it with startHttpTask and routes the reply to the view. A successful transport with isSuccess()
 * true goes to the matching onOk callback, and with isSuccess() false the server's error message
 * goes to onNotOk. Every callback checks mView first, so a result that arrives while no view is
 * set is dropped. getFinalKeywordsStr is purely local and does no I/O.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AutoReplyBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

public class AutoReplyEditPresenter extends AutoReplyEditContacts.AbPresenter {

  public AutoReplyEditPresenter(Context context) {
    super(context);
  }

  @Override
  public void sortAutoReply(JSONArray jsonArray) {
    // The order is sent as a JSON array body rather than a map, using the same sortAutoReply
    // endpoint as the main auto-reply list presenter.
    startHttpTask(createApiRequestServiceLogin().sortAutoReply(
        RequestBodyUtils.getInstance().getRequestJsonArrayBody(jsonArray)), new ServerResponseCallBack<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse baseResponse) {
        if (mView != null) {
          if (baseResponse.isSuccess()) {
            mView.onOkSortAutoReply();
          } else {
            mView.onNotOkSortAutoReply(baseResponse.getErrorMsg());
          }
        }
      }
      @Override
      public void onFailure(String err) {
        if (mView != null) {
          mView.onError(err, true);
        }
      }
    });
  }

  @Override
  public void getUserGuideList(HashMap<String, Object> map) {
    // Uses the same getAutoReply endpoint as AutoReplyMainPresenter.getAutoReplyList; only the
    // callbacks on the view differ.
    startHttpTask(createApiRequestServiceLogin().getAutoReply(
        RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<AutoReplyBean>>>() {
      @Override
      public void onSuccess(BaseResponse<List<AutoReplyBean>> baseResponse) {
        if (mView != null) {
          if (baseResponse.isSuccess()) {
            mView.onOkGetUserGuideList(baseResponse);
          } else {
            mView.onNotOkUserGuideList(baseResponse.getErrorMsg());
          }
        }
      }
      @Override
      public void onFailure(String err) {
        if (mView != null) {
          mView.onNotOkUserGuideList(err);
        }
      }
    });
  }

  @Override
  public void saveItem(boolean isClickSaveBtn,HashMap<String, Object> map) {
    // The server answers with an Integer result, and the isClickSaveBtn flag is captured by the
    // callback so it can be passed back with that result.
    startHttpTask(createApiRequestServiceLogin().saveAutoReply(
        RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Integer>>() {
      @Override
      public void onSuccess(BaseResponse<Integer> baseResponse) {
        if (mView != null) {
          if (baseResponse.isSuccess()) {
            mView.onOkSaveItem(baseResponse.getResult(),isClickSaveBtn);
          } else {
            mView.onNotOkSaveItem(baseResponse.getErrorMsg());
          }
        }
      }
      @Override
      public void onFailure(String err) {
        if (mView != null) {
          mView.onError(err, true);
        }
      }
    });
  }

  @Override
  public void delItem(HashMap<String, Object> map) {
    startHttpTask(createApiRequestServiceLogin().deleteAutoReplyById(
        RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse baseResponse) {
        if (mView != null) {
          if (baseResponse.isSuccess()) {
            mView.onOkDelItem();
          } else {
            mView.onNotOkDelItem(baseResponse.getErrorMsg());
          }
        }
      }
      @Override
      public void onFailure(String err) {
        if (mView != null) {
          mView.onError(err, true);
        }
      }
    });
  }

  @Override
  public String getFinalKeywordsStr(List<String> keywordStrList) {
    // Appends each keyword followed by a comma, then cuts off the final character: for
    // ["hi","help"] the loop builds "hi,help," and the substring returns "hi,help". If
    // Utils.checkListNotNull rejects the list, an empty string is returned.
    if (Utils.checkListNotNull(keywordStrList)) {
      String s="";
      for (String str : keywordStrList) {
        // Elements are not trimmed or filtered, so ["", "x"] yields ",x".
        s = s + str + ",";
      }
      s = s.substring(0, s.length() - 1);
      return s;
    }else {
      return "";
    }
  }
}
