/*
 * Implements the settings contract. Each method starts one task and passes the result to the view
 * only if one is still attached. Most network calls share one shape: a success goes to its own
 * callback, a server-reported failure goes to onRefreshFail, and a transport failure goes to
 * onError with the flag true. getBaseData also stores the personal center data as JSON in the
 * shared cache, and the logout call clears three cached cookie and token entries. compress runs
 * locally through the Luban library rather than the network.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;

import okhttp3.MultipartBody;

public class SettingPresenter extends SettingContacts.AbPresenter {
    /**
     * Shared key-value cache, written by the logout call and by getBaseData.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();


    public SettingPresenter(Context context) {
        super(context);
    }


    @Override
    public void logoutYouzan() {
        // The request body is built from an empty map.
        startHttpTask(createApiRequestServiceLogin().logoutYouzan(
                RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<>())),
                new ServerResponseCallBack<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        // Cached entries are cleared only while a view is attached, and no success
                        // callback is made to the view.
                        if (mView != null) {
                            // Clears only when the call succeeded and the Boolean result is true.
                            // Writing an empty string replaces each of the three stored values.
                            if (t.isSuccess() && t.getResult()) {
                                cacheInfoManager.saveOrUpdate("SP_YOUZAN_COOKIE_VALUE", "");
                                cacheInfoManager.saveOrUpdate("SP_YOUZAN_ACCESS_TOKEN", "");
                                cacheInfoManager.saveOrUpdate("SP_YOUZAN_COOKIE_KEY", "");
                            }

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // Passes false as the flag, while every other network failure in this
                            // class passes true.
                            mView.onError(message, false);
                        }
                    }
                });
    }

    @Override
    public void getBaseData(Map<String, String> map) {
        // Builds the body with getRequestBody from a String map, as do the lookup, settings,
        // advice and version calls.
        startHttpTask(createApiRequestServiceLogin().getPersonalCenterData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<PersonalCenterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PersonalCenterBean> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                // The data is cached before the callback runs, so the stored copy
                                // already matches what the view receives.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_BASEDATA, JsonUtils.toJson(t.getResult()));
                                mView.onOkGetBaseData(t.getResult());
                            } else {
                                // A server-reported failure hands the whole response to
                                // onRefreshFail.
                                mView.onRefreshFail(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getLookSettingData(Map<String, String> lockMap) {
        // lockMap is used only as the request body, and a success goes to onSuccessLookSetting.
        startHttpTask(createApiRequestServiceLogin().getSettingLookData(RequestBodyUtils.getInstance()
                .getRequestBody(lockMap)), new ServerResponseCallBack<BaseResponse<SettingLookBean>>() {
            @Override
            public void onSuccess(BaseResponse<SettingLookBean> t) {
                if (mView != null) {
                    if (t.isSuccess()) {
                        mView.onSuccessLookSetting(t);
                    } else {
                        mView.onRefreshFail(t);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });

    }

    @Override
    public void setSettingData(Map<String, String> setMap) {
        startHttpTask(createApiRequestServiceLogin().getSettingSet(RequestBodyUtils.getInstance()
                        .getRequestBody(setMap)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (mView != null) {
                            // A success goes to onSuccessSetting with the raw, untyped response.
                            if (t.isSuccess()) {
                                mView.onSuccessSetting(t);
                            } else {
                                mView.onRefreshFail(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void setAdviseMsg(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getAdviseData(RequestBodyUtils.getInstance()
                        .getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (mView != null) {
                            // Feedback submission uses the same untyped response and reports
                            // success through onSuccessAdviseMsg.
                            if (t.isSuccess()) {
                                mView.onSuccessAdviseMsg(t);
                            } else {
                                mView.onRefreshFail(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }


    @Override
    public void compress(List<String> paths, String outFile) {
        List<File> mList = new ArrayList<>();
        mList.clear();
        // Each path becomes a File, and the list keeps the order of paths.
        for (String p : paths) {
            File f = new File(p);
            mList.add(f);
        }
        // Compresses into the location named by outFile using the size and gear settings shown.
        // The result arrives as a single list in onNext.
        Luban.compress(mList, new File(outFile))
                .setMaxSize(200)
                .putGear(4)
                .asListObservable()
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> files) {
                        // Each output path is logged before the list reaches the view.
                        for (File file : files) {
                            LogUtils.i("图片地址====>>>" + file.getAbsolutePath());
                        }
                        if (mView != null) {
                            mView.onSuccessCompre(files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed and logged, then its message goes to onError with
                        // the flag true.
                        e.printStackTrace();
                        LogUtils.e(e);
                        if (mView != null) {
                            mView.onError(e.getMessage(), true);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void upload(List<MultipartBody.Part> parts, Map<String, String> map) {
        // Parts and fields go straight to the API without passing through RequestBodyUtils.
        startHttpTask(createApiRequestServiceLogin().upload(parts, map),
                new ServerResponseCallBack<BaseResponse<UploadBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadBean> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                mView.onSuccessUpload(t);
                            } else {
                                // Server-reported upload failures go to onFailUpload rather than
                                // onRefreshFail.
                                mView.onFailUpload(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void verCodeUpdate(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getUpdateVer(RequestBodyUtils.getInstance()
                        .getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<VerUpdateBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VerUpdateBean> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                // A successful check delivers a typed VerUpdateBean response to
                                // onSuccessVerCodeUpdate.
                                mView.onSuccessVerCodeUpdate(t);
                            } else {
                                mView.onRefreshFail(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }
}
