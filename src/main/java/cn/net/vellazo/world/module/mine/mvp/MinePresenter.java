/*
 * Presenter for the personal-center screen that turns each view request into one HTTP call and
 * routes the reply back to the attached view. Every method builds a body with RequestBodyUtils and
 * passes the service call to startHttpTask. An anonymous ServerResponseCallBack then chooses
 * between the view's success, not-ok and error callbacks, always checking mView for null first.
 * Several success handlers also write their result as JSON into the shared CacheManager under
 * fixed string keys. getCacheData reads those same keys back and rebuilds every cached section in
 * one initCacheView call, so the writers and the reader must keep their keys in step.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ActListInfoBean;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.LoginYouzanBean;
import cn.net.vellazo.world.bean.MemberPayBean;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.MyOrderNumBean;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends MineContacts.AbPresenter {
  /**
   * Cache store shared by the callbacks in this class, obtained once from the ManagerFactory
   * instance in the constructor. Within this class only getCacheData reads from it, and the three
   * keys that loginYouzan writes are not read here at all.
   */
  private final CacheManager cacheInfoManager;

  public MinePresenter(Context mContext) {
    super(mContext);
    cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
  }

  /**
   * 获取活动信息
   */
  @Override
  public void getActivitysInfoData() {
    // Sends a body built from a null map. On a successful reply the activity list is cached under
    // SP_MINE_ACTIS and then passed to the view. An unsuccessful reply is neither cached nor
    // reported, while a network failure goes to onError with false.
    startHttpTask(createApiRequestServiceLogin().getActListInfoData(
        RequestBodyUtils.getInstance().getRequestObjBody(null)),
        new ServerResponseCallBack<BaseResponse<List<ActListInfoBean>>>() {
          @Override
          public void onSuccess(
              BaseResponse<List<ActListInfoBean>> response) {
            if (mView != null && response.isSuccess()) {
              cacheInfoManager.saveOrUpdate("SP_MINE_ACTIS",
                  JsonUtils.toJson(response.getResult()));
              mView.onOkGetActivitysInfoData(response.getResult());
            }

          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onError(errorMsg, false);
            }
          }
        });
  }

  /**
   * qq登录
   */
  @Override
  public void loginQQ(Map<String, String> params) {
    // The login methods below follow one pattern. The caller's params map becomes the request
    // body, and a successful reply hands the result to the matching ok callback. An unsuccessful
    // reply hands only its error message to the not-ok callback, and a network failure calls
    // onError with true. Nothing from a login reply is cached.
    startHttpTask(createApiRequestServiceLogin()
            .getLoginQQ(RequestBodyUtils.getInstance().getRequestBody(params)),
        new ServerResponseCallBack<BaseResponse<UserBean>>() {
          @Override
          public void onSuccess(BaseResponse<UserBean> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                mView.onOkLoginQQ(response.getResult());
              } else {
                mView.onNotOkLoginQQ(response.getErrorMsg());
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

  /**
   * 微信登陆
   */
  @Override
  public void loginWechat(Map<String, String> params) {
    startHttpTask(createApiRequestServiceLogin()
            .getLoginWechat(RequestBodyUtils.getInstance().getRequestBody(params)),
        new ServerResponseCallBack<BaseResponse<UserBean>>() {
          @Override
          public void onSuccess(BaseResponse<UserBean> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                mView.onOkLoginWeChat(response.getResult());
              } else {
                mView.onNotLoginWeChat(response.getErrorMsg());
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

  /**
   * 新浪登陆
   */
  @Override
  public void loginSina(Map<String, String> param) {
    startHttpTask(createApiRequestServiceLogin()
            .getLoginSinaWeibo(RequestBodyUtils.getInstance().getRequestBody(param)),
        new ServerResponseCallBack<BaseResponse<UserBean>>() {
          @Override
          public void onSuccess(BaseResponse<UserBean> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                mView.onOkLoginSina(response.getResult());
              } else {
                mView.onNotOkLoginSina(response.getErrorMsg());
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

  /**
   * 云信登陆
   */
  @Override
  public void loginNIM(Map<String, String> param) {
    // Unlike the other logins, the reply here is an untyped BaseResponse, and on success the whole
    // response object goes to onOkNIMLogin rather than a result bean.
    startHttpTask(createApiRequestServiceLogin()
            .getLoginNIM(RequestBodyUtils.getInstance().getRequestBody(param)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkNIMLogin(baseResponse);
              } else {
                mView.onNotOkNIMLogin(baseResponse.getErrorMsg());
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

  /**
   * 加载用户基本信息
   */
  @Override
  public void getBaseData(Map<String, String> baseDataMap) {
    // A successful result is cached under CfSpUtils.SP_MINE_BASEDATA before the view sees it, and
    // that is the key getCacheData reads for the PersonalCenterBean. An unsuccessful reply goes to
    // onNotOkGetBaseData, and a network failure goes to onError with false.
    startHttpTask(createApiRequestServiceLogin()
            .getPersonalCenterData(RequestBodyUtils.getInstance().getRequestBody(baseDataMap)),
        new ServerResponseCallBack<BaseResponse<PersonalCenterBean>>() {
          @Override
          public void onSuccess(BaseResponse<PersonalCenterBean> personalCenterBeanBaseResponse) {
            if (mView != null) {
              if (personalCenterBeanBaseResponse.isSuccess()) {
                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_BASEDATA,
                    JsonUtils.toJson(personalCenterBeanBaseResponse.getResult()));
                mView.onOkGetBaseData(personalCenterBeanBaseResponse.getResult());
              } else {
                mView.onNotOkGetBaseData(personalCenterBeanBaseResponse.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onError(errorMsg, false);
            }
          }
        });
  }

  /**
   * 提交淘宝授权信息
   */
  @Override
  public void commitTaobaoAuthInfo(Map<String, Object> paramMap) {
    // Submits an Object-valued map through getRequestObjBody. Success carries no data to the view,
    // only the fact that the commit went through.
    startHttpTask(createApiRequestServiceLogin()
            .commitTaobaoAuth(RequestBodyUtils.getInstance().getRequestObjBody(paramMap)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkCommitTaobaoAuthInfo();
              } else {
                mView.onNotOkCommitTaobaoAuthInfo(baseResponse.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              // A network failure reuses the not-ok callback instead of onError, so the view sees
              // both kinds of failure through onNotOkCommitTaobaoAuthInfo.
              mView.onNotOkCommitTaobaoAuthInfo(errorMsg);
            }
          }
        });
  }

  /**
   * Reads five cached JSON strings and hands them to initCacheView without any network call, in
   * this order: bottom list, base data, diamonds, activity list, order counts, then the login
   * flag. Each key matches the one written by the success handler of getBottomData, getBaseData,
   * getDiamondData, getActivitysInfoData or getMyOrderNum. If the view is detached, nothing is
   * read.
   */
  @Override
  public void getCacheData(boolean isLogined) {
    if (mView != null) {
      String diamondCache = cacheInfoManager.queryValue("SP_MINE_CENTER_DIAMOND");
      String baseDataCache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_BASEDATA);
      String actisCache = cacheInfoManager.queryValue("SP_MINE_ACTIS");
      // This key must match the one getBottomData writes for the same flag; for example, isLogined
      // true reads SP_MINE_BOTTOM_LOGINED_CACHE.
      String bottomDatasCacheKey =
          isLogined ? "SP_MINE_BOTTOM_LOGINED_CACHE" : "SP_MINE_BOTTOM_NOT_LOGIN_CACHE";
      String bottomDatasCache = cacheInfoManager.queryValue(bottomDatasCacheKey);
      String orderNumsCache = cacheInfoManager.queryValue("SP_MYORDER_NUM");
      mView.initCacheView(JsonUtils.fromJsonList(bottomDatasCache, MineBottomBean.class),
          JsonUtils.fromJson(baseDataCache, PersonalCenterBean.class),
          JsonUtils.fromJson(diamondCache, DiamondsDataBean.class),
          JsonUtils.fromJsonList(actisCache, ActListInfoBean.class),
          JsonUtils.fromJson(orderNumsCache, MyOrderNumBean.class), isLogined);
    }
  }

  /**
   * 获取消息总数
   */
  @Override
  public void getMessageCount() {
    // Sends a body built from an empty map, and only a successful reply reaches the view.
    // onFailure is empty, so a failed request leaves the view without any callback.
    startHttpTask(createApiRequestServiceLogin()
            .msgCount(RequestBodyUtils.getInstance().getRequestBody(new HashMap<>())),
        new ServerResponseCallBack<BaseResponse<MsgCountBean>>() {
          @Override
          public void onSuccess(BaseResponse<MsgCountBean> response) {
            if (mView != null && response.isSuccess()) {
              mView.onOkGetMessageCount(response.getResult());
            }
          }

          @Override
          public void onFailure(String errorMsg) {

          }
        });
  }

  @Override
  public void loginYouzan() {
    // Fetches three session values and stores each under its own cache key. The view gets no
    // callback on success and only onError on a network failure. Nothing is stored if the view is
    // detached, the reply is unsuccessful or its result is null.
    startHttpTask(createApiRequestServiceLogin().loginYouzan(
        RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<>())),
        new ServerResponseCallBack<BaseResponse<LoginYouzanBean>>() {
          @Override
          public void onSuccess(BaseResponse<LoginYouzanBean> response) {
            if (mView != null && response.isSuccess()) {
              LoginYouzanBean result = response.getResult();
              if (result != null) {
                cacheInfoManager.saveOrUpdate("SP_YOUZAN_COOKIE_VALUE",
                    result.getCookie_value());
                cacheInfoManager.saveOrUpdate("SP_YOUZAN_ACCESS_TOKEN",
                    result.getAccess_token());
                cacheInfoManager.saveOrUpdate("SP_YOUZAN_COOKIE_KEY",
                    result.getCookie_key());
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onError(errorMsg, false);
            }
          }
        });
  }

  /**
   * 获取是否有新的粉丝
   */
  @Override
  public void getHasNewFans() {
    // Only a successful reply reaches onOkGetHasNewFans; an unsuccessful one produces no callback.
    startHttpTask(createApiRequestServiceLogin().getNewMsgCounts(
        RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<>())),
        new ServerResponseCallBack<BaseResponse<RedPointMsgBean>>() {
          @Override
          public void onSuccess(BaseResponse<RedPointMsgBean> response) {
            if (mView != null && response.isSuccess()) {
              mView.onOkGetHasNewFans(response.getResult());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onError(errorMsg, false);
            }
          }
        });
  }

  /**
   * 加载订单数量
   */
  @Override
  public void getMyOrderNum() {
    // Here the view is told first and the counts are cached afterwards under SP_MYORDER_NUM, the
    // key getCacheData reads back. A network failure produces no callback, as in getMessageCount.
    startHttpTask(createApiRequestServiceLogin()
            .getMyOrderNum(RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<>())),
        new ServerResponseCallBack<BaseResponse<MyOrderNumBean>>() {
          @Override
          public void onSuccess(BaseResponse<MyOrderNumBean> response) {
            if (mView != null && response.isSuccess()) {
              mView.onOkGetMyOrderNum(response.getResult());
              cacheInfoManager.saveOrUpdate("SP_MYORDER_NUM",
                  JsonUtils.toJson(response.getResult()));
            }
          }

          @Override
          public void onFailure(String errorMsg) {
          }
        });
  }

  /**
   * 获取钻石数据
   */
  @Override
  public void getDiamondData() {
    // Caches the diamond data under SP_MINE_CENTER_DIAMOND on success. Both the success callback
    // and the fail callback receive the whole response rather than just its result or message.
    startHttpTask(createApiRequestServiceLogin().getJewelData(
        RequestBodyUtils.getInstance().getRequestBody(null)),
        new ServerResponseCallBack<BaseResponse<DiamondsDataBean>>() {
          @Override
          public void onSuccess(BaseResponse<DiamondsDataBean> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                cacheInfoManager.saveOrUpdate("SP_MINE_CENTER_DIAMOND",
                    JsonUtils.toJson(response.getResult()));

                mView.onSuccessGetDiamondData(response);
              } else {
                mView.onFailGetDiamondData(response);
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

  /**
   * 会员下单
   */
  @Override
  public void getGetMemberPay(Map<String, Object> map) {
    // Places the member order built from the caller's map. The view gets the full response on
    // success, but only the error message when the server rejects it.
    startHttpTask(createApiRequestServiceLogin().getMemberPay(
        RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<MemberPayBean>>() {
          @Override
          public void onSuccess(BaseResponse<MemberPayBean> response) {
            if (mView != null) {
              if (response.isSuccess()) {
                mView.onSuccessGetMemberPay(response);
              } else {
                mView.onFailGetMemberPay(response.getErrorMsg());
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

  /**
   * 获取会员套餐数据
   */
  @Override
  public void getMemberPackageData() {
    // The package list is only displayed and never cached, and an unsuccessful reply produces no
    // callback.
    startHttpTask(createApiRequestServiceLogin().getVipMemberPackage(
        RequestBodyUtils.getInstance().getRequestObjBody(null)),
        new ServerResponseCallBack<BaseResponse<List<VipMemberPackageBean>>>() {
          @Override
          public void onSuccess(
              BaseResponse<List<VipMemberPackageBean>> response) {
            if (mView != null && response.isSuccess()) {
              mView.onOkGetMemberPackageData(response.getResult());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onError(errorMsg, false);
            }
          }
        });
  }

  /**
   * 获取订单信息
   */
  @Override
  public void getOrderInfo(Map<String, Object> map) {
    // The reply is read as an untyped BaseResponse and passed whole to onOkGetOrderInfo, leaving
    // the view to pull out its contents.
    startHttpTask(createApiRequestServiceLogin().getOrderInfo(
        RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkGetOrderInfo(baseResponse);
              } else {
                mView.onFailGetOrderInfo(baseResponse.getErrorMsg());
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

  /**
   * 获取底部数据
   */
  @Override
  public void getBottomData(boolean isLogined) {
    // isLogined is captured by the callback, so the reply is filed under the key that matched the
    // flag at request time.
    startHttpTask(createApiRequestServiceLogin().getMineBottomData(
        RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<>())),
        new ServerResponseCallBack<BaseResponse<List<MineBottomBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<MineBottomBean>> response) {
            if (mView != null) {
              if (response.isSuccess()) {

                mView.onOKGetBottomData(response.getResult(), isLogined);
                // Separate keys keep the two bottom lists apart, so a reply for isLogined false
                // goes to SP_MINE_BOTTOM_NOT_LOGIN_CACHE and never overwrites the logged-in list.
                // The view is told before the list is cached.
                if (isLogined) {
                  cacheInfoManager.saveOrUpdate("SP_MINE_BOTTOM_LOGINED_CACHE",
                      JsonUtils.toJson(response.getResult()));
                } else {
                  cacheInfoManager.saveOrUpdate("SP_MINE_BOTTOM_NOT_LOGIN_CACHE",
                      JsonUtils.toJson(response.getResult()));
                }
              } else {
                mView.onNotOkGetBottomData(response.getErrorMsg());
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
}
